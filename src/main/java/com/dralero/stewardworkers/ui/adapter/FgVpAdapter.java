/*
 * Supplies a tabbed ViewPager with fragments and tab titles taken from one list of FgTableBean
 * entries, one page per entry, in list order.
 */
package com.dralero.stewardworkers.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Viewpager的适配器
 */
public class FgVpAdapter <T extends Fragment>extends FragmentPagerAdapter {

  /**
   * Held by reference, so the page count and titles follow whatever this list contains.
   */
  private List<FgTableBean<T>> mList;

  public FgVpAdapter(FragmentManager fm, List<FgTableBean<T>> list) {
    super(fm);
    this.mList = list;
  }

  @Override
  public T getItem(int position) {
    return mList.get(position).getFragment();
  }

  @Override
  public int getCount() {
    return mList.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mList.get(position).getTitle();
  }
}
