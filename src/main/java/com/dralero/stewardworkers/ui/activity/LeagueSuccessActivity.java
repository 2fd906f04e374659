/*
 * Shows the result of a franchise application. The static launcher opens the screen from the
 * application object. initView sets the title, makes the toolbar's back arrow close the screen and
 * asks the server for the application data at once. When the response's status is "1", the
 * merchant account and password are written into tvAccount; any other status closes the screen, so
 * the page only stays open for that case.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.LeagueResultBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

/**
 * description:申请成功跳转
 */

public class LeagueSuccessActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.textView4)
    LinearLayout textView4;

    /**
     * The screen is started from the application object rather than from an Activity, and Android
     * requires FLAG_ACTIVITY_NEW_TASK for a start from a non-Activity context, so callers need no
     * Activity reference.
     */
    public static void intentAsset() {
        Intent intent = new Intent(MyApplication.getApplication(), LeagueSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitle.setText("申请加盟");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        getData();
    }

    private void getData() {
        ApiUtils.storeApplyData(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataValue) {
                // The raw json is parsed with GsonUtils and unwrapped with getData; status, tel
                // and pwd are all read from that inner object.
                LeagueResultBean databean = GsonUtils.parseJsonObj(json, LeagueResultBean.class).getData();
                String status = databean.getStatus();
                if ("1".equals(status)) {
                    //状态为1时显示商家账号密码
                    String tel = databean.getTel();
                    String pwd = databean.getPwd();
                    // For tel "a" and pwd "b" the text becomes two lines: 商家账号：a, then a line
                    // break, then 商家密码：b.
                    tvAccount.setText(String.format("商家账号：%s%s商家密码：%s", tel, "\n", pwd));
                } else {
                    //状态为其他
                    finish();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_league_success;
    }
}
