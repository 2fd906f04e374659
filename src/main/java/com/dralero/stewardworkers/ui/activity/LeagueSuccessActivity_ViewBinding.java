/*
 * Connects LeagueSuccessActivity's fields to its views. Each constructor call looks up every id
 * under the given root, which is the window's decor view when no root is passed, and stores the
 * typed view in the matching field. unbind clears those fields again.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class LeagueSuccessActivity_ViewBinding implements Unbinder {
  private LeagueSuccessActivity target;

  public LeagueSuccessActivity_ViewBinding(LeagueSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeagueSuccessActivity_ViewBinding(LeagueSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so the layout and the field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeagueSuccessActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.imageView = null;
    target.textView3 = null;
    target.tvAccount = null;
    target.textView4 = null;
  }
}
