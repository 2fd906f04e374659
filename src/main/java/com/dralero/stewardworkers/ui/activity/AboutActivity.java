/*
 * Shows the platform's about page. It sets the toolbar title and back navigation, then requests
 * the about data once. From that single response it fills an image, a name, a phone line, an
 * address line, a heading and a web body. The loading indicator is shown before the request and
 * hidden in the callback's onFinish.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.AboutBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.WebViewUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

public class AboutActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ivPlat)
    ImageView ivPlat;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        // The toolbar becomes the action bar before its navigation listener is set; the back arrow
        // only finishes this screen.
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();
        ApiUtils.about(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String code) {
                // The response body is parsed as a wrapper whose getData() holds the AboutBean,
                // and every view below is filled from that one object.
                AboutBean bean = GsonUtils.parseJsonObj(data, AboutBean.class).getData();
                ViewUtils.loadImage(mContext,bean.getPlatimg(),ivPlat);
                tv.setText(bean.getName());
                tvTel.setText(String.format("平台电话：%s",bean.getPlat_tel()));
                tvAddress.setText(String.format("公司地址：%s",bean.getCom_address()));
                tvName.setText(bean.getAbout_title());
                WebViewUtils.setH5Data(webView,bean.getAbout_we());
            }

            @Override
            public void onFinish() {
                // The indicator shown before the request is cleared here, in onFinish rather than
                // in onSuccess.
                hideLoading();
            }
        });
    }
}
