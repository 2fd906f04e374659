package com.dralero.stewardworkers.utils;

import androidx.fragment.app.FragmentActivity;

import com.caimuhao.rxpicker.RxPicker;

import java.io.File;

/**
 * Picks one photo through RxPicker.
 */
public class ImageUtil {
    /**
     * The callback gets the picked photo's file; it is not called when the pick is cancelled.
     */
    public static void getPhoto(FragmentActivity activity, OnSingleSelectedCallBack callBack) {
        RxPicker.of().start(activity).subscribe(images -> callBack.onSelected(new File(images.get(0).getPath())));
    }

    public interface OnSingleSelectedCallBack {
        void onSelected(File file);
    }
}
