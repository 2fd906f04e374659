/*
 * Shows one form for four phone-verified account operations, chosen by the title passed in the
 * launch intent: changing the bound phone number, changing the login password, resetting it, and
 * setting the withdrawal password. init reads the title, and initView adapts field visibility,
 * input types and length limits to it. onViewClicked either requests an SMS code or sends the
 * confirm button to the matching submit method. Each submit method validates in order, shows a
 * loading indicator, calls an ApiUtils request and hides the indicator in onFinish. After a code
 * is sent, startDelay runs a countdown on tvCode, and isRunning blocks further code requests until
 * it ends.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.GetCodeTimerUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

/**
 * 修改绑定手机号码 1 修改登录密码 2 重置密码 全是用这一个界面(还有个用于提现时的密码校验)
 */
public class PwdSettingActivity extends BasicActivity {
    /**
     * Extras key shared by intentPwdSetting and init to carry the mode title.
     */
    private static final String INTENT_TITLE = "title";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.editPwdAgain)
    EditText editPwdAgain;
    @BindView(R.id.btnComfig)
    Button btnComfig;

    /**
     * 设置提现支付密码
     */
    public static final String TITLE_PAYPWD = "提现密码";
    /**
     * 修改密码
     */
    public static final String TITLE_PWD = "修改密码";
    /**
     * 重置密码
     */
    public static final String TITLE_PWD2 = "重置密码";
    /**
     * 修改绑定手机号
     */
    public static final String TITLE_TEL = "修改手机号";

    /**
     * Selected mode, compared with the TITLE_ constants in both initView and onViewClicked. Any
     * value that matches none of them, including the empty default, is treated as a password
     * reset.
     */
    private String title;

    /**
     * 跳转修改绑定手机号码 1 修改登录密码 2 重置密码 3
     *
     * @param title
     */
    public static void intentPwdSetting(String title) {
        // Callable without an Activity reference. The title should be one of the TITLE_ constants;
        // any other value opens the reset form.
        Intent intent = new Intent(MyApplication.getApplication(), PwdSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_TITLE, title);
        intent.putExtras(bundle);
        // Required because the activity is started from the application context: Android demands
        // FLAG_ACTIVITY_NEW_TASK when a non-Activity context starts an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected void init() {
        // Falls back to an empty title when there are no extras or no title key. The later
        // branches handle that empty title as reset mode.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(INTENT_TITLE,"");
        } else {
            title = "";
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        // The cached number is used only in the withdrawal and change-password modes, where the
        // phone field is prefilled and locked; the phone-change and reset modes leave the field
        // editable.
        String tel = ACacheHelper.getString("tel");
        if (TITLE_TEL.equals(title)) {
            editPwd.setVisibility(View.GONE);
            editPwdAgain.setVisibility(View.GONE);
        } else if (TITLE_PAYPWD.equals(title)) {
            editTel.setText(tel);
            editTel.setEnabled(false);
            // The 6-character limit and numeric password input match setPayPwd, which rejects any
            // password whose length is not exactly 6.
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            editPwd.setFilters(filters);
            editPwdAgain.setFilters(filters);
            //提现密码限6位
            editPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editPwdAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else if (TITLE_PWD.equals(title)) {
            editTel.setText(tel);
            editTel.setEnabled(false);
            editPwd.setHint("请输入新的登录密码");
            editPwdAgain.setHint("请再次输入新的登录密码");
            editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            editPwd.setHint("请输入新的登录密码");
            editPwdAgain.setHint("请再次输入新的登录密码");
            editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pwd_setting;
    }

    @OnClick({R.id.tvCode, R.id.btnComfig})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                // Taps are ignored while the countdown is active. The phone must be exactly 11
                // characters, so a 10-digit entry only shows a toast and sends nothing.
                if (!isRunning) {
                    String tel = editTel.getText().toString();
                    if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
                        showLoading();
                        // The code request always uses type "3", whatever the mode. The countdown
                        // starts only in onSuccess, while the loading indicator is hidden in
                        // onFinish.
                        ApiUtils.sendCode(tel,"3", new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                startDelay();

                            }

                            @Override
                            public void onFinish() {
                                hideLoading();
                            }
                        });
                    } else {
                        toastShort("请输入正确的手机号");
                    }
                }
                break;
            case R.id.btnComfig:
                // Uses the same title comparison as initView, so the request that is submitted
                // matches the form that was laid out.
                if (TITLE_TEL.equals(title)) {
                    bankTel();
                } else if (TITLE_PAYPWD.equals(title)) {
                    setPayPwd();
                } else if (TITLE_PWD.equals(title)) {
                    setLoginPwd();
                } else {
                    setLoginPwd2();
                }
                break;
        }
    }

    /**
     * Changes the bound phone number: it needs an 11-character phone and a non-empty code, but no
     * password because those fields are hidden in this mode; on success it calls toLogin.
     */
    private void bankTel() {
        String tel = editTel.getText().toString();
        String code = editCode.getText().toString();
        if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                toastShort("请输入验证码");
                return;
            }
            showLoading();
            ApiUtils.bankTel(tel, code, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String msg) {
                    toLogin();
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        } else {
            toastShort("请输入正确的手机号");
        }
    }

    /**
     * Change-password submit. It checks the phone length, then tests the code, password and
     * confirmation for emptiness in that order, stopping at the first failure with its toast. It
     * sends both password values to changePwd and calls toLogin on success.
     */
    private void setLoginPwd() {
        String tel = editTel.getText().toString();
        String code = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwdAgain = editPwdAgain.getText().toString();
        if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                toastShort("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                toastShort("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(pwdAgain)) {
                toastShort("请确认密码");
                return;
            }
            showLoading();
            ApiUtils.changePwd(tel, code, pwd, pwdAgain, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String msg) {
                    toLogin();
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        } else {
            toastShort("请输入正确的手机号");
        }
    }

    /**
     * Reset submit: the same checks as setLoginPwd, plus the two passwords must be equal. For
     * example, "abc1" against "abc2" stops at the confirmation toast. It uses changePwds and calls
     * toLogin on success.
     */
    private void setLoginPwd2() {
        String tel = editTel.getText().toString();
        String code = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwdAgain = editPwdAgain.getText().toString();
        if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                toastShort("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                toastShort("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(pwdAgain) || !pwd.equals(pwdAgain)) {
                toastShort("请确认密码");
                return;
            }
            showLoading();
            ApiUtils.changePwds(tel, code, pwd, pwdAgain, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String msg) {
                    toLogin();
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        } else {
            toastShort("请输入正确的手机号");
        }
    }

    /**
     * Withdrawal password submit: the password must be exactly 6 characters and equal its
     * confirmation, so a 5-digit entry gets the password toast. On success it only finishes this
     * screen and does not call toLogin.
     */
    private void setPayPwd() {
        String tel = editTel.getText().toString();
        String code = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwdAgain = editPwdAgain.getText().toString();
        if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                toastShort("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd) || pwd.length() != 6) {
                toastShort("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(pwdAgain) || !pwd.equals(pwdAgain)) {
                toastShort("请确认密码");
                return;
            }
            showLoading();
            ApiUtils.changeTocashPwd(tel, code, pwd, pwdAgain, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String data, String msg) {
                    PwdSettingActivity.this.finish();
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        } else {
            toastShort("请输入正确的手机号");
        }
    }

    /**
     * Countdown helper, taken from GetCodeTimerUtils.getInstance on the first successful code
     * request. onDestroy checks it for null because it may never have been created.
     */
    GetCodeTimerUtils utils;
    /**
     * True from the first countdown tick until the listener's onFinish; the code button reads it
     * to refuse new requests.
     */
    private boolean isRunning = false;

    /**
     * Configures and starts the countdown with a delay of 60 and a step of 1. Each onRunning tick
     * writes the remaining seconds into tvCode, for example 42 followed by the retry text. A new
     * listener is installed on each start.
     */
    private void startDelay() {
        if (utils == null) {
            utils = GetCodeTimerUtils.getInstance();
        }
        if (!isRunning) {
            utils.initDelayTime(60);
            utils.initStepTime(1);
            utils.setOnGetCodeListener(new GetCodeTimerUtils.OnGetCodeListener() {
                @Override
                public void onRunning(int seconds) {
                    tvCode.setText(seconds + "s后可重新获取");
                    isRunning = true;
                }

                @Override
                public void onFinish() {
                    // Stops the helper, restores the button text and clears isRunning, so the next
                    // tap can request a new code.
                    utils.stopDelay();
                    tvCode.setText("重新获取");
                    isRunning = false;
                }
            });
            utils.startDelay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, whose listener writes to tvCode, so it is not driven after the
        // screen is destroyed.
        if (utils != null) {
            utils.stopDelay();
        }
    }
}
