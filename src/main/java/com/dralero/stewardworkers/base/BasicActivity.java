/*
 * Base activity that fixes the order of start-up work for every screen. onCreate styles the status
 * bar through overridable hooks and drops a duplicate launcher start. It then inflates the layout
 * from getLayout, binds views with ButterKnife and registers with ActivityManager before calling
 * init and initView. isTop is set between onResume and onStop and gates the loading dialog.
 * onDestroy unregisters the activity and dismisses the dialog, and toLogin clears the activity
 * stack and the stored login state.
 */
package com.dralero.stewardworkers.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.app.ActivityManager;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.info.UserInfo;
import com.dralero.stewardworkers.ui.activity.LoginAcivity;
import com.dralero.stewardworkers.utils.ToastUtils;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;
import com.dralero.stewardworkers.utils.status.StatusUtils;

public abstract class BasicActivity extends AppCompatActivity{
    protected Context mContext;
    /**
     * True from onResume until onStop; showLoading only opens a dialog while this is true, so no
     * loading dialog is opened on a stopped activity.
     */
    private boolean isTop;
    /**
     * 请求框
     */
    protected BaseDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getTitleSetting());
        beforeSetContentView();
        // When this activity is not the task root but was started by a MAIN + LAUNCHER intent, it
        // finishes and returns before any layout, binding or registration. Such an instance is
        // never added to ActivityManager.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(getLayout());
        // Set only after setContentView; createEmptyView and the startActivity helpers use it, so
        // they must not run before onCreate reaches this point.
        mContext = this;
        Log.e("activity",getLocalClassName());
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // init and initView run afterwards so subclasses can use bound fields.
        ButterKnife.bind(this);
        ActivityManager.getAppManager().addActivity(this);
        init();
        initView();
    }
    /**
     * 设置顶部状态栏
     */
    private void setTitle(boolean iswhite) {
        // getTitleSetting defaults to true; a subclass returning false leaves the status bar as
        // the theme sets it.
        if (!iswhite) {
            return;
        }
        StatusUtils.setStatusBar(this, isUseThemestatusBarColor(), isWithoutUseStatusBarColor(), getStatusBarColor());
    }
    /**
     * 空界面
     */
    public View createEmptyView(){
        return View.inflate(mContext, R.layout.empty_view, null);
    }

    /**
     * Starts the target with no extras; with isFinish true this activity finishes after the
     * launch, so Back does not return here.
     */
    public void startActivity(Class<?> clazz, boolean isFinish) {
        startActivity(new Intent(mContext, clazz));
        if (isFinish) {
            this.finish();
        }
    }

    protected void startActivity(Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        this.startActivity(intent);
        if (isFinish) {
            this.finish();
        }
    }

    /**
     * Only the first bundle is used and any further ones are ignored; with no bundle the intent
     * carries no extras.
     */
    protected void startActivityForResult(Class<?> clazz, int requestCode, Bundle... bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null && bundle.length > 0) {
            intent.putExtras(bundle[0]);
        }
        this.startActivityForResult(intent, requestCode);
    }
    @LayoutRes
    protected abstract int getLayout();
    /**
     * setContentView 前执行
     */
    protected void beforeSetContentView() { }
    protected boolean getTitleSetting() {return true;}
    /**
     * These three hooks supply the arguments that setTitle passes to StatusUtils.setStatusBar;
     * subclasses override them to change the status bar styling.
     */
    protected int getStatusBarColor() {
        return R.color.colorWhite;
    }
    protected boolean isUseThemestatusBarColor() {
        return true;
    }
    protected boolean isWithoutUseStatusBarColor() {
        return false;
    }
    protected void init() { }
    protected abstract void initView();

    /**
     * 显示请求
     */
    protected void showLoading() {
        // The null check keeps repeated calls from stacking a second dialog over the first.
        if (progressDialog == null && isTop) {
            progressDialog = DialogUtils.showLoading(getSupportFragmentManager());
        }
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next showLoading can create a fresh
        // dialog.
        progressDialog = null;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isTop=true;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isTop=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is removed from ActivityManager here, and any open loading dialog is
        // dismissed.
        ActivityManager.getAppManager().finishActivity(this);
        hideLoading();
    }

    protected void toastShort(String msg) {
        ToastUtils.show(msg);
    }
    /**
     * 返回登录页面
     */
   protected void toLogin(){
       // Does nothing when there is no current activity or the current one is already the login
       // screen, so repeated calls do not open several login screens.
       if(ActivityManager.getAppManager().currentActivity()!=null &&
               !(ActivityManager.getAppManager().currentActivity() instanceof LoginAcivity)) {
           ActivityManager.getAppManager().finishAllActivity();
           Intent intent = new Intent(MyApplication.getApplication(), LoginAcivity.class);
           // Started from the application context rather than an activity, so Android requires
           // FLAG_ACTIVITY_NEW_TASK.
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           MyApplication.getApplication().startActivity(intent);

           //清除用户信息
           UserInfo.getInstance().saveToken("");
           UserInfo.getInstance().saveLogin(false);
       }
   }
}
