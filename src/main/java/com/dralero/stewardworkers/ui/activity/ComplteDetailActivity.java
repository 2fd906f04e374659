/*
 * Shows the worker's submitted review record and its status, fetched from the server when the
 * screen starts and again on each pull-to-refresh. Each successful fetch fills in the status,
 * photos and details, and stores the record in a Bundle. The resubmit button hands that Bundle to
 * CompleteInfoActivity for editing. The next button is made visible in the approved case; it sets
 * a cached "isOne" flag and opens MainActivity.
 */
package com.dralero.stewardworkers.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.ComplteDetailBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

public class ComplteDetailActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ivZheng)
    ImageView ivZheng;
    @BindView(R.id.ivFan)
    ImageView ivFan;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvSkill)
    TextView tvSkill;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddress_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.btnReCommit)
    Button btnReCommit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.tvReason)
    TextView tvReason;
    /**
     * Stays null until the first successful fetch.
     */
    Bundle bundle;

    @Override
    protected void initView() {
        tvTitle.setText("完善信息");
        setSupportActionBar(toolBar);
        // The navigation icon goes to toLogin() rather than back.
        toolBar.setNavigationOnClickListener(view -> {
            toLogin();
        });
        shenHeData();
        // Only pull-down refresh is used, and load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shenHeData();
            }
        });

    }

    private void shenHeData() {
        ApiUtils.shenHeData(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String s1) {
                BaseBean<ComplteDetailBean> bean = GsonUtils.parseJsonObj(s, ComplteDetailBean.class);
                // Status "1" is approved: it stores "1" in UserInfo and reveals the next button.
                // "2" is rejected and shows the reason and the resubmit button. "3" is pending.
                // Any other value leaves the status views as they were, but the details below are
                // still filled in.
                switch (bean.getData().getShenhe()) {
                    case "1":
                        tvState.setText("审核成功");
                        UserInfo.getInstance().saveShenhe("1");
                        next.setVisibility(View.VISIBLE);
                        btnReCommit.setVisibility(View.GONE);
                        tvReason.setVisibility(View.GONE);
                        break;
                    case "2":
                        tvState.setText("审核失败");
                        btnReCommit.setVisibility(View.VISIBLE);
                        tvReason.setVisibility(View.VISIBLE);
                        tvReason.setText(String.format("失败原因：%s", bean.getData().getReason()));
                        break;
                    case "3":
                        tvState.setText("审核中");
                        btnReCommit.setVisibility(View.GONE);
                        tvReason.setVisibility(View.GONE);
                        break;
                }
                // These images and text fields are filled whatever the status is.
                ViewUtils.loadImage(mContext, bean.getData().getUpimg(), ivZheng);
                ViewUtils.loadImage(mContext, bean.getData().getDownimg(), ivFan);
                tvRealName.setText(String.format("真实姓名：%s", bean.getData().getName()));
                tvTel.setText(String.format("联系方式：%s", bean.getData().getTel()));
                tvAddress.setText(String.format("服务区域：%s", bean.getData().getArea()));
                tvAddressDetail.setText(String.format("详细地址：%s", bean.getData().getAddress()));
                tvSkill.setText(String.format("服务类型：%s", bean.getData().getSkill()));
                // The bundle is rebuilt on every successful load, so resubmitting prefills with
                // the latest server data. This requires ComplteDetailBean to be Serializable.
                bundle = new Bundle();
                bundle.putSerializable("baseBean", bean.getData());

            }

            @Override
            public void onFinish() {
                // Stops the refresh spinner once the request ends, so a pull-down does not stay
                // stuck showing progress.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complte_detail;
    }

    @OnClick({R.id.ivZheng, R.id.ivFan, R.id.btnReCommit, R.id.next})
    public void onViewClicked(View view) {
        // The two ID images are registered for clicks but have no case here, so tapping them does
        // nothing.
        switch (view.getId()) {
            case R.id.btnReCommit:
                // If no fetch has succeeded yet, the form opens empty. Otherwise it is prefilled
                // from the last fetched record.
                if (bundle != null)
                    startActivity(CompleteInfoActivity.class, bundle, true);
                else
                    startActivity(CompleteInfoActivity.class, true);
                break;
            case R.id.next:
                // The flag is written before MainActivity is started, so it is already in the
                // cache when that screen opens.
                ACacheHelper.putBoolean("isOne", true);
                startActivity(MainActivity.class, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
