/*
 * Binds ShopActivity's ten annotated view fields from a layout. There are no click bindings here;
 * ShopActivity attaches its own listeners in code. Each lookup throws with the field description
 * when the id is absent from the layout. unbind nulls the fields and refuses a second call.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.stewardworkers.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // Each field is assigned directly from the found view, cast to the declared type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.iv_person_bg = Utils.findRequiredViewAsType(source, R.id.iv_person_bg, "field 'iv_person_bg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvDist = Utils.findRequiredViewAsType(source, R.id.tvDist, "field 'tvDist'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.refreshLayout = null;
    target.ivAvatar = null;
    target.iv_person_bg = null;
    target.tvShopName = null;
    target.tvTel = null;
    target.tvDist = null;
    target.recyclerView = null;
  }
}
