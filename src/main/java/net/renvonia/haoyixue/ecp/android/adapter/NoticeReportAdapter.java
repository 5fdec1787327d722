/*
 * Drives a report list with one header row followed by one row per unit. The header shows
 * organisation totals and the online rate. It also lets the user move a year/month selection with
 * arrows, a time picker, or a click through to a list screen. The selection lives in currentYear
 * and currentMonth, a node in a circular chain of month values 0 to 12, where 0 means the whole
 * year. Every change updates the header text and, if set, notifies the TimeChangedListener. Unit
 * rows map to list index position minus 1.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.report.TimeChangedListener;
import net.renvonia.haoyixue.ecp.android.activity.report.noticeuser.NoticeStudentActivity;
import net.renvonia.haoyixue.ecp.android.activity.stureporelist.StuReporeListActivity;
import net.renvonia.haoyixue.ecp.android.bean.MonthChain;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeBean;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;

public class NoticeReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ReNoticeBean.DataBean.TenantListBean> list;
    private Context context;
    private ReNoticeBean.DataBean organization;

    /**
     * -100 marks a year not yet taken from the calendar. The first header bind replaces it, so
     * getCurrentYear returns -100 until then.
     */
    private int currentYear = -100;
    private MonthChain currentMonth;

    /**
     * Ensures the chain is moved to the current calendar month only on the first header bind.
     * Later rebinds keep the user's selection.
     */
    private boolean hasInitMonth;
    private TimeChangedListener listener;

    public NoticeReportAdapter(Context context, ReNoticeBean.DataBean organization,
                               List<ReNoticeBean.DataBean.TenantListBean> list) {
        this.organization = organization;
        this.list = list;
        this.context = context;
        // Builds 13 nodes holding 0 to 12 and links the last node back to the first. Stepping next
        // from 12 therefore wraps to 0. The starting node holds 0.
        MonthChain month = new MonthChain();
        currentMonth = month;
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

    public void setTimeChangeListener(TimeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the header layout. Any other type gets a unit row.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_train_report_header,
                    parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_train_report_item,
                    parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        if (position == 0) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) h;
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

            int onlinecount = organization.getTotal_online_count();
            int psncount = organization.getTotal_psn_count();
            // A zero headcount yields a rate of 0 instead of dividing by zero.
            double v = psncount == 0 ? 0 : (double) onlinecount / psncount;
            //上线率保留两位小数
            String format = df.format((float) v);
            // The rate is rounded to two decimals first, so the percentage is a whole number.
            // Example: 37 online of 120 gives 0.3083, formatted "0.31", then 31.000… which rounds
            // to 31%. The US locale keeps the decimal point parsable by parseDouble.
            double percent = Double.parseDouble(format) * 100;
            final int percent_int = (int) Math.round(percent);
            viewHolder.onlinePercent.setText("总上线率：" + percent_int + "%");
            viewHolder.allUnit.setText("总单位数\n" + organization.getTenantCount());
            viewHolder.allNumber.setText("总在册人数\n" + organization.getTotal_psn_count());
            viewHolder.allOnline.setText("总上线人数\n" + organization.getTotal_online_count());

            viewHolder.leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stepping left from month 0 (whole year) first moves the year back by one,
                    // then steps to the previous node in the chain.
                    if (currentMonth.getCurrentMonth() == 0) {
                        currentYear--;
                    }
                    String time = currentYear + "年";
                    currentMonth = currentMonth.getPre();
                    // This local shadows the field. It holds the new month number used for the
                    // label and the callback.
                    int currentMonth = NoticeReportAdapter.this.currentMonth.getCurrentMonth();
                    if (currentMonth != 0) {
                        time += currentMonth + "月";
                    }
                    viewHolder.time.setText(time);
                    if (listener != null) {
                        listener.onTimeChange(currentYear, currentMonth);
                    }
                }
            });
            viewHolder.rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stepping right from 12 advances the year. The chain then wraps to 0, so
                    // "2024年12月" becomes the whole-year label of the next year.
                    if (currentMonth.getCurrentMonth() == 12) {
                        currentYear++;
                    }
                    currentMonth = currentMonth.getNext();
                    String time = currentYear + "年";
                    int currentMonth = NoticeReportAdapter.this.currentMonth.getCurrentMonth();
                    if (currentMonth != 0) {
                        time += currentMonth + "月";
                    }
                    viewHolder.time.setText(time);
                    if (listener != null) {
                        listener.onTimeChange(currentYear, currentMonth);
                    }
                }
            });
            viewHolder.allOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, StuReporeListActivity.class);
                    // Passes the current selection, where month 0 means the whole year.
                    it.putExtra("year", currentYear);
                    it.putExtra("month", currentMonth.getCurrentMonth());
                    context.startActivity(it);
                }
            });

            // Runs after the listeners are attached. The listeners read the fields only when
            // clicked, so they see these initial values.
            Calendar calendar = Calendar.getInstance();
            if (currentYear == -100) {
                currentYear = calendar.get(Calendar.YEAR);
            }
            if (!hasInitMonth) {
                int month = calendar.get(Calendar.MONTH) + 1;
                // Calendar.MONTH is zero-based, so 1 is added to land on 1 to 12. The walk then
                // stops on the matching node.
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                hasInitMonth = true;
            }
            String time = currentYear + "年";
            // Month 0 shows only the year.
            if (currentMonth.getCurrentMonth() != 0)
                time += currentMonth.getCurrentMonth() + "月";
            viewHolder.time.setText(time);
            viewHolder.time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWheelView(viewHolder.time);
                }
            });

        } else {
            final ItemViewHolder viewHolder = (ItemViewHolder) h;
            // Index 0 of the list is the header's slot, so unit rows read position - 1. The rank
            // shown is the 1-based position.
            final ReNoticeBean.DataBean.TenantListBean bean = list.get(position - 1);
            final String codeName = bean.getData_source_name();
            viewHolder.name.setText(codeName);
            viewHolder.ranking.setText(String.valueOf(position));
            int i = position - 1;
            // Only the first unit gets the red badge. All others get orange.
            i = (i == 0) ? R.drawable.shape_5_corner_red : R.drawable.shape_5_corner_orange;
            viewHolder.ranking.setBackgroundResource(i);

            final int psnCount = bean.getPsn_count();
            final int onlineCount = bean.getOnline_count();
            final String per = "上线率：" + bean.getPer();
            viewHolder.percent.setText(per);
            //保留整数位
            String intro = "在册人数：" + psnCount + "，" + "上线人数：" + onlineCount + "，" + "人均" +
                    "积分：" + ((int) bean.getPer_point());
            viewHolder.introduce.setText(intro);
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NoticeStudentActivity.startActivity(context, codeName, per,
                            String.valueOf(psnCount), String.valueOf(onlineCount),
                            bean.getData_name());
                }
            });
        }
    }

    private void showWheelView(final TextView time) {
        // The context is cast to Activity, so the adapter must be created with one for the picker
        // to open.
        DialogUtil.showTimePicker((Activity) context, new DialogUtil.TimeChangeListener() {
            @Override
            public void onTimeChange(int year, int month) {
                currentYear = year;
                // Walks forward until the picked month is found. The month must be one of the
                // chain's values 0 to 12, since the walk stops only on a match.
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                String timeyearmonth = currentYear + "年";
                if (month != 0) {
                    timeyearmonth += month + "月";
                }
                time.setText(timeyearmonth);
                if (listener != null) {
                    listener.onTimeChange(year, month);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the header in front of the unit rows.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    /**
     * Replaces the totals and unit list without notifying the adapter. The new data appears on the
     * next bind.
     */
    public void setData(ReNoticeBean.DataBean organization, List<ReNoticeBean.DataBean
            .TenantListBean> list) {
        this.organization = organization;
        this.list = list;
    }

    /**
     * 总成绩column
     */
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
            time = itemView.findViewById(R.id.time);
            leftArrow = itemView.findViewById(R.id.left_arrow);
            allOnline = (TextView) itemView.findViewById(R.id.all_online);
            allNumber = (TextView) itemView.findViewById(R.id.all_number);
            allUnit = (TextView) itemView.findViewById(R.id.all_unit);
            onlinePercent = (TextView) itemView.findViewById(R.id.online_percent);
        }
    }

    /**
     * 具体单位报告单
     */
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

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * Returns 0 to 12, where 0 means the whole year. Before the first header bind it returns 0,
     * the chain's starting node.
     */
    public int getCurrentMonth() {
        return currentMonth.getCurrentMonth();
    }
}
