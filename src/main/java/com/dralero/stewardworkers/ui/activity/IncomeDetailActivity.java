/*
 * Shows income details as two tabs inside a toolbar screen, with one IncomeDetailFragment per
 * status. initView builds the page list, hands it to FgVpAdapter on the ViewPager, and links the
 * TabLayout to that pager.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.ui.adapter.FgTableBean;
import com.dralero.stewardworkers.ui.adapter.FgVpAdapter;
import com.dralero.stewardworkers.ui.fragment.four.IncomeDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入明细: credited (status 0) and pending (status 1) income, one tab each. It shares the
 * withdrawal records' layout.
 */
public class IncomeDetailActivity extends BasicActivity {

    /**
     * Can be called from anywhere because it starts from the application context, which is why the
     * intent needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void intentIncome() {
        Intent intent = new Intent(MyApplication.getApplication(), IncomeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tixian_detail;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("收入明细");
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        List<FgTableBean<IncomeDetailFragment>> list = new ArrayList<>();
        // The third argument is the page index, and the order in which pages are added fixes the
        // tab order.
        list.add(new FgTableBean<>(IncomeDetailFragment.newInstance(0), "已入账", 0));
        list.add(new FgTableBean<>(IncomeDetailFragment.newInstance(1), "待入账", 1));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FgVpAdapter<>(getSupportFragmentManager(), list));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
