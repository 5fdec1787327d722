/*
 * Lets a user add, edit or delete one group's point entry: a scoring item picked from a spinner,
 * an optional item value, a point amount, a date and time, and a note. onCreate reads the group id
 * from the intent, and when the "xiugai" extra is 1 also the record being edited, fills the
 * fields, and requests the list of group scoring items (type 3). That list arrives in showsuccess,
 * which fills the spinner and sets typeid. On complete, the fields typeid, nowlongtime, id, yeartt
 * and monthtt, set during setup and by the pickers, are packed into a JSON body and sent as a new
 * entry or as an update. The success callbacks show a toast and close the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertGroupPoint;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupContract;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupPresenter;
import net.renvonia.haoyixue.ecp.android.activity.InserUserPoint.InsertsContract;
import net.renvonia.haoyixue.ecp.android.activity.InserUserPoint.InsertsPresenter;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsertContract;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsertPresenter;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.BeanGroup;
import net.renvonia.haoyixue.ecp.android.bean.GroupName;
import net.renvonia.haoyixue.ecp.android.bean.InsertPoint;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.bean.PointUpdate;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * @action 小组积分界面
 */
public class InsertGroupPointActivity extends BaseActivity implements GroupContract.View, InsertContract.View, InsertsContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_jifenxiangmu)
    EditText edJifenxiangmu;
    @BindView(R.id.tv_point)
    EditText tvPoint;
    @BindView(R.id.tvtime_caledar)
    TextView tvtimeCaledar;
    @BindView(R.id.tvtime_minute)
    TextView tvtimeMinute;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.delete_points)
    TextView deletePoints;
    //当前选中的积分项目pkid
    int typeid = 0;
    /**
     * Scoring items from the server; spinner labels are built from it in the same order, so a
     * spinner position indexes this list directly.
     */
    List<GroupName.DataBean> data;
    /**
     * Group id from the intent, sent as pk_object to say which group the points belong to.
     */
    int pkid;
    GroupPresenter presenter;
    /**
     * Spinner position restored in edit mode; stays 0 when no item name matches.
     */
    int selectitem = 0;
    @BindView(R.id.btnBack)
    TextView btnBack;

    /**
     * Always set to the current moment in onCreate, so the date picker always opens on today, even
     * when editing an older record.
     */
    private Calendar calendar;
    private int mYear;
    /**
     * Holds the month already converted to 1-based by the date picker callback.
     */
    private int mMonth;
    private int mDay;

    private int mHour;
    private int mMinute;
    private ArrayAdapter<String> adapter;
    /**
     * Year and zero-based month of the entry's date: now's, the edited record's when it has a
     * nonzero time, or the picked date's.
     */
    int yeartt, monthtt;
    /**
     * 1 means edit mode, which changes the title, shows the delete button and sends an update
     * instead of an insert.
     */
    int xiugai;
    /**
     * Original timestamp of the edited record in milliseconds; 0 when absent.
     */
    long timess = 0;
    /**
     * Id of the existing record, used by update and delete.
     */
    int id;
    /**
     * Item name of the edited record, matched against the spinner labels to preselect it.
     */
    String itmename = null;
    /**
     * Current minute, second and hour, or the edited record's; the time picker overwrites hour and
     * mm, and the date picker reuses all three.
     */
    int mm, ss, hour;
    String nowtime;
    /**
     * Timestamp sent as createon; set from now, then replaced by the record time in edit mode or
     * by a picked date.
     */
    long nowlongtime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_grouppoint);
        ButterKnife.bind(this);
        // Missing extras default to 0, so without "xiugai" the screen opens in add mode.
        pkid = getIntent().getIntExtra("pkid", 0);
        xiugai = getIntent().getIntExtra("xiugai", 0);
        if (xiugai == 1) {
            int item_value = getIntent().getIntExtra("item_value", 0);
            float pointss = getIntent().getFloatExtra("point", 0);
            timess = getIntent().getLongExtra("time", 0);
            id = getIntent().getIntExtra("id", 0);
            itmename = getIntent().getStringExtra("itemname");
            title.setText("修改小组积分");
            // A zero item value is treated as none and leaves the field empty.
            if (item_value != 0) {
                edJifenxiangmu.setText(item_value + "");
            }
            // The float is printed as is, so 5 points shows as "5.0".
            tvPoint.setText(pointss + "");
            deletePoints.setVisibility(View.VISIBLE);
        }
        this.calendar = Calendar.getInstance();
        // This local shadows the calendar field; both hold the current moment.
        Calendar calendar = Calendar.getInstance();
        mm = calendar.get(Calendar.MINUTE);
        ss = calendar.get(Calendar.SECOND);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        yeartt = year;
        monthtt = month;
        // Parts are not zero-padded here, so 9:05:07 becomes "9:5:7".
        String nowtimess = year + "-" + (month + 1) + "-" + day + " " + hour + ":" + mm + ":" + ss;
        nowlongtime = StringUtil.getTime(nowtimess);
        String time1 = year + "-" + (month + 1) + "-" + day;
        String time2;
        // Pads minutes for display only: hour 9, minute 5 gives "9:05", while minute 15 gives
        // "9:15".
        if (mm < 10) {
            time2 = hour + ":" + "0" + mm;
        } else {
            time2 = hour + ":" + mm;
        }
        // When editing, the record's own date and time replace the current time in the labels and
        // in nowlongtime.
        if (xiugai == 1 && timess != 0) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(timess);
            int mms = calendar1.get(Calendar.MINUTE);
            int ss = calendar1.get(Calendar.SECOND);
            int hours = calendar1.get(Calendar.HOUR_OF_DAY);
            // The pickers rebuild the time from these fields, so they take the record's time.
            hour = hours;
            mm = mms;
            this.ss = ss;
            int year1 = calendar1.get(Calendar.YEAR);
            yeartt = year1;
            int month1 = calendar1.get(Calendar.MONTH);
            monthtt = month1;
            int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
            tvtimeCaledar.setText(year1 + "-" + (month1 + 1) + "-" + day1);
            if (mms < 10) {
                tvtimeMinute.setText(hours + ":" + 0 + mms);
            } else {
                tvtimeMinute.setText(hours + ":" + mms);
            }
            nowlongtime = timess;
        } else {
            tvtimeCaledar.setText(time1);
            tvtimeMinute.setText(time2);
        }
        // A new entry starts at 0 points so the parse on complete has a number to read.
        if (xiugai != 1) {
            tvPoint.setText("0");
        }
        // The phone input type brings up a digit keyboard, but the text is still free-form and
        // parsed later.
        tvPoint.setInputType(InputType.TYPE_CLASS_PHONE);
        edJifenxiangmu.setInputType(InputType.TYPE_CLASS_PHONE);
        InsertPresenter insertPresenter = new InsertPresenter(this);
        //type 3代表小组
        insertPresenter.getPoint(3);
        presenter = new GroupPresenter(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Overrides the default item chosen in showsuccess with the picked one.
                typeid = data.get(position).getPkid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @OnClick({R.id.btnBack, R.id.complete, R.id.tvtime_caledar, R.id.tvtime_minute, R.id.delete_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                //后台说明   小组传到后台的type是3
                //通过pkid_object来区分哪个小组
                int pk_object = pkid;
                String itemvalue = "";
                // itemvalue stays an empty string when the field is blank or only spaces.
                if (edJifenxiangmu.getText().toString().trim() != null && !edJifenxiangmu.getText().toString().trim().equals("")) {
                    itemvalue = edJifenxiangmu.getText().toString().trim();
                }
                String notes = note.getText().toString();
                int object_type = 3;
                long createon = nowlongtime;
                // Float.parseFloat throws NumberFormatException on an empty or non-numeric point
                // field.
                float pointss;
                try {
                    pointss = Float.parseFloat(tvPoint.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showMessage("请输入正确的积分");
                    return;
                }
                BeanGroup bb = new BeanGroup(typeid, pk_object, itemvalue, notes, createon, object_type, pointss);

                List<BeanGroup> listts = new ArrayList<>();
                listts.add(bb);
                // The single entry is wrapped in a list inside InsertPoint before serializing, so
                // the insert body carries an array of one.
                InsertPoint insertPoint = new InsertPoint(listts);
                Gson gson = new Gson();
                String stringpoint = gson.toJson(insertPoint);
                if (xiugai != 1) {
                    presenter.insertpoints(stringpoint);
                } else {
                    // monthtt is zero-based from Calendar, so a date in March gives monthtt 2
                    // and is sent as 3.
                    int monthst = monthtt + 1;
                    // The update body carries the record id plus the year and month of the
                    // entry's date, as shown.
                    PointUpdate.PointBean pointBean = new PointUpdate.PointBean(id, typeid, pk_object
                            , itemvalue, notes, createon, object_type, yeartt, monthst, pointss);
                    PointUpdate pointUpdate = new PointUpdate();
                    pointUpdate.setPoint(pointBean);
                    String stringUpdate = gson.toJson(pointUpdate);
                    InsertsPresenter presenter = new InsertsPresenter(this);
                    presenter.updates(stringUpdate);
                }
                break;
            case R.id.tvtime_caledar:
                // The picked date is combined with the hour, mm and ss fields, so a time chosen
                // earlier carries into nowlongtime.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        // DatePicker months are zero-based; adding 1 gives the calendar month
                        // shown and parsed.
                        mMonth = month + 1;
                        mDay = dayOfMonth;
                        yeartt = year;
                        monthtt = month;
                        tvtimeCaledar.setText(mYear + "-" + mMonth + "-" + mDay);
                        nowtime = mYear + "-" + mMonth + "-" + mDay + " " + hour + ":" + mm + ":" + ss;
                        nowlongtime = StringUtil.getTime(nowtime);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tvtime_minute:
                // Opens in 24-hour mode on the current hour and minute held in the fields.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        hour = hourOfDay;
                        mm = minute;
                        nowlongtime = StringUtil.getTime(tvtimeCaledar.getText() + " " + hour + ":" + mm + ":" + ss);
                        if (mm < 10) {
                            tvtimeMinute.setText(hour + ":0" + mm);
                        } else {
                            tvtimeMinute.setText(hour + ":" + mm);
                        }
                    }
                }, hour, mm, true).show();
                break;
            case R.id.delete_points:
                DialogUtil.showAlterDialog(this, "是否确认删除", "再想想", "确认", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        InsertsPresenter presenter = new InsertsPresenter(InsertGroupPointActivity.this);
                        presenter.deletes(id);
                    }
                });

                break;
        }
    }

    @Override
    public void showData(Members result, boolean isCache) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Called after a successful insert; shows a toast and closes the screen.
     */
    @Override
    public void showonsuccess() {
        ToastUtil.showMessage("添加积分成功");
        finish();
    }

    @Override
    public void showsuccess(GroupName group) {

        // typeid defaults to the first item, when there is one.
        data = group.getData();
        if (!data.isEmpty()) {
            typeid = data.get(0).getPkid();
        }
        List<String> list = new ArrayList<>();
        for (int ss = 0; ss < data.size(); ss++) {
            // Positive points get an explicit plus: "A" with 5 gives "A(+5)", with -2 gives
            // "A(-2)", and with 0 gives "A(0)".
            if (data.get(ss).getItem_point() > 0) {
                list.add(data.get(ss).getItem_name() + "(+" + data.get(ss).getItem_point() + ")");
            } else {
                list.add(data.get(ss).getItem_name() + "(" + data.get(ss).getItem_point() + ")");
            }
        }
        adapter = new ArrayAdapter<String>(this, R.layout.crazy_spinner_dropdown, list);
        adapter.setDropDownViewResource(R.layout.crazy_spinner_dropdown);
        spinner.setAdapter(adapter);
        // When editing, the last item whose name equals itmename is selected; with no match
        // position 0 stays.
        if (xiugai == 1) {
            for (int ss = 0; ss < data.size(); ss++) {
                if (data.get(ss).getItem_name().equals(itmename)) {
                    selectitem = ss;
                }
            }
            spinner.setSelection(selectitem);
        }
    }

    @Override
    public void showerrmessage() {

    }

    @Override
    public void showMembersUser(MembersUser results) {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showloading() {
        // showMask and hideMask come from BaseActivity and cover the screen while a request runs.
        showMask();

    }

    @Override
    public void hideloading() {
        hideMask();

    }

    /**
     * Called after a successful update; shows a toast and closes the screen.
     */
    @Override
    public void showDataUpdate() {
        ToastUtil.showMessage("修改积分成功");
        finish();
    }

    @Override
    public void showErroMessage(String erromessage) {
        ToastUtil.showMessage(erromessage);
    }

    @Override
    public void showDeletedata() {
        ToastUtil.showMessage("删除积分成功");
        finish();
    }
}
