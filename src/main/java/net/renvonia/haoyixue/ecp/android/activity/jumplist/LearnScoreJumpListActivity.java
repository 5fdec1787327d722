/*
 * Learn-score ranking screen with month, quarter and year tabs, each backed by a
 * LearnScoreJumpListFragment in branch_list_content. The int extra "type" read in onCreate is
 * passed to every fragment through setType, so all tabs list the same ranking kind. initView adds
 * the month fragment and hides the edit button for non-managers. Tab taps restyle the three
 * buttons and go through toggleBetweenMonthQuarterYear, which hides every cached fragment and then
 * shows or lazily creates the selected one. The edit button opens a one-item dialog whose choice
 * starts InsterScoreActivity.
 */
package net.renvonia.haoyixue.ecp.android.activity.jumplist;

import android.app.Dialog;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.insertscoreuser.InsterScoreActivity;
import net.renvonia.haoyixue.ecp.android.fragment.jumplist.LearnScoreJumpListFragment;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

public class LearnScoreJumpListActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.quarter)
    TextView quarter;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;

    private Map<String, Fragment> fragments;
    /**
     * Options shown in the edit dialog; the list is rebuilt on each edit tap and read back by
     * position in the dialog listener.
     */
    private List<String> editlist;
    /**
     * Ranking kind from the intent, 0 when the extra is absent; LearnScoreListActivity sends
     * either 0 or 1.
     */
    int type;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lists the system restored are removed now, before their views are made; a new one is
        // added below, so the fragments map stays the lists shown.
        removeRestoredPages();
        setContentView(R.layout.activity_jump_list);
        ButterKnife.bind(this);
        // Must be read before initView, since the first fragment is built with it.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        month.setText("月度排名");
        fragments = new HashMap<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        LearnScoreJumpListFragment jumpListFragment = new LearnScoreJumpListFragment(this, JumpConstant.MONTH_TAG);
        // setType is called before the fragment is committed, so the month fragment carries the
        // kind from the start.
        jumpListFragment.setType(type);
        fragments.put(JumpConstant.MONTH_FRAGMENT, jumpListFragment);
        transaction.add(R.id.branch_list_content, jumpListFragment);
        transaction.commit();
        // Only users for whom SharedPreferencesUtil.ifManager returns true keep the edit entry
        // point.
        if (!SharedPreferencesUtil.ifManager(this)) {
            edit.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btnBack, R.id.month, R.id.year,R.id.quarter, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.month:
                month.setBackgroundResource(R.drawable.shape_left_both_7_corner_orange);
                month.setTextColor(Color.WHITE);
                year.setTextColor(getResources().getColor(R.color.c4_7));
                year.setBackgroundColor(0);
                // Quarter is the middle button, so its unselected look is a square orange-stroke
                // shape rather than a cleared background.
                quarter.setBackgroundResource(R.drawable.shape_no_corner_stoke_orange);
                quarter.setTextColor(getResources().getColor(R.color.c4_7));
                toggleBetweenMonthQuarterYear(JumpConstant.MONTH_FRAGMENT, JumpConstant.MONTH_TAG);
                break;
            case R.id.year:

                month.setTextColor(getResources().getColor(R.color.c4_7));
                month.setBackgroundColor(0);
                quarter.setBackgroundResource(R.drawable.shape_no_corner_stoke_orange);
                quarter.setTextColor(getResources().getColor(R.color.c4_7));
                year.setBackgroundResource(R.drawable.shape_right_both_7_corner_orange);
                year.setTextColor(Color.WHITE);
                toggleBetweenMonthQuarterYear(JumpConstant.YEAR_FRAGMENT, JumpConstant.YEAR_TAG);
                break;
            case R.id.quarter:

                month.setTextColor(getResources().getColor(R.color.c4_7));
                month.setBackgroundColor(0);
                // The selected quarter button uses a flat c4_7 fill with white text, unlike the
                // orange shapes used for the two end buttons.
                quarter.setBackgroundColor(getResources().getColor(R.color.c4_7));
                quarter.setTextColor(Color.WHITE);
                year.setBackgroundColor(0);
                year.setTextColor(getResources().getColor(R.color.c4_7));
                toggleBetweenMonthQuarterYear(JumpConstant.QUARTER_FRAGMENT, JumpConstant.QUARTER_TAG);
                break;
            case R.id.edit:
                // A fresh list is built on each tap; the dialog listener reads the editlist field,
                // so it must be assigned before showChooseCollegeDialog runs.
                editlist = new ArrayList<>();
                editlist.add("批量添加积分");
                showChooseCollegeDialog(editlist);
                break;

            default:
                break;
        }
    }

    private void toggleBetweenMonthQuarterYear(String key, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same switching rule as the other tab screens: hide all cached fragments, then show the
        // chosen one or add a newly built one, all in one commit.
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

    private Fragment createAndSaveFragment(String fragmentKey, String Tag) {
        LearnScoreJumpListFragment learnScoreJumpListFragment = new LearnScoreJumpListFragment(this, Tag);
        // Lazily created tabs get the same type as the month fragment, so switching to quarter or
        // year keeps the ranking kind.
        learnScoreJumpListFragment.setType(type);
        fragments.put(fragmentKey, learnScoreJumpListFragment);
        return learnScoreJumpListFragment;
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

    /**
     * 编辑操作的弹框
     */
    private void showChooseCollegeDialog(List<String> list) {
        // positionClick compares the tapped entry by its text. Only the entry equal to the label
        // added in onViewClicked opens InsterScoreActivity and closes the dialog; any other
        // position leaves the dialog open.
        DialogUtil.DialogParamListener dialogParamListener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog dialog, int position) {
                if (editlist.get(position).equals("批量添加积分")) {
                    Intent it = new Intent(LearnScoreJumpListActivity.this, InsterScoreActivity.class);
                    startActivity(it);
                    dialog.cancel();
                }

            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.cancel();
            }
        };
        DialogUtil.showVerticalVariableParameter(this, list, dialogParamListener);
    }


}
