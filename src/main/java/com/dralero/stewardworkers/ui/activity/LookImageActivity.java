/*
 * Full-screen image viewer. start routes here through ARouter with a list of URLs and a starting
 * position. initView injects those extras, gives the list to ShowPhotoPageAdapter inside a
 * ViewPager and jumps to the requested page. Tapping the back area closes the screen.
 */
package com.dralero.stewardworkers.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.api.ARouterPath;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.ui.adapter.ShowPhotoPageAdapter;

import java.util.ArrayList;

/**
 * description:查看大图
 */

@Route(path = ARouterPath.LookImageActivity)
public class LookImageActivity extends BasicActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ShowPhotoPageAdapter mPhotoPageAdapter;
    @Autowired
    ArrayList<String> urls;
    @Autowired(name = "index")
    int index;

    public static void start(ArrayList<String> urls, int index) {
        ARouter.getInstance().build(ARouterPath.getLookImageActivity())
                .withStringArrayList("urls", urls)
                .withInt("index", index)
                .navigation();
    }

    @Override
    protected void initView() {
        // inject must run before the adapter is built; otherwise urls is still null and index is
        // still 0.
        ARouter.getInstance().inject(LookImageActivity.this);
        mPhotoPageAdapter = new ShowPhotoPageAdapter(this, urls);
        viewPager.setAdapter(mPhotoPageAdapter);
        // For a list of three URLs and index 2, the pager opens on the third image.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lookimage;
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                finish();
                break;
        }
    }
}
