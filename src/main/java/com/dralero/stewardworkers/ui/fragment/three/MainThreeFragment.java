/*
 * Shows two order categories as pages of a ViewPager under a SlidingTabLayout, with a spacer the
 * height of the status bar above them. initView sizes the spacer and then builds a type 0 and a
 * type 1 MainThreeItemFragment. The adapter and the tab strip both read those pages from list.
 * While the pager scrolls, the tab text colors are blended between the white and blue resources by
 * the scroll offset. Once set up, gaining visibility makes the current page reload its current
 * order list through upData.
 */
package com.dralero.stewardworkers.ui.fragment.three;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.base.BasicFragment;
import com.dralero.stewardworkers.ui.adapter.FgTableBean;
import com.dralero.stewardworkers.ui.adapter.FgVpAdapter;
import com.dralero.stewardworkers.utils.status.StatusUtils;
import com.dralero.stewardworkers.widget.slidingtablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainThreeFragment extends BasicFragment {
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    /**
     * Only assigned in initFragment, so setUserVisibleHint uses it as the sign that the pager and
     * list exist.
     */
    private FgVpAdapter<MainThreeItemFragment> adapter;
    MainThreeItemFragment mainThreeItemFragment1, mainThreeItemFragment2;
    /**
     * Maps pager position to page: setUserVisibleHint indexes it with getCurrentItem.
     */
    List<FgTableBean<MainThreeItemFragment>> list;
    private String[] tabColors = {"#FFFFFF", "#E8EEFC", "#C6D2F5", "#AABDEF", "#92AAEA", "#698BE3", "#3B67DA", "#2F5DD7", "#1E50D3"};
    private int[] startColors = {255, 255, 255};
    private int[] endColors = {30, 80, 211};

    public static MainThreeFragment newInstance() {
        return new MainThreeFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_three;
    }

    @Override
    public void initView() {
        // The spacer takes the status bar height so the content below starts beneath the bar.
        viewTop.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusUtils.getStatusBarHeight(mContext)));
        initFragment();
    }

    private void initFragment() {
        list = new ArrayList<>();
        mainThreeItemFragment1 = MainThreeItemFragment.newInstance(0);
        mainThreeItemFragment2 = MainThreeItemFragment.newInstance(1);
        // The third argument matches the pager position, and list order is the tab order, so
        // adding or reordering pages must keep both aligned.
        list.add(new FgTableBean<MainThreeItemFragment>(mainThreeItemFragment1, "常规订单", 0));
        list.add(new FgTableBean<MainThreeItemFragment>(mainThreeItemFragment2, "售后订单", 1));
        adapter = new FgVpAdapter<>(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // At offset 0 the selected text is colorWhite and the unselected text is
                // colorBlue1E50D3. At 0.5 both are the midpoint blend, and at 1 the two colors
                // have swapped.
                tabLayout.setTextSelectColor(getColorChanges(ContextCompat.getColor(mContext, R.color.colorWhite), ContextCompat.getColor(mContext, R.color.colorBlue1E50D3), positionOffset));
                tabLayout.setTextUnselectColor(getColorChanges(ContextCompat.getColor(mContext, R.color.colorBlue1E50D3), ContextCompat.getColor(mContext, R.color.colorWhite), positionOffset));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Blends two ARGB colors channel by channel, linear in ratio: ratio 0 gives startColor and
     * ratio 1 gives endColor.
     */
    private int getColorChanges(int startColor, int endColor, float ratio) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        return (int) evaluator.evaluate(ratio, startColor, endColor);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Changes of visibility before initView has run are skipped, because adapter is still
        // null.
        if (isVisibleToUser && adapter != null) {
            int currentItem = viewPager.getCurrentItem();
            list.get(currentItem).getFragment().upData();
        }
    }
}
