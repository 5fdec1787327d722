/*
 * Renders one day cell of an attendance calendar: the day number, its colour by weekday, the
 * selection and today backgrounds, a mark icon, and a label for signed in, on leave or not signed
 * in. refreshContent runs three render steps in a fixed order, reading the cell's day from the
 * DayView base. The attendance list and the start date given at construction decide the label, and
 * copy hands both on to each new cell.
 */
package net.renvonia.haoyixue.ecp.android.activity.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.Attend;

@SuppressLint("ViewConstructor")
public class CustomDayViews extends DayView {
    /**
     * Attendance records; a day counts as attended when a record's yyyy-MM-dd date matches it. The
     * list is never null-checked, so callers must pass one, and an empty list makes every day in
     * range show as not signed in.
     */
    private List<Attend.DataBean> list;  //考勤总数据
    /**
     * Compared with each cell's date by equals in renderSelect to choose the today styling branch.
     */
    private final CalendarDate today = new CalendarDate();       //今日日期

    private TextView dateTv;          //公历日期
    private ImageView marker;          //标记字
    private View selectedBackground;   //选择后的背景
    private View todayBackground;       //当前日期的背景
    private TextView unreg;           //下面的已签到和未签到标识

    /**
     * Start of the not-signed-in range as year, month and day. The month is compared directly with
     * CalendarDate months and with the 1-based current month, so it must be 1-based too.
     */
    int pyeares;    //开始的时间
    int pmonthes;
    int pdayes;

    public CustomDayViews(Context context, int layoutResource, List<Attend.DataBean> list, int pyeares, int pmonthes, int pdayes) {
        super(context, layoutResource);
        dateTv = (TextView) findViewById(R.id.date);
        marker = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);

        unreg = (TextView) findViewById(R.id.tv_unreg);
        this.list = list;

        this.pyeares = pyeares;
        this.pmonthes = pmonthes;
        this.pdayes = pdayes;
    }

    @Override
    public void refreshContent() throws Exception {
        // Order matters: renderToday sets the text and a weekday colour, renderSelect then
        // overwrites colour, backgrounds and label, and renderMarker sets the mark last.
        renderToday(day.getDate());
        renderSelect(day.getDate(), day.getState());
        renderMarker(day.getDate(), day.getState());
        super.refreshContent();
    }

    private void renderMarker(CalendarDate date, State state) {
        // The mark shows only for dates in the library's marked set, and is hidden on the selected
        // cell even when the date is marked.
        if (Utils.loadMarkData().contains(date.toString())) {
            if (state == State.SELECT) {
                marker.setVisibility(View.GONE);
            } else {
                marker.setVisibility(View.VISIBLE);
            }
        } else {
            marker.setVisibility(View.GONE);
        }
    }

    private void renderSelect(CalendarDate date, State state) throws Exception {

        // Built as year/month/day without zero padding, e.g. Y/3/5, which is the form isWeekend
        // parses.
        String datesss = tostringdate(date);

        // For a day other than today: selected is white text on the selected background, cells
        // from adjacent months are greyed out, and current-month cells get green on weekdays and
        // grey on weekends.
        if (!date.equals(today)) {
            if (state == State.SELECT) {
                selectedBackground.setVisibility(View.VISIBLE);
                dateTv.setTextColor(Color.WHITE);
            } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
                selectedBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.parseColor("#d5d5d5"));
            } else {
                selectedBackground.setVisibility(View.GONE);
                try {
                    if (!isWeekend(datesss)) {
                        //周一到周五
                        dateTv.setTextColor(Color.parseColor("#417505"));
                    } else {
                        //周六日
                        dateTv.setTextColor(Color.parseColor("#848484"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {

            // Today uses its own background only when it is selected; otherwise it is drawn in
            // orange with both backgrounds hidden.
            if (state == State.SELECT) {
                todayBackground.setVisibility(View.VISIBLE);
                selectedBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.WHITE);
            } else {
                todayBackground.setVisibility(View.GONE);
                selectedBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.parseColor("#ff9c0e"));

            }
        }

        //获得当前日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so one is added to compare it with CalendarDate months.
        int monthss = calendar.get(Calendar.MONTH) + 1;
        int dayss = calendar.get(Calendar.DAY_OF_MONTH);
        int yearss = calendar.get(Calendar.YEAR);

        try {
            Log.e("daytimes", pyeares + "-" + pmonthes + "-" + pdayes);

            // 未签到：日期在开始日期与今天之间，且不在考勤数据中
            if (!ifcontain(date, list) && (
                            (date.getYear() ==  pyeares && yearss ==  pyeares   && ( date.getMonth() > pmonthes || (date.getMonth() == pmonthes && date.getDay() >= pdayes) ) && ( date.getMonth() < monthss || ( date.getMonth() == monthss && date.getDay() <= dayss ) ) )
                                    ||(date.getYear() ==  pyeares &&  yearss > pyeares   &&   ( date.getMonth() > pmonthes || (date.getMonth() == pmonthes && date.getDay() >= pdayes) )                                                              )
                                    ||( date.getYear() > pyeares ) && ( date.getYear() < yearss)
                                    ||( date.getYear() > pyeares ) && ( date.getYear() == yearss) && ( date.getMonth() < monthss || ( date.getMonth() == monthss && date.getDay() <= dayss ) ) ) && (state != State.NEXT_MONTH && state != State.PAST_MONTH)) {

                unreg.setText("未签到");
                unreg.setTextColor(Color.RED);
                unreg.setVisibility(View.VISIBLE);

                // A not-signed-in date turns red unless it is today or the cell is selected, which
                // keep the colours set above.
                if (!((date.getYear() == yearss && date.getMonth() == monthss && date.getDay() == dayss)) && (state != State.SELECT)) {
                    dateTv.setTextColor(Color.RED);
                }
            } else {
                unreg.setVisibility(View.GONE);
                // A day with a record gets a green label only in the current month: attend type 2
                // reads as on leave, any other type as signed in.
                if (ifcontain(date, list) && (state != State.NEXT_MONTH && state != State.PAST_MONTH)) {
                    if ( getAttendType(date, list)==2) {
                        unreg.setText("已请假");
                    } else {
                        unreg.setText("已签到");
                    }
                    unreg.setTextColor(Color.parseColor("#417505"));
                    unreg.setVisibility(View.VISIBLE);
                } else {
                    unreg.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the day number and a weekday or weekend colour for every cell, which renderSelect may
     * replace. A null date leaves the cell unchanged.
     */
    private void renderToday(CalendarDate date) {

        if (date != null){
            String dayString = date.day + "";
            dateTv.setText(dayString);
            todayBackground.setVisibility(View.GONE);
            String datesss = tostringdate(date);
            try {
                if(!isWeekend(datesss)){
                    dateTv.setTextColor(Color.parseColor("#417505"));
                }else{
                    dateTv.setTextColor(Color.parseColor("#848484"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        // The new renderer receives this same list reference and start date, so every copy reads
        // the same attendance data.
        return new CustomDayViews(context, layoutResource, list,pyeares,pmonthes,pdayes);
    }

    /**
     * Parses the yyyy/MM/dd text that tostringdate builds; DAY_OF_WEEK 7 is Saturday and 1 is
     * Sunday. Unparseable text throws, and the callers catch and log it, leaving the colour
     * unchanged.
     */
    public boolean isWeekend(String bDate) throws Exception {
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date = format.parse(bDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public  String tostringdate(CalendarDate dates){
        int year = dates.getYear();
        int month = dates.getMonth();
        int day = dates.getDay();
        return year + "/" + month + "/" + day;
    }

    /**
     * Linear scan: each record's date is parsed and split into day, 1-based month and year, and
     * the first exact match returns true. A record that fails to parse keeps 0 milliseconds and is
     * compared as that instant's local date instead of being skipped. Each call parses the whole
     * list, and renderSelect can call it twice plus getAttendType once per cell.
     */
    public boolean ifcontain(CalendarDate date,List<Attend.DataBean> list){
        boolean z = false;
        int day = date.getDay();
        int month = date.getMonth();
        int year = date.getYear();

        Log.e("date",day + "-" + month + "-" + year +"------------11");

        for (int i = 0; i < list.size() ; i++) {
            Attend.DataBean dataBean = list.get(i);
            String timeof_attends = dataBean.getDateof_attend();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long dateof_attend = 0;
            try {
                dateof_attend = sdf.parse(timeof_attends).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateof_attend);

            int days = calendar.get(Calendar.DAY_OF_MONTH);
            int months = calendar.get(Calendar.MONTH) + 1 ;
            int years = calendar.get(Calendar.YEAR);
            Log.e("date",days + "-" + months + "-" + years +"------------22");

            if (days==day && month==months && year==years){
                z = true;break;
            }
        }
        return z;
    }

    /**
     * Same scan as ifcontain, but returns the matching record's attend type, or -1 when no record
     * matches. renderSelect calls it only after ifcontain has found a match.
     */
    public int getAttendType(CalendarDate date,List<Attend.DataBean> list){
        int attend_type = -1;
        int day = date.getDay();
        int month = date.getMonth();
        int year = date.getYear();

        Log.e("date",day + "-" + month + "-" + year +"------------11");

        for (int i = 0; i < list.size() ; i++) {
            Attend.DataBean dataBean = list.get(i);
            String timeof_attends = dataBean.getDateof_attend();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long dateof_attend = 0;
            try {
                dateof_attend = sdf.parse(timeof_attends).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateof_attend);

            int days = calendar.get(Calendar.DAY_OF_MONTH);
            int months = calendar.get(Calendar.MONTH) + 1 ;
            int years = calendar.get(Calendar.YEAR);
            Log.e("date",days + "-" + months + "-" + years +"------------22");

            if (days==day && month==months && year==years){
                attend_type = dataBean.getAttend_type();;break;
            }
        }
        return attend_type;
    }
}
