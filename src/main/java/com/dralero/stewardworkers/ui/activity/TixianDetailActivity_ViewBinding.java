/*
 * Binds the five views of TixianDetailActivity's layout into its fields by id, and clears them
 * again in unbind.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.stewardworkers.R;

public class TixianDetailActivity_ViewBinding implements Unbinder {
  private TixianDetailActivity target;

  public TixianDetailActivity_ViewBinding(TixianDetailActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so binding
    // must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TixianDetailActivity_ViewBinding(TixianDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TixianDetailActivity target = this.target;
    // A second unbind throws because target is already cleared; after unbind the activity holds no
    // reference to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
