/*
 * Shows one order category as a TabLayout over a ViewPager of MainThreeItemOrderFragment lists.
 * newInstance stores the type argument in the bundle and onAttach reads it back. The type picks
 * the tab titles and the order type each child list fetches. The parent calls upData to refresh
 * whichever child tab is showing.
 */
package com.dralero.stewardworkers.ui.fragment.three;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.base.BasicFragment;
import com.dralero.stewardworkers.ui.adapter.FgTableBean;
import com.dralero.stewardworkers.ui.adapter.FgVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainThreeItemFragment extends BasicFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private static final String ARGUMENTS_TYPE = "type";
    private int type;
    List<FgTableBean<MainThreeItemOrderFragment>> list;
    private String[] titles0 = {"全部","待处理", "进行中", "已完成"};
    private String[] titles1 = {"待处理", "进行中", "已完成"};

    public static MainThreeItemFragment newInstance(int type) {
        MainThreeItemFragment mainThreeItemFragment = new MainThreeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENTS_TYPE, type);
        mainThreeItemFragment.setArguments(bundle);
        return mainThreeItemFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_three_item;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, type keeps its current value, which is 0 on a fresh instance.
        type = getArguments() != null ? getArguments().getInt(ARGUMENTS_TYPE) : type;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // Type 0 builds four tabs from titles0, and any other type builds three from titles1.
        for (int i = 0; i < (type == 0 ? titles0.length : titles1.length); i++) {
            // The child's order type is i for the first tab of type 0 and i + 1 otherwise. Type 0
            // tabs get 0, 2, 3, 4, and type 1 tabs get 1, 2, 3.
            list.add(new FgTableBean<MainThreeItemOrderFragment>(MainThreeItemOrderFragment.newInstance(type,((type == 0&&i == 0)?i:i+1)), type == 0 ? titles0[i] : titles1[i], i));
        }
        FgVpAdapter adapter = new FgVpAdapter<MainThreeItemOrderFragment>(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * getData runs with the child's page field as it stands, because page is not reset to 1 here.
     */
    public void upData(){
        int currentItem = viewPager.getCurrentItem();
        list.get(currentItem).getFragment().getData();
    }
}
