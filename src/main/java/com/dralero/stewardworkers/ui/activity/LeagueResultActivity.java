/*
 * Fetches the status of the user's franchise application from the server, shows what was submitted
 * and branches on the status. A rejected application shows the reason and a retry button that
 * reopens LeagueApplyActivity prefilled with the same data. An approved one moves on to
 * LeagueSuccessActivity. The screen holds no state of its own; everything comes from the single
 * request made in initView.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.bean.LeagueResultBean;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.ViewUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

public class LeagueResultActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.btnAgain)
    Button btnAgain;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.ivUpdata)
    ImageView ivUpdata;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ivZheng)
    ImageView ivZheng;
    @BindView(R.id.ivFan)
    ImageView ivFan;
    @BindView(R.id.layout4)
    ConstraintLayout layout4;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.editBottom)
    TextView editBottom;
    @BindView(R.id.layoutBottom)
    ConstraintLayout layoutBottom;

    /**
     * Started from the application context, hence FLAG_ACTIVITY_NEW_TASK. No extras are passed,
     * since the status is fetched afresh each time.
     */
    public static void intentAsset() {
        Intent intent =new Intent(MyApplication.getApplication(),LeagueResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }
    @Override
    protected void initView() {
        tvTitle.setText("申请加盟");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Until the response arrives, the views show the layout's defaults.
        getData();
    }

    private void getData(){
        ApiUtils.storeApplyData(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String msg) {
                BaseBean baseBean = GsonUtils.parseJsonObj(result,LeagueResultBean.class);
                // The cast relies on parseJsonObj having been given LeagueResultBean.class just
                // above.
                LeagueResultBean leagueResultBean =(LeagueResultBean) baseBean.getData();
                String status=leagueResultBean.getStatus();
                // status "2": review failed, "1": approved
                if ("2".equals(status)){
                    tvType.setText("审核失败");
                    btnAgain.setVisibility(View.VISIBLE);
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText( leagueResultBean.getReason());
                }else {
                    if ("1".equals(status)){
                        // After the success screen starts, finish closes this one, but the rest of
                        // onSuccess still runs and fills the views.
                        LeagueSuccessActivity.intentAsset();
                        finish();
                    }
                }
                // Name, phone, images and description are filled for every status, each text
                // behind a label prefix, so a pending application shows what was submitted.
                tvName.setText(String.format("申请人姓名：%s",leagueResultBean.getName()));
                tvTel.setText(String.format("联系电话：%s",leagueResultBean.getTel()));
                ViewUtils.loadImage(mContext,leagueResultBean.getLicense(),ivUpdata);
                ViewUtils.loadImage(mContext,leagueResultBean.getPosimg(),ivZheng);
                ViewUtils.loadImage(mContext,leagueResultBean.getConsimg(),ivFan);
                editBottom.setText(leagueResultBean.getDescri());
                // The listener captures this response's bean, so a retry prefills the form with
                // its data, including the image ids it can resubmit. The button is only made
                // visible here in the status "2" branch.
                btnAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LeagueApplyActivity.intentAsset(leagueResultBean);
                        finish();
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_league_result;
    }
}
