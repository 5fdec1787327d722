/*
 * Supplies a ViewPager with one tab per MajorType, taking each tab's title from the type's code
 * name. All fragments are built up front in the constructor, in model order. A type whose code id
 * is "002" gets a NewsActivityFragment, and any other type gets a NewsRoleFragment built with its
 * pkid and code id.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.activity.studio.NewsActivityFragment;
import net.renvonia.haoyixue.ecp.android.fragment.news.NewsRoleFragment;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;

public class ExpertStudioTypeAdapter extends FragmentPagerAdapter {

    private List<MajorType> model;
    private List<Fragment> fragments;

    public ExpertStudioTypeAdapter(Context context, FragmentManager fm, List<MajorType> model) {
        super(fm);


        this.model = model;

        // The fragments list is sized from the model once. Later changes to the model's size are
        // not reflected in it.
        int size = model.size();
        fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            long pkid = model.get(i).getPkid();
            // getCodeId must be non-null for every type, or equals throws a NullPointerException.
            if (model.get(i).getCodeId().equals("002")) {
                fragments.add(new NewsActivityFragment(context));
            } else {
                fragments.add(new NewsRoleFragment(context, pkid, model.get(i).getCodeId()));
            }
        }

    }

    @Override
    public Fragment getItem(int position) {

        // Returns the prebuilt fragment whose index matches the model entry at the same position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is taken from the model, so the model has to keep the size it had at
        // construction for getItem to stay in range.
        return model.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return model.get(position).getCodeName();
    }


}
