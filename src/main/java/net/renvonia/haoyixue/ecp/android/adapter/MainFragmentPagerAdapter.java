package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen (home, courses, exams, settings), one fragment per tab in list order.
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
