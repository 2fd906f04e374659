package com.dralero.stewardworkers.utils.status;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar styling. Without the theme colour the bar is transparent and the layout is drawn
 * under it, so such screens pad their top by getStatusBarHeight.
 */
public class StatusUtils {

    /**
     * @param useThemeColor            colour the bar with colorRes; otherwise draw the layout under a transparent bar
     * @param withoutUseStatusBarColor keep light icons; otherwise the icons are dark for a light bar
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean withoutUseStatusBarColor, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = withoutUseStatusBarColor ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (useThemeColor) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
