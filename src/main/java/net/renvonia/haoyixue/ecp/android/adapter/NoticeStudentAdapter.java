/*
 * Shows a unit's student report as a list: position 0 is a header with the online and registered
 * counts, the online percentage, the unit name and a year/month selector, and each later position
 * is one ranked student row. The selector moves around a ring of 13 MonthChain nodes built in the
 * constructor, where value 0 means the whole year and 1–12 are months. The arrow clicks, the
 * picker from showWheelView and the first header bind all move currentYear and currentMonth, which
 * getCurrentYear and getCurrentMonth read back. Arrow and picker changes are also passed to the
 * TimeChangedListener when one is set.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.report.TimeChangedListener;
import net.renvonia.haoyixue.ecp.android.bean.MonthChain;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeinBean;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class NoticeStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String unitName;
    /**
     * -100 marks the year as not yet set. The first header bind replaces it with the calendar
     * year, and later binds keep whatever the user chose.
     */
    private int currentYear = -100;
    /**
     * Points at the selected node of the month ring. Only the constructor builds the ring; after
     * that this reference only moves around it.
     */
    private MonthChain currentMonth;
    /**
     * Set once the first header bind has aligned the ring with the calendar month, so a later
     * rebind of the header does not reset a month the user picked.
     */
    private boolean hasInitMonth;

    /**
     * 单位总上线率
     */
    private String onlinePercent;
    /**
     * 单位总人数
     */
    private String psnCount;
    /**
     * 在线人数
     */
    private String onlineCount;
    private int pkid;
    private TimeChangedListener listener;

    /**
     * Student rows. Element i is shown at adapter position i + 1 because position 0 is the header.
     */
    private List<ReNoticeinBean.DataBean.PsnListBean.RecordListBean> list;

    public NoticeStudentAdapter(Context context,
                                String unitName,
                                List<ReNoticeinBean.DataBean.PsnListBean.RecordListBean> list,
                                String onlinePercent,
                                String psnCount,
                                String onlineCount,
                                int pkid) {
        this.list = list;
        this.unitName = unitName;
        this.context = context;
        this.onlinePercent = onlinePercent;
        this.psnCount = psnCount;
        this.onlineCount = onlineCount;
        this.pkid = pkid;
        //初始化环形对象
        currentMonth = new MonthChain();
        MonthChain month = currentMonth;
        // Creates nodes with values 0 to 12 in order, each linked to a fresh next node, and closes
        // the ring by linking node 12 back to node 0. Stepping forward from month 12 therefore
        // lands on the whole-year node.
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
        View view;
        // Type 0 is the header, and getItemViewType returns it only for position 0.
        if(viewType==0){
            view = LayoutInflater.from(context).inflate(R.layout.layout_student_report_header, parent, false);
            holder = new HeaderViewHolder(view);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_student_report_item, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.onlineCount.setText("上线人数\n" + onlineCount);
            viewHolder.psnCount.setText("在册人数\n" + psnCount);
            viewHolder.onlinePercent.setText(onlinePercent);
            // Counts, unit name and listeners are set on every bind; the initial month is applied
            // only on the first bind.
            viewHolder.unitName.setText(unitName);
            // The click handlers are recreated on every bind and capture this holder so that they
            // update its time label.
            viewHolder.leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stepping back from the whole-year node (0) leaves that year, so the year
                    // drops before the move. The label is then built from the updated year and the
                    // new node.
                    if (currentMonth.getCurrentMonth() == 0) {
                        currentYear--;
                    }
                    String time = currentYear + "年";
                    currentMonth = currentMonth.getPre();
                    int month = currentMonth.getCurrentMonth();
                    if (month != 0) {
                        time += month + "月";
                    }
                    viewHolder.time.setText(time);
                    if (listener != null) listener.onTimeChange(currentYear, month);
                }
            });
            viewHolder.rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the left arrow: leaving node 12 increments the year, and node 12's
                    // next is node 0. From year Y month 12, one click gives year Y+1 on node 0
                    // with only the year in the label. The next click shows Y+1年1月.
                    if (currentMonth.getCurrentMonth() == 12) {
                        currentYear++;
                    }
                    currentMonth = currentMonth.getNext();
                    String time = currentYear + "年";
                    int month = currentMonth.getCurrentMonth();
                    if (month != 0) {
                        time += month + "月";
                    }
                    viewHolder.time.setText(time);
                    if (listener != null) listener.onTimeChange(currentYear, month);
                }
            });
            //初始化月份
            Calendar calendar = Calendar.getInstance();
            if (currentYear == -100) {
                currentYear = calendar.get(Calendar.YEAR);//当前年份
            }
            if (!hasInitMonth) {
                // Calendar.MONTH counts from 0, so adding 1 matches the ring values. March gives 2
                // + 1 = 3, and the walk takes three steps forward from node 0.
                int month = calendar.get(Calendar.MONTH)+1;
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                hasInitMonth = true;
            }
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
            // The row at position p shows list element p - 1, and its rank label is p, so the
            // first student is ranked 1.
            ReNoticeinBean.DataBean.PsnListBean.RecordListBean bean = list.get(position - 1);
            viewHolder.name.setText(bean.getPsnname());
            viewHolder.introduce.setText(bean.getUsername());
            viewHolder.ranking.setText(String.valueOf(position));//第一名背景为红色，其他为橙色
            // Position 1 gets the red background and the visible mark. Every other row sets orange
            // and GONE explicitly so a recycled holder drops the first row's styling. For example,
            // position 3 shows list index 2 with label 3, orange, and no mark.
            int color = position - 1 == 0 ? R.drawable.shape_5_corner_red : R.drawable.shape_5_corner_orange;
            viewHolder.ranking.setBackgroundResource(color);
            viewHolder.courseCount.setText(String.valueOf(bean.getCourse_count()));
            viewHolder.testCount.setText(String.valueOf(bean.getExam_count()));
            viewHolder.testPoint.setText(String.valueOf(bean.getPoint()));
            if (position == 1) {
                viewHolder.mark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mark.setVisibility(View.GONE);
            }
            ImageLoaderUtils.loadCircleImageIntoCircle(context,bean.getImg_url(),R.mipmap.avartar_male,viewHolder.headImag);
        }
    }

    /**
     * Requires context to be an Activity, because it is cast for the picker dialog. The chosen
     * month must be one of the ring values 0–12. The ring is walked forward until a node matches,
     * then the label and the listener get the year and month the same way the arrows produce them.
     */
    private void showWheelView(final TextView time) {

        DialogUtil.showTimePicker((Activity) context, new DialogUtil.TimeChangeListener() {
            @Override
            public void onTimeChange(int year, int month) {
                currentYear = year;
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                String timeYearMonth = currentYear + "年";
                if (month != 0) {
                    timeYearMonth += month + "月";
                }
                time.setText(timeYearMonth);
                if (listener != null) listener.onTimeChange(year, month);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still shows the header on its own.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Only swaps the list reference. Nothing here notifies the RecyclerView, so the rows change
     * when it next rebinds.
     */
    public void setData(List<ReNoticeinBean.DataBean.PsnListBean.RecordListBean> list) {
        this.list = list;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * Returns 0 when the whole year is selected, otherwise 1–12.
     */
    public int getCurrentMonth() {
        return currentMonth.getCurrentMonth();
    }

    /**
     * Looks up the row's views once per holder, so a bind only sets their content.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {


        private final CircularImageView headImag;
        private final TextView ranking;
        private final TextView name;
        private final TextView introduce;
        private final TextView courseCount;
        private final TextView testCount;
        private final TextView testPoint;
        private final View mark;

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
