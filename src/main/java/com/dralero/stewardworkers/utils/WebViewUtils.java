package com.dralero.stewardworkers.utils;

import android.webkit.WebView;

/**
 * Shows an HTML fragment from the server in a WebView.
 */
public class WebViewUtils {
    public static void setH5Data(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
