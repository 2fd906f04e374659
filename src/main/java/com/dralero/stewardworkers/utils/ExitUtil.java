package com.dralero.stewardworkers.utils;

import android.os.SystemClock;

/**
 * Back twice within 2 s to leave: the first press only shows a hint.
 */
public class ExitUtil {
    private static long firstPress;

    public static void exit(ExitListener listener) {
        long now = SystemClock.elapsedRealtime();
        if (firstPress > 0 && now - firstPress < 2000) {
            firstPress = 0;
            listener.exit();
        } else {
            firstPress = now;
            ToastUtils.show("再按一次退出程序");
        }
    }

    public interface ExitListener {
        void exit();
    }
}
