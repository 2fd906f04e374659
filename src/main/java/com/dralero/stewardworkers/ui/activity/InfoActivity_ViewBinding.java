/*
 * Binds InfoActivity's annotated view fields and its click handler in ButterKnife's binder form.
 * The constructor looks up each view by id in source and assigns it to the activity's field. It
 * also routes clicks on ivAvatar and linout2 to onViewClicked. unbind reverses this once, clearing
 * the fields and the listeners.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View ivAvatarView;
  private View linout2View;

  public InfoActivity_ViewBinding(InfoActivity target) {
    // Defaults the source to the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // ivAvatar is both a field and a click target, so its view is kept for unbind to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession before
    // handing the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // linout2 has no field on the activity; only its view is kept, so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.linout2, "method 'onViewClicked'");
    linout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvID = null;
    target.tvTime = null;

    // Detaching the listeners drops their reference to the activity, which they hold through
    // target.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    linout2View.setOnClickListener(null);
    linout2View = null;
  }
}
