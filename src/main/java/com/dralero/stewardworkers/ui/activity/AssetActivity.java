/*
 * Shows earnings figures loaded from the server, with links to the withdrawal screen and to the
 * income, withdrawal and penalty lists. initView only sets up the toolbar. The figures are fetched
 * in onResume, so they reload each time the screen comes back into view, for example after
 * returning from a withdrawal. Clicks on the four links are routed through onViewClicked.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.AssetBean;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

public class AssetActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvTixian)
    TextView tvTixian;
    @BindView(R.id.tvCanTx)
    TextView tvCanTx;
    @BindView(R.id.tvCanRz)
    TextView tvCanRz;
    @BindView(R.id.tvSrList)
    TextView tvSrList;
    @BindView(R.id.tvTxList)
    TextView tvTxList;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected int getLayout() {
        return R.layout.activity_asset;
    }

    /**
     * Starts the screen from the application context, which Android only allows with
     * FLAG_ACTIVITY_NEW_TASK, so callers need no activity reference.
     */
    public static void intentAsset() {
        Intent intent = new Intent(MyApplication.getApplication(), AssetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTitle.setText("工费收入");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the balance figures and writes summoney to the total, money to the amount field and
     * pendmoney to the pending field. The loading indicator spans the request and is hidden in
     * onFinish.
     */
    private void mineMoney() {
        showLoading();
        ApiUtils.mineMoney(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String data, String code) {
                BaseBean<AssetBean> bean = GsonUtils.parseJsonObj(data, AssetBean.class);
                tvAllMoney.setText(bean.getData().getSummoney());
                tvMoney.setText(bean.getData().getMoney());
                tvCanRz.setText(bean.getData().getPendmoney());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mineMoney();
    }


    @OnClick({R.id.tvTixian, R.id.tvSrList, R.id.tvTxList, R.id.tvCfList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTixian:
                // Passes the amount currently shown in tvMoney to the withdrawal screen. Before
                // the first response arrives, this is whatever text the layout gives that view.
                TixianActivity.intentTixian(tvMoney.getText().toString());
                break;
            case R.id.tvSrList:
                IncomeDetailActivity.intentIncome();
                break;
            case R.id.tvTxList:
                TixianDetailActivity.intentTixian();
                break;
            case R.id.tvCfList:
                CFListActivity.intentCF();
                break;
        }
    }
}
