/*
 * Binds AssetActivity's views and click handling to its layout, and undoes both in unbind.
 * Required views are looked up by id and type-checked into the activity's fields. The four
 * clickable ids also get a debouncing listener that forwards to onViewClicked. Each of those views
 * is kept in a field of this class so that unbind can detach its listener. The penalty-list entry
 * is bound for clicks only and has no activity field.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class AssetActivity_ViewBinding implements Unbinder {
  private AssetActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners; the activity's own
   * fields are nulled separately.
   */
  private View tvTixianView;
  private View tvSrListView;
  private View tvTxListView;
  private View tvCfListView;

  public AssetActivity_ViewBinding(AssetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetActivity_ViewBinding(final AssetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    View view;
    // findRequiredView plus castView is used here, not findRequiredViewAsType, because the untyped
    // view is needed both for the listener and for the field. The description string names both
    // uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvTixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tvTixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCanTx = Utils.findRequiredViewAsType(source, R.id.tvCanTx, "field 'tvCanTx'", TextView.class);
    target.tvCanRz = Utils.findRequiredViewAsType(source, R.id.tvCanRz, "field 'tvCanRz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSrList, "field 'tvSrList' and method 'onViewClicked'");
    target.tvSrList = Utils.castView(view, R.id.tvSrList, "field 'tvSrList'", TextView.class);
    tvSrListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTxList, "field 'tvTxList' and method 'onViewClicked'");
    target.tvTxList = Utils.castView(view, R.id.tvTxList, "field 'tvTxList'", TextView.class);
    tvTxListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tvCfList has no field in the activity, so only the listener and this class's own reference
    // are set.
    view = Utils.findRequiredView(source, R.id.tvCfList, "method 'onViewClicked'");
    tvCfListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tvAllMoney = null;
    target.tvTixian = null;
    target.tvCanTx = null;
    target.tvCanRz = null;
    target.tvSrList = null;
    target.tvTxList = null;
    target.tvMoney = null;

    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvSrListView.setOnClickListener(null);
    tvSrListView = null;
    tvTxListView.setOnClickListener(null);
    tvTxListView = null;
    tvCfListView.setOnClickListener(null);
    tvCfListView = null;
  }
}
