/*
 * Builds and shows four kinds of pop-ups: CommonDialog fragments, PopupWindows, plain Dialog menus
 * positioned under a view, and BottomSheetDialogs. The many showDialog overloads each fill in
 * defaults (dim 0.5, centered rather than bottom, cancelable by outside touch, no fit-screen,
 * margin and size 0) and funnel into the ten-argument version, which configures CommonDialog
 * through a builder chain. Callers bind content through the listener interfaces, which receive the
 * inflated view together with the window or dialog. PopupWindow and menu listeners are called
 * after showing, and the bottom-sheet listener before. loginAgain is a preset confirmation dialog
 * that sends a logout request and, on success, clears the activity stack and opens the login
 * screen.
 */
package com.dralero.stewardworkers.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.app.ActivityManager;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.ui.activity.LoginAcivity;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.CommonDialog;

import java.util.Objects;

public class DialogUtils {
    /**
     * 退出登录弹窗
     */
    public static void loginAgain(FragmentManager fragmentManager) {
        // Uses the (fitScreen, margin) overload with fitScreen false and a 50 margin; Cancel only
        // dismisses, and Confirm sends the logout request.
        showDialog(false, 50, fragmentManager, R.layout.dialog_exit, (holder, dialog) -> {
            holder.getView(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
            holder.getView(R.id.tvComfig).setOnClickListener(view -> {
                ApiUtils.logout(new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String response, String message) {
                        // The dialog is dismissed only here, so it stays on screen until the
                        // logout call reports success.
                        dialog.dismiss();
                        // The restart runs only when there is a current activity that is not
                        // already the login screen; in the other case the token and the login flag
                        // are left unchanged.
                        if (ActivityManager.getAppManager().currentActivity() != null && !(ActivityManager.getAppManager().currentActivity() instanceof LoginAcivity)) {
                            ActivityManager.getAppManager().finishAllActivity();
                            Intent intent = new Intent(MyApplication.getApplication(), LoginAcivity.class);
                            // The start comes from the application context rather than an
                            // activity, so Android requires FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getApplication().startActivity(intent);
                            UserInfo.getInstance().saveToken("");
                            UserInfo.getInstance().saveLogin(false);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            });
        });
    }

    /**
     * 普通弹窗(自适应宽、高)
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId,
                                        CommonDialog.ViewConvertListener convertListener) {
        // Centered dialog with dim 0.5, cancelable by an outside touch, and wrapping its content.
        return showDialog(fragmentManager, layoutId, 0.5f, false, true, convertListener);
    }

    /**
     * 普通弹窗(自适应宽、高)
     *
     * @param margin          控件距离左右两边的距离
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId, int margin,
                                        CommonDialog.ViewConvertListener convertListener) {
        // Same defaults, but the dialog is kept margin away from the left and right edges.
        return showDialog(fragmentManager, layoutId, 0.5f, false, true, false, margin, 0, 0, convertListener);
    }

    /**
     * 普通弹窗(自定义宽、高)
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId, int width, int height,
                                        CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, 0.5f, false, true, false, 0, width, height, convertListener);
    }

    /**
     * 普通弹窗
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId, float dimAmount, CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, dimAmount, false, true, convertListener);
    }

    /**
     * 普通弹窗
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId, float dimAmount, boolean isOutCanle, CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, dimAmount, false, isOutCanle, convertListener);
    }

    public static BaseDialog showDialog(FragmentManager fragmentManager, boolean isShowBottom, int layoutId,
                                        CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, 0.5f, isShowBottom, true, convertListener);
    }

    /**
     * @param isShowBottom    弹窗是否显示在底部
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, boolean isShowBottom, int layoutId, float dimAmount,
                                        CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, dimAmount, isShowBottom, true, convertListener);
    }

    /**
     * @param isOutCanle      点击dialog外面能不能取消
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId, boolean isOutCanle,
                                        CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, 0.5f, false, isOutCanle, convertListener);
    }

    /**
     * 普通弹窗
     *
     * @param fitScreen       是否将弹窗的宽度自适应，比如dialog中存在recyclerView或者其他控件时候用到
     */
    public static BaseDialog showDialog(boolean fitScreen, FragmentManager fragmentManager, int layoutId, int width, int height,
                                        CommonDialog.ViewConvertListener convertListener) {
        // Explicit width and height together with the fitScreen choice; the margin stays 0.
        return showDialog(fragmentManager, layoutId, 0.5f, false, true, fitScreen, 0, width, height, convertListener);
    }

    public static BaseDialog showDialog(boolean fitScreen, int margin, FragmentManager fragmentManager, int layoutId,
                                        CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, 0.5f, false, true, fitScreen, margin, 0, 0, convertListener);
    }

    /**
     * 普通弹窗
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId, float dimAmount,
                                        boolean isShowBottom, boolean isOutCanle,
                                        CommonDialog.ViewConvertListener convertListener) {
        return showDialog(fragmentManager, layoutId, dimAmount, isShowBottom, isOutCanle, false, 0, 0, 0, convertListener);
    }

    /**
     * 普通弹窗
     *
     * @param fitScreen       是否将弹窗的宽度自适应，比如dialog中存在recyclerView或者其他控件时候用到
     */
    public static BaseDialog showDialog(FragmentManager fragmentManager, int layoutId, float dimAmount,
                                        boolean isShowBottom, boolean isOutCanle, boolean fitScreen,
                                        int margin, int width, int height,
                                        CommonDialog.ViewConvertListener convertListener) {
        // fitScreen reaches newInstance only for non-bottom dialogs, so a bottom dialog ignores
        // it. The chain ends in show, which returns the BaseDialog so callers can dismiss it
        // later.
        return CommonDialog.newInstance(!isShowBottom && fitScreen)
                .setLayoutId(layoutId)
                .setConvertListener(convertListener)
                .setShowBottom(isShowBottom)
                .setSize(0, 0)
                .setDimAmout(dimAmount)
                .setOutCancel(isOutCanle)
                .setSize(width, height)
                .setMargin(margin)
                .show(fragmentManager);
    }

    public static BaseDialog showLoading(FragmentManager fragmentManager) {
        // Loading overlay that an outside touch cannot cancel, with an empty convert listener
        // because its layout needs no binding.
        return showDialog(fragmentManager, R.layout.dialog_showgif, false, (holder, dialog1) -> {

        });
    }

    /**
     * 显示PopupWindow
     */
    public static void showPopuptWindow(Activity activity, View rootLayoutId, int windLayoutId, PopuWindowListener mListener) {
        // Defaults: BOTTOM gravity against the anchor, alpha 1 (the activity is not dimmed), and a
        // wrap-content size.
        showPopuptWindow(activity, rootLayoutId, windLayoutId, Gravity.BOTTOM, 1f, mListener);
    }

    /**
     * 显示PopupWindow
     *
     * @param alpha        背景黑度
     */
    public static void showPopuptWindow(Activity activity, View rootLayoutId, int windLayoutId, int gravity, float alpha, PopuWindowListener mListener) {
        // Wrap-content width and height with the caller's gravity and alpha.
        initPopuptWindow(activity, rootLayoutId, windLayoutId, gravity, alpha, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mListener);
    }

    /**
     * 显示PopupWindow
     */
    public static void showPopuptWindow(Activity activity, View rootLayoutId, int windLayoutId, int width, int height, PopuWindowListener mListener) {
        initPopuptWindow(activity, rootLayoutId, windLayoutId, Gravity.BOTTOM, 1f, width, height, mListener);
    }

    /**
     * 显示PopupWindow
     */
    public static void showPopuptWindow(Activity activity, View rootLayoutId, int windLayoutId, int width, PopuWindowListener mListener) {
        // Caller-set width with wrap-content height, BOTTOM gravity and no dimming.
        initPopuptWindow(activity, rootLayoutId, windLayoutId, Gravity.BOTTOM, 1f, width, ViewGroup.LayoutParams.WRAP_CONTENT, mListener);
    }

    /**
     * 初始化PopupWindow
     *
     * @param rootLayoutId 启动窗口的布局
     * @param windLayoutId 要显示的布局
     */
    public static void initPopuptWindow(Activity activity, View rootLayoutId, int windLayoutId, int gravity, float alpha, int width, int height, PopuWindowListener mListener) {
        // The popup view is inflated with no parent; the same instance is handed to the listener
        // for binding after showing.
        final View wind = View.inflate(activity, windLayoutId, null);
        PopupWindow popupWindow = new PopupWindow(wind, width, height, true);
        // 设置背景，不显示的时候响应返回键
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // 设置获取焦点
        popupWindow.setFocusable(true);
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the whole activity by lowering its window alpha, for example 0.5 for half
        // transparency, while the popup is up.
        params.alpha = alpha;
        window.setAttributes(params);
        // params is the activity window's own attributes object, captured here. On dismiss alpha
        // is set back to 1, whatever it was before the popup opened.
        popupWindow.setOnDismissListener(() -> {
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // Shows the popup below the anchor view, aligned by gravity; the listener runs afterwards
        // so it can bind views in wind and dismiss through popupWindow.
        popupWindow.showAsDropDown(rootLayoutId, 0, 0, gravity);
        mListener.showDialog(wind, popupWindow);
    }

    /**
     * 初始化PopupWindow
     *
     * @param rootLayoutId 启动窗口的布局
     * @param windLayoutId 要显示的布局
     */
    public static void initPopuptWindow(Activity activity, int rootLayoutId, int windLayoutId, int gravity, int x, int y, PopuWindowListener mListener) {
        // Full-width, wrap-height popup placed at a location instead of under an anchor view.
        final View wind = View.inflate(activity, windLayoutId, null);
        //设置弹出窗体的宽和高
        PopupWindow popupWindow = new PopupWindow(wind, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景，不显示的时候响应返回键
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // 设置获取焦点
        popupWindow.setFocusable(true);//设置窗体为可获取焦点
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // The parent passed to showAtLocation is a fresh inflation of rootLayoutId, not a view
        // already on screen.
        View parentView = LayoutInflater.from(activity).inflate(rootLayoutId, null);
        // x and y are offsets measured from the edge that gravity selects.
        popupWindow.showAtLocation(parentView, gravity, x, y);
        // Clipping is turned off after showing, so the popup may extend past the screen edges.
        popupWindow.setClippingEnabled(false);
        mListener.showDialog(wind, popupWindow);
    }

    /**
     * 控件下方的菜单弹窗
     */
    public static void menuDialog(View rootView, Context context, int layoutId, MenuDialogListener listener) {
        // Defaults: full window width, dim 0.5, TOP gravity.
        menuDialog(true, rootView, context, layoutId, 0.5f, Gravity.TOP, listener);
    }

    public static void menuDialog(boolean isMatchWindow, View rootView, Context context, int layoutId, MenuDialogListener listener) {
        menuDialog(isMatchWindow, rootView, context, layoutId, 0.5f, Gravity.TOP, listener);
    }

    public static void menuDialog(View rootView, Context context, int layoutId, int gravity, MenuDialogListener listener) {
        menuDialog(true, rootView, context, layoutId, 0.5f, gravity, listener);
    }

    public static void menuDialog(boolean isMatchWindow, View rootView, Context context, int layoutId, int gravity, MenuDialogListener listener) {
        menuDialog(isMatchWindow, rootView, context, layoutId, 0.5f, gravity, listener);
    }

    public static void menuDialog(boolean isMatchWindow, View rootView, Context context, int layoutId, int gravity, float dimAmount, MenuDialogListener listener) {
        // Forwards to the master overload, which takes dimAmount before gravity.
        menuDialog(isMatchWindow, rootView, context, layoutId, dimAmount, gravity, listener);
    }

    public static void menuDialog(View rootView, Context context, int layoutId, float dimAmount, MenuDialogListener listener) {
        menuDialog(true, rootView, context, layoutId, dimAmount, Gravity.TOP, listener);
    }

    public static void menuDialog(boolean isMatchWindow, View rootView, Context context, int layoutId, float dimAmount, MenuDialogListener listener) {
        menuDialog(isMatchWindow, rootView, context, layoutId, dimAmount, Gravity.TOP, listener);
    }

    /**
     * Creates a plain Dialog whose window is moved to sit just below rootView, full width or
     * wrapping its content.
     */
    public static void menuDialog(boolean isMatchWindow, View rootView, Context context, int layoutId, float dimAmount, int gravity, MenuDialogListener listener) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(dimAmount);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取状态栏高度
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        //获取控件在屏幕上坐标
        int[] location = new int[2];
        rootView.getLocationInWindow(location);
        // getLocationOnScreen overwrites the values that getLocationInWindow just wrote, so screen
        // coordinates are the ones used.
        rootView.getLocationOnScreen(location);
        //设置dialog的坐标，x为0，y为控件的y+控件高度-状态栏高度
        lp.x = 0; // 新位置X坐标
        // Example: a view whose top is at screen y 300 and whose height is 100, with a 60 px
        // status bar, gives lp.y = 340, so with TOP gravity the dialog's top sits directly under
        // the view.
        lp.y = location[1] + rootView.getHeight() - statusBarHeight; // 新位置Y坐标
        lp.gravity = gravity;
        if (isMatchWindow)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Unlike the popup and bottom-sheet variants, the listener is optional here and is called
        // after show.
        if (listener != null)
            listener.showDialog(view, dialog);
    }


    /**
     * 底部弹窗
     */
    public static void bottomDialog(Context context, int layoutId, BottomDialogListener listener) {
        // A dim of 0 leaves the screen behind the sheet undimmed.
        bottomDialog(context, layoutId, 0.0f, listener);
    }

    /**
     * 底部弹窗
     */
    public static void bottomDialog(Context context, int layoutId, float dimAmount, BottomDialogListener listener) {
        // The BottomSheetEdit style is applied to the sheet dialog.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        View view = View.inflate(context, layoutId, null);
        Objects.requireNonNull(dialog.getWindow()).setDimAmount(dimAmount);
        dialog.setContentView(view);
        // The parent is the sheet container that setContentView creates, so these steps must come
        // after setContentView.
        View parentView = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
        // measure(0, 0) means unspecified in both dimensions, so the peek height equals the
        // content's natural height and the collapsed sheet shows all of it.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
        // The sheet container's gravity in its CoordinatorLayout is changed to top and
        // horizontally centered.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parentView.setLayoutParams(layoutParams);
        // The sheet's default background is made transparent, so only the inflated layout's own
        // background shows.
        dialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        // The listener gets the dialog before show, so it can find views and set handlers before
        // the sheet appears.
        listener.showDialog(dialog);
        dialog.show();
    }

    /**
     * Called with the configured sheet before it is shown.
     */
    public interface BottomDialogListener {
        void showDialog(BottomSheetDialog dialog);
    }

    /**
     * Receives the inflated content view and its Dialog after show.
     */
    public interface MenuDialogListener {
        void showDialog(View rootView, Dialog dialog);
    }

    /**
     * Receives the inflated popup view and its PopupWindow after it is displayed.
     */
    public interface PopuWindowListener {
        void showDialog(View rootView, PopupWindow window);
    }

    public interface ToastDialogListener {
        void timesup();
    }

}
