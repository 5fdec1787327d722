/*
 * Shows a month or week calendar above a list of the events for the chosen day, and lets the user
 * open or clear those events. onCreate wires the pager, the list adapter and the presenter. The
 * presenter loads a map from date string to events and calls refreshCalendarView, which stores the
 * map, copies its keys into the calendar adapter's mark list and shows today's events. Tapping a
 * day, changing page or pressing the today button updates the header and, once the map has loaded,
 * the list. Clicking a reminder row asks the presenter to delete it, and deleteEventSuccess
 * removes it from the stored map and rebuilds the marks.
 */
package net.renvonia.haoyixue.ecp.android.activity.calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.CalendarEvent;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * Acts as the presenter's view and as the list adapter's click listener, so both report back here.
 */
public class CalendarActivity extends BaseActivity implements CalendarContact.View, CalendarCourseTipAdapter.ItemClickListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.calendarView)
    MonthPager monthPager;
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.month_text)
    TextView monthText;
    @BindView(R.id.year_text)
    TextView yearText;
    @BindView(R.id.switch_month_week_text)
    TextView switchMonthWeekText;
    @BindView(R.id.today_text)
    TextView todayText;
    @BindView(R.id.next_month_text)
    TextView nextMonthText;
    @BindView(R.id.last_month_text)
    TextView lastMonthText;

    private CalendarPresenter presenter;
    /**
     * Date shown in the year and month header; it is replaced on day taps and page changes.
     */
    private CalendarDate currentDate;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Set after the first window focus, so the calendar is reset to today only once.
     */
    private boolean initiated;
    private ArrayList<Calendar> currentCalendars;

    /**
     * Events per day, keyed by date string, or null until the first load succeeds. Every lookup
     * uses CalendarDate.toString(), so a day's events are found only when the key was written in
     * that same form.
     */
    private Map<String, List<CalendarEvent>> event;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        monthPager.setViewHeight(Utils.dpi2px(this, 270));

        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no events, so the list is empty until a day's events are set.
        CalendarCourseTipAdapter adapter = new CalendarCourseTipAdapter(this);
        adapter.setOnItemClickListener(this);
        recycleView.setAdapter(adapter);

        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // initCalendarView runs before initData so the calendar adapter exists before any
        // presenter callback uses it.
        initCurrentDate();
        initCalendarView();
        initData();
    }

    private void initData() {
        presenter = new CalendarPresenter();
        // attach must come before loadData, which calls showLoading on the view at once.
        presenter.attach(this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes any request that finishes later skip this activity, since the presenter
        // checks for a null view.
        presenter.detach();
        // Empties the mark list that CustomDayView reads through Utils.loadMarkData().
        Utils.loadMarkData().clear();
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        yearText.setText(currentDate.getYear() + "年");
        monthText.setText(currentDate.getMonth() + "");
    }

    private void initCalendarView() {
        // The listener must exist before the adapter is built below, because it is passed to the
        // adapter's constructor; creating it later would pass null.
        initListener();
        CustomDayView customDayView = new CustomDayView(this, R.layout.layout_custom_calendar_day);
        calendarAdapter = new CalendarViewAdapter(this, onSelectDateListener, CalendarAttr.CalendarType.MONTH
                , CalendarAttr.WeekArrayType.Sunday, customDayView);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // After switching between month and week, the day list is scrolled back to its
                // first row.
                recycleView.scrollToPosition(0);
            }
        });
        initMarkData();
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                monthPager.selectOtherMonth(offset);
            }
        };
    }


    /**
     * Moves the header to the tapped date and, once events are loaded, shows that date's events. A
     * date with no key gives null, which the list adapter shows as zero rows.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        yearText.setText(date.getYear() + "年");
        monthText.setText(date.getMonth() + "");

        if (event != null) {
            List<CalendarEvent> calendarEvents = event.get(date.toString());
            refreshDayEventInRecyclerView(calendarEvents);
        }
    }

    /**
     * Replaces the list adapter's events by reference and redraws every row.
     */
    private void refreshDayEventInRecyclerView(List<CalendarEvent> calendarEvents) {
        CalendarCourseTipAdapter adapter = (CalendarCourseTipAdapter) recycleView.getAdapter();
        adapter.setEvents(calendarEvents);
        adapter.notifyDataSetChanged();
    }

    // 标记列表先为空，数据加载后再填入
    private void initMarkData() {
        List<String> markData = new ArrayList<>();
        calendarAdapter.setMarkData(markData);
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by their distance from the centre: position 0 gives alpha 1,
                // position 0.75 gives sqrt(0.25) = 0.5, and a page a full width away gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentCalendars = calendarAdapter.getPagers();
                // The pager position can exceed the number of page calendars, so it is wrapped:
                // with 3 calendars, position 1000 maps to index 1000 % 3 = 1. That page's seed
                // date then becomes the header date.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    yearText.setText(date.getYear() + "年");
                    monthText.setText(date.getMonth() + "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first gain of focus; later focus changes keep the date the user is
        // viewing.
        if (hasFocus && !initiated) {
            refreshMonthPager();
            initiated = true;
        }
    }

    /**
     * Moves the calendar back to today and resets the header; it does not touch the event list or
     * currentDate.
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        yearText.setText(today.getYear() + "年");
        monthText.setText(today.getMonth() + "");
    }

    @OnClick({R.id.btnBack, R.id.today_text, R.id.switch_month_week_text, R.id.next_month_text, R.id.last_month_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.today_text:
                refreshMonthPager();
                // The today button also reloads today's events into the list, but only after the
                // event map has arrived.
                if (event != null) {
                    List<CalendarEvent> events = event.get(new CalendarDate().toString());
                    refreshDayEventInRecyclerView(events);
                }
                break;
            case R.id.switch_month_week_text:
                // In week mode the content is scrolled by the full pager height and the calendar
                // returns to months. Otherwise it is scrolled by one cell height and collapses to
                // the week of the current row.
                if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                    Utils.scrollTo(content, recycleView, monthPager.getViewHeight(), 200);
                    calendarAdapter.switchToMonth();
                } else {
                    Utils.scrollTo(content, recycleView, monthPager.getCellHeight(), 200);
                    calendarAdapter.switchToWeek(monthPager.getRowIndex());
                }
                break;
            case R.id.next_month_text:
                // Moves one page forward or back; the page listener then updates the header.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                break;
            case R.id.last_month_text:
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                break;
        }
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void refreshCalendarView(Map<String, List<CalendarEvent>> event) {
        // Stores the loaded map, then refills the adapter's existing mark list in place with every
        // date key, so the adapter keeps the same list object.
        this.event = event;
        //刷新标记
        List<String> markData = calendarAdapter.getMarkData();
        markData.clear();
        Set<String> dateKey = event.keySet();
        markData.addAll(dateKey);

        // Redraws the pager so the new marks appear, then lists today's events.
        refreshMonthPager();

        List<CalendarEvent> events = event.get(new CalendarDate().toString());
        refreshDayEventInRecyclerView(events);
    }

    @Override
    public void deleteEventSuccess(CalendarEvent calendarEvent) {
        // Rebuilds the marks from scratch. The deleted event is taken out of each day list that
        // holds it, matched by CalendarEvent equality, and a date stays marked only if its list is
        // still non-empty. A day whose only event was deleted keeps an empty list in the map, so
        // later taps show no rows.
        List<String> markData = calendarAdapter.getMarkData();
        markData.clear();
        Set<String> dateKey = event.keySet();
        for (String s : dateKey) {
            List<CalendarEvent> calendarEvents = this.event.get(s);
            if (calendarEvents.contains(calendarEvent)) {
                calendarEvents.remove(calendarEvent);
            }
            if (calendarEvents.size() != 0) {
                markData.add(s);
            }
        }
        calendarAdapter.invalidateCurrentCalendar();
        // The list adapter holds the same list that was just changed, so redrawing it shows the
        // removal.
        recycleView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(CalendarEvent event) {
        // Join items open the course detail by pkid, and remind items are deleted for the user
        // name stored in preferences. Other types do nothing.
        if (event.getEventType() == CalendarEvent.EventType.JOIN) {
            KnowledgeDetailedActivity.start(this, event.getPkid());
        }
        if (event.getEventType() == CalendarEvent.EventType.REMIND) {
            presenter.deleteEvent(event, SharedPreferencesUtil.getUserName(this));
        }
    }
}
