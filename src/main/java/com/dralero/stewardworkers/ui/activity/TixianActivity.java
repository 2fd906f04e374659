/*
 * Drives the account withdrawal screen. The caller passes the withdrawable balance as a string
 * extra, which initView shows. Each onResume reloads the account details into bean and marks the
 * saved Alipay and bank card accounts. The radio group sets style. On submit, onViewClicked checks
 * the amount against the balance and checks that the chosen account exists, then opens the
 * pay-password dialog. That dialog's listener calls referTocash, which posts style, amount and
 * password and closes the screen on success. The account rows open CardNumbActivity for editing,
 * and onActivityResult updates their labels.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.AccountInfoBean;
import com.dralero.stewardworkers.bean.BaseBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.gson.GsonUtils;
import com.dralero.stewardworkers.widget.PayPwdDialog;

/**
 * desc:
 * 账户提现
 */
public class TixianActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editMoney)
    TextInputEditText editMoney;
    @BindView(R.id.inputLayout)
    TextInputLayout inputLayout;
    @BindView(R.id.tvTxAllMoney)
    TextView tvTxAllMoney;
    @BindView(R.id.tvTxAll)
    TextView tvTxAll;
    @BindView(R.id.rbtnWx)
    RadioButton rbtnWx;
    @BindView(R.id.rbtnZfb)
    RadioButton rbtnZfb;
    @BindView(R.id.rbtnYhk)
    RadioButton rbtnYhk;
    @BindView(R.id.rGroup)
    RadioGroup rGroup;
    @BindView(R.id.btnComfig)
    Button btnComfig;
    @BindView(R.id.tvTxsm)
    TextView tvTxsm;
    @BindView(R.id.tv_zfb)
    TextView tv_zfb;
    @BindView(R.id.tv_yhk)
    TextView tv_yhk;
    /**
     * Request codes for CardNumbActivity; onActivityResult tells the two account editors apart by
     * them.
     */
    private final int RESULT_ZFB = 101;
    private final int RESULT_CARD = 102;
    String moneyNum;
    /**
     * 0 means no method chosen, 2 is Alipay and 3 is bank card. referTocash sends the value as a
     * string.
     */
    int style = 0;

    /**
     * Stays null until the first accountInfo response arrives, so every reader checks it for null
     * first.
     */
    BaseBean<AccountInfoBean> bean;

    /**
     * Starts from the application context, which is not an activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void intentTixian(String money) {
        Intent intent = new Intent(MyApplication.getApplication(), TixianActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("money", money);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initView() {
        // Submit parses this with Double.parseDouble outside the try block, so the extra must be
        // numeric text.
        moneyNum = getIntent().getStringExtra("money");
        tvTxAllMoney.setText(String.format("可提现金额 %s", moneyNum));
        tvTitle.setText("提现");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        // Only the bank card and Alipay buttons choose a method. Any other id, rbtnWx included,
        // resets style to 0, so submitting asks for a method.
        rGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtnYhk: //银行卡
                    style = 3;
                    break;
                case R.id.rbtnZfb:  //支付宝
                    style = 2;
                    break;
                default:
                    style = 0;
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a token the request is skipped, and bean stays null.
        if (!TextUtils.isEmpty(UserInfo.getInstance().getToken())) {
            //账户信息
            ApiUtils.accountInfo(new AbsPostJsonStringCb() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(String json, String msg) {
                    bean = GsonUtils.parseJsonObj(json, AccountInfoBean.class);
                    // The server's pay-password setting is cached in UserInfo before the labels
                    // are updated.
                    UserInfo.getInstance().savePayPwdSetting(bean.getData().getTocash_pwd());

                    if (!TextUtils.isEmpty(bean.getData().getZfbname())) {
                        tv_zfb.setText("账号已保存，可修改");
                    }
                    if (!TextUtils.isEmpty(bean.getData().getBanknum())) {
                        tv_yhk.setText("账号已保存，可修改");
                    }
                }
            });
        }
    }

    @OnClick({R.id.tvTxAll, R.id.tvTxsm, R.id.tv_zfb, R.id.btnComfig, R.id.tv_yhk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTxAll: //全部提现
                editMoney.setText(moneyNum);
                break;
            case R.id.tvTxsm: //提现说明
                WebViewActivity.intentWebView("", "", "0.0", false, new String[]{"提现说明"});
                break;
            case R.id.tv_zfb: //支付宝账号
                Intent intent = new Intent(mContext, CardNumbActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "支付宝账号");
                // The editor is prefilled with the saved account under keys tv1 to tv3. Each value
                // is empty while bean is not yet loaded.
                bundle.putString("tv1", bean != null ? bean.getData().getZfbname() : "");
                bundle.putString("tv2", bean != null ? bean.getData().getZfbnum() : "");
                bundle.putString("tv3", "");
                intent.putExtras(bundle);
                startActivityForResult(intent, RESULT_ZFB);
                break;
            case R.id.tv_yhk: // 银行卡
                Intent intent1 = new Intent(mContext, CardNumbActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "银行卡号");
                bundle1.putString("tv1", bean != null ? bean.getData().getBanknum() : "");
                bundle1.putString("tv2", bean != null ? bean.getData().getBankname() : "");
                bundle1.putString("tv3", bean != null ? bean.getData().getBankperson() : "");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, RESULT_CARD);
                break;
            case R.id.btnComfig: //提交
                String money = editMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    toastShort("请输入提现金额");
                    return;
                }
                double inputMoney;
                try {
                    inputMoney = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    toastShort("输入金额不正确！！！");
                    return;
                }
                double totalMoney = Double.parseDouble(moneyNum);
                // With a balance of "50.00", entering 50 passes and 50.01 shows 余额不足. A zero
                // balance blocks any amount.
                if (inputMoney > totalMoney || totalMoney == 0) {
                    toastShort("余额不足");
                    return;
                }
                if (style == 2) {
                    if (bean == null || TextUtils.isEmpty(bean.getData().getZfbname())) {
                        toastShort("请先设置支付宝信息");
                        return;
                    }
                    // The withdrawal request is sent only from the dialog's listener, after a
                    // password is entered.
                    showPayPwdDilaog(pwd -> {
                        referTocash(pwd);
                    });
                } else if (style == 3) {
                    if (bean == null || TextUtils.isEmpty(bean.getData().getBanknum())) {
                        toastShort("请先设置银行卡信息");
                        return;
                    }
                    showPayPwdDilaog(pwd -> {
                        referTocash(pwd);
                    });
                } else {
                    toastShort("请选择提现方式");
                }
                break;
        }
    }

    private void referTocash(String pwd) {
        // Re-checked here because the field is read again when the dialog returns, not when submit
        // was pressed.
        if (editMoney.getText() == null) {
            toastShort("输入金额不正确！！！");
            return;
        }
        showLoading();
        // The amount goes through a double before it is sent, so an input of "50" is posted as
        // "50.0".
        double money = Double.parseDouble(editMoney.getText().toString());
        ApiUtils.referTocash(String.valueOf(style), String.valueOf(money), pwd, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {
                // Hides the spinner shown before the request.
                hideLoading();
            }

            @Override
            public void onSuccess(String json, String msg) {
                finish();
            }
        });
    }

    public void showPayPwdDilaog(PayPwdDialog.PayForListener listener) {
        PayPwdDialog.newInstance(true)
                .setPayforListener(listener)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the label as it was. The next onResume reloads the account
        // data anyway.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case RESULT_ZFB:
                    tv_zfb.setText("账号已保存，可修改");
                    break;
                case RESULT_CARD:
                    tv_yhk.setText("账号已保存，可修改");
                    break;
            }
        }

    }
}
