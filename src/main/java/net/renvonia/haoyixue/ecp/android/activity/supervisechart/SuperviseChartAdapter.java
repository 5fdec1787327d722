/*
 * Builds one row per PartyBranch: the branch name, a horizontal strip of month circles from
 * SuperviseChartInnerMonthAdapter, and, for branches that are not the main party, a course strip
 * from SuperviseChartInnerCourseAdapter. The constructor scans the branches once for the first
 * month with required courses. Every course strip is shifted right by that month so it lines up
 * under the matching month circle. Clicks from both inner adapters come back here and are
 * forwarded to the single CircleClickListener, which the activity sets.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.PartyBranch;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;

public class SuperviseChartAdapter extends RecyclerView.Adapter implements SuperviseChartInnerMonthAdapter
        .MonthClickListener, SuperviseChartInnerCourseAdapter.CourseClickListener {

    private Context context;
    private List<PartyBranch> branchList;
    private CircleClickListener listener;
    // 最低有课的月份
    private int lowestMonthHasCourse = 1;
    /**
     * 3dp in pixels, computed per instance because the conversion needs a Context; this is the
     * base left inset for both strips.
     */
    private int DEFAULT_RECYCLER_VIEW_LEFT_MARGIN;

    public SuperviseChartAdapter(Context context, List<PartyBranch> branchList) {
        this.context = context;
        this.branchList = branchList;

        DEFAULT_RECYCLER_VIEW_LEFT_MARGIN = DensityUtils.dip2px(context, 3);

        // Main-party branches are skipped. The first non-main branch is searched for its earliest
        // group learning entry with a non-empty required course list, and position j counts as
        // month j+1. If that branch has none, the search moves on to the next non-main branch.
        // Once a month is found, the next non-main branch ends the loop. If group learning sizes
        // are [0, 0, 2], the month becomes 3. If nothing is found, it stays 1.
        boolean canFindIt = true;
        for (int i = 0; i < this.branchList.size(); i++) {
            PartyBranch branch = this.branchList.get(i);
            if (!branch.isMainParty()) {
                if (canFindIt) {
                    // 没找到过有课的月份, 则在次寻找
                    List<PartyBranch.GroupLearning> groupLearnings = branch.getGroupLearning();
                    for (int j = 0; j < groupLearnings.size(); j++) {
                        PartyBranch.GroupLearning learning = groupLearnings.get(j);
                        int courseCount = learning.getRequiredCourse().size();
                        if (courseCount > 0) {
                            // 确定有课的月份
                            lowestMonthHasCourse = j + 1;
                            canFindIt = false;
                            break;
                        }
                    }
                } else {
                    // 已找到lowestMonthHasCourse, 该轮即将结束
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_supervise_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PartyBranch partyBranch = branchList.get(position);
        viewHolder.branchName.setText(partyBranch.getName());
        // 顶部tab为recyclerView设置margin
        LinearLayout.LayoutParams topRecyclerViewParams =
                (LinearLayout.LayoutParams) viewHolder.recyclerViewTop.getLayoutParams();
        // The existing params object is changed on every bind, so a recycled row always gets the
        // same inset again.
        topRecyclerViewParams.leftMargin = DEFAULT_RECYCLER_VIEW_LEFT_MARGIN;
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps another branch's circles.
        viewHolder.recyclerViewTop.setLayoutManager(new NoAllowScrollRecycleManager(context, LinearLayoutManager
                .HORIZONTAL, false));
        SuperviseChartInnerMonthAdapter adapter = new SuperviseChartInnerMonthAdapter(context, partyBranch);
        viewHolder.recyclerViewTop.setAdapter(adapter);
        adapter.setCircleMonthClickListener(this);

        if (partyBranch.isMainParty()) {
            // 是党委直接将底部tab隐藏
            viewHolder.courseLayout.setVisibility(View.GONE);
        } else {
            // 底部tab为recyclerView设置margin
            viewHolder.courseLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.recyclerViewBottom
                    .getLayoutParams();
            // This skips one circle plus one line for each month before the first month with
            // courses. If lowestMonthHasCourse is 3, the margin is 3dp + 2 × (35dp + 15dp), all in
            // pixels.
            params.leftMargin = DEFAULT_RECYCLER_VIEW_LEFT_MARGIN + (lowestMonthHasCourse - 1) * (Constant
                    .DEFAULT_CIRCLE_LENGTH
                    + Constant.DEFAULT_LINE_LENGTH);
            viewHolder.recyclerViewBottom.setLayoutManager(new NoAllowScrollRecycleManager(context, LinearLayoutManager
                    .HORIZONTAL, false));
            SuperviseChartInnerCourseAdapter innerAdapter = new SuperviseChartInnerCourseAdapter(context, partyBranch);
            viewHolder.recyclerViewBottom.setAdapter(innerAdapter);
            innerAdapter.setCircleCourseClickListener(this);
        }

        // 保持横向滚动位置在起点
        viewHolder.scrollView.smoothScrollTo(0,0);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; every branch, main party or not, gets a row.
        return branchList.size();
    }

    /**
     * Until setCircleClickListener is called, clicks from either strip are dropped by the null
     * checks in both forwarding methods.
     */
    @Override
    public void monthClick(int month, String partyBranchName, View view) {
        // 有课的月份被点击,偶在activity中添加提示view
        if (listener != null) listener.onMonthCircleClick(month, partyBranchName, view);
    }

    @Override
    public void courseClick(int partyPKid, int coursePKid, View view) {
        // 底部组织学习汇总被点击,快去找presenter请求数据
        if (listener != null) listener.onCourseCircleClick(partyPKid, coursePKid, view);
    }

    public void setCircleClickListener(CircleClickListener listener) {
        this.listener = listener;
    }

    /**
     * A month click carries the month and branch name so a tip can be built locally. A course
     * click carries both pk ids so the activity can ask the server. In both, the view is the
     * anchor for the tip.
     */
    public interface CircleClickListener {
        void onMonthCircleClick(int month, String partyBranchName, View view);

        void onCourseCircleClick(int partyPKid, int coursePKid, View view);
    }

    /**
     * Holds the row's views, found once per created holder. courseLayout wraps the bottom strip
     * and is hidden for the main party.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerViewTop;
        private final RecyclerView recyclerViewBottom;
        private final TextView branchName;
        private final View courseLayout;
        private final HorizontalScrollView scrollView;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerViewTop = itemView.findViewById(R.id.recycler_top);
            recyclerViewBottom = itemView.findViewById(R.id.recycler_bottom);
            branchName = itemView.findViewById(R.id.party_branch_name);
            courseLayout = itemView.findViewById(R.id.bottom_layout);
            scrollView=itemView.findViewById(R.id.horizontal_scroll_view);
        }
    }
}
