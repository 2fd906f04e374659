/*
 * initView enables JavaScript and installs a WebViewClient whose onPageFinished copies the page
 * title into tvTitle, then loads the url. The header stays blank until the first page finishes
 * loading.
 */
package com.dralero.stewardworkers.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.base.BasicActivity;

/**
 * Route /main/WebViewActivity2: loads the extra "url"; the page's own title heads the screen.
 */
@Route(path = "/main/WebViewActivity2")
public class WebViewActivity2 extends BasicActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tvTitle);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so the first page's finish is caught, and links
        // followed inside the view update the title as well.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tvTitle.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
