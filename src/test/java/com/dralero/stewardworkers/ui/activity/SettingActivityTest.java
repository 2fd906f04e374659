/*
 * Checks that the settings screen shows the app version and the cached phone, opens the about
 * screen, and opens PwdSettingActivity with the right mode title from each of three rows; a second
 * test checks that the about screen shows platform data from the stub server and loads the about
 * text into its WebView.
 */
package com.dralero.stewardworkers.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void showsVersionAndPhoneAndOpensItsRows() {
        login("13800000001");
        // The phone row shows the value cached under "tel", so it is cached before the screen
        // opens.
        ACacheHelper.putString("tel", "13800000001");
        SettingActivity activity = open(SettingActivity.class);
        assertEquals("V 1.0", text(activity, R.id.tv_App));
        assertEquals("13800000001", text(activity, R.id.tv_phone));

        activity.findViewById(R.id.tvAbout).performClick();
        settle();
        assertEquals(AboutActivity.class.getName(), started(activity));
        // rows and titles are matched by index, so each row must send the title at the same
        // position.
        int[] rows = {R.id.layoutTel, R.id.tvPwd, R.id.tvPayPwd};
        String[] titles = {"修改手机号", "修改密码", "提现密码"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(PwdSettingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
        }
    }

    @Test
    public void aboutShowsPlatformDataAndItsText() {
        login("13800000001");
        AboutActivity activity = open(AboutActivity.class);
        assertEquals("示例服务平台", text(activity, R.id.tv));
        assertEquals("平台电话：4000000000", text(activity, R.id.tvTel));
        assertEquals("公司地址：郑州市郑东新区商务内环1号", text(activity, R.id.tvAddress));
        assertEquals("关于我们", text(activity, R.id.tv_name));
        WebView web = activity.findViewById(R.id.webView);
        // The about text is loaded with loadDataWithBaseURL, so it is read back from the WebView
        // shadow rather than from a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("平台为师傅提供订单与结算服务。"));
    }
}
