/*
 * Binds LeagueApplyActivity's views to its fields by id and routes clicks on the three image views
 * and the commit button to onViewClicked. The constructor looks up every view under the given
 * root, and unbind reverses this by clearing the fields and the four click listeners. The four
 * clicked views are also kept in fields of their own, because unbind still needs them after it has
 * cleared the target's fields.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class LeagueApplyActivity_ViewBinding implements Unbinder {
  private LeagueApplyActivity target;

  private View viewIvUpdata;

  private View viewIvZheng;

  private View viewIvFan;

  private View viewBtnCommit;

  @UiThread
  public LeagueApplyActivity_ViewBinding(LeagueApplyActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueApplyActivity_ViewBinding(final LeagueApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, and the
    // quoted string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.editRealName, "field 'editRealName'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivUpdata, "field 'ivUpdata' and method 'onViewClicked'");
    target.ivUpdata = Utils.castView(view, R.id.ivUpdata, "field 'ivUpdata'", ImageView.class);
    viewIvUpdata = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread handles
    // its next message, so a quick double tap does not open two photo pickers. All four listeners
    // call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivZheng, "field 'ivZheng' and method 'onViewClicked'");
    target.ivZheng = Utils.castView(view, R.id.ivZheng, "field 'ivZheng'", ImageView.class);
    viewIvZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.ivFan, "field 'ivFan'", ImageView.class);
    viewIvFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editBottom = Utils.findRequiredViewAsType(source, R.id.editBottom, "field 'editBottom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueApplyActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.editRealName = null;
    target.editTel = null;
    target.ivUpdata = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.editBottom = null;
    target.btnCommit = null;

    // Clearing the listeners removes their hold on the activity, which they reference through
    // target.
    viewIvUpdata.setOnClickListener(null);
    viewIvUpdata = null;
    viewIvZheng.setOnClickListener(null);
    viewIvZheng = null;
    viewIvFan.setOnClickListener(null);
    viewIvFan = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
