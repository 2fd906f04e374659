package com.dralero.stewardworkers.widget;

import android.app.Dialog;
import android.content.Context;

import com.dralero.stewardworkers.R;

/**
 * First-run notice. It can only be left through its two buttons, each of which closes it before
 * telling the listener.
 */
public class SafeDialog extends Dialog {
    private OnDialogClickListener listener;

    public SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        setContentView(R.layout.dialog_safe);
        setCancelable(false);
        findViewById(R.id.tvSure).setOnClickListener(v -> {
            dismiss();
            listener.sure();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        show();
    }

    public interface OnDialogClickListener {
        void sure();

        void cancel();
    }
}
