/*
 * Assigns MainThreeItemFragment's tabLayout and viewPager from views found by id in the inflated
 * layout, throwing if either is absent or of another type. unbind nulls both fields and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.dralero.stewardworkers.ui.fragment.three;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.stewardworkers.R;

public class MainThreeItemFragment_ViewBinding implements Unbinder {
  private MainThreeItemFragment target;

  public MainThreeItemFragment_ViewBinding(MainThreeItemFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainThreeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
