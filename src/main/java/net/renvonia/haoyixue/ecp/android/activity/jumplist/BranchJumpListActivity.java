/*
 * Shows a branch ranking screen with month and year tabs. Each tab is backed by its own
 * BranchJumpListFragment placed in the branch_list_content container. initView adds the month
 * fragment up front. Later tab taps restyle the two buttons and call toggleBetweenMonthYear, which
 * hides every cached fragment and then shows or lazily creates the selected one in a single
 * transaction. The fragments map is the shared cache that keeps each tab's fragment alive across
 * switches.
 */
package net.renvonia.haoyixue.ecp.android.activity.jumplist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.fragment.jumplist.BranchJumpListFragment;

public class BranchJumpListActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.quarter)
    TextView quarter;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;

    /**
     * Cache of created tab fragments, keyed by the JumpConstant *_FRAGMENT names; initView must
     * fill it before any tap reaches hideAllFragment.
     */
    private Map<String, Fragment> fragments;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lists the system restored are removed now, before their views are made; a new one is
        // added below, so the fragments map stays the lists shown.
        removeRestoredPages();
        setContentView(R.layout.activity_jump_list);
        ButterKnife.bind(this);
        // The shared layout has a quarter button, but this screen only offers month and year.
        quarter.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        fragments = new HashMap<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BranchJumpListFragment branchJumpListFragment = new BranchJumpListFragment(this, JumpConstant.MONTH_TAG);
        // Registering the month fragment here means a later month tap shows this instance instead
        // of adding a second copy.
        fragments.put(JumpConstant.MONTH_FRAGMENT, branchJumpListFragment);
        transaction.add(R.id.branch_list_content, branchJumpListFragment);
        transaction.commit();
    }

    @OnClick({R.id.btnBack, R.id.month, R.id.year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.month:
                // The selected tab gets the orange shape and white text; the other tab is reset to
                // a transparent background and the c4_7 text color.
                month.setBackgroundResource(R.drawable.shape_left_both_7_corner_orange);
                year.setBackgroundColor(0);
                month.setTextColor(Color.WHITE);
                year.setTextColor(getResources().getColor(R.color.c4_7));
                toggleBetweenMonthYear(JumpConstant.MONTH_FRAGMENT, JumpConstant.MONTH_TAG);
                break;
            case R.id.year:

                month.setBackgroundColor(0);
                year.setBackgroundResource(R.drawable.shape_right_both_7_corner_orange);
                year.setTextColor(Color.WHITE);
                month.setTextColor(getResources().getColor(R.color.c4_7));
                toggleBetweenMonthYear(JumpConstant.YEAR_FRAGMENT, JumpConstant.YEAR_TAG);
                break;
            default:
                break;
        }
    }

    private void toggleBetweenMonthYear(String key, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first keeps only one fragment visible. On the first year tap, the month fragment
        // is hidden and a new year fragment is added; a later month tap hides both and shows the
        // cached month fragment.
        hideAllFragment(transaction);
        Fragment fragment = fragments.get(key);
        if (fragment == null) {
            fragment = createAndSaveFragment(key, tag);
            transaction.add(R.id.branch_list_content, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * Stores the new fragment under its key so a repeat tap reuses it; the tag tells the fragment
     * which period to list.
     */
    private Fragment createAndSaveFragment(String fragmentKey, String Tag) {
        Fragment fragment = new BranchJumpListFragment(this, Tag);
        fragments.put(fragmentKey, fragment);
        return fragment;
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        Set<Map.Entry<String, Fragment>> entries = fragments.entrySet();
        for (Map.Entry<String, Fragment> entry : entries) {
            Fragment fragment = entry.getValue();
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }
}
