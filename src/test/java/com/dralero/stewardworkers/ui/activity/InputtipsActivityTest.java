/*
 * Tests the address picker, which combines a map with typed suggestions around a cached position.
 * Typed text fills the result list. A map tap is either rejected as too far away or
 * reverse-geocoded into a single row. The checked row marks the selection, and confirm finishes
 * the screen with that tip as the "address" extra. Further tests cover an empty cached position
 * and the map view following the activity's pause, resume and destroy steps.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InputtipsActivityTest extends AppTestCase {

    /**
     * Runs before every test so the picker opens around a known latitude and longitude. The
     * empty-location test overwrites both with empty strings.
     */
    @Before
    public void cacheLocation() {
        ACacheHelper.putString("latitude", "34.7592");
        ACacheHelper.putString("longitude", "113.7786");
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Presses confirm and requires the screen to finish with RESULT_OK before it returns the
     * parcelable tip stored under "address". A test that expects a cancelled result therefore
     * clicks confirm directly instead.
     */
    private static Tip confirm(InputtipsActivity a) {
        a.findViewById(R.id.tvComfig).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getParcelableExtra("address");
    }

    @Test
    public void typedTextGivesTipsOfTheCity() {
        InputtipsActivity a = open(InputtipsActivity.class);
        ((EditText) a.findViewById(R.id.input_edittext)).setText("公园");
        settle();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The keyword yields three suggestions, and the first row is checked before any tap.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("众意公园", text(list, 0, R.id.tvTitle));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivChecked).getVisibility());
        row(list, 1).performClick();
        settle();
        // Selection is exclusive: tapping row 1 shows its check mark and hides row 0's with
        // INVISIBLE rather than GONE, so the space the mark takes stays reserved.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ivChecked).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.ivChecked).getVisibility());
        assertEquals("熊儿河公园", confirm(a).getName());
    }

    @Test
    public void mapTapReverseGeocodes() {
        InputtipsActivity a = open(InputtipsActivity.class);
        // Confirming with nothing chosen must leave RESULT_CANCELED. A new screen is then opened
        // for the map part.
        a.findViewById(R.id.tvComfig).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());

        a = open(InputtipsActivity.class);
        MapView map = a.findViewById(R.id.mapView);
        // A tap at 30.0, 110.0 lies far from the cached 34.7592, 113.7786. It is expected to be
        // refused with the limit toast, with no row added.
        map.getMap().performMapClick(new LatLng(30.0, 110.0));
        settle();
        assertEquals("超出限制", toast());
        // A tap about 0.0006 degrees north and 0.0004 east of the cached point is accepted and
        // gives one row. The row title and the returned tip's address are different strings, and
        // the tip keeps the tapped latitude 34.7598.
        map.getMap().performMapClick(new LatLng(34.7598, 113.7790));
        settle();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("郑州市金水区如意湖街道如意湖商务中心", text(list, 0, R.id.tvTitle));
        Tip tip = confirm(a);
        assertEquals("郑州市金水区如意东路18号", tip.getAddress());
        assertEquals(34.7598, tip.getPoint().getLatitude(), 1e-9);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tipWithoutPointIsSelectedAndPinStays() {
        InputtipsActivity a = open(InputtipsActivity.class);
        Tip keyword = new Tip();
        keyword.setName("公园");
        Tip park = new Tip();
        park.setName("众意公园");
        park.setPostion(new LatLonPoint(34.77, 113.73));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        ((BaseQuickAdapter<Tip, ?>) list.getAdapter()).setNewData(new ArrayList<>(Arrays.asList(park, keyword)));
        row(list, 1).performClick();
        settle();
        MapView map = a.findViewById(R.id.mapView);
        // Selecting the tip without a point must not move the pin: the first screen marker still
        // sits at the cached latitude 34.7592.
        assertEquals(34.7592, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        Tip tip = confirm(a);
        assertEquals("公园", tip.getName());
        // The confirmed tip is the name-only one, returned with its name kept and its point still
        // null.
        assertNull(tip.getPoint());
    }

    @Test
    public void opensWithoutCachedLocation() {
        // Empty strings replace the coordinates the setup method cached, and the screen must still
        // open and geocode a map tap.
        ACacheHelper.putString("latitude", "");
        ACacheHelper.putString("longitude", "");
        InputtipsActivity a = open(InputtipsActivity.class);
        MapView map = a.findViewById(R.id.mapView);
        map.getMap().performMapClick(new LatLng(34.7598, 113.7790));
        settle();
        assertEquals("郑州市金水区如意东路18号", confirm(a).getAddress());
    }

    @Test
    public void mapViewFollowsTheScreen() {
        // Built with a controller so each lifecycle step can be driven separately. The map view's
        // lifecycle field must match the activity's latest step: resume after setup, then pause,
        // resume again, and destroy after pause, stop and destroy.
        ActivityController<InputtipsActivity> screen = Robolectric.buildActivity(InputtipsActivity.class).setup();
        MapView map = screen.get().findViewById(R.id.mapView);
        assertEquals("resume", map.lifecycle);
        screen.pause();
        assertEquals("pause", map.lifecycle);
        screen.resume();
        assertEquals("resume", map.lifecycle);
        screen.pause().stop().destroy();
        assertEquals("destroy", map.lifecycle);
    }
}
