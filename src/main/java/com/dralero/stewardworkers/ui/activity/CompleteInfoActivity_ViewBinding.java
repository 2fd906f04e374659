/*
 * Generated ButterKnife binding for CompleteInfoActivity. It finds each annotated view under the
 * given root and casts it into the activity's field. It also attaches a debouncing click listener
 * to five views, each forwarding the clicked view to onViewClicked(View), which dispatches on the
 * view's id. References to those clickable views are held here so unbind() can detach their
 * listeners after nulling the fields.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  /**
   * Views with listeners are kept here because the activity has no field for btnCommit, and
   * unbind() still needs to reach every listener.
   */
  private View ivZhengView;

  private View ivFanView;

  private View tvProvinceView;

  private View tvFwlxView;

  private View btnCommitView;

  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.editRealName, "field 'editRealName'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    // One findRequiredView result serves both the field cast and the click listener. A missing
    // view, or one of the wrong type, throws here.
    view = Utils.findRequiredView(source, R.id.ivZheng, "field 'ivZheng' and method 'onViewClicked'");
    target.ivZheng = Utils.castView(view, R.id.ivZheng, "field 'ivZheng'", ImageView.class);
    ivZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.ivFan, "field 'ivFan'", ImageView.class);
    ivFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tv_fwlx maps to the field tvFwlx, and renaming either side must keep this pair
    // in step.
    view = Utils.findRequiredView(source, R.id.tv_fwlx, "field 'tvFwlx' and method 'onViewClicked'");
    target.tvFwlx = Utils.castView(view, R.id.tv_fwlx, "field 'tvFwlx'", TextView.class);
    tvFwlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ConstraintLayout.class);
    // btnCommit has only a click handler and no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.editRealName = null;
    target.editTel = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.tvProvince = null;
    target.tvFwlx = null;
    target.etAddress = null;
    target.layoutBottom = null;

    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvFwlxView.setOnClickListener(null);
    tvFwlxView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
