package com.dralero.stewardworkers.utils;

import android.os.CountDownTimer;

/**
 * Starts a CountDownTimer that reports to a listener; cancel the returned timer to stop it.
 */
public class TimerUtils {
    public static CountDownTimer countDown(long millisInFuture, long countDownInterval, CountDownTimerListener listener) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    public interface CountDownTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
