/*
 * Binds SettingActivity's annotated view fields from a layout and wires its four click targets.
 * The constructor looks up each id in the source view, and Utils.findRequiredView throws with the
 * given field description when an id is missing, so the layout must contain all nine ids. The four
 * clickable views are also kept here so unbind can detach their listeners. unbind may run only
 * once.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own fields are nulled separately.
   */
  private View tvAboutView;
  private View layoutTelView;
  private View tvPwdView;
  private View tvPayPwdView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity's field, stored here and
    // given a listener, in that order.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvAbout, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    // Every click target forwards to the same onViewClicked, which switches on the view id.
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTel, "field 'layoutTel' and method 'onViewClicked'");
    target.layoutTel = Utils.castView(view, R.id.layoutTel, "field 'layoutTel'", LinearLayout.class);
    layoutTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPwd, "field 'tvPwd' and method 'onViewClicked'");
    target.tvPwd = Utils.castView(view, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayPwd, "field 'tvPayPwd' and method 'onViewClicked'");
    target.tvPayPwd = Utils.castView(view, R.id.tvPayPwd, "field 'tvPayPwd'", TextView.class);
    tvPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_App, "field 'tvApp'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tvAbout = null;
    target.layoutTel = null;
    target.tvPwd = null;
    target.tvPayPwd = null;
    target.tv_phone = null;
    target.tvApp = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the callbacks.
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    layoutTelView.setOnClickListener(null);
    layoutTelView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvPayPwdView.setOnClickListener(null);
    tvPayPwdView = null;
  }
}
