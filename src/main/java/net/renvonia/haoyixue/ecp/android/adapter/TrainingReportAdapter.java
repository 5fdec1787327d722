/*
 * Shows an organization's training report in a RecyclerView: position 0 is a summary header and
 * each later position is a ranked record, mapped to list entry position minus one. The header
 * keeps the selected period as a year plus a node in a circular month chain, where month 0 means
 * the whole year. The arrows, the time picker and the first header bind all change this shared
 * state, and every change except the first bind is reported to the TimeChangedListener. The
 * online-count tap and the getters read the same year and month, and a tap on a record row opens
 * the student report for that unit.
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
import net.renvonia.haoyixue.ecp.android.activity.report.student.StudentReportActivity;
import net.renvonia.haoyixue.ecp.android.activity.stureporelist.StuReporeListActivity;
import net.renvonia.haoyixue.ecp.android.bean.MonthChain;
import net.renvonia.haoyixue.ecp.android.bean.Train;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;

public class TrainingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static class HeaderViewHolder extends RecyclerView.ViewHolder {


        private final View rightArrow;
        private final TextView time;
        private final View leftArrow;
        private final TextView allOnline;
        private final TextView allNumber;
        private final TextView allUnit;
        private final TextView onlinePercent;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            rightArrow = itemView.findViewById(R.id.right_arrow);
            time = (TextView) itemView.findViewById(R.id.time);
            leftArrow = itemView.findViewById(R.id.left_arrow);
            allOnline = (TextView) itemView.findViewById(R.id.all_online);
            allNumber = (TextView) itemView.findViewById(R.id.all_number);
            allUnit = (TextView) itemView.findViewById(R.id.all_unit);
            onlinePercent = (TextView) itemView.findViewById(R.id.online_percent);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView ranking;
        private final TextView name;
        private final TextView introduce;
        private final TextView percent;
        private final View item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ranking = (TextView) itemView.findViewById(R.id.ranking);
            name = (TextView) itemView.findViewById(R.id.name);
            introduce = (TextView) itemView.findViewById(R.id.introduce);
            percent = (TextView) itemView.findViewById(R.id.percent);
            item = itemView.findViewById(R.id.item);
        }
    }

    private List<Train.DataBean.OrglistBean.RecordListBean> list;
    private Context context;
    private Train.DataBean.OrganizationBean organization;
    /**
     * -100 means the year is not set yet. The first header bind replaces it with the calendar
     * year, so getCurrentYear returns -100 until then.
     */
    private int currentYear = -100;
    /**
     * Node of the month chain for the selected period; a value of 0 means the whole year, and 1 to
     * 12 are the calendar months.
     */
    private MonthChain currentMonth;
    /**
     * Becomes true once the first header bind has moved currentMonth to the current month.
     */
    private boolean hasInitMonth;
    private TimeChangedListener listener;

    public TrainingReportAdapter(Context context, Train.DataBean.OrganizationBean organization, List<Train.DataBean.OrglistBean.RecordListBean> list) {
        this.organization = organization;
        this.list = list;
        this.context = context;
        // Circular chain of months 0..12, where 0 stands for the whole year
        MonthChain month = new MonthChain();
        currentMonth = month;
        for (int i = 0; i < 13; i++) {
            month.setCurrentMonth(i);
            // Nodes 0 to 11 each get a new successor, and node 12 closes the ring by pointing back
            // at the head node 0, so stepping forward from 12 reaches the whole-year node.
            if (i != 12) {
                month.setNext(new MonthChain());
                month = month.getNext();
            } else {
                month.setNext(currentMonth);
            }
        }
    }

    public void setTimeChangeListener(TimeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 comes from getItemViewType only for position 0; every other position gets
        // the record layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_train_report_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_train_report_item, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // The summary figures come from the organization bean and are set again on each header
            // bind, so they show new data after setData.
            viewHolder.onlinePercent.setText("总上线率：" + organization.getPer());
            viewHolder.allUnit.setText("总单位数\n" + organization.getOrg_count());
            viewHolder.allNumber.setText("总在册人数\n" + organization.getPsn_count());
            viewHolder.allOnline.setText("总上线人数\n" + organization.getOnline_count());
            viewHolder.leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stepping back from the whole-year node moves into the previous year, so the
                    // year drops before the move; for example, year Y with month 0 becomes year
                    // Y-1 on the node before 0.
                    if (currentMonth.getCurrentMonth() == 0) {
                        currentYear--;
                    }
                    String time = currentYear + "年";
                    currentMonth = currentMonth.getPre();
                    int month = currentMonth.getCurrentMonth();
                    // For month 0 the label is only the year; otherwise the month number follows
                    // the year.
                    if (month != 0)
                        time += month + "月";
                    viewHolder.time.setText(time);
                    // The listener is optional, and the label updates even when none is set.
                    if (listener != null) {
                        listener.onTimeChange(currentYear, month);
                    }
                }
            });

            viewHolder.rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stepping forward from node 12 reaches node 0 of the next year, so the year
                    // rises first; for example, year Y with month 12 becomes year Y+1 with month
                    // 0.
                    if (currentMonth.getCurrentMonth() == 12) {
                        currentYear++;
                    }
                    currentMonth = currentMonth.getNext();
                    String time = currentYear + "年";
                    int month = currentMonth.getCurrentMonth();
                    if (month != 0)
                        time += month + "月";
                    viewHolder.time.setText(time);
                    if (listener != null) {
                        listener.onTimeChange(currentYear, month);
                    }
                }
            });

            viewHolder.allOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, StuReporeListActivity.class);
                    // Passes the selected period, where month 0 stands for the whole year, as it
                    // does in the chain.
                    it.putExtra("year", currentYear);
                    it.putExtra("month", currentMonth.getCurrentMonth());
                    context.startActivity(it);
                }
            });
            Calendar calendar = Calendar.getInstance();
            // Only the first header bind reads the calendar year; later binds keep whatever year
            // the user navigated to.
            if (currentYear == -100) {
                currentYear = calendar.get(Calendar.YEAR);
            }

            // This runs only once per adapter, so rebinding the header after navigation keeps the
            // month the user picked instead of resetting it. The label and the time picker click
            // handler are set on every header bind below.
            if (!hasInitMonth) {
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the values the chain
                // uses. The walk then moves forward from node 0 to the match; for example, a
                // Calendar value of 2 gives month 3 after three steps.
                int month = calendar.get(Calendar.MONTH) + 1;
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                hasInitMonth = true;
            }
            String time = currentYear + "年";
            if (currentMonth.getCurrentMonth() != 0)
                time += currentMonth.getCurrentMonth() + "月";
            viewHolder.time.setText(time);
            viewHolder.time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker's result replaces both the year and the month through
                    // showWheelView.
                    showWheelView(viewHolder.time);
                }
            });


        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Record rows are shifted by the header, so position 1 shows list entry 0.
            final Train.DataBean.OrglistBean.RecordListBean bean = list.get(position - 1);
            final String codeName = bean.getCode_name();
            viewHolder.name.setText(codeName);
            String per = "上线率：" + bean.getPer();
            viewHolder.percent.setText(per);
            // The rank shown is the adapter position, which starts at 1 because of the header.
            viewHolder.ranking.setText(String.valueOf(position));
            int i;
            // Only the first record, ranked 1, gets the red badge; every other rank gets the
            // orange one.
            if (position - 1 == 0) {
                i = R.drawable.shape_5_corner_red;
            } else {
                i = R.drawable.shape_5_corner_orange;
            }
            viewHolder.ranking.setBackgroundResource(i);
            // The counts and pkid are copied into final locals so the click handler can pass them
            // to StudentReportActivity as strings.
            final int psnCount = bean.getPsn_count();
            final int onlineCount = bean.getOnline_count();
            String intro = "在册人数：" + psnCount + "，上线人数：" + onlineCount + "，人均积分：" + bean.getPer_point();
            viewHolder.introduce.setText(intro);
            final int pkid = bean.getPkid();
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentReportActivity.startActivity(context, codeName, bean.getPer(), String.valueOf(psnCount), String.valueOf(onlineCount), String.valueOf(pkid));
                }
            });

        }
    }

    /**
     * The context is cast to Activity, so this adapter needs an Activity context for the picker to
     * open.
     */
    private void showWheelView(final TextView time) {
        DialogUtil.showTimePicker((Activity) context, new DialogUtil.TimeChangeListener() {
            @Override
            public void onTimeChange(int year, int month) {
                currentYear = year;
                // The picker's year is taken as it is, and the ring is walked forward to the
                // picked month. The loop ends only when the month matches one of the chain's
                // values, 0 to 12.
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                String timeYearMonth = currentYear + "年";
                if (month != 0)
                    timeYearMonth += month + "月";
                time.setText(timeYearMonth);
                if (listener != null) {
                    listener.onTimeChange(year, month);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot is for the header, so an empty list still shows the summary.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header at position 0, records everywhere else; this matches the branches in
        // onCreateViewHolder and onBindViewHolder.
        return position == 0 ? 0 : 1;
    }

    /**
     * Only swaps in the new data; the caller must notify the adapter before the rows redraw. The
     * selected year and month stay as they were.
     */
    public void setData(Train.DataBean.OrganizationBean organization, List<Train.DataBean.OrglistBean.RecordListBean> list) {
        this.organization = organization;
        this.list = list;

    }

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * Returns 0 when the whole year is selected.
     */
    public int getCurrentMonth() {
        return currentMonth.getCurrentMonth();
    }
}
