/*
 * Tests the combined login and registration screen against the stub server. Login checks the
 * phone, then the password, stores the session token, and routes by the worker's review state to
 * the main, profile-completion or detail screen. The cached "is_open" flag follows the server's
 * value. Registration adds SMS-code and confirm-password fields, creates the worker only when both
 * passwords match, then switches back to login. The SMS button requires an eleven-digit phone and
 * runs a sixty-second countdown.
 */
package com.dralero.stewardworkers.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.ui.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginAcivityTest extends AppTestCase {

    /**
     * These ids point to text-input layouts, so the text is set on the EditText that each one
     * wraps.
     */
    private void type(LoginAcivity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void logsInAndRoutesByReviewState() {
        LoginAcivity activity = open(LoginAcivity.class);
        type(activity, R.id.input1, "13800000001");
        type(activity, R.id.input3, "123456");
        activity.findViewById(R.id.btnLogin).performClick();
        settle();
        // Worker 13800000001 is routed to the main screen, and the cached review value is "1".
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals("1", UserInfo.getInstance().getShenhe());
    }

    @Test
    public void wrongPasswordStays() {
        LoginAcivity activity = open(LoginAcivity.class);
        type(activity, R.id.input1, "13800000001");
        type(activity, R.id.input3, "000000");
        activity.findViewById(R.id.btnLogin).performClick();
        settle();
        // A wrong password starts no screen and leaves the token empty.
        assertNull(started(activity));
        assertTrue(TextUtils.isEmpty(UserInfo.getInstance().getToken()));
    }

    /**
     * Toasts are reset before the click, so the returned toast comes from this click and not from
     * an earlier one.
     */
    private String click(LoginAcivity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        settle();
        return toast();
    }

    @Test
    public void loginChecksFieldsAndRoutesOtherReviewStates() {
        LoginAcivity activity = open(LoginAcivity.class);
        assertEquals("请输入手机号", click(activity, R.id.btnLogin));
        type(activity, R.id.input1, "13800000005");
        assertEquals("请输入密码", click(activity, R.id.btnLogin));
        assertTrue(TextUtils.isEmpty(UserInfo.getInstance().getToken()));

        // Worker 13800000006 is closed on the server first, so its row expects "false" for the
        // cached open flag.
        server.state.worker("13800000006").is_open = 0;
        // Each row holds a phone, the screen it should reach and the expected cached is_open
        // value. A fresh login screen is opened for each row.
        String[][] routes = {{"13800000005", CompleteInfoActivity.class.getName(), "true"},
                {"13800000007", ComplteDetailActivity.class.getName(), "true"},
                {"13800000006", ComplteDetailActivity.class.getName(), "false"}};
        for (String[] route : routes) {
            activity = open(LoginAcivity.class);
            type(activity, R.id.input1, route[0]);
            type(activity, R.id.input3, "123456");
            click(activity, R.id.btnLogin);
            assertEquals(route[1], started(activity));
            assertEquals(route[0], server.state.sessions.get(UserInfo.getInstance().getToken()).tel);
            // The default given to getBoolean is the opposite of the expected value, so the check
            // cannot pass merely because nothing was cached.
            assertEquals(route[0], Boolean.parseBoolean(route[2]), ACacheHelper.getBoolean("is_open", !Boolean.parseBoolean(route[2])));
        }
    }

    @Test
    public void registersWithSmsCodeAndReturnsToLogin() {
        LoginAcivity activity = open(LoginAcivity.class);
        // Tapping the register link switches the same screen into registration mode and reveals
        // the confirm-password input.
        click(activity, R.id.tvRegister);
        TextView button = activity.findViewById(R.id.btnLogin);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input4).getVisibility());
        assertEquals("请输入手机号", click(activity, R.id.btnLogin));
        type(activity, R.id.input1, "13900000009");
        assertEquals("请输入验证码", click(activity, R.id.btnLogin));
        // Requesting a code makes the stub server record one for this phone, and that recorded
        // code is typed back in.
        click(activity, R.id.tv_yzm);
        type(activity, R.id.input2, server.state.sms.get("13900000009"));
        assertEquals("请输入密码", click(activity, R.id.btnLogin));
        type(activity, R.id.input3, "abc123");
        assertEquals("请确认密码", click(activity, R.id.btnLogin));
        type(activity, R.id.input4, "abc124");
        // A mismatched confirmation gives the same prompt as an empty one, and no worker is
        // created.
        assertEquals("请确认密码", click(activity, R.id.btnLogin));
        assertNull(server.state.worker("13900000009"));

        type(activity, R.id.input4, "abc123");
        click(activity, R.id.btnLogin);
        assertEquals("abc123", server.state.worker("13900000009").pwd);
        // After registering, the button shows the login text again and the code field is hidden,
        // but no screen starts until login is pressed. The new worker is then sent to profile
        // completion.
        assertEquals("登陆", button.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.input2).getVisibility());
        assertNull(started(activity));
        click(activity, R.id.btnLogin);
        assertEquals(CompleteInfoActivity.class.getName(), started(activity));
    }

    @Test
    public void smsCodeNeedsElevenDigitsAndCountsDown() {
        LoginAcivity activity = open(LoginAcivity.class);
        TextView code = activity.findViewById(R.id.tv_yzm);
        // Ten digits are refused with the valid-phone prompt, and no code is sent.
        type(activity, R.id.input1, "1380000000");
        assertEquals("请输入正确的手机号", click(activity, R.id.tv_yzm));
        assertTrue(server.state.sms.isEmpty());

        type(activity, R.id.input1, "13800000001");
        click(activity, R.id.tv_yzm);
        assertTrue(server.state.sms.containsKey("13800000001"));
        assertEquals("60s后可重新获取", code.getText().toString());
        // The label counts down one second for each 1000 ms advanced, so it goes from 60 to 59.
        advance(1000);
        assertEquals("59s后可重新获取", code.getText().toString());
        server.state.sms.clear();
        // While the countdown runs, another tap sends nothing. After 60 s more the label resets,
        // and the next tap sends a code again.
        click(activity, R.id.tv_yzm);
        assertTrue(server.state.sms.isEmpty());
        advance(60000);
        assertEquals("重新获取", code.getText().toString());
        click(activity, R.id.tv_yzm);
        assertFalse(server.state.sms.isEmpty());
    }
}
