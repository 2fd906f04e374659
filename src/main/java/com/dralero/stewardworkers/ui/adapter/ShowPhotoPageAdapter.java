/*
 * A PagerAdapter that builds an ImageView for each position on demand, loads that position's url
 * into it through ViewUtils.loadImage, and removes it when the pager drops the page.
 */
package com.dralero.stewardworkers.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dralero.stewardworkers.utils.ViewUtils;

import java.util.List;

/**
 * One page a image url, each shown whole in the page.
 */
public class ShowPhotoPageAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> urls;

    public ShowPhotoPageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches only its
        // own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each page fills the container, and FIT_CENTER scales the image to fit without cropping.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewUtils.loadImage(context, urls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
