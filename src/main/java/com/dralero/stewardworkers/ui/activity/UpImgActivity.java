/*
 * Lets the user pick construction photos one at a time, show them as thumbnails and attach them to
 * an order. Each pick appends the file to files and a thumbnail to llPics. commit uploads all
 * files in one request, then passes the returned server paths, joined with commas, to
 * ApiUtils.orderPics together with the intent's id and type. The loading view spans both requests,
 * and the screen closes with RESULT_OK only when the second request succeeds.
 */
package com.dralero.stewardworkers.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ApiUtils;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.utils.ImageUtil;
import com.dralero.stewardworkers.utils.glide.GlideUtils;
import com.dralero.stewardworkers.utils.gson.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Construction photos of an order (extras "id" = out_trade_no, "type" = "1" regular / "2"
 * after-sale). The photos are uploaded, then their server paths are attached to the order.
 */
public class UpImgActivity extends BasicActivity {
    /**
     * Holds the photos in pick order. The list is never cleared, so a retry after a failed commit
     * sends every photo again.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_up_img;
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText("施工图片");
        LinearLayout llPics = findViewById(R.id.llPics);
        findViewById(R.id.tvAdd).setOnClickListener(v -> ImageUtil.getPhoto(this, file -> {
            files.add(file);
            // Each photo is shown before the add button, at the button's size.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The button's LayoutParams are copied, so each thumbnail has its own instance and
            // changing one leaves the button unchanged.
            llPics.addView(imageView, llPics.getChildCount() - 1, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) v.getLayoutParams()));
            GlideUtils.setBackgroud(imageView, file.getPath());
        }));
        findViewById(R.id.btnCommit).setOnClickListener(v -> commit());
    }

    private void commit() {
        if (files.isEmpty()) {
            toastShort("请添加施工图片");
            return;
        }
        showLoading();
        ApiUtils.upLoadImagesArray("file", files, new AbsPostJsonStringCb() {
            // Set in onSuccess and read in onFinish to decide which of the two requests closes the
            // loading view.
            boolean uploaded;

            @Override
            public void onSuccess(String result, String msg) {
                uploaded = true;
                // For example, two returned paths a.jpg and b.jpg are sent as a.jpg,b.jpg.
                List<String> paths = GsonUtils.parseJsonList(result, String.class).getData();
                ApiUtils.orderPics(TextUtils.join(",", paths), getIntent().getStringExtra("id"), getIntent().getStringExtra("type"), new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Tells the caller that the order now carries the photos.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onFinish() {
                // After a successful upload the loading stays until the order has the photos.
                if (!uploaded) {
                    hideLoading();
                }
            }
        });
    }
}
