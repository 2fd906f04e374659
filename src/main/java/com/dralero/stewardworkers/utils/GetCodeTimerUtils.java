package com.dralero.stewardworkers.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The countdown after an SMS code is sent: onRunning gets the seconds left (60, 59 … 1), one call
 * a step, then onFinish. Each screen gets its own timer, so one screen's stopDelay leaves another's
 * countdown running.
 */
public class GetCodeTimerUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int delayTime = 60;
    private int stepTime = 1;
    private int remaining;
    private OnGetCodeListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onRunning(remaining);
            }
            remaining -= stepTime;
            handler.postDelayed(this, stepTime * 1000L);
        }
    };

    public static GetCodeTimerUtils getInstance() {
        return new GetCodeTimerUtils();
    }

    public void initDelayTime(int seconds) {
        delayTime = seconds;
    }

    public void initStepTime(int seconds) {
        stepTime = seconds;
    }

    public void setOnGetCodeListener(OnGetCodeListener listener) {
        this.listener = listener;
    }

    public void startDelay() {
        handler.removeCallbacks(tick);
        remaining = delayTime;
        tick.run();
    }

    public void stopDelay() {
        handler.removeCallbacks(tick);
    }

    public interface OnGetCodeListener {
        void onRunning(int seconds);

        void onFinish();
    }
}
