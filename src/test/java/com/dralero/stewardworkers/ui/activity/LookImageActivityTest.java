/*
 * Tests the two screens opened through the router, the image viewer and the web page. Each test
 * triggers the route, takes the intent started on the application, and launches the screen with
 * that intent by hand.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.stewardworkers.AppTestCase;
import com.dralero.stewardworkers.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two routed screens: the image viewer and the web page. */
public class LookImageActivityTest extends AppTestCase {

    @Test
    public void viewerOpensOnTappedImageAndCloses() {
        // The static start method takes the url list and a start index; index 1 must open the
        // pager on the second of three images.
        LookImageActivity.start(new ArrayList<>(Arrays.asList("https://api.service.example/static/a.png",
                "https://api.service.example/static/b.png", "https://api.service.example/static/c.png")), 1);
        Intent routed = shadowOf(app).getNextStartedActivity();
        LookImageActivity a = open(LookImageActivity.class, routed);
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The back layout closes the viewer.
        a.findViewById(R.id.backLayout).performClick();
        settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageRouteLoadsUrl() {
        String url = "https://api.service.example/static/logo.png";
        // Navigating by path with a "url" string extra must resolve to the web page activity,
        // which then loads exactly that url in its web view.
        ARouter.getInstance().build("/main/WebViewActivity2").withString("url", url).navigation();
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), routed.getComponent().getClassName());
        WebViewActivity2 a = open(WebViewActivity2.class, routed);
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
