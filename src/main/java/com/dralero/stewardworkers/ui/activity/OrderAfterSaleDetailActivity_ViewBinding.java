/*
 * Binds the views of an order after-sale detail screen to fields of OrderAfterSaleDetailActivity
 * with ButterKnife, and releases them again. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and stores it on the activity. Four of these
 * views also get click listeners that forward to the activity's onViewClicked. The binding holds
 * the activity and those four views until unbind, which may run only once and clears every field
 * and listener set here.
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

/**
 * Exposed as an Unbinder, so its holder needs only unbind() to release everything bound here.
 */
public class OrderAfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is null after unbind, which is how a second
     * unbind is detected.
     */
    private OrderAfterSaleDetailActivity target;
    /**
     * The four views that got click listeners, kept so unbind can detach exactly those: view5e7 is
     * tvDist, view5ea is tvCallTel, view5e6 is tvCallPhone and view709 is btnComfig.
     */
    private View view5e7, view5e6, view5ea, view709;

    /**
     * Uses the window's decor view as the root, so each lookup searches the whole window
     * hierarchy; the content view must already be set, or the required lookups fail.
     */
    public OrderAfterSaleDetailActivity_ViewBinding(OrderAfterSaleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
     * description names the field or method in that error. The constructor therefore either binds
     * every field or stops at the first failure.
     */
    public OrderAfterSaleDetailActivity_ViewBinding(final OrderAfterSaleDetailActivity target, View source) {
        this.target = target;
        View view;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.viewLines = Utils.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", RelativeLayout.class);
        // Field and id names differ here: tvStart is filled from R.id.tvStart2, and myRecycler
        // below from R.id.my_recycler66.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart2, "field 'tvStart'", TextView.class);
        target.tvOrderBeizhu = Utils.findRequiredViewAsType(source, R.id.tvOrderBeizhu, "field 'tvOrderBeizhu'", TextView.class);
        target.linoutBeizhu = Utils.findRequiredViewAsType(source, R.id.linoutBeizhu, "field 'linoutBeizhu'", RelativeLayout.class);
        target.myRecyclerPics = Utils.findRequiredViewAsType(source, R.id.my_recycler_pics, "field 'myRecyclerPics'", RecyclerView.class);
        target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler66, "field 'myRecycler'", RecyclerView.class);
        target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'llPics'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
        target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tvFeiyong, "field 'tvFeiyong'", TextView.class);
        // A clickable view is found once as a plain View, then cast for the field, so the same
        // object is both stored and given the listener.
        view = Utils.findRequiredView(source, R.id.tvDist, "field 'tvDist' and method 'onViewClicked'");
        target.tvDist = Utils.castView(view, R.id.tvDist, "field 'tvDist'", TextView.class);
        view5e7 = view;
        // Each listener forwards to the one onViewClicked method, passing the clicked view; the
        // debouncing base class drops further clicks until the main thread has finished with the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCallTel, "field 'tvCallTel' and method 'onViewClicked'");
        target.tvCallTel = Utils.castView(view, R.id.tvCallTel, "field 'tvCallTel'", TextView.class);
        view5ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relTop = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'relTop'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvOrdermsg = Utils.findRequiredViewAsType(source, R.id.tvOrdermsg, "field 'tvOrdermsg'", TextView.class);
        target.tvOrdermsg2 = Utils.findRequiredViewAsType(source, R.id.tvOrdermsg2, "field 'tvOrdermsg2'", TextView.class);
        target.tvOrderNumb = Utils.findRequiredViewAsType(source, R.id.tvOrderNumb, "field 'tvOrderNumb'", TextView.class);
        // The ids cross over here: tvOrderTime takes R.id.tv_order_time, while tvSHDDH on the next
        // line takes R.id.tvOrderTime, so renaming either id must keep this pairing.
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvSHDDH = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvSHDDH'", TextView.class);
        target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tvSaleTitle, "field 'tvSaleTitle'", TextView.class);
        target.tvSaleReason = Utils.findRequiredViewAsType(source, R.id.tvSaleReason, "field 'tvSaleReason'", TextView.class);
        target.relCallPhone = Utils.findRequiredViewAsType(source, R.id.relCallPhone, "field 'relCallPhone'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCallPhone, "field 'tvCallPhone' and method 'onViewClicked'");
        target.tvCallPhone = Utils.castView(view, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
        view5e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.tvSname = Utils.findRequiredViewAsType(source, R.id.tvSname, "field 'tvSname'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
        // btnComfig is the last of the four forwarded views; all four call the same method with
        // the clicked view as its only argument.
        view = Utils.findRequiredView(source, R.id.btnComfig, "field 'btnComfig' and method 'onViewClicked'");
        target.btnComfig = Utils.castView(view, R.id.btnComfig, "field 'btnComfig'", Button.class);
        view709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAfterSaleDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer holds the activity; the local
        // copy serves the rest of the method.
        this.target = null;
        target.tv1 = null;
        target.viewLines = null;
        target.include = null;
        target.tvStart = null;
        target.tvOrderBeizhu = null;
        target.linoutBeizhu = null;
        target.myRecyclerPics = null;
        target.myRecycler = null;
        target.llPics = null;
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
        target.tvOrdermsg2 = null;
        target.tvOrderNumb = null;
        target.tvOrderTime = null;
        target.tvSHDDH = null;
        target.tvSaleTitle = null;
        target.tvSaleReason = null;
        target.relCallPhone = null;
        target.tvCallPhone = null;
        target.tv_time = null;
        target.tv_order_type = null;
        target.tvSname = null;
        target.tvSum = null;
        target.btnComfig = null;
        // Each anonymous listener captures target, so leaving them attached would keep the
        // activity reachable from its views. Nulling the references afterwards lets the binding
        // drop the views too.
        view5e7.setOnClickListener(null);
        view5e7 = null;
        view5ea.setOnClickListener(null);
        view5ea = null;
        view5e6.setOnClickListener(null);
        view5e6 = null;
        view709.setOnClickListener(null);
        view709 = null;
    }
}
