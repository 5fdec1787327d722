/*
 * Shows learning-credit records for the current month, quarter or year, with a toggle to switch
 * between them. On creation it reads today's date once, keeps the year and month in fields,
 * creates a LearnScorePresent bound to this activity, and asks for the current month. Each toggle
 * click restyles the three toggle views and calls the presenter with a different zero-filled
 * combination: (year, month, 0), (year, 0, quarter) or (year, 0, 0). The presenter answers through
 * showloading, hideloading, showSuccess or showErrorMessage.
 */
package net.renvonia.haoyixue.ecp.android.activity.learnscore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.LearnScoresAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * function:学习学分
 */
public class LearnScoreActivity extends BaseActivity implements LearnScoreContract.View {
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.quarter)
    TextView quarter;
    @BindView(R.id.recyclerLive)
    RecyclerView recyclerLive;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;

    LearnScoreContract.Present present;
    int dayss;
    /**
     * These are set once in initData, so later toggle clicks reuse the same year and month even if
     * the screen stays open into a new month.
     */
    int months;
    int years;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_score);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        Calendar instancess = Calendar.getInstance();//初始化日历
        dayss = instancess.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that the model and
        // getquarter expect; for example, March gives 2 + 1 = 3.
        months = instancess.get(Calendar.MONTH) + 1;
        years = instancess.get(Calendar.YEAR);

        present = new LearnScorePresent(this);
        // A quarter of 0 keeps the quarter filter out of the request, so the first load is
        // filtered by year and month only.
        present.getData(years, months, 0);
    }


    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showSuccess(CreditPointBean data) {

        List<CreditPointBean.DataBean> data1 = data.getData();
        // A new layout manager and a new adapter are set on every successful load, so each toggle
        // switch replaces the whole list.
        recyclerLive.setLayoutManager(new LinearLayoutManager(this));
        // Mode 0 is passed here, while the single-person screen passes 1 to the same adapter.
        LearnScoresAdapter adapter = new LearnScoresAdapter(this, data1, 0);
        adapter.setOnItemClickCreditListener(new LearnScoresAdapter.OnItemClickCreditListener() {
            @Override
            public void onClick(int pk_person, String name) {
                Intent it = new Intent(LearnScoreActivity.this, LearnScoreInformationActivity.class);
                it.putExtra("title", name);
                it.putExtra("pk_person", pk_person);
                startActivity(it);
            }
        });
        recyclerLive.setAdapter(adapter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }


    @OnClick({R.id.month, R.id.quarter, R.id.year, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.month:
                month.setBackgroundResource(R.drawable.shape_left_both_7_corner_orange);
                month.setTextColor(Color.WHITE);

                int color1 = getResources().getColor(R.color.c4_7);
                year.setTextColor(color1);
                // A fully transparent colour clears the highlight.
                year.setBackgroundColor(Color.TRANSPARENT);

                quarter.setBackgroundResource(R.drawable.shape_no_corner_stoke_orange);
                quarter.setTextColor(color1);

                present.getData(years, months, 0);
                break;
            case R.id.quarter:
                int color2 = getResources().getColor(R.color.c4_7);
                month.setTextColor(color2);
                month.setBackgroundColor(Color.TRANSPARENT);

                quarter.setBackgroundColor(color2);
                quarter.setTextColor(Color.WHITE);

                year.setBackgroundColor(Color.TRANSPARENT);
                year.setTextColor(color2);

                // For example, with months = 8, getquarter returns 3, and the request carries the
                // year and quarter 3 but no month.
                int getquarter = getquarter(months);
                present.getData(years, 0, getquarter);
                break;
            case R.id.year:

                int color3 = getResources().getColor(R.color.c4_7);
                month.setTextColor(color3);
                month.setBackgroundColor(Color.TRANSPARENT);

                quarter.setBackgroundResource(R.drawable.shape_no_corner_stoke_orange);
                quarter.setTextColor(color3);

                year.setBackgroundResource(R.drawable.shape_right_both_7_corner_orange);
                year.setTextColor(Color.WHITE);

                // With both month and quarter at 0, the model sends the year alone.
                present.getData(years, 0, 0);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Maps a month to its quarter: 1 to 3 give 1, 4 to 6 give 2, 7 to 9 give 3, and 10 and above
     * give 4. Any value of 3 or less, including 0 or a negative, falls through to 1.
     */
    private int getquarter(int monthss) {
        int qua;
        if (monthss > 3 && monthss < 7) {
            qua = 2;
        } else if (monthss >= 7 && monthss < 10) {
            qua = 3;
        } else if (monthss >= 10) {
            qua = 4;
        } else {
            qua = 1;
        }
        return qua;
    }
}
