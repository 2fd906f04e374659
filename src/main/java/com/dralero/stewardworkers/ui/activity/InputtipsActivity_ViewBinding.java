/*
 * Binds InputtipsActivity's seven annotated view fields in ButterKnife's binder form, with no
 * click handlers. The constructor finds each required view by id in source and assigns it to the
 * activity. unbind clears the same fields once, after which the activity's view fields are null.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dralero.stewardworkers.R;

public class InputtipsActivity_ViewBinding implements Unbinder {
  private InputtipsActivity target;

  public InputtipsActivity_ViewBinding(InputtipsActivity target) {
    // Defaults the source to the window's decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public InputtipsActivity_ViewBinding(InputtipsActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.inputEdittext = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'inputEdittext'", AutoCompleteTextView.class);
    target.tvComfig = Utils.findRequiredViewAsType(source, R.id.tvComfig, "field 'tvComfig'", TextView.class);
    target.include15 = Utils.findRequiredViewAsType(source, R.id.include15, "field 'include15'", LinearLayout.class);
    // mMapView is bound here; the activity needs it to be non-null when onCreate forwards the
    // saved state to it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InputtipsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.inputEdittext = null;
    target.tvComfig = null;
    target.include15 = null;
    target.mMapView = null;
    target.tvCity = null;
    target.recyclerView = null;
  }
}
