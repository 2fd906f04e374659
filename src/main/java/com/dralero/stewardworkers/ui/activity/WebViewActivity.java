/*
 * Shows one web page under a title taken from the intent. With a url extra the WebView loads that
 * page directly. Without one, it fetches an HTML string from ApiUtils.toCashKnow and passes it to
 * WebViewUtils.setH5Data, showing the loading view in the meantime.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.WebViewUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

/**
 * A titled web page: the given url, or with no url the withdrawal notes (HTML from toCashKnow).
 */
public class WebViewActivity extends BasicActivity {

    /**
     * Only url and the first title are read; the caller's other arguments carry nothing for these
     * pages.
     */
    public static void intentWebView(String url, String id, String value, boolean flag, String... title) {
        // Starts from the application context, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(MyApplication.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        // With no title argument the header is empty rather than null.
        intent.putExtra("title", title.length > 0 ? title[0] : "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        String url = getIntent().getStringExtra("url");
        // A null url and an empty url both take the request path.
        if (!TextUtils.isEmpty(url)) {
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            // Returns here so the request below is skipped for a url page.
            return;
        }
        showLoading();
        ApiUtils.toCashKnow(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                WebViewUtils.setH5Data(webView, GsonUtils.parseJsonObj(result, String.class).getData());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
