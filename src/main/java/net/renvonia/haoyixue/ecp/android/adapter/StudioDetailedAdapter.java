/*
 * Adds no behaviour of its own; the constructor passes the fragment manager, tab titles and
 * fragments unchanged to SimpleFragmentPagerAdapter, which drives the pages.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.adapter.simple.SimpleFragmentPagerAdapter;

/**
 * 工作室详情界面viewpager适配器
 */
public class StudioDetailedAdapter extends SimpleFragmentPagerAdapter {
    public StudioDetailedAdapter(FragmentManager fm, String[] title, List<Fragment> fragment) {
        super(fm, title, fragment);
    }
}
