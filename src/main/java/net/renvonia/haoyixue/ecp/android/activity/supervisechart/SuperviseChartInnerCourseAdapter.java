/*
 * Draws one branch's required courses for the year as a row of numbered circles joined by lines.
 * The constructor flattens the branch's month lists into one course list. Each bound item shows a
 * course's seq number, colours its circle from the deadline and unfinished count, and sizes the
 * following line from the month gap to the next course. Circles with unfinished members forward
 * clicks to the listener set through setCircleCourseClickListener, which may be set before or
 * after binding.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.PartyBranch;

public class SuperviseChartInnerCourseAdapter extends RecyclerView.Adapter  {
    private PartyBranch partyBranch;
    /**
     * Every required course of the branch, flattened once in the constructor and never rebuilt;
     * adapter positions index straight into it.
     */
    private List<PartyBranch.RequiredCourse> requiredCourses;
    private Context context;

    public SuperviseChartInnerCourseAdapter(Context context, PartyBranch partyBranch) {
        this.context = context;
        this.partyBranch = partyBranch;
        requiredCourses = new ArrayList<>();

        // Flattens in list order. When the model built the branch, list index m - 1 holds month
        // m's courses, so the result runs by month and each next course's month is the same or
        // later.
        List<PartyBranch.GroupLearning> groupLearning = partyBranch.getGroupLearning();
        for (PartyBranch.GroupLearning tmp : groupLearning) {
            List<PartyBranch.RequiredCourse> requiredCourse = tmp.getRequiredCourse();
            for (PartyBranch.RequiredCourse course : requiredCourse) {
                requiredCourses.add(course);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_supervise_inner_circle_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;

        final PartyBranch.RequiredCourse course = requiredCourses.get(position);
        String str = String.valueOf(course.getCourseNumber());
        viewHolder.course.setText(str);

        // The last course has no following course, so its line width is left as it is; its line is
        // hidden further down.
        if (position < requiredCourses.size() - 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.line.getLayoutParams();
            int currentMonth = course.getCurrentMonth();
            int behindMonth = requiredCourses.get(position + 1).getCurrentMonth();

            // Two courses in the same month are joined by a single base segment.
            if (currentMonth == behindMonth) {
                params.width = Constant.DEFAULT_LINE_LENGTH;
            } else {
                // Example: a course in month 3 followed by one in month 5 gives monthSpan 2. The
                // width is then 2·L + 1·(L + C), with L being DEFAULT_LINE_LENGTH and C being
                // DEFAULT_CIRCLE_LENGTH. Each further month of gap adds one more segment and
                // circle.
                int monthSpan = behindMonth - currentMonth;
                params.width = 2 * Constant.DEFAULT_LINE_LENGTH + (monthSpan - 1) * (Constant.DEFAULT_LINE_LENGTH + Constant.DEFAULT_CIRCLE_LENGTH);
            }
        }

        int unFinishedNumber = course.getUnFinishedNumber();
        // The deadline is in epoch milliseconds; a difference of zero or less means now is at or
        // before the deadline. Before it, any unfinished member makes the circle yellow and none
        // makes it light green.
        if (System.currentTimeMillis() - course.getDeadline() <= 0) { // 未过期
            if (unFinishedNumber > 0) {
                viewHolder.course.setBackgroundResource(R.drawable.shape_circle_corner_yellow);
            } else {
                viewHolder.course.setBackgroundResource(R.drawable.shape_circle_corner_green_light);
            }
        } else { // 已过期
            // After the deadline the colour depends on the unfinished share of the branch's member
            // count, and a share above 0.1 is red. Example: 2 of 15 is about 0.133, red; 1 of 15
            // is about 0.067, light green. The float cast keeps the division from truncating. A
            // zero member count gives Infinity, which is red, when someone is unfinished, and NaN,
            // which is green because NaN > 0.1 is false, when nobody is.
            float rate = (float) unFinishedNumber / partyBranch.getNumber();
            if (rate > 0.1) {
                viewHolder.course.setBackgroundResource(R.drawable.shape_circle_corner_red);
            } else {
                viewHolder.course.setBackgroundResource(R.drawable.shape_circle_corner_green_light);
            }
        }

        // The listener is only attached when someone is unfinished; otherwise any listener from an
        // earlier binding is cleared.
        if (unFinishedNumber > 0) {
            viewHolder.course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding is
                    // still used; with none set the click does nothing.
                    if (courseClickListener != null) {
                        courseClickListener.courseClick(partyBranch.getPkid(), course.getCoursePkid(), v);
                    }
                }
            });
        } else {
            viewHolder.course.setOnClickListener(null);
            viewHolder.course.setClickable(false);
        }

        // Only the last item hides its connecting line.
        if (position != getItemCount() - 1) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.green_light));
        } else {
            viewHolder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return requiredCourses.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final View line;
        private final TextView course;

        ViewHolder(View itemView) {
            super(itemView);
            course = itemView.findViewById(R.id.month);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Receives the branch pkid, the course pkid and the clicked view, so the caller can look up
     * unfinished members and anchor a tip to the circle.
     */
    private CourseClickListener courseClickListener;

    public void setCircleCourseClickListener(CourseClickListener listener) {
        this.courseClickListener = listener;
    }

    public interface CourseClickListener {
        void courseClick(int branchPkid, int coursePkid, View anchorView);
    }
}
