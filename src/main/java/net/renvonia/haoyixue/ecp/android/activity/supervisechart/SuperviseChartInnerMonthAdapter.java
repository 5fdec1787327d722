/*
 * Draws a branch's months as a row of circles joined by lines, one item per group-learning entry.
 * Each line's width depends on how many required courses fall in that month. Each circle's colour
 * depends on whether articles were published and on how the month compares with the current month.
 * Only past months without articles are clickable, and they report the month number and branch
 * name to the listener set through setCircleMonthClickListener.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.PartyBranch;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

public class SuperviseChartInnerMonthAdapter extends RecyclerView.Adapter {
    /**
     * One entry per month, with position 0 as month 1; the item count follows the size of this
     * list.
     */
    private List<PartyBranch.GroupLearning> groupLearning;
    private Context context;
    private String partyBranchName;

    public SuperviseChartInnerMonthAdapter(Context context, PartyBranch partyBranch) {
        this.context = context;
        this.groupLearning = partyBranch.getGroupLearning();
        this.partyBranchName = partyBranch.getName();
    }

    /**
     * Only replaces the list; the RecyclerView shows the new list after the adapter is notified of
     * the change.
     */
    public void setGroupLearning(List<PartyBranch.GroupLearning> groupLearning) {
        this.groupLearning = groupLearning;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_supervise_inner_circle_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        String str = String.valueOf(position + 1);
        // Months 1 to 9 get the 月 suffix, while 10 and above show the bare number.
        if (position < 9) {
            str = str.concat("月");
        }
        viewHolder.month.setText(str);

        PartyBranch.GroupLearning groupLearning = this.groupLearning.get(position);

        if (position != getItemCount() - 1) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.green_dark));

            // The line width grows with the number of required courses in this month. Example: 0
            // courses gives L, 1 gives 2·L, and 3 gives 2·L + 2·(L + C), with L the default line
            // length and C the default circle length. The size > 1 formula would also give 2·L for
            // size 1.
            ViewGroup.LayoutParams params = viewHolder.line.getLayoutParams();
            List<PartyBranch.RequiredCourse> requiredCourse = groupLearning.getRequiredCourse();
            int size = requiredCourse.size();
            int width = 0;
            if (size == 0) {
                width = Constant.DEFAULT_LINE_LENGTH;
            }
            if (size == 1) {
                width = 2 * Constant.DEFAULT_LINE_LENGTH;
            }
            if (size > 1) {
                width = 2 * Constant.DEFAULT_LINE_LENGTH + (size - 1) * (Constant.DEFAULT_LINE_LENGTH + Constant.DEFAULT_CIRCLE_LENGTH);
            }
            params.width = width;
        } else {
            viewHolder.line.setVisibility(View.GONE);
        }

        // This is compared with position + 1, the item's month number. The checks run in order, so
        // a month with published articles is dark green even when it is the current or a past
        // month.
        int preMonth = StringUtil.getCurrentMonth();
        viewHolder.month.setOnClickListener(null);
        if (groupLearning.isPublishedArticles()) {
            viewHolder.month.setBackgroundResource(R.drawable.shape_circle_corner_green_dark);
        } else if (position + 1 == preMonth) {
            viewHolder.month.setBackgroundResource(R.drawable.shape_circle_corner_yellow);
        } else if (position + 1 > preMonth) {
            viewHolder.month.setBackgroundResource(R.drawable.shape_circle_corner_gray);
        } else {
            viewHolder.month.setBackgroundResource(R.drawable.shape_circle_corner_red);

            // Only red months get a click listener; a listener from an earlier binding is cleared
            // above.
            viewHolder.month.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // reflects where the holder sits when clicked; it is passed on as a 1-based
                    // month.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (monthClickListener != null) {
                        monthClickListener.monthClick(adapterPosition + 1, partyBranchName, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return groupLearning.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final View line;
        private final TextView month;

        ViewHolder(View itemView) {
            super(itemView);
            month = itemView.findViewById(R.id.month);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Read at click time; with none set, clicks on red months do nothing.
     */
    private MonthClickListener monthClickListener;

    public void setCircleMonthClickListener(MonthClickListener listener) {
        this.monthClickListener = listener;
    }

    public interface MonthClickListener {
        void monthClick(int month, String branchName, View anchorView);
    }
}
