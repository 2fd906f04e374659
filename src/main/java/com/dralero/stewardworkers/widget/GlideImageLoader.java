/*
 * Banner image loader that renders each path through GlideUtils, after String.valueOf turns the
 * path object, whatever its type, into a string.
 */
package com.dralero.stewardworkers.widget;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.dralero.stewardworkers.utils.glide.GlideUtils;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.setBackgroudCircular(imageView, String.valueOf(path), 10);
    }
}
