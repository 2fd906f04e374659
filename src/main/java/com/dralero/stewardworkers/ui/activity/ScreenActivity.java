/*
 * Splash screen that decides where a launch goes. On the first run, which the "First" boolean in
 * the "FirstRun" preferences tracks, it shows a SafeDialog and waits: confirming stores false and
 * starts the countdown, and cancelling closes the activity. Later runs start the countdown at
 * once. When the countdown from go() finishes, IntentActivity reads the token and the shenhe value
 * from UserInfo and opens either login or one of three screens. onDestroy cancels the timer so no
 * screen is opened after the splash is gone.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.ui.MainActivity;
import com.dralero.stewardworkers.utils.TimerUtils;
import com.dralero.stewardworkers.widget.SafeDialog;

/**
 * 启动屏
 */
public class ScreenActivity extends BasicActivity {

    /**
     * Held so onDestroy can cancel the countdown.
     */
    private CountDownTimer timer;
    /**
     * Set only when the countdown finishes; IntentActivity does nothing while it is false.
     */
    private boolean timerFlag;
    private boolean httpFlag;

    @Override
    protected void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("FirstRun", Context.MODE_PRIVATE);
        boolean isFirstRun = sharedPreferences.getBoolean("First", true);
        // "First" defaults to true, so an install with no stored value takes this branch.
        if (isFirstRun) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.apply();
            SafeDialog dialog = new SafeDialog(this, R.style.CenterDialogStyle);
            dialog.setListener(new SafeDialog.OnDialogClickListener() {
                @Override
                public void sure() {
                    // The flag is written only on confirm. Cancelling leaves it unset, so the
                    // dialog appears again on the next launch.
                    editor.putBoolean("First", false).commit();
                    go();
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            dialog.showDialog();
        } else {
            go();
        }
    }

    private void go() {
        // Ticks are ignored; all the work happens in onFinish, which marks the timer done before
        // routing.
        timer = TimerUtils.countDown(2000, 1000, new TimerUtils.CountDownTimerListener() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                timerFlag = true;
                IntentActivity();
            }
        });
    }

    private void IntentActivity() {
        if (timerFlag && !httpFlag) {
            // An empty token or an empty shenhe string sends the user to login, whatever the other
            // value is.
            if (TextUtils.isEmpty(UserInfo.getInstance().getToken()) || TextUtils.isEmpty(UserInfo.getInstance().getShenhe())) {
                startActivity(LoginAcivity.class, true);
            } else {
                String shenheStr = UserInfo.getInstance().getShenhe();
                int shenhe = -1;
                // Maps the string to a number. Any string other than "0" to "3" leaves -1, which
                // matches no case below, so nothing is started and the splash stays open.
                switch (shenheStr) {
                    case "0":
                        shenhe=0;
                        break;
                    case "1":
                        shenhe=1;
                        break;
                    case "2":
                        shenhe=2;
                        break;
                    case "3":
                        shenhe=3;
                        break;
                }
                switch (shenhe){
                    case 0:
                        startActivity(CompleteInfoActivity.class,true);
                        break;
                    case 1:
                        startActivity(MainActivity.class,true);
                        break;
                    // Values 2 and 3 both open ComplteDetailActivity.
                    case 2:
                        startActivity(ComplteDetailActivity.class,true);
                        break;
                    case 3:
                        startActivity(ComplteDetailActivity.class,true);
                        break;

                }

            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_screen;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorF2F2F2;
    }

    /**
     * Cancelling keeps the countdown from calling onFinish after the activity is destroyed, and
     * nulling the field makes a repeat call skip the block.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
