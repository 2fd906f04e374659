/*
 * Binds MainOneFragment's five view fields to their views by id when a view is created, and nulls
 * them again on unbind. Each lookup requires the view to exist and to have the stated type,
 * otherwise binding fails. Binding and unbinding must be paired: the target reference is cleared
 * on the first unbind.
 */
package com.dralero.stewardworkers.ui.fragment.one;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.stewardworkers.R;

public class MainOneFragment_ViewBinding implements Unbinder {
  private MainOneFragment target;

  public MainOneFragment_ViewBinding(MainOneFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    target.linoutTop = Utils.findRequiredViewAsType(source, R.id.linoutTop, "field 'linoutTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainOneFragment target = this.target;
    // Calling unbind a second time throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switchBtn = null;
    target.linoutTop = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
