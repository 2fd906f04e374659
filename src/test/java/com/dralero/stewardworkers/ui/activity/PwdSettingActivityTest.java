/*
 * Covers the one password settings screen in each mode its title selects: reset from login, change
 * password, change phone and withdrawal password. Tests start it through the static
 * PwdSettingActivity.intentPwdSetting and open the intent that call started, fill fields with
 * type, and use click to press a view and read the toast it produced. code requests an SMS code
 * and types the one the stub server stored for that phone. Success is judged on the server's
 * worker record; the login-related modes must also start the login screen with the token cleared,
 * while the withdrawal password mode only finishes and keeps the session.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PwdSettingActivityTest extends AppTestCase {

    /**
     * intentPwdSetting starts the activity itself, so the intent is taken from the application's
     * started activities and then opened as a real activity.
     */
    private PwdSettingActivity start(String title) {
        PwdSettingActivity.intentPwdSetting(title);
        return open(PwdSettingActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Caching "tel" matters because the logged-in modes fill and lock the phone field from it, as
     * changePasswordOfCachedPhone asserts.
     */
    private PwdSettingActivity loggedIn(String title) {
        login("13800000001");
        ACacheHelper.putString("tel", "13800000001");
        return start(title);
    }

    private static void type(PwdSettingActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Toasts are reset first so the returned text can only come from this click, and settle lets
     * any server reply arrive before the toast is read.
     */
    private static String click(PwdSettingActivity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        settle();
        return toast();
    }

    /** Asks for a code for the phone in editTel and types it. */
    private void code(PwdSettingActivity activity) {
        click(activity, R.id.tvCode);
        // The code is looked up in server.state.sms by the phone typed in editTel, so that field
        // must be filled before this is called.
        String tel = ((TextView) activity.findViewById(R.id.editTel)).getText().toString();
        type(activity, R.id.editCode, server.state.sms.get(tel));
    }

    private void assertLoginShown() {
        assertEquals(LoginAcivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(UserInfo.getInstance().getToken()));
    }

    @Test
    public void resetFromLoginSetsNewPasswordAndBackToLogin() {
        open(LoginAcivity.class).findViewById(R.id.tv_wjmm).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        PwdSettingActivity activity = open(PwdSettingActivity.class, intent);
        assertEquals("重置密码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        type(activity, R.id.editTel, "13800000001");
        code(activity);
        // A successful code request turns the code button into a 60 second countdown.
        assertEquals("60s后可重新获取", ((TextView) activity.findViewById(R.id.tvCode)).getText().toString());
        type(activity, R.id.editPwd, "654321");
        type(activity, R.id.editPwdAgain, "654321");
        click(activity, R.id.btnComfig);
        assertEquals("654321", server.state.worker("13800000001").pwd);
        assertLoginShown();
    }

    @Test
    public void resetChecksEachFieldAndServerRefusal() {
        PwdSettingActivity activity = start("重置密码");
        type(activity, R.id.editTel, "1380000000");
        // A ten-digit phone is rejected before any request, so the server has stored no SMS code.
        assertEquals("请输入正确的手机号", click(activity, R.id.tvCode));
        assertTrue(server.state.sms.isEmpty());
        // Fields are checked in a fixed order, phone, code, password, confirmation; a confirmation
        // that differs gives the same message as an empty one.
        assertEquals("请输入正确的手机号", click(activity, R.id.btnComfig));
        type(activity, R.id.editTel, "13800000001");
        assertEquals("请输入验证码", click(activity, R.id.btnComfig));
        type(activity, R.id.editCode, "000000");
        assertEquals("请输入密码", click(activity, R.id.btnComfig));
        type(activity, R.id.editPwd, "654321");
        assertEquals("请确认密码", click(activity, R.id.btnComfig));
        type(activity, R.id.editPwdAgain, "654320");
        assertEquals("请确认密码", click(activity, R.id.btnComfig));
        type(activity, R.id.editPwdAgain, "654321");
        // The code "000000" was never issued, so the server refuses the reset, the password stays
        // "123456" and no screen is started.
        click(activity, R.id.btnComfig);
        assertEquals("123456", server.state.worker("13800000001").pwd);
        assertNull(started(activity));
    }

    @Test
    public void changePasswordOfCachedPhone() {
        PwdSettingActivity activity = loggedIn("修改密码");
        TextView tel = activity.findViewById(R.id.editTel);
        assertEquals("13800000001", tel.getText().toString());
        // In change password mode the phone comes from the cache and cannot be edited.
        assertFalse(tel.isEnabled());
        code(activity);
        type(activity, R.id.editPwd, "abc123");
        type(activity, R.id.editPwdAgain, "abc123");
        click(activity, R.id.btnComfig);
        assertEquals("abc123", server.state.worker("13800000001").pwd);
        assertLoginShown();
    }

    @Test
    public void changePhoneNeedsOnlyNewPhoneAndCode() {
        PwdSettingActivity activity = loggedIn("修改手机号");
        assertEquals(View.GONE, activity.findViewById(R.id.editPwd).getVisibility());
        type(activity, R.id.editTel, "13900000001");
        code(activity);
        click(activity, R.id.btnComfig);
        // Changing the phone moves the worker record to the new number with its staff id "1001"
        // kept, so the old number finds nothing.
        assertNull(server.state.worker("13800000001"));
        assertEquals("1001", server.state.worker("13900000001").staffid);
        assertLoginShown();
    }

    /** Both password fields take this input type and mask what is typed. */
    private static void assertMasked(PwdSettingActivity activity, int inputType) {
        // Both password fields must have the given input type and a password transformation, so
        // their text is masked.
        for (int id : new int[]{R.id.editPwd, R.id.editPwdAgain}) {
            TextView field = activity.findViewById(id);
            assertEquals(inputType, field.getInputType());
            assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    @Test
    public void passwordFieldsAreMaskedInEachMode() {
        // The withdrawal password mode uses a numeric password keyboard, while the other two modes
        // use a text password.
        assertMasked(loggedIn("提现密码"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        assertMasked(start("修改密码"), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        assertMasked(start("重置密码"), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Test
    public void payPasswordNeedsSixEqualDigitsThenCloses() {
        PwdSettingActivity activity = loggedIn("提现密码");
        code(activity);
        // Five digits get the same message as an empty password, so the withdrawal password must
        // have exactly six digits.
        type(activity, R.id.editPwd, "12345");
        assertEquals("请输入密码", click(activity, R.id.btnComfig));
        type(activity, R.id.editPwd, "112233");
        type(activity, R.id.editPwdAgain, "112234");
        assertEquals("请确认密码", click(activity, R.id.btnComfig));
        type(activity, R.id.editPwdAgain, "112233");
        click(activity, R.id.btnComfig);
        assertEquals("112233", server.state.worker("13800000001").paypwd);
        // Unlike the other modes, this one finishes without starting a screen, and the session
        // token is kept.
        assertTrue(activity.isFinishing());
        assertNull(started(activity));
        assertFalse(TextUtils.isEmpty(UserInfo.getInstance().getToken()));
    }
}
