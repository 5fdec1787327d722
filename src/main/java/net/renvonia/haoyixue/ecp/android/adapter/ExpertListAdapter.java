/*
 * Pages one ExpertListFragment per MajorType. Each page is titled with the type's code name, and
 * its fragment is given the type's pkid and the expertlist value.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.fragment.expert.ExpertListFragment;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;

/**
 * 专家列表
 */

public class ExpertListAdapter extends FragmentPagerAdapter {
    private List<MajorType> typeList;
    private List<ExpertListFragment> fragments;
    private int expertlist;

    public ExpertListAdapter(Context context, FragmentManager fm, List<MajorType> typeList, int expertlist) {
        super(fm);
        this.typeList = typeList;
        this.expertlist = expertlist;
        // All fragments are built up front, so getItem returns the same instance for a position
        // each time. getCount reads typeList while getItem reads this list, so the two stay
        // aligned only while typeList keeps its size from construction.
        this.fragments = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            fragments.add(new ExpertListFragment(context, typeList.get(i).getPkid(), expertlist));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position).getCodeName();
    }
}
