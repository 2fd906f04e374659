package com.dralero.stewardworkers.ui.activity;

import android.text.TextUtils;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.ui.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginAcivityTest extends AppTestCase {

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
        assertNull(started(activity));
        assertTrue(TextUtils.isEmpty(UserInfo.getInstance().getToken()));
    }
}
