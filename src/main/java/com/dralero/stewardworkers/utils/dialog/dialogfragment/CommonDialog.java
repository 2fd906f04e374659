package com.dralero.stewardworkers.utils.dialog.dialogfragment;

import android.os.Bundle;

/**
 * A BaseDialog for any layout; the caller binds its views in a ViewConvertListener.
 */
public class CommonDialog extends BaseDialog {
    private int layoutId;
    private ViewConvertListener convertListener;

    public static CommonDialog newInstance(boolean isFull) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putBoolean("isFull", isFull);
        dialog.setArguments(args);
        return dialog;
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }
}
