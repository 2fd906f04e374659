/*
 * Calls API, map-search and navigation entry points directly against the test server state and
 * collects each answer in one shared list, which the assertions then read by position. keep() and
 * names() both append to answers, so every index depends on call order and on the clear() calls
 * between groups. Each asynchronous call needs settle() before its result is checked. The last
 * test hangs a java.util.logging handler on the OkGo logger around a login and checks that no
 * logged message contains the session token.
 */
package com.dralero.stewardworkers.api;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.location.GDMapUtils;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.activity.map.NaviManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The calls that nothing in the app makes yet: each reaches its stand-in and gets its answer. */
public class ApiUtilsTest extends AppTestCase {
    /**
     * Filled in call order by every callback here: forgetPwd's reply sits at index 0, so the
     * question detail lands at 1 and the cash notes at 2.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * Keeps only the data argument of a successful reply; onFinish adds nothing, so a failed call
     * leaves no entry and shifts every later index.
     */
    private AbsPostJsonStringCb keep() {
        return new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                answers.add(data);
            }

            @Override
            public void onFinish() {
            }
        };
    }

    private PoiSearch.OnPoiSearchListener names() {
        return (result, code) -> {
            // Adds each POI title in the order the search result lists them.
            for (PoiItem p : result.getPois()) answers.add(p.getTitle());
        };
    }

    @Test
    public void uncalledEntriesReachTheirServices() {
        // Seeds this number's code so the reset call below can present the same code.
        server.state.sms.put("13800000005", "246810");
        ApiUtils.forgetPwd("13800000005", "246810", "654321", "654321", keep());
        settle();
        assertEquals("654321", server.state.worker("13800000005").pwd);
        // The question-detail and cash-notes calls run as a logged-in worker.
        login("13800000001");
        ApiUtils.sameDetails("https://api.service.example/admin.php/staff/Other/questionDetail", "question_id", "2", keep());
        settle();
        assertTrue(answers.get(1).contains("如何提现"));
        ApiUtils.toCashKnow(keep());
        settle();
        assertEquals(server.state.cashNotes, answers.get(2));

        answers.clear();
        LatLng here = new LatLng(34.7592, 113.7786);
        GDMapUtils.searchPoi(app, "公园", here, "郑州", names());
        settle();
        assertEquals(Arrays.asList("众意公园", "熊儿河公园"), answers);
        // The city-wide search appends to the two nearby titles without clearing, so five entries
        // means three more, the last at index 4.
        GDMapUtils.searchPoiOnCity(app, "公园", here, "郑州", names());
        settle();
        assertEquals(5, answers.size());
        assertEquals("新郑人民公园", answers.get(4));

        answers.clear();
        NaviManager navi = new NaviManager();
        NaviManager.CalculateTheRoadListener listener = new NaviManager.CalculateTheRoadListener() {
            @Override
            public void onError(boolean isException) {
                answers.add("error " + isException);
            }

            @Override
            public void onSuccess() {
                answers.add("ok");
            }
        };
        List<NaviLatLng> from = Collections.singletonList(new NaviLatLng(34.7592, 113.7786));
        List<NaviLatLng> to = Collections.singletonList(new NaviLatLng(34.77, 113.69));
        // The first calculation is settled and reports a non-exception error.
        navi.calculateDriveRoute(from, to, null, listener);
        settle();
        // No settle follows this second call, so the assert shows its success is reported before
        // it returns.
        navi.calculateDriveRoute(from, to, null, listener);
        assertEquals(Arrays.asList("error false", "ok"), answers);
    }

    @Test
    public void citySearchKeepsToTheCity() {
        GDMapUtils.searchPoiOnCity(app, "便利店", new LatLng(34.7592, 113.7786), "郑州", names());
        settle();
        // Even though the search covers the city, only the one shop in it is expected.
        assertEquals(Collections.singletonList("绿城便利店"), answers);
    }

    @Test
    public void loginLeavesNoSessionInTheLog() {
        List<String> logged = new ArrayList<>();
        // Collects the raw message text of every record OkGo logs while the handler is attached.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("OkGo").addHandler(handler);
        login("13800000001");
        // Detached before asserting so later tests do not keep feeding this list.
        Logger.getLogger("OkGo").removeHandler(handler);
        // Checked against all messages joined together, so the token appearing in any one of them
        // fails the test.
        assertFalse(logged.toString().contains(UserInfo.getInstance().getToken()));
    }
}
