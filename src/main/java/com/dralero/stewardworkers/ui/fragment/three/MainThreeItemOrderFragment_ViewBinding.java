/*
 * Binds MainThreeItemOrderFragment's list and refresh layout from the fragment's view by id, and
 * clears both in unbind.
 */
package com.dralero.stewardworkers.ui.fragment.three;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.stewardworkers.R;

public class MainThreeItemOrderFragment_ViewBinding implements Unbinder {
  private MainThreeItemOrderFragment target;

  /**
   * Takes the fragment's inflated view as its source; a missing or mistyped view throws an
   * exception naming the field.
   */
  public MainThreeItemOrderFragment_ViewBinding(MainThreeItemOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainThreeItemOrderFragment target = this.target;
    // Unbinding twice throws; after unbind the fragment holds neither view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
