/*
 * Tests the splash screen, whose route is timed and advanced with advance, while started reports
 * which activity it launched. On first run it shows a consent dialog: agreeing starts the route
 * and is remembered, while disagreeing finishes the screen and the next launch asks again. With
 * the "FirstRun" preference's "First" flag set to false and a stored session, the logged-in worker
 * decides which screen the splash opens.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Dialog;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.widget.SafeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ScreenActivityTest extends AppTestCase {

    /**
     * Fails unless the most recent dialog is a SafeDialog that is still showing, and returns it
     * for clicks.
     */
    private static Dialog safeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SafeDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunAgreeThenSplashThenLogin() {
        ScreenActivity activity = open(ScreenActivity.class);
        safeDialog().findViewById(R.id.tvSure).performClick();
        // Nothing is started 1500 ms after agreeing, but the login screen has been started by 2100
        // ms, and the splash finishes.
        advance(1500);
        assertNull(started(activity));
        advance(600);
        assertEquals(LoginAcivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());

        ScreenActivity again = open(ScreenActivity.class);
        // The second launch shows no dialog because the agreement from the first launch was kept.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        advance(2100);
        assertEquals(LoginAcivity.class.getName(), started(again));
    }

    @Test
    public void disagreeFinishesAndAsksAgainNextLaunch() {
        ScreenActivity activity = open(ScreenActivity.class);
        Dialog first = safeDialog();
        first.findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
        // Disagreeing finishes at once, and no route fires even after the full delay.
        advance(2100);
        assertNull(started(activity));

        open(ScreenActivity.class);
        // The next launch shows a new dialog instance, so the refusal was not stored as an answer.
        assertNotSame(first, safeDialog());
    }

    @Test
    public void storedSessionRoutesByReviewState() {
        // Marking the first run as done skips the consent dialog, so only the session decides the
        // route.
        app.getSharedPreferences("FirstRun", 0).edit().putBoolean("First", false).commit();
        String[][] routes = {{"13800000005", CompleteInfoActivity.class.getName()},
                {"13800000001", MainActivity.class.getName()},
                {"13800000007", ComplteDetailActivity.class.getName()},
                {"13800000006", ComplteDetailActivity.class.getName()}};
        for (String[] route : routes) {
            login(route[0]);
            ScreenActivity activity = open(ScreenActivity.class);
            advance(2100);
            // The phone is passed as the assertion message so a failure names the worker whose
            // route was wrong.
            assertEquals(route[0], route[1], started(activity));
        }
    }
}
