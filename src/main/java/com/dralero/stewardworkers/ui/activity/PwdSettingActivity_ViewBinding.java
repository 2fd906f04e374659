/*
 * Binds PwdSettingActivity's toolbar, input fields, code button and confirm button to its fields,
 * and routes clicks on tvCode and btnComfig through debounced listeners to onViewClicked. The
 * constructor resolves each view by id under the given root, failing with IllegalStateException if
 * a view is missing or of the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind clears the target first, which makes a second call throw, then nulls the
 * activity's fields and removes the listeners.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class PwdSettingActivity_ViewBinding implements Unbinder {
  private PwdSettingActivity target;

  private View tvCodeView;
  private View btnComfigView;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set.
   */
  public PwdSettingActivity_ViewBinding(PwdSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdSettingActivity_ViewBinding(final PwdSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    // Debouncing drops a repeat click that arrives before the previous one's handling is released
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.editPwdAgain, "field 'editPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnComfig, "field 'btnComfig' and method 'onViewClicked'");
    target.btnComfig = Utils.castView(view, R.id.btnComfig, "field 'btnComfig'", Button.class);
    btnComfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.editTel = null;
    target.editCode = null;
    target.tvCode = null;
    target.editPwd = null;
    target.editPwdAgain = null;
    target.btnComfig = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnComfigView.setOnClickListener(null);
    btnComfigView = null;
  }
}
