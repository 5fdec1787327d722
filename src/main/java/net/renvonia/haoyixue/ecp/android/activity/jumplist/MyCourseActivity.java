/*
 * Course list screen that runs in one of two modes, chosen by the boolean extra "ifapprise". In
 * the default mode, the top bar offers two tabs, and toggleBetweenTwoButton swaps MyCourseFragment
 * instances keyed by JumpConstant.COURSE and HISTORY in branch_list_content. It hides every cached
 * fragment, then shows or lazily creates the chosen one. In appraise mode, a title from the intent
 * is shown, and a single Appraise fragment built with the "ref" extra fills the container. The
 * fragments map is the cache both modes use.
 */
package net.renvonia.haoyixue.ecp.android.activity.jumplist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.fragment.mine.MyCourseFragment;

public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.quarter)
    TextView quarter;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.lineartop)
    LinearLayout lineartop;
    @BindView(R.id.tvtitle)
    TextView tvtitle;

    private Map<String, Fragment> fragments;
    /**
     * Value of the "ref" extra, 0 when absent; only the appraise-mode fragment receives it.
     */
    private int ref1 = 0;
    private boolean ifapprise = false;

    /**
     * Starts this screen in the default course mode, since no extras are set on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), MyCourseActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lists the system restored are removed now, before their views are made; a new one is
        // added below, so the fragments map stays the lists shown.
        removeRestoredPages();
        setContentView(R.layout.activity_mycourse_s);
        ButterKnife.bind(this);

        ifapprise = getIntent().getBooleanExtra("ifapprise", false);

        // Read before either init path runs, because initViews passes it to the fragment.
        ref1 = getIntent().getIntExtra("ref", 0);
        Log.e("refstring", ref1 + "-----------------course");
        if (!ifapprise) {
            initView();
        } else {
            initViews();
        }

    }

    private void initView() {
        // Only two tabs are used here: the header's quarter button is hidden and the other two
        // buttons are relabelled.
        quarter.setVisibility(View.GONE);
        month.setText("必修课");
        year.setText("在学课程");

        fragments = new HashMap<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MyCourseFragment myCourseFragment = new MyCourseFragment(this, JumpConstant.COURSE);
        // The key doubles as the fragment's tag, so this instance is reused when the COURSE tab is
        // tapped again.
        fragments.put(JumpConstant.COURSE, myCourseFragment);
        transaction.add(R.id.branch_list_content, myCourseFragment);
        transaction.commit();
    }

    private void initViews() {
        // Hides the lineartop header and shows tvtitle with the intent's "title" extra instead.
        lineartop.setVisibility(View.GONE);
        tvtitle.setVisibility(View.VISIBLE);
        tvtitle.setText(getIntent().getStringExtra("title"));
        Log.e("titles", getIntent().getStringExtra("title"));
        fragments = new HashMap<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Unlike the default mode, this fragment is built with a true flag and ref1 in addition to
        // the Appraise tag.
        MyCourseFragment myCourseFragment = new MyCourseFragment(this, JumpConstant.Appraise, true, ref1);
        fragments.put(JumpConstant.Appraise, myCourseFragment);
        transaction.add(R.id.branch_list_content, myCourseFragment);
        transaction.commit();
    }

    @OnClick({R.id.btnBack, R.id.month, R.id.year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.month:
                month.setBackgroundResource(R.drawable.shape_left_both_7_corner_orange);
                year.setBackgroundColor(0);
                month.setTextColor(Color.WHITE);
                year.setTextColor(getResources().getColor(R.color.c4_7));
                // The month button maps to COURSE and the year button to HISTORY; the key is also
                // the tag passed to a newly built fragment.
                toggleBetweenTwoButton(JumpConstant.COURSE);
                break;
            case R.id.year:

                month.setBackgroundColor(0);
                year.setBackgroundResource(R.drawable.shape_right_both_7_corner_orange);
                year.setTextColor(Color.WHITE);
                month.setTextColor(getResources().getColor(R.color.c4_7));
                toggleBetweenTwoButton(JumpConstant.HISTORY);
                break;
            default:
                break;
        }
    }

    private void toggleBetweenTwoButton(String key) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        Fragment fragment = fragments.get(key);
        if (fragment == null) {
            fragment = createAndSaveFragment(key);
            transaction.add(R.id.branch_list_content, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * Builds a fragment with the two-argument constructor, using the key as its tag. For example,
     * the first year tap creates MyCourseFragment(this, HISTORY) and caches it under HISTORY.
     */
    private Fragment createAndSaveFragment(String fragmentKey) {
        Fragment fragment = new MyCourseFragment(this, fragmentKey);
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
