/*
 * Shows a header row with unit statistics and a year/month selector, followed by one ranked row
 * per student record, so list index = position − 1. The selected period lives in currentYear and a
 * 13-node ring of MonthChain values 0 to 12, where 0 means the whole year. The arrows, the picker
 * dialog and the first header bind move through the ring and report the new year and month to the
 * optional TimeChangedListener. Tapping the online count opens StuReporeListActivity for the
 * current selection and pkid.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.report.TimeChangedListener;
import net.renvonia.haoyixue.ecp.android.activity.stureporelist.StuReporeListActivity;
import net.renvonia.haoyixue.ecp.android.bean.MonthChain;
import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class StudentReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * −100 marks "not set yet"; the first header bind replaces it with the calendar year, and
     * later binds leave a user-chosen year alone.
     */
    private int currentYear = -100;
    /**
     * Current node of the month ring; getCurrentMonth() on it is the selected month, 0 for the
     * whole year.
     */
    private MonthChain currentMonth;
    private List<StudentReport.DataBean.PersonPageBean.RecordListBean> list;
    private Context context;
    private String unitName;
    /**
     * Keeps the move to today's month to the first header bind, so rebinding the header does not
     * undo a month the user picked.
     */
    private boolean hasInitMonth;
    private TimeChangedListener listener;
    private String psnCount;
    private String onlinePercent;
    private String onlineCount;
    private int pkid;

    public StudentReportAdapter(Context context, String unitName, List<StudentReport.DataBean.PersonPageBean.RecordListBean> list
    , String onlinePercent, String psnCount, String onlineCount, int pkid) {
        this.list = list;
        this.unitName = unitName;
        this.context = context;
        this.onlinePercent = onlinePercent;
        this.psnCount = psnCount;
        this.onlineCount = onlineCount;
        this.pkid = pkid;
        //初始化一个月份循环链表
        MonthChain month = new MonthChain();
        currentMonth = month;
        // Builds nodes 0 through 12 linked forward; node 12 links back to node 0, so stepping
        // forward runs 0, 1, …, 12, 0 with no end.
        for (int i = 0; i < 13; i++) {
            month.setCurrentMonth(i);
            if (i != 12) {
                month.setNext(new MonthChain());
                month = month.getNext();
            } else {
                month.setNext(currentMonth);
            }

        }
    }

    public String getOnlinePercent() {
        return onlinePercent;
    }

    public void setOnlinePercent(String onlinePercent) {
        this.onlinePercent = onlinePercent;
    }

    public String getPsnCount() {
        return psnCount;
    }

    public void setPsnCount(String psnCount) {
        this.psnCount = psnCount;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setTimeChangeListener(TimeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is the header, anything else a student row, matching getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_student_report_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_student_report_item, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // The count and percent texts, the unit name and the listeners are set on every header
            // bind. The initial month is applied only once.
            viewHolder.onlineCount.setText("上线人数\n" + onlineCount);
            viewHolder.psnCount.setText("在册人数\n" + psnCount);
            viewHolder.onlinePercent.setText("上线率：" + onlinePercent);
            viewHolder.unitName.setText(unitName);
            viewHolder.leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The year drops only when stepping back from month 0, and before the move: at
                    // 2020 with month 0 selected, currentYear becomes 2019 and the label starts
                    // "2019年".
                    if (currentMonth.getCurrentMonth() == 0) --currentYear;
                    String time = currentYear + "年";
                    currentMonth = currentMonth.getPre();
                    int month = currentMonth.getCurrentMonth();
                    // Month 0 shows only the year, e.g. "2020年"; other months append the number,
                    // e.g. "2020年3月".
                    if (month != 0) {
                        time = time + month + "月";
                    }
                    viewHolder.time.setText(time);
                    // The listener gets the new year and month, with 0 meaning the whole year.
                    if (listener != null) listener.onTimeChange(currentYear, month);
                }
            });
            viewHolder.rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Node 12's next is node 0, so the year rises when moving on from December:
                    // 2020年12月 → 2021年 (month 0) → 2021年1月.
                    if (currentMonth.getCurrentMonth() == 12) ++currentYear;
                    currentMonth = currentMonth.getNext();
                    String time = currentYear + "年";
                    int month = currentMonth.getCurrentMonth();
                    if (month != 0) {
                        time = time + month + "月";
                    }
                    viewHolder.time.setText(time);
                    if (listener != null) listener.onTimeChange(currentYear, month);
                }
            });
            viewHolder.onlineCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Year, month and pkid are read when tapped, so the opened list matches
                    // whatever period is selected at that moment.
                    Intent it = new Intent(context, StuReporeListActivity.class);
                    it.putExtra("year",currentYear);
                    it.putExtra("month", currentMonth.getCurrentMonth());
                    it.putExtra("pkid",pkid);
                    context.startActivity(it);
                }
            });
            // Calendar.MONTH counts from 0, so +1 gives 1 to 12, matching ring values; in March it
            // is 2, and the loop walks forward from node 0 three steps to node 3.
            Calendar calendar = Calendar.getInstance();
            if (currentYear == -100) currentYear = calendar.get(Calendar.YEAR);
            if (!hasInitMonth) {
                int month = calendar.get(Calendar.MONTH) + 1;
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                hasInitMonth = true;
            }
            // The label is rebuilt from the stored state on every header bind, so a recycled
            // header shows the current selection.
            String time = currentYear + "年";
            if (currentMonth.getCurrentMonth() != 0) time += currentMonth.getCurrentMonth() + "月";
            viewHolder.time.setText(time);
            viewHolder.time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWheelView(viewHolder.time);
                }
            });
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The header takes position 0, so the first record is at position 1.
            StudentReport.DataBean.PersonPageBean.RecordListBean bean = list.get(position - 1);
            viewHolder.name.setText(bean.getPsnname());
            viewHolder.introduce.setText(bean.getUsername());
            // Here the rank is the raw position, which is already one-based because of the header.
            viewHolder.ranking.setText(String.valueOf(position));
            int color;
            // The first record gets the red shape and, below, the visible mark; other rows get
            // orange with the mark hidden.
            if (position - 1 == 0) {
                color = R.drawable.shape_5_corner_red;
            } else {
                color = R.drawable.shape_5_corner_orange;
            }
            viewHolder.ranking.setBackgroundResource(color);
            viewHolder.courseCount.setText(String.valueOf(bean.getCourse_count()));
            viewHolder.testCount.setText(String.valueOf(bean.getExam_count()));
            viewHolder.testPoint.setText(String.valueOf(bean.getPoint()));
            if (position == 1) {
                viewHolder.mark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mark.setVisibility(View.GONE);
            }
            ImageLoaderUtils.loadCircleImageIntoCircle(context, bean.getImg_url(), R.mipmap.avartar_male, viewHolder.headImag);
        }
    }

    /**
     * Requires the context to be an Activity. The picker's month must be one of the ring's values
     * 0 to 12, since the loop walks forward until it finds a matching node.
     */
    private void showWheelView(final TextView time) {
        DialogUtil.showTimePicker((Activity)context, new DialogUtil.TimeChangeListener() {
            @Override
            public void onTimeChange(int year, int month) {
                currentYear = year;
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                String timeYearMonth = currentYear + "年";
                if (month != 0) {
                    timeYearMonth = timeYearMonth + month + "月";
                }
                time.setText(timeYearMonth);
                // Passes on the picker's year and month, with 0 meaning the whole year, just as
                // the arrows do.
                if (StudentReportAdapter.this.listener != null) listener.onTimeChange(year, month);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One extra for the header, so an empty list still shows the header with its selector.
        return list.size( ) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Replaces the records without notifying, so the caller must refresh the view after calling
     * it.
     */
    public void setData(List<StudentReport.DataBean.PersonPageBean.RecordListBean> list) {
        this.list = list;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * Returns 0 when the whole year is selected, otherwise 1 to 12.
     */
    public int getCurrentMonth() {
        return currentMonth.getCurrentMonth( );
    }

    /**
     * Holds the views of one student row, looked up once when the row is inflated.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView ranking;
        private final TextView name;
        private final TextView introduce;
        private final TextView testCount;
        private final CircularImageView headImag;
        private final View mark;
        private final TextView courseCount;
        private final TextView testPoint;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ranking = (TextView) itemView.findViewById(R.id.ranking);
            name = (TextView) itemView.findViewById(R.id.name);
            introduce = (TextView) itemView.findViewById(R.id.introduce);
            testCount = (TextView) itemView.findViewById(R.id.finish_test_count);
            headImag = (CircularImageView) itemView.findViewById(R.id.head_imag);
            mark = itemView.findViewById(R.id.mark);
            courseCount = (TextView) itemView.findViewById(R.id.finish_course_count);
            testPoint = (TextView) itemView.findViewById(R.id.test_point);
        }
    }

    /**
     * Holds the header's statistics texts, the period label and both arrow views.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final View rightArrow;
        private final TextView time;
        private final View leftArrow;
        private final TextView psnCount;
        private final TextView onlineCount;
        private final TextView onlinePercent;
        private final TextView unitName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            rightArrow = itemView.findViewById(R.id.right_arrow);
            time = (TextView) itemView.findViewById(R.id.time);
            leftArrow = itemView.findViewById(R.id.left_arrow);
            psnCount = (TextView) itemView.findViewById(R.id.psn_count);
            onlineCount = (TextView) itemView.findViewById(R.id.online_count);
            onlinePercent = (TextView) itemView.findViewById(R.id.online_percent);
            unitName = (TextView) itemView.findViewById(R.id.unit_name);
        }
    }
}
