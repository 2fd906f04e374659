/*
 * Binds TixianActivity's annotated views and click handlers for ButterKnife. The constructor looks
 * up each view by id in the given root, stores it in the activity field, and gives the five
 * clickable views a debouncing listener. Each of those listeners forwards to onViewClicked, which
 * switches on the view id. The clickable views are also kept in private fields so unbind can
 * remove their listeners as well as null the activity's fields. A second unbind call throws.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralero.stewardworkers.R;

public class TixianActivity_ViewBinding implements Unbinder {
    private TixianActivity target;

    /**
     * These five hold the views that got click listeners, so unbind can detach those listeners
     * later.
     */
    private View view7f08028b;
    private View view7f08006b;
    private View view7f08028e;
    private View view7f0802c0;
    private View view7f0802be;

    @UiThread
    public TixianActivity_ViewBinding(TixianActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TixianActivity_ViewBinding(final TixianActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", TextInputEditText.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", TextInputLayout.class);
        target.tvTxAllMoney = Utils.findRequiredViewAsType(source, R.id.tvTxAllMoney, "field 'tvTxAllMoney'", TextView.class);
        // For clickable views, the lookup and the cast are separate steps. The error text names
        // both the field and onViewClicked, so a missing id points at both bindings.
        view = Utils.findRequiredView(source, R.id.tvTxAll, "field 'tvTxAll' and method 'onViewClicked'");
        target.tvTxAll = Utils.castView(view, R.id.tvTxAll, "field 'tvTxAll'", TextView.class);
        view7f08028b = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding.
        // onViewClicked receives the clicked view and switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so a single typed lookup binds each one.
        target.rbtnWx = Utils.findRequiredViewAsType(source, R.id.rbtnWx, "field 'rbtnWx'", RadioButton.class);
        target.rbtnZfb = Utils.findRequiredViewAsType(source, R.id.rbtnZfb, "field 'rbtnZfb'", RadioButton.class);
        target.rbtnYhk = Utils.findRequiredViewAsType(source, R.id.rbtnYhk, "field 'rbtnYhk'", RadioButton.class);
        target.rGroup = Utils.findRequiredViewAsType(source, R.id.rGroup, "field 'rGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btnComfig, "field 'btnComfig' and method 'onViewClicked'");
        target.btnComfig = Utils.castView(view, R.id.btnComfig, "field 'btnComfig'", Button.class);
        view7f08006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTxsm, "field 'tvTxsm' and method 'onViewClicked'");
        target.tvTxsm = Utils.castView(view, R.id.tvTxsm, "field 'tvTxsm'", TextView.class);
        view7f08028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tv_zfb' and method 'onViewClicked'");
        target.tv_zfb = Utils.castView(view, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
        view7f0802c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhk, "field 'tv_yhk' and method 'onViewClicked'");
        target.tv_yhk = Utils.castView(view, R.id.tv_yhk, "field 'tv_yhk'", TextView.class);
        view7f0802be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TixianActivity target = this.target;
        // Guards against a second unbind, which would otherwise null the fields again and hit
        // already-cleared listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.toolBar = null;
        target.editMoney = null;
        target.inputLayout = null;
        target.tvTxAllMoney = null;
        target.tvTxAll = null;
        target.rbtnWx = null;
        target.rbtnZfb = null;
        target.rbtnYhk = null;
        target.rGroup = null;
        target.btnComfig = null;
        target.tvTxsm = null;
        target.tv_zfb = null;
        target.tv_yhk = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view7f08028b.setOnClickListener(null);
        view7f08028b = null;
        view7f08006b.setOnClickListener(null);
        view7f08006b = null;
        view7f08028e.setOnClickListener(null);
        view7f08028e = null;
        view7f0802c0.setOnClickListener(null);
        view7f0802c0 = null;
        view7f0802be.setOnClickListener(null);
        view7f0802be = null;
    }
}
