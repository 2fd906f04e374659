/*
 * Shows the withdrawal records as two tabs in a ViewPager. Each tab is a TixianFragment created
 * with a different argument. The fragments are wrapped in FgTableBean entries, given to
 * FgVpAdapter, and linked to the TabLayout. The static launcher starts it from the application
 * context.
 */
package com.dralero.stewardworkers.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.app.MyApplication;
import com.dralero.stewardworkers.base.BasicActivity;
import com.dralero.stewardworkers.ui.adapter.FgTableBean;
import com.dralero.stewardworkers.ui.adapter.FgVpAdapter;
import com.dralero.stewardworkers.ui.fragment.TixianFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:
 * 提现记录
 */
public class TixianDetailActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, because that context is
     * not an activity.
     */
    public static void intentTixian() {
        Intent intent = new Intent(MyApplication.getApplication(), TixianDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tixian_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        initFragment();
    }

    private void initFragment() {
        List<FgTableBean> beanList = new ArrayList<>();
        // The list order sets the tab order: "已处理" comes first with argument 1, then "未处理" with
        // argument 0.
        beanList.add(new FgTableBean(TixianFragment.newInstance(1), "已处理", 0));
        beanList.add(new FgTableBean(TixianFragment.newInstance(0), "未处理", 1));
        FgVpAdapter adapter = new FgVpAdapter(getSupportFragmentManager(), beanList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's pages and keeps tab selection and
        // swiping in sync.
        tabLayout.setupWithViewPager(viewPager);
    }
}
