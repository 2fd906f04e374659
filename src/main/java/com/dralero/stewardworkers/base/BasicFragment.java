/*
 * Keeps the Context it is attached to, inflates and binds its layout, then hands control to the
 * subclass's initView. The lifecycle fixes the order: onAttach sets mContext, onCreateView
 * inflates and binds, and onViewCreated calls initView, so subclasses can use bound views from
 * initView on. It also tracks one loading dialog through showLoading and hideLoading, and offers
 * shortcuts for toasts and for starting screens.
 */
package com.dralero.stewardworkers.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dralero.stewardworkers.utils.ToastUtils;
import com.dralero.stewardworkers.utils.dialog.DialogUtils;
import com.dralero.stewardworkers.utils.dialog.dialogfragment.BaseDialog;

/**
 * Base for app fragments: inflates getLayoutRes, binds it with ButterKnife, then runs initView.
 */
public abstract class BasicFragment extends Fragment {
    /**
     * Set in onAttach and null before then, so startActivity(Class) must not run before the
     * fragment is attached.
     */
    protected Context mContext;
    private BaseDialog progressDialog;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so initView can use them.
        initView();
    }

    /**
     * At most one loading dialog at a time.
     */
    protected void showLoading() {
        // isAdded guards the call to getChildFragmentManager, which needs the fragment to be
        // attached to a host.
        if (progressDialog == null && isAdded()) {
            progressDialog = DialogUtils.showLoading(getChildFragmentManager());
        }
    }

    protected void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared even when no dialog existed, so the next showLoading creates a fresh one.
        progressDialog = null;
    }

    protected void toastShort(String msg) {
        ToastUtils.show(msg);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }
}
