package com.dralero.stewardworkers.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dralero.stewardworkers.utils.DisplayUtils;

/**
 * Loads a path or url into an ImageView: as it is, cut to a circle, or with rounded corners.
 */
public class GlideUtils {
    public static void setBackgroud(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }

    public static void setBackgroudCircle(ImageView imageView, String path) {
        Glide.with(imageView).load(path).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * @param radius corner radius in dp
     */
    public static void setBackgroudCircular(ImageView imageView, String path, int radius) {
        Glide.with(imageView).load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dip2px(imageView.getContext(), radius))))
                .into(imageView);
    }
}
