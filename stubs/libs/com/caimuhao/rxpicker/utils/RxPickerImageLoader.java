// Stand-in for RxPicker's RxPickerImageLoader: how the app draws a picked image.
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
