/*
 * Feeds the main ViewPager a fixed set of four tab fragments. Each is created once when the
 * adapter is built and then returned for its position.
 */
package com.dralero.stewardworkers.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralero.stewardworkers.base.BasicFragment;
import com.dralero.stewardworkers.ui.fragment.four.MainFourFragment;
import com.dralero.stewardworkers.ui.fragment.one.MainOneFragment;
import com.dralero.stewardworkers.ui.fragment.three.MainThreeFragment;
import com.dralero.stewardworkers.ui.fragment.two.MainTwoFragment;

public class MainAdapter extends FragmentPagerAdapter {

    /**
     * Created together with the adapter; getItem hands back these same instances instead of
     * building new ones.
     */
    private MainOneFragment oneFragment = MainOneFragment.newInstance();
    private MainTwoFragment twoFragment = MainTwoFragment.newInstance();
    private MainThreeFragment threeFragment = MainThreeFragment.newInstance();
    private MainFourFragment fourFragment = MainFourFragment.newInstance();

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BasicFragment getItem(int position) {
        switch (position){
            case 0:
                return oneFragment;
            case 1:
                return twoFragment;
            case 2:
                return threeFragment;
            case 3:
                return fourFragment;
        }
        // Any position outside 0 to 3 falls back to the first tab's fragment.
        return oneFragment;
    }

    @Override
    public int getCount() {
        // Fixed at 4, which must match the cases in getItem; raising it without adding a case
        // would show the first fragment again.
        return 4;
    }
}
