/*
 * Connects LoginAcivity's fields to views found under a root view, which is the decor view unless
 * one is passed. unbind clears the fields again and refuses to run twice.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dralero.stewardworkers.R;

public class LoginAcivity_ViewBinding implements Unbinder {
  private LoginAcivity target;

  public LoginAcivity_ViewBinding(LoginAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAcivity_ViewBinding(LoginAcivity target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.ivTopBack, "field 'ivTopBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    // viewLines is looked up without a type check because the field is a plain View, so any view
    // kind under that id is accepted.
    target.viewLines = Utils.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    target.input1 = Utils.findRequiredViewAsType(source, R.id.input1, "field 'input1'", TextInputLayout.class);
    target.input2 = Utils.findRequiredViewAsType(source, R.id.input2, "field 'input2'", TextInputLayout.class);
    target.input3 = Utils.findRequiredViewAsType(source, R.id.input3, "field 'input3'", TextInputLayout.class);
    target.input4 = Utils.findRequiredViewAsType(source, R.id.input4, "field 'input4'", TextInputLayout.class);
    // The field name and the id differ here (tvYzm against tv_yzm). The string argument names the
    // Java field, so the error for a missing view points at tvYzm.
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    target.tv_wjmm = Utils.findRequiredViewAsType(source, R.id.tv_wjmm, "field 'tv_wjmm'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    LoginAcivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. Nulling each field drops the
    // activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.ivLogo = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.viewLines = null;
    target.input1 = null;
    target.input2 = null;
    target.input3 = null;
    target.input4 = null;
    target.tvYzm = null;
    target.tv_wjmm = null;
    target.btnLogin = null;
  }
}
