/*
 * Binds TixianFragment's recyclerView and refreshLayout fields to views in the inflated layout and
 * clears them again in unbind. findRequiredViewAsType throws when either id is missing or has the
 * wrong view type, so the layout must contain both.
 */
package com.dralero.stewardworkers.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.stewardworkers.R;

public class TixianFragment_ViewBinding implements Unbinder {
  private TixianFragment target;

  public TixianFragment_ViewBinding(TixianFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TixianFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws at once instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
