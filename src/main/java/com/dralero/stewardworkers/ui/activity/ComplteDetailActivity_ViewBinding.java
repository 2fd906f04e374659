/*
 * Links ComplteDetailActivity's layout to its fields. The constructor looks up each view by id,
 * assigns it to the activity, and attaches click listeners to four of them (ivZheng, ivFan,
 * btnReCommit, next). All four forward to the activity's single onViewClicked, so that method has
 * to branch on the clicked view. Every view is required, so a layout missing any id makes the
 * constructor throw instead of leaving a field null. unbind reverses the work: it clears every
 * field and removes the four listeners, and it may run only once.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.stewardworkers.R;

public class ComplteDetailActivity_ViewBinding implements Unbinder {
  private ComplteDetailActivity target;
  /**
   * These references are kept only so unbind can remove the click listeners after the target's
   * fields have been nulled.
   */
  private View ivZhengView;
  private View ivFanView;
  private View btnReCommitView;
  private View nextView;

  /**
   * Looks views up in the window's decor view, so the activity's content view must be set before
   * this constructor runs.
   */
  public ComplteDetailActivity_ViewBinding(ComplteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplteDetailActivity_ViewBinding(final ComplteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing,
    // and fails the cast if the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Clickable views are found and cast in two steps because the untyped view is also kept for
    // its listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ivZheng, "field 'ivZheng' and method 'onViewClicked'");
    target.ivZheng = Utils.castView(view, R.id.ivZheng, "field 'ivZheng'", ImageView.class);
    ivZhengView = view;
    // DebouncingOnClickListener drops taps that come too close together, so rapid repeated taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.ivFan, "field 'ivFan'", ImageView.class);
    ivFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tvSkill, "field 'tvSkill'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddress_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReCommit, "field 'btnReCommit' and method 'onViewClicked'");
    target.btnReCommit = Utils.castView(view, R.id.btnReCommit, "field 'btnReCommit'", Button.class);
    btnReCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplteDetailActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first; the remaining steps work through the local copy.
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.textView = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.textView2 = null;
    target.tvRealName = null;
    target.tvTel = null;
    target.tvSkill = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.tvState = null;
    target.btnReCommit = null;
    target.refreshLayout = null;
    target.next = null;
    target.tvReason = null;

    // Removing the listeners means the views no longer hold listener objects that reference the
    // activity.
    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    btnReCommitView.setOnClickListener(null);
    btnReCommitView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
