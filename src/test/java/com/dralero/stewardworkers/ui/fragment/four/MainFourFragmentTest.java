/*
 * Checks the profile tab by hosting MainFourFragment alone in a bare AppCompatActivity, making it
 * visible so it loads the logged-in worker's profile, then reading its texts and tapping menu rows
 * to see which screen each row starts. The helpers share the fragment field: host sets it, and
 * show, tapRow and rowText read its current view, so host must run first in each test. The
 * store-status cases log in as other numbers and show the same fragment again rather than hosting
 * a new one.
 */
package com.dralero.stewardworkers.ui.fragment.four;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.ui.activity.AssetActivity;
import com.dralero.stewardworkers.ui.activity.FamiliarQuestionActivity;
import com.dralero.stewardworkers.ui.activity.InfoActivity;
import com.dralero.stewardworkers.ui.activity.LeagueApplyActivity;
import com.dralero.stewardworkers.ui.activity.LeagueResultActivity;
import com.dralero.stewardworkers.ui.activity.LeagueSuccessActivity;
import com.dralero.stewardworkers.ui.activity.SettingActivity;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainFourFragmentTest extends AppTestCase {
    /**
     * Set by host and reused by every helper, so a later login followed by show acts on this same
     * instance.
     */
    private MainFourFragment fragment;

    /** Hosts the tab alone and shows it to the user, which loads the profile as the main screen's pager does. */
    private View host(String tel) {
        // Logging in comes first because showing the tab is what loads the profile, using
        // whichever session is current at that moment.
        login(tel);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = MainFourFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return show();
    }

    private View show() {
        // Can be called again after another login; the tab then reloads for the new number, which
        // the store-status loop depends on.
        fragment.setUserVisibleHint(true);
        settle();
        return fragment.getView();
    }

    private String tapRow(int position) {
        row(fragment.getView().findViewById(R.id.recyclerView), position).performClick();
        settle();
        // getNextStartedActivity removes the intent it returns, so consecutive taps each see only
        // their own start, and a row that opens a dialog instead gives null.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String rowText(int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        return ((TextView) row(list, position).findViewById(R.id.tvItem)).getText().toString();
    }

    @Test
    public void showsProfileAndOpensMenuScreens() {
        View view = host("13800000001");
        assertEquals("张师傅", ((TextView) view.findViewById(R.id.tvName)).getText().toString());
        assertEquals("ID:1001", ((TextView) view.findViewById(R.id.tvJibie)).getText().toString());
        // Besides filling the views, loading the profile writes the phone number and the account's
        // add time to ACacheHelper, which these two lines read back.
        assertEquals("13800000001", ACacheHelper.getString("tel"));
        assertEquals("1704067200", ACacheHelper.getString("addtime"));
        // Rows 0, 1, 4 and 5 start screens directly; row 2 depends on the store state and row 3
        // opens a dialog, both covered by the other tests.
        assertEquals(InfoActivity.class.getName(), tapRow(0));
        assertEquals(AssetActivity.class.getName(), tapRow(1));
        assertEquals(FamiliarQuestionActivity.class.getName(), tapRow(4));
        assertEquals(SettingActivity.class.getName(), tapRow(5));
    }

    @Test
    public void storeRowFollowsStoreStatus() {
        host("13800000001");
        assertEquals("商家申请", rowText(2));
        assertEquals(LeagueApplyActivity.class.getName(), tapRow(2));
        // Each case is a phone number, the expected row 2 text and the screen row 2 opens: 02
        // keeps the plain label yet opens the result screen, 03 appends the success outcome and
        // opens the success screen, 04 appends the failure outcome and opens the result screen
        // again.
        String[][] cases = {{"13800000002", "商家申请", LeagueResultActivity.class.getName()},
                {"13800000003", "商家申请 审核成功", LeagueSuccessActivity.class.getName()},
                {"13800000004", "商家申请 审核失败", LeagueResultActivity.class.getName()}};
        for (String[] c : cases) {
            login(c[0]);
            show();
            assertEquals(c[1], rowText(2));
            assertEquals(c[2], tapRow(2));
        }
    }

    @Test
    public void customerServiceDialogCallsThePlatform() {
        host("13800000001");
        // Row 3 starts no activity; it adds a BaseDialog to the fragment's child manager, found
        // here by picking the one that is showing.
        assertNull(tapRow(3));
        BaseDialog dialog = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof BaseDialog && ((BaseDialog) f).isShowing()) dialog = (BaseDialog) f;
        }
        assertEquals("客服电话：4000000001", ((TextView) dialog.getView().findViewById(R.id.tvContent)).getText().toString());
        dialog.getView().findViewById(R.id.btnCall).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so the app needs no call
        // permission for this button.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
    }
}
