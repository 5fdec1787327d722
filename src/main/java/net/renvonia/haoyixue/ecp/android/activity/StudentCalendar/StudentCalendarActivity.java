/*
 * Shows one person's attendance calendar for a workshop. The person id, a start time and a display
 * name come from the launching intent, and StudentCalendarPresenter is asked for that person's
 * attendance records. Only when showDataAttend delivers the records are the month pager and
 * today's details built. Tapping a day looks for a matching record with ifcontain: a record shows
 * its sign-in time and place. A day without a record, between the start day and today, calls
 * searchApply instead, and its answer comes back through showSuccess. showSuccess sets the ifcan
 * flag, which controls whether the make-up and leave buttons may send addApply for the day held in
 * selectDate.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudentCalendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.calendar.CalendarCourseTipAdapter;
import net.renvonia.haoyixue.ecp.android.activity.calendar.CalendarPresenter;
import net.renvonia.haoyixue.ecp.android.activity.calendar.CustomDayViews;
import net.renvonia.haoyixue.ecp.android.bean.Attend;
import net.renvonia.haoyixue.ecp.android.bean.CalendarEvent;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class StudentCalendarActivity extends BaseActivity implements CalendarCourseTipAdapter.ItemClickListener, StudentCalendarContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.year_text)
    TextView yearText;
    @BindView(R.id.today_text)
    TextView todayText;
    @BindView(R.id.month_pager)
    MonthPager monthPager;
    @BindView(R.id.tv_regtime)
    TextView tvRegtime;
    @BindView(R.id.tv_regadress)
    TextView tvRegadress;
    @BindView(R.id.tv_ifreg)
    TextView tvIfreg;
    @BindView(R.id.tv_timess)
    TextView tvTimess;
    @BindView(R.id.tv_adress)
    TextView tvAdress;



    @BindView(R.id.tv_gotoReg)
    TextView tvGotoreg;

    private OnSelectDateListener onSelectDateListener;

    private CalendarDate currentDate;

    private Map<String,List<CalendarEvent>> event;

    private CalendarViewAdapter calendarAdapter;

    private CalendarPresenter presenter;

    private ArrayList<Calendar> currentCalendars;

    private CalendarDate selectDate;

    List<Attend.DataBean> data;

    /**
     * Millisecond time from the "time" extra, 0 if absent; initCurrentDate splits it into pyearss,
     * pmonthss and pdayss, the earliest day on which a missing record may be followed up.
     */
    long begaintime;
    int pyearss;
    int pmonthss;
    int pdayss;
    /**
     * Starts true; showSuccess clears it once an application is pending or returned, and sets it
     * again for type -1, so the two apply buttons send addApply only while it is true.
     */
    boolean ifcan=true;
    int pk_person;
    StudentCalendarPresenter studentpresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_student_caledar);
        ButterKnife.bind(this);

        // Defaults to 0 when the caller passed no "pk_person" extra.
        pk_person=getIntent().getIntExtra("pk_person",0);
        begaintime=getIntent().getLongExtra("time",0);
        String pkname=getIntent().getStringExtra("pkname");
        title.setText(pkname+"的签到情况");
        // Must run after begaintime is read, because it converts that value into the start-day
        // fields.
        initCurrentDate();
        studentpresenter=new StudentCalendarPresenter(this);
        // pk_workshop defaults to 1. The calendar is not built here; the presenter's answer
        // arrives in showDataAttend, which builds it.
        studentpresenter.loadDataAttend(getIntent().getIntExtra("pk_workshop",1),pk_person);

        // 300 dp converted to pixels for the pager height.
        monthPager.setViewHeight(Utils.dpi2px(this, 300));


        final CalendarCourseTipAdapter adapter = new CalendarCourseTipAdapter(this);
        adapter.setOnItemClickListener(this);

    }



    @Override
    public void onClick(CalendarEvent event) {

    }

    /**
     * Sets the header to the current year and month, using CalendarDate's month, which this class
     * treats as 1-based throughout.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        String year = currentDate.getYear()+"年";
        String month=currentDate.getMonth()+"";
        yearText.setText(year+month+"月");
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        // With no "time" extra this is 0, so the start day becomes the epoch day in the device
        // time zone.
        calendar.setTimeInMillis(begaintime);//给日历设置时间

        pyearss=calendar.get(java.util.Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match CalendarDate months.
        pmonthss=calendar.get(java.util.Calendar.MONTH)+1;
        pdayss=calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Called from showDataAttend with the server records. The adapter has to exist before
     * initMarkData and initMonthPager, which both use calendarAdapter, so the steps run in this
     * order.
     */
    private void initCalendarView(final List<Attend.DataBean> list) {
        initListener();
        // The day view is handed the records and the start day as well as its layout.
        final CustomDayViews customDayView = new CustomDayViews(this, R.layout.layout_custom_calendar_days,list,pyearss,pmonthss,pdayss);
        calendarAdapter = new CalendarViewAdapter(
                this,
                new OnSelectDateListener() {
                    @Override
                    public void onSelectDate(CalendarDate date) {

                            // If a record's date cannot be parsed, the scan stops and ifcontain
                            // stays null, so the day is treated as having no record.
                            Attend.DataBean ifcontain = null;
                            try {
                                ifcontain = ifcontain(date, list);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if(ifcontain!=null){
                                String dateof_attends = ifcontain.getTimeof_attend();
                                tvRegadress.setVisibility(View.VISIBLE);
                                tvRegtime.setVisibility(View.VISIBLE);
                                tvTimess.setVisibility(View.VISIBLE);
                                tvAdress.setVisibility(View.VISIBLE);
                                tvIfreg.setVisibility(View.GONE);
                                tvGotoreg.setVisibility(View.GONE);
                                // A record with a null or empty pos_name has no sign-in place; the
                                // time line is cleared and the address line shows the approved
                                // make-up or leave text instead.
                                if(ifcontain.getPos_name()!=null&&!ifcontain.getPos_name().equals("")){
                                    tvRegtime.setText("签到时间： "+dateof_attends);
                                    tvRegadress.setText("签到地点： "+ifcontain.getPos_name());
                                }else {
                                    tvRegtime.setText("");
                                    tvRegadress.setText("补签或是请假申请已通过");
                                }

                            }
                            else{
                                // Today's year, month (made 1-based) and day, used as the upper
                                // bound of the range check below.
                                java.util.Calendar calendar = java.util.Calendar.getInstance();
                                int monthss=calendar.get(java.util.Calendar.MONTH)+1;
                                int dayss=calendar.get(java.util.Calendar.DAY_OF_MONTH);
                                int yearss=calendar.get(java.util.Calendar.YEAR);

                                Log.e("daytimes",pyearss+"--"+pmonthss+"--"+pdayss);
//                                判断日历小于今天，大于报名日

                                if ((date.getYear()==pyearss && yearss==pyearss && (date.getMonth()>pmonthss || ( date.getMonth()==pmonthss && date.getDay()>=pdayss  ) )  && (date.getMonth()<monthss || (date.getMonth()==monthss && date.getDay()<=dayss)))
                                        || (date.getYear()==pyearss && yearss>pyearss && (date.getMonth()>pmonthss || ( date.getMonth()==pmonthss && date.getDay()>=pdayss  ) ))
                                        || (date.getYear()>pyearss && date.getYear()<yearss)
                                        || (date.getYear()>pyearss && date.getYear()==yearss && (date.getMonth()<monthss || (date.getMonth()==monthss && date.getDay()<=dayss)))){
                                    // Reached only when the tapped day lies from the start day
                                    // through today, inclusive. Example: start Y/11/20 and today
                                    // Y+1/2/5; a tap on Y/12/1 passes the second clause, and a tap
                                    // on Y+1/3/1 fails the fourth clause.
                                    tvRegadress.setVisibility(View.GONE);
                                    tvRegtime.setVisibility(View.GONE);
                                    tvTimess.setVisibility(View.GONE);
                                    tvAdress.setVisibility(View.GONE);
                                    // Kept so the make-up and leave buttons in onViewClicked
                                    // submit for this day.
                                    selectDate=date;
                                    try{
                                        int month=selectDate.getMonth();
                                        int year=selectDate.getYear();
                                        int day=selectDate.getDay();
                                        // No zero padding: year Y, month 3 and day 5 give "Y-3-5".
                                        String applydate=year+"-"+month+"-"+day;

                                        // The buttons are not changed here; showSuccess sets their
                                        // text and visibility from the presenter's reply.
                                        studentpresenter.searchApply(getIntent().getIntExtra("pk_workshop",1),pk_person,applydate);
                                        Log.e("apply",applydate);


                                    }catch (Exception e){
                                        e.printStackTrace();
                                        tvIfreg.setVisibility(View.GONE);
                                        tvGotoreg.setVisibility(View.GONE);

                                    }
                                }
                                else {
                                    // Outside the range, every detail line and both buttons end up
                                    // hidden, so nothing can be applied for.
                                    tvRegadress.setVisibility(View.GONE);
                                    tvRegtime.setVisibility(View.GONE);
                                    tvTimess.setVisibility(View.GONE);
                                    tvAdress.setVisibility(View.GONE);
                                    tvIfreg.setVisibility(View.VISIBLE);
                                    tvIfreg.setVisibility(View.GONE);
                                    tvGotoreg.setVisibility(View.GONE);

                                }

                            }
                    }

                    @Override
                    public void onSelectOtherMonth(int offset) {
                        //点击其他月份日期
                    }
                },
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,customDayView);


        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
            }
        });
        initMarkData();
        initMonthPager();

    }

    /**
     * Builds a listener that refreshes the header for a date and pages to a neighbouring month,
     * and stores it only in onSelectDateListener.
     */
    private void initListener(){
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void getdata() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //点击其他月份日期
            }
        };
    }

    /**
     * Makes the tapped date current and shows its year and month; the event lookup happens only
     * when the event map is non-null.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        String year = date.getYear()+"年";
        String month=date.getMonth()+"";
        yearText.setText(year+month+"月");
        if(event != null){
            List<CalendarEvent> events = event.get(date.toString());
            refreshDayEventInRecyclerView(events);
        }
    }

    private void refreshDayEventInRecyclerView(List<CalendarEvent> events) {
    }

    /**
     * An empty list is passed, so the adapter has no days to mark.
     */
    private void initMarkData() {
        List<String> markData = new ArrayList<>();

        calendarAdapter.setMarkData(markData);
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens on the page the library treats as the present month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false,new ViewPager.PageTransformer(){

            @Override
            public void transformPage(View page, float position) {
                // Alpha is sqrt(1 - |position|): 1 at the centre, 0.5 at position 0.75 and 0 at
                // ±1, so pages fade as they slide away.
                page.setAlpha(
                        (float) Math.sqrt(1 - Math.abs(position)));
            }});
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentCalendars = calendarAdapter.getPagers();
                // The position is taken modulo the number of pages the adapter holds; that page's
                // seed date gives the month shown in the header.
                if(currentCalendars.get(position%currentCalendars.size()) != null){
                    CalendarDate date = currentCalendars.get(position%currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    String year = date.getYear()+"年";
                    String month=date.getMonth()+"";
                    yearText.setText(year +month+ "月");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btnBack, R.id.today_text,R.id.tv_ifreg,R.id.tv_gotoReg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.today_text:
                // The adapter is moved back to today first, then initToday refills the detail
                // lines for today's record.
                if(calendarAdapter==null) break;
                refreshMonthPager();


                try {
                    initToday();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if(event != null){
                    List<CalendarEvent> events = event.get(new CalendarDate().toString());
                    refreshDayEventInRecyclerView(events);
                }
                break;
            case R.id.tv_ifreg:
                if(selectDate==null) break;
                // Type 0 is the make-up sign-in request (tvIfreg) and type 1, below, is the leave
                // request (tvGotoreg); showSuccess receives the same type values.
                int month=selectDate.getMonth();
                int year=selectDate.getYear();
                int day=selectDate.getDay();
                final String applydate=year+"-"+month+"-"+day;
                // While ifcan is false, the tap sends nothing, so a pending or returned
                // application cannot be submitted again from here.
                if(ifcan)
                studentpresenter.addApply(getIntent().getIntExtra("pk_workshop",1),pk_person,applydate,0);

                break;
            case R.id.tv_gotoReg:
                if(selectDate==null) break;
                int month1=selectDate.getMonth();
                int year1=selectDate.getYear();
                int day1=selectDate.getDay();
                final String applylea=year1+"-"+month1+"-"+day1;
                if(ifcan)
                studentpresenter.addApply(getIntent().getIntExtra("pk_workshop",1),pk_person,applylea,1);

                break;
        }
    }

    /**
     * Tells the adapter to show today's date and resets the header to today's year and month.
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        String year = today.getYear()+"年";
        String month=today.getMonth()+"";
        yearText.setText(year +month+ "月");
    }

    @Override
    public void showDataAttend(Attend result) {
        // data is stored before initCalendarView and initToday run, because initToday reads the
        // field rather than a parameter.
        data=result.getData();
        initCalendarView(data);

        try {
            initToday();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }




    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    /**
     * Acts on the exact message text from the presenter. The first three branches test the
     * message, so type -1 is checked only when the message matches none of them.
     */
    @Override
    public void showSuccess(String message,int type) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // After a successful submission the tapped button shows its pending text and the other
        // button is hidden.
        if(message.equals("补签提交成功，等待管理员审批")){
            ifcan=false;
            if(type==0){
                tvIfreg.setText("补签中，等待管理员审批");
                tvGotoreg.setVisibility(View.GONE);
            }
            else {
                tvGotoreg.setText("请假中，等待管理员审批");
                tvIfreg.setVisibility(View.GONE);
            }


        }
        else if(message.equals("审核中")){
            // An application is already under review for the day; only the button matching type
            // stays visible, with its pending text.
            ifcan=false;
            if(type==0){
                tvIfreg.setVisibility(View.VISIBLE);

                tvIfreg.setText("补签中，等待管理员审批");
                tvGotoreg.setVisibility(View.GONE);
            }
            else {
                tvGotoreg.setVisibility(View.VISIBLE);
                tvGotoreg.setText("请假中，等待管理员审批");
                tvIfreg.setVisibility(View.GONE);
            }


        }
        else if(message.equals("已退回")){
            // A returned application shows only tvIfreg, with the returned text, and ifcan stays
            // false, so neither button submits.
            ifcan=false;
            tvIfreg.setVisibility(View.VISIBLE);

            tvIfreg.setText("申请已退回");
            tvGotoreg.setVisibility(View.GONE);


        }
        else if(type==-1){
            // Type -1 with any other message means no application was found for the day, so both
            // buttons are offered and enabled.
            ifcan=true;
            tvIfreg.setVisibility(View.VISIBLE);
            tvGotoreg.setVisibility(View.VISIBLE);
            tvIfreg.setText("去补签");
            tvGotoreg.setText("去请假");

        }

    }

    /**
     * Linear scan that returns the first record whose dateof_attend, in yyyy-MM-dd form, falls on
     * the same year, month and day; it returns null for an empty list or no match. An unparsable
     * date throws ParseException and ends the scan.
     */
    public Attend.DataBean ifcontain(CalendarDate date, List<Attend.DataBean> list) throws ParseException {
        int day=date.getDay();
        int month=date.getMonth();
        int year=date.getYear();
        Log.e("date",day+"-"+month+"-"+year+"------------11");

        for (int i=0;i<list.size();i++){
            Attend.DataBean dataBean=list.get(i);
            String dateof_attends = dataBean.getDateof_attend();
            SimpleDateFormat   sdf   =   new   SimpleDateFormat("yyyy-MM-dd");
            // Parsed in the default time zone and read back below through a Calendar in the same
            // zone, so the day fields match the text.
            long dateof_attend=sdf.parse(dateof_attends).getTime();
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(dateof_attend);//给日历设置时间

            int days=calendar.get(java.util.Calendar.DAY_OF_MONTH);
            int months=calendar.get(java.util.Calendar.MONTH)+1;
            int years=calendar.get(java.util.Calendar.YEAR);
            Log.e("date",days+"-"+months+"-"+years+"------------22");

            // All three fields must match; a record dated the same day in another month or year is
            // skipped.
            if(days==day && month==months && year==years){


                return list.get(i);
            }
        }
        return null;

    }


    /**
     * Returns true for Saturday or Sunday; the text uses the yyyy/MM/dd pattern, the format that
     * tostringdate builds.
     */
    public boolean isWeekend(String bDate) throws Exception {
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date = format.parse(bDate);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        if (calendar.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY||
                calendar.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Slash-separated and unpadded: year Y, month 3 and day 5 give "Y/3/5".
     */
    public String tostringdate(CalendarDate dates){
        int year=dates.getYear();
        int month=dates.getMonth();
        int day=dates.getDay();
        return year+"/"+month+"/"+day;
    }

    /**
     * Repeats the record display part of onSelectDate for today. With no record it hides the
     * details and shows tvIfreg, without the range check or searchApply.
     */
    public void initToday() throws ParseException {
        java.util.Calendar instancess = java.util.Calendar.getInstance();
        int dayss=instancess.get(java.util.Calendar.DAY_OF_MONTH);
        int month=instancess.get(java.util.Calendar.MONTH)+1;
        int year=instancess.get(java.util.Calendar.YEAR);

        CalendarDate dates=new CalendarDate(year,month,dayss);
        Attend.DataBean ifcontain = null;
        try {
            ifcontain = ifcontain(dates, data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(ifcontain!=null){
            String dateof_attends = ifcontain.getTimeof_attend();
            tvRegadress.setVisibility(View.VISIBLE);
            tvRegtime.setVisibility(View.VISIBLE);
            tvTimess.setVisibility(View.VISIBLE);
            tvAdress.setVisibility(View.VISIBLE);
            tvIfreg.setVisibility(View.GONE);
            tvGotoreg.setVisibility(View.GONE);
            if(ifcontain.getPos_name()!=null&&!ifcontain.getPos_name().equals("")){
                tvRegtime.setText("签到时间： "+dateof_attends);
                tvRegadress.setText("签到地点： "+ifcontain.getPos_name());
            }else {
                tvRegtime.setText("");
                tvRegadress.setText("补签或是请假申请已通过");
            }

        }
        else{

            tvRegadress.setVisibility(View.GONE);
            tvRegtime.setVisibility(View.GONE);
            tvTimess.setVisibility(View.GONE);
            tvAdress.setVisibility(View.GONE);
            tvIfreg.setVisibility(View.VISIBLE);
        }
    }
}
