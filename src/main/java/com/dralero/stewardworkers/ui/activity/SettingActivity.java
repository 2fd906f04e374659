/*
 * Settings screen that shows the app version and the cached "tel" phone number. Its four rows open
 * the about page or PwdSettingActivity, with a title that names the change to make: phone number,
 * login password or withdrawal password. SettingActivity_ViewBinding fills the annotated fields
 * and routes the row clicks to onViewClicked.
 */
package com.dralero.stewardworkers.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.utils.SystemUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

/**
 * 设置
 */
public class SettingActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.layoutTel)
    LinearLayout layoutTel;
    @BindView(R.id.tvPwd)
    TextView tvPwd;
    @BindView(R.id.tvPayPwd)
    TextView tvPayPwd;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_App)
    TextView tvApp;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        setSupportActionBar(toolBar);
        tvApp.setText(String.format("V %s", SystemUtils.getAppVersion()));
        toolBar.setNavigationOnClickListener(v -> finish());
        // A missing key gives the empty string, so the row shows blank instead of failing.
        String tel = ACacheHelper.getString("tel", "");
        tv_phone.setText(tel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cached number each time the screen returns to the front, so a number cached
        // while another screen was on top shows up. Without a login token this is skipped and the
        // previous text stays.
        if (!TextUtils.isEmpty(UserInfo.getInstance().getToken())) {
            String tel = ACacheHelper.getString("tel", "");
            tv_phone.setText(tel);
        }
    }

    /**
     * The three password-style rows differ only in the title string passed to
     * PwdSettingActivity.intentPwdSetting.
     */
    @OnClick({R.id.tvAbout, R.id.layoutTel, R.id.tvPwd, R.id.tvPayPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAbout:
                startActivity(AboutActivity.class, false);
                break;
            case R.id.layoutTel:
                PwdSettingActivity.intentPwdSetting("修改手机号");
                break;
            case R.id.tvPwd:
                PwdSettingActivity.intentPwdSetting("修改密码");
                break;
            case R.id.tvPayPwd:
                PwdSettingActivity.intentPwdSetting("提现密码");
                break;
        }
    }
}
