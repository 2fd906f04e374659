package com.dralero.stewardworkers.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

/**
 * Draws RxPicker's images with Glide, at the size the picker asks for.
 */
public class RxPickerGlideImageLoader implements RxPickerImageLoader {
    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        Glide.with(imageView.getContext()).load(path).override(width, height).into(imageView);
    }
}
