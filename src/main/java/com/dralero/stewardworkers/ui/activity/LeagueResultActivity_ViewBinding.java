/*
 * Binds LeagueResultActivity's views to its fields by id and clears them again on unbind. Unlike
 * the apply screen's binding, it attaches no click listeners; the retry button gets its listener
 * in code once the status response arrives.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class LeagueResultActivity_ViewBinding implements Unbinder {
  private LeagueResultActivity target;

  @UiThread
  public LeagueResultActivity_ViewBinding(LeagueResultActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueResultActivity_ViewBinding(LeagueResultActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception that
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.btnAgain = Utils.findRequiredViewAsType(source, R.id.btnAgain, "field 'btnAgain'", Button.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    // The field tvType binds the id tv_type, so field and id names differ here and renaming one
    // does not rename the other.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.ivUpdata = Utils.findRequiredViewAsType(source, R.id.ivUpdata, "field 'ivUpdata'", ImageView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivZheng = Utils.findRequiredViewAsType(source, R.id.ivZheng, "field 'ivZheng'", ImageView.class);
    target.ivFan = Utils.findRequiredViewAsType(source, R.id.ivFan, "field 'ivFan'", ImageView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", ConstraintLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    // editBottom is bound as a TextView to match its field type, whereas the apply screen binds
    // the same id as an EditText.
    target.editBottom = Utils.findRequiredViewAsType(source, R.id.editBottom, "field 'editBottom'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueResultActivity target = this.target;
    // Throws on a second call, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen bound fields are cleared, so the activity holds no references to its views
    // after unbind.
    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.btnAgain = null;
    target.layout1 = null;
    target.tvReason = null;
    target.tvType = null;
    target.tvName = null;
    target.tvTel = null;
    target.ivUpdata = null;
    target.layout3 = null;
    target.tv1 = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.layout4 = null;
    target.tvBottom = null;
    target.editBottom = null;
    target.layoutBottom = null;
  }
}
