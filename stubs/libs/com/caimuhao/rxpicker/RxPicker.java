// Stand-in for RxPicker (com.caimuhao.rxpicker): picks one image through the system's picker instead of RxPicker's own grid.
package com.caimuhao.rxpicker;

import androidx.fragment.app.FragmentActivity;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

import java.util.List;

import io.reactivex.Observable;

public class RxPicker {
    private static RxPickerImageLoader imageLoader;

    /** The loader would draw RxPicker's grid; the system picker draws its own, so it is only kept. */
    public static void init(RxPickerImageLoader loader) {
        imageLoader = loader;
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    /** Emits the picked image once the picker answers with RESULT_OK; a cancel just completes. */
    public Observable<List<ImageItem>> start(FragmentActivity activity) {
        PickerFragment fragment = new PickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPicker").commitNow();
        return fragment.pick();
    }
}
