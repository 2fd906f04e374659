/*
 * Binds the order detail screen's views to fields of OrderRoutineDetailActivity and wires four of
 * them to its click handler. The constructor looks up each view by resource id under a root view,
 * casts it to the field's type and stores it on the activity. tvDist, tvCallTel, tvCallPhone and
 * btnComfig also get a debounced listener that forwards to onViewClicked, and they are kept in
 * this object so their listeners can be detached later. unbind may run only once; the target
 * reference doubles as the bound or unbound flag.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class OrderRoutineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OrderRoutineDetailActivity target;

  /**
   * Clickable views are retained here only so unbind can remove their listeners, because unbind
   * nulls the activity's own fields before it detaches the listeners.
   */
  private View tvDistView;
  private View tvCallTelView;
  private View tvCallPhoneView;
  private View btnComfigView;

  /**
   * Searches the whole window by using the decor view as the lookup root, so the activity's layout
   * must already be set or the required lookups fail.
   */
  public OrderRoutineDetailActivity_ViewBinding(OrderRoutineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRoutineDetailActivity_ViewBinding(final OrderRoutineDetailActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class makes Butter Knife throw
    // IllegalStateException, and the quoted field description names the field in that error.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.viewLines = Utils.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.relCallPhone = Utils.findRequiredViewAsType(source, R.id.relCallPhone, "field 'relCallPhone'", RelativeLayout.class);
    target.myRecyclerPics = Utils.findRequiredViewAsType(source, R.id.my_recycler_pics, "field 'myRecyclerPics'", RecyclerView.class);
    target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'llPics'", LinearLayout.class);
    target.ll_cause = Utils.findRequiredViewAsType(source, R.id.ll_cause, "field 'll_cause'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tvFeiyong, "field 'tvFeiyong'", TextView.class);
    // For clickable views the plain View is fetched first, so the same instance can be cast into
    // the field, remembered for unbind and given a listener; the description names both the field
    // and the method for clearer errors.
    View view = Utils.findRequiredView(source, R.id.tvDist, "field 'tvDist' and method 'onViewClicked'");
    target.tvDist = Utils.castView(view, R.id.tvDist, "field 'tvDist'", TextView.class);
    tvDistView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
    // handling has been released on the main thread. All four listeners route to the single
    // onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCallTel, "field 'tvCallTel' and method 'onViewClicked'");
    target.tvCallTel = Utils.castView(view, R.id.tvCallTel, "field 'tvCallTel'", TextView.class);
    tvCallTelView = view;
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
    view = Utils.findRequiredView(source, R.id.tvCallPhone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCause = Utils.findRequiredViewAsType(source, R.id.tvOrderCause, "field 'tvOrderCause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnComfig, "field 'btnComfig' and method 'onViewClicked'");
    target.btnComfig = Utils.castView(view, R.id.btnComfig, "field 'btnComfig'", Button.class);
    btnComfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    target.recyclerViewCause = Utils.findRequiredViewAsType(source, R.id.recyclerView_cause, "field 'recyclerViewCause'", RecyclerView.class);
  }

  /**
   * Releases the activity's view references and listeners. Call it at most once: a second call
   * finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OrderRoutineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the null check above also catches a repeated call after an
    // earlier call that stopped part way.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds the view tree;
    // this list must stay in step with the constructor whenever a binding is added or removed.
    target.tv1 = null;
    target.viewLines = null;
    target.include = null;
    target.tvStart = null;
    target.relCallPhone = null;
    target.myRecyclerPics = null;
    target.llPics = null;
    target.ll_cause = null;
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
    target.tvCallPhone = null;
    target.tvOrderCause = null;
    target.btnComfig = null;
    target.tv_time = null;
    target.tvSname = null;
    target.tvSum = null;
    target.myRecycler = null;
    target.recyclerViewCause = null;

    // Detaching the listeners releases the anonymous objects that capture target, which removes
    // the path from these views back to the activity.
    tvDistView.setOnClickListener(null);
    tvDistView = null;
    tvCallTelView.setOnClickListener(null);
    tvCallTelView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    btnComfigView.setOnClickListener(null);
    btnComfigView = null;
  }
}
