/*
 * Assigns MainThreeFragment's four view fields from views found by id in the inflated layout. Each
 * lookup throws if the id is missing or the view has another type. unbind nulls those fields and
 * the stored target, so a second unbind finds target null and throws IllegalStateException instead
 * of clearing again.
 */
package com.dralero.stewardworkers.ui.fragment.three;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.widget.slidingtablayout.SlidingTabLayout;

public class MainThreeFragment_ViewBinding implements Unbinder {
  private MainThreeFragment target;

  public MainThreeFragment_ViewBinding(MainThreeFragment target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MainThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.relativeLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
