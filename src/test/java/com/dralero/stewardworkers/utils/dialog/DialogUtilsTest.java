/*
 * Tests DialogUtils.loginAgain, which shows a BaseDialog asking the worker to log out. Cancel only
 * closes the dialog, while confirm ends the session on the server, clears the local token and
 * login state, finishes the screen and starts the login screen. logoutDialog opens the dialog in
 * the given manager and returns it, after checking that it is showing. The second test checks that
 * the dialog does not come back when the screen is recreated.
 */
package com.dralero.stewardworkers.utils.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.ui.activity.LoginAcivity;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogUtilsTest extends AppTestCase {

    private static BaseDialog logoutDialog(FragmentManager fm) {
        DialogUtils.loginAgain(fm);
        settle();
        List<Fragment> fragments = fm.getFragments();
        // Relies on the new dialog being the last fragment the manager lists.
        BaseDialog dialog = (BaseDialog) fragments.get(fragments.size() - 1);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void logoutEndsSessionAndShowsLogin() {
        login("13800000001");
        MainActivity main = open(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        // Clears starts queued while opening the main screen, so the final check sees only the
        // login screen.
        shadowOf(app).clearNextStartedActivities();

        BaseDialog dialog = logoutDialog(fm);
        dialog.requireView().findViewById(R.id.tvCancel).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Cancel leaves the single session on the server untouched.
        assertEquals(1, server.state.sessions.size());

        View confirm = logoutDialog(fm).requireView().findViewById(R.id.tvComfig);
        confirm.performClick();
        settle();
        assertTrue(server.state.sessions.isEmpty());
        assertTrue(TextUtils.isEmpty(UserInfo.getInstance().getToken()));
        assertFalse(UserInfo.getInstance().isLogin());
        assertTrue(main.isFinishing());
        assertEquals(LoginAcivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openDialogClosesWhenTheScreenIsRecreated() {
        login("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        logoutDialog(main.get().getSupportFragmentManager());
        main.recreate();
        settle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // After recreation no BaseDialog is listed at all, not even a hidden one.
            assertFalse(f instanceof BaseDialog);
        }
    }
}
