/*
 * Binds MainFourFragment's view fields: the constructor looks up each id in the source view and
 * assigns it to the matching field, and findRequiredViewAsType throws if a view is missing or of
 * another type. unbind sets every bound field back to null.
 */
package com.dralero.stewardworkers.ui.fragment.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dralero.stewardworkers.R;

public class MainFourFragment_ViewBinding implements Unbinder {
  private MainFourFragment target;

  public MainFourFragment_ViewBinding(MainFourFragment target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.ivTopBack, "field 'ivTopBack'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ClassicsHeader.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'relTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tvJibie, "field 'tvJibie'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvMygongju = Utils.findRequiredViewAsType(source, R.id.tvMygongju, "field 'tvMygongju'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainFourFragment target = this.target;
    // A second unbind throws; the target reference is cleared first, so the binding no longer
    // holds the fragment, and each field is nulled so the fragment keeps no views after its view
    // is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.headerView = null;
    target.tvTitle = null;
    target.relTop = null;
    target.tvName = null;
    target.tvJibie = null;
    target.ivAvatar = null;
    target.tvMygongju = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
