/*
 * Builds one TextView tab per adapter page when setViewPager is called, then recolours every tab
 * whenever the page changes or either text colour is set. The tabs keep the count and titles read
 * at that call, so later adapter changes appear only after setViewPager runs again. The selected
 * tab has textSelectColor (white by default) on a blue fill; the others have textUnselectColor
 * (that same blue by default) on transparent.
 */
package com.dralero.stewardworkers.widget.slidingtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dralero.stewardworkers.R;

/**
 * A row of equal-width tabs, one per page of the bound ViewPager, titled by the adapter's page
 * titles. The current tab is filled blue; tapping a tab selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the scroll view's width, so the weight-1 tabs share it
        // equally.
        setFillViewport(true);
        textUnselectColor = ContextCompat.getColor(context, R.color.colorBlue1E50D3);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        // The pager must already have an adapter; its getCount fixes the tab count here.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1: three pages on a 900px row give three 300px tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        // Colours the tabs at once, since onPageSelected fires only on a later page change.
        updateTabs();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    private void updateTabs() {
        // The colour setters may run before setViewPager; the colour is kept and applied once tabs
        // exist.
        if (viewPager == null) {
            return;
        }
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == viewPager.getCurrentItem();
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.colorBlue1E50D3) : Color.TRANSPARENT);
        }
    }
}
