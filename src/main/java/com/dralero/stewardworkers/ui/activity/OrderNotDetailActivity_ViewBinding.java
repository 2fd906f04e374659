/*
 * Connects OrderNotDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, assigns it to the matching activity field, and sets a
 * click listener that forwards to onViewClicked on the four clickable ids. unbind clears the
 * activity's fields and removes those listeners, and it may run only once.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class OrderNotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private OrderNotDetailActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after it clears the activity's fields.
   */
  private View tvDistBound;

  private View tvCallTelBound;

  private View tvCallPhoneBound;

  private View btnComfigBound;

  /**
   * Searches the activity's whole window, starting from its decor view, for the bound ids.
   */
  public OrderNotDetailActivity_ViewBinding(OrderNotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNotDetailActivity_ViewBinding(final OrderNotDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field when the id is missing
    // from source or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tvFeiyong, "field 'tvFeiyong'", TextView.class);
    // Clickable views are found first as plain Views, so the same view both becomes the typed
    // field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.tvDist, "field 'tvDist' and method 'onViewClicked'");
    target.tvDist = Utils.castView(view, R.id.tvDist, "field 'tvDist'", TextView.class);
    tvDistBound = view;
    // The debouncing listener drops a second click that comes in the same frame as one already
    // dispatched, so a double tap cannot, for example, send the take-order request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCallTel, "field 'tvCallTel' and method 'onViewClicked'");
    target.tvCallTel = Utils.castView(view, R.id.tvCallTel, "field 'tvCallTel'", TextView.class);
    tvCallTelBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'relTop'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOrdermsg = Utils.findRequiredViewAsType(source, R.id.tvOrdermsg, "field 'tvOrdermsg'", TextView.class);
    target.tvOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvOrderNumb, "field 'tvOrderNumb'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderBeizhu = Utils.findRequiredViewAsType(source, R.id.tvOrderBeizhu, "field 'tvOrderBeizhu'", TextView.class);
    target.linoutBeizhu = Utils.findRequiredViewAsType(source, R.id.linoutBeizhu, "field 'linoutBeizhu'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCallPhone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnComfig, "field 'btnComfig' and method 'onViewClicked'");
    target.btnComfig = Utils.castView(view, R.id.btnComfig, "field 'btnComfig'", Button.class);
    btnComfigBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the activity's fields are
    // reset.
    OrderNotDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to views from the layout.
    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.ivPic = null;
    target.tvContentTitle = null;
    target.tvFeiyong = null;
    target.tvDist = null;
    target.tvCallTel = null;
    target.relTop = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvOrdermsg = null;
    target.tvOrderNumb = null;
    target.tvOrderTime = null;
    target.tvOrderBeizhu = null;
    target.linoutBeizhu = null;
    target.tvStart = null;
    target.tvCallPhone = null;
    target.tv_time = null;
    target.btnComfig = null;
    target.tvSname = null;
    target.tvSum = null;
    target.myRecycler = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    tvDistBound.setOnClickListener(null);
    tvDistBound = null;
    tvCallTelBound.setOnClickListener(null);
    tvCallTelBound = null;
    tvCallPhoneBound.setOnClickListener(null);
    tvCallPhoneBound = null;
    btnComfigBound.setOnClickListener(null);
    btnComfigBound = null;
  }
}
