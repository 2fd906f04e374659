/*
 * Runs MainActivity under Robolectric against the test server and checks what it does at startup.
 * It sends the location and loads the profile, shows the rule dialog only on the first run, offers
 * a newer version and hands the downloaded file to the installer, prompts for settings when GPS is
 * off, and needs two back presses to finish. versionDialog() and dialogView() find dialogs by a
 * view id they contain.
 */
package com.dralero.stewardworkers.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.location.LocationUtil;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /**
     * Treats the first showing dialog that has a btn_sure view as the update dialog; null means no
     * update was offered.
     */
    private static Dialog versionDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btn_sure) != null) return d;
        return null;
    }

    @Test
    public void resumeSendsLocationAndProfileTabsSwitchAndRuleShowsOnce() {
        MainActivity activity = openMain();
        State.Worker w = server.state.worker("13800000001");
        // On resume the screen sent LocationUtil's latitude to the server and cached the longitude
        // as the same string.
        assertEquals(Double.parseDouble(LocationUtil.LAT), w.lat, 1e-6);
        assertEquals(LocationUtil.LNG, ACacheHelper.getString("longitude"));
        assertEquals("张师傅", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertNull(versionDialog());
        assertNotNull(dialogView(activity, R.id.webView));
        // isOne is cleared once the rule dialog has shown, which is why the second MainActivity
        // opened below has no webView.
        assertFalse(ACacheHelper.getBoolean("isOne", true));

        ViewPager pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView nav = activity.findViewById(R.id.bottomSheet);
        // Bottom items map to pager pages by position: item3 to page 2 and item4 to page 3.
        nav.setSelectedItemId(R.id.item3);
        assertEquals(2, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.item4);
        assertEquals(3, pager.getCurrentItem());

        assertNull(dialogView(open(MainActivity.class), R.id.webView));
    }

    @Test
    public void newerVersionOffersDownloadHandedToInstaller() throws Exception {
        // Setting v1 to 2 on the server makes the startup version check offer an update.
        server.state.version.addProperty("v1", "2");
        MainActivity activity = openMain();
        Dialog dialog = versionDialog();
        assertEquals("v1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.btn_sure).performClick();
        Intent install = null;
        // The download finishes asynchronously, so the loop sleeps and drains the main looper for
        // up to about ten seconds (500 × 20 ms) until the install intent has started.
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The saved file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/static/update.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void gpsOffPromptsForSettingsAndSendsNoLocation() {
        // With the GPS provider off, startup sends no location, so the worker's lat stays 0.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = openMain();
        assertEquals(0, server.state.worker("13800000001").lat, 0);
        // The dialog's settings button opens the system location source settings.
        dialogView(activity, R.id.btnSetting).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = openMain();
        // The first press only shows the toast and keeps the activity open; the second press
        // finishes it.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
