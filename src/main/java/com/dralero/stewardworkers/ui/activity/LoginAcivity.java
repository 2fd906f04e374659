/*
 * Drives one screen that switches between a login mode and a registration mode. viewFlag records
 * the mode and changes only in showAnimation, which also shows or hides the code and
 * confirm-password fields, relabels the button and slides the underline. The button handler picks
 * login or registration from the button's current text and validates the inputs. A successful
 * login stores the token and flags, then opens the next screen based on the review status. The
 * code button requests an SMS code and starts a 60-second countdown that blocks repeat requests
 * until it ends.
 */
package com.dralero.stewardworkers.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.bean.LoginBean;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.GetCodeTimerUtils;
import com.dralero.stewardworkers.utils.cache.ACacheHelper;

/**
 * 登录注册界面
 */
public class LoginAcivity extends BasicActivity {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivTopBack)
    ImageView ivTopBack;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.viewLines)
    View viewLines;
    @BindView(R.id.input1)
    TextInputLayout input1;
    @BindView(R.id.input2)
    TextInputLayout input2;
    @BindView(R.id.input3)
    TextInputLayout input3;
    @BindView(R.id.input4)
    TextInputLayout input4;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_wjmm)
    TextView tv_wjmm;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * showAnimation reads this value before inverting it, so the visibility and colour choices
     * there describe the mode being left, not the one being entered.
     */
    private boolean viewFlag = false;
    //false:登录 true:注册

    @Override
    protected void initView() {
        // Each tab only acts when it would change the mode: tvLogin only while registering, and
        // tvRegister only while logging in, so tapping the active tab does nothing. Both pass the
        // same distance, which is the gap between the two tabs' left edges.
        tvLogin.setOnClickListener(view -> {
            if (viewFlag) {
                showAnimation(tvRegister.getLeft() - tvLogin.getLeft());
            }
        });
        tvRegister.setOnClickListener(view -> {
            if (!viewFlag) {
                showAnimation(tvRegister.getLeft() - tvLogin.getLeft());
            }
        });


        tv_wjmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PwdSettingActivity.intentPwdSetting("重置密码");
            }
        });



        btnLogin.setOnClickListener(view -> {
            String phone = input1.getEditText().getText().toString();
            String code = input2.getEditText().getText().toString();
            String pwd1 = input3.getEditText().getText().toString();
            String pwd2 = input4.getEditText().getText().toString();
            // The branch follows the button label, which showAnimation switches between the login
            // and register string resources, so the label text and this literal must agree for the
            // login path to run.
            if ("登陆".equals(btnLogin.getText().toString())) {
                if (TextUtils.isEmpty(phone)) {
                    toastShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd1)) {
                    toastShort("请输入密码");
                    return;
                }
                // showLoading here is paired with the hideLoading call in onFinish below.
                showLoading();
                ApiUtils.login(phone, pwd1, JPushInterface.getRegistrationID(mContext), new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String requestJson, String dataValue) {
                        LoginBean bean = new Gson().fromJson(requestJson, LoginBean.class);
                        if (bean.getCode() == 200) {
                            UserInfo.getInstance().saveToken(bean.getData());
                            UserInfo.getInstance().saveLogin(true);
                            UserInfo.getInstance().saveShenhe(bean.getShenhe());
                            // is_open is stored as a boolean: 1 becomes true, and any other number
                            // becomes false.
                            ACacheHelper.putBoolean("is_open", bean.getIs_open() == 1);
                            //入驻状态
                            String shenhe = bean.getShenhe();
                            // The review status picks the next screen. "2" and "3" share one
                            // target, and any other value matches no case, so the user stays on
                            // this screen.
                            switch (shenhe) {
                                case "0":
                                    //待填写基础信息
                                    startActivity(CompleteInfoActivity.class, true);
                                    break;
                                case "1":
                                    ACacheHelper.putBoolean("isOne", true);
                                    startActivity(MainActivity.class, true);
                                    break;
                                case "2":
                                case "3":
                                    startActivity(ComplteDetailActivity.class, true);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            } else {
                if (TextUtils.isEmpty(phone)) {
                    toastShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toastShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd1)) {
                    toastShort("请输入密码");
                    return;
                }
                // An empty confirmation and one that differs from pwd1 get the same prompt.
                if (TextUtils.isEmpty(pwd2) || !pwd1.equals(pwd2)) {
                    toastShort("请确认密码");
                    return;
                }

                // No loading indicator is shown for registration. On success, showAnimation flips
                // the screen back to login mode, and the user then logs in with the new password.
                ApiUtils.regist(phone, code, pwd1, pwd2, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String requestJson, String dataValue) {
                        showAnimation(tvRegister.getLeft() - tvLogin.getLeft());
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

        });

        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running countdown blocks new requests. isRunning is set by the timer's first
                // tick, not by the tap.
                if (isRunning) return;
                String phone = input1.getEditText().getText().toString();
                // The number is accepted only if it has exactly 11 characters; the length is
                // checked, not whether they are digits.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    toastShort("请输入正确的手机号");
                    return;
                }
                showLoading();
                ApiUtils.sendCode(phone, "3", new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String requestJson, String dataValue) {
                        startDelay();
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();

                    }
                });
            }
        });
    }

    /**
     * locate is the horizontal distance between the tabs. For example, tvLogin at left 100 and
     * tvRegister at left 300 give 200: entering register mode animates viewLines from 0 to 200,
     * and returning to login animates it from 200 back to 0. setFillAfter keeps the line at the
     * end point, because the animation moves only where the view is drawn, not its layout
     * position.
     */
    final void showAnimation(float locate) {
        input2.setVisibility(viewFlag ? View.GONE : View.VISIBLE);
        tvYzm.setVisibility(viewFlag ? View.GONE : View.VISIBLE);
        input4.setVisibility(viewFlag ? View.GONE : View.VISIBLE);
        btnLogin.setText(viewFlag ? getResources().getString(R.string.text_login) : getResources().getString(R.string.text_register));
        tvLogin.setTextColor(ContextCompat.getColor(mContext, viewFlag ? R.color.colorBlue1E50D3 : R.color.color666666));
        tvRegister.setTextColor(ContextCompat.getColor(mContext, !viewFlag ? R.color.colorBlue1E50D3 : R.color.color666666));
        viewFlag = !viewFlag;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                viewFlag ? 0 : locate,
                Animation.ABSOLUTE, viewFlag ? locate : 0,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setFillAfter(true);
        viewLines.startAnimation(translateAnimation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Back finishes the activity and then ends the whole process, instead of returning to
            // an earlier screen.
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_acivity;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    /**
     * Taken from GetCodeTimerUtils.getInstance on first use and kept, so onDestroy can stop it.
     */
    GetCodeTimerUtils utils;
    private boolean isRunning = false;

    private void startDelay() {
        if (utils == null) {
            utils = GetCodeTimerUtils.getInstance();
        }
        if (isRunning) return;
        // The timer runs for 60 seconds in 1-second steps. Each tick writes the remaining seconds
        // into tvYzm, and onFinish stops the timer, restores the label and clears isRunning.
        utils.initDelayTime(60);
        utils.initStepTime(1);
        utils.setOnGetCodeListener(new GetCodeTimerUtils.OnGetCodeListener() {
            @Override
            public void onRunning(int seconds) {
                tvYzm.setText(seconds + "s后可重新获取");
                isRunning = true;
            }

            @Override
            public void onFinish() {
                utils.stopDelay();
                tvYzm.setText("重新获取");
                isRunning = false;
            }
        });
        utils.startDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the screen is destroyed, so its listener
        // stops writing to this activity's views.
        if (utils != null) {
            utils.stopDelay();
        }
    }
}
