/*
 * Screen for awarding points to chosen group members: it loads point item types into a spinner,
 * lets the user pick members, a date and a time, then submits one record per member as JSON.
 * InsertPresenter supplies the item list through showsuccess, which sets typeid. The date and time
 * pickers update nowlongtime and the hour and minute fields, and onActivityResult refreshes the
 * member grid. Pressing complete reads the adapter's members and the form fields, builds BeanGroup
 * entries and sends them through GroupPresenter.insertpoints. The GroupContract callback
 * showonsuccess then shows a toast and closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterUser;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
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
import net.renvonia.haoyixue.ecp.android.activity.ChooseUser.ChooseUserActivity;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupContract;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupPresenter;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.UsersAdapter;
import net.renvonia.haoyixue.ecp.android.bean.BeanGroup;
import net.renvonia.haoyixue.ecp.android.bean.GroupName;
import net.renvonia.haoyixue.ecp.android.bean.InsertPoint;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * Acts as the view for both presenters: GroupContract callbacks cover submission and loading, and
 * InsertContract callbacks cover the item list.
 */
public class InsterUserActivity extends BaseActivity implements GroupContract.View, InsertContract.View {
    @BindView(R.id.recyclerInsertuser)
    RecyclerView recyclerInsertuser;
    int pkid;//群id
    GroupPresenter presenter;
    @BindView(R.id.ed_jifenxiangmu)
    EditText edJifenxiangmu;
    @BindView(R.id.spinner)
    Spinner spinner;
    List<Members.DataBean> dataBeanList;
    @BindView(R.id.notes)
    EditText notes;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.tvPoint)
    EditText tvPoint;
    @BindView(R.id.tvtime_caledar)
    TextView tvtimeCaledar;
    private Calendar calendar;
    private int mDay;
    private int mMonth;
    private int mYear;
    /**
     * Event time in milliseconds from StringUtil.getTime, used as createon for every submitted
     * record.
     */
    long nowlongtime;
    @BindView(R.id.tvtime_minute)
    TextView tvtimeMinute;
    private int mHour;
    private int mMinute;
    String nowtime;
    List<GroupName.DataBean> data;
    private ArrayAdapter<String> adapter;
    /**
     * Minute, second and hour of the event time, set to the current time in onCreate; the time
     * picker replaces hour and minute.
     */
    int mm;
    int ss;
    int hour;
    /**
     * pkid of the selected point item, sent as the type of each record; it is set to the first
     * item when the list loads and updated on each spinner selection.
     */
    int typeid = 0;
    /**
     * Static list of chosen member nicknames, reset in onCreate and appended to whenever members
     * are returned.
     */
    public static List<String> namelist;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insertuser_point);
        ButterKnife.bind(this);
        calendar = Calendar.getInstance();
        Intent intent = getIntent();
        pkid = intent.getIntExtra("pk_chatroom", 0);//群的id。
        Calendar c = Calendar.getInstance();
        mm =c.get(Calendar.MINUTE);
        ss =c.get(Calendar.SECOND);
        hour=c.get(Calendar.HOUR_OF_DAY);
        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int day=c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence month+1; no field is zero-padded, so month index 2
        // becomes "3" and minute 5 stays "5".
        String nowtimess= year+"-"+(month+1)+"-"+day+" "+hour+":"+mm+":"+ss;
        nowlongtime= StringUtil.getTime(nowtimess);
        final String time1= year+"-"+(month+1)+"-"+day;
        String time2;
        // Only the displayed minute is zero-padded, so hour 9 and minute 5 show as 9:05.
        if (mm<10){
            time2= hour+":"+"0"+mm;
        }else {
            time2= hour+":"+mm;
        }
        tvtimeCaledar.setText(time1+"");
        tvtimeMinute.setText(time2+"");
        // Points start at 0 so the parse on submit has a number when the user leaves the field
        // untouched.
        tvPoint.setText(0+"");
        tvPoint.setInputType(InputType.TYPE_CLASS_PHONE);
        findViewById(R.id.tv_point).setVisibility(View.GONE);
        edJifenxiangmu.setInputType(InputType.TYPE_CLASS_PHONE);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // data is set only in showsuccess, and the spinner's entries are built from it in
                // the same order, so position indexes it directly.
                typeid = data.get(position).getPkid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        InsertPresenter insertPresenter = new InsertPresenter(this);
        // Type 0 is requested for the item list; the result arrives later in showsuccess on the
        // main thread.
        insertPresenter.getPoint(0);
        presenter = new GroupPresenter(this);
        namelist=new ArrayList<>();
        // The list starts with one empty DataBean as the grid's only cell; onActivityResult keeps
        // such an empty entry at the end, after the chosen members.
        dataBeanList = new ArrayList<>();
        Members.DataBean dataBean = new Members.DataBean();
        dataBeanList.add(dataBean);
        int span;
        // Columns are the item count capped at 5, so the single starting cell gives a one-column
        // grid.
        if (dataBeanList.size() > 5) {
            span = 5;
        } else {
            span = dataBeanList.size();
        }
        recyclerInsertuser.setLayoutManager(new NoAllowScrollRecycleGridManager(this, span));
        UsersAdapter usersAdapter = new UsersAdapter(this,dataBeanList,pkid);
        recyclerInsertuser.setAdapter(
                usersAdapter);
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
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showonsuccess() {
        ToastUtil.showMessage("添加积分成功");
        finish();
    }

    @Override
    public void showMembersUser(MembersUser results) {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @OnClick({R.id.btnBack, R.id.complete,  R.id.tvtime_caledar, R.id.tvtime_minute})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btnBack) {
            finish();

        } else if (i == R.id.complete) {
            // Members to score come from the adapter's getListts, not from dataBeanList; an empty
            // list yields an InsertPoint with no records.
            RecyclerView.Adapter adapter = recyclerInsertuser.getAdapter();
            UsersAdapter usersAdapter = (UsersAdapter) adapter;
            List<net.renvonia.haoyixue.ecp.android.bean.BeanGroup> listgroup = new ArrayList<>();
            List<Members.DataBean> listts = usersAdapter.getListts();
            long createon = System.currentTimeMillis();
            for (int t = 0; t < listts.size() - 1; t++) {
                int pk_object = listts.get(t).getPk_person();
                String itemvalue = "";
                // A blank item field leaves itemvalue as the empty string.
                if (edJifenxiangmu.getText().toString().trim() != null && !edJifenxiangmu.getText().toString().trim().equals("")) {
                    itemvalue = edJifenxiangmu.getText().toString().trim();
                }
                String note = notes.getText().toString();
                int object_type = 0;
                // createon starts at the clock time, but each pass replaces it with nowlongtime,
                // so every record carries the picked date and time.
                createon = nowlongtime;
                // Float.parseFloat needs tvPoint to hold a number; every member gets the same
                // value.
                float pointss;
                try {
                    pointss = Float.parseFloat(tvPoint.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showMessage("请输入正确的积分");
                    return;
                }
                net.renvonia.haoyixue.ecp.android.bean.BeanGroup bb = new net.renvonia.haoyixue.ecp.android.bean.BeanGroup(typeid, pk_object, itemvalue, note, createon, object_type, pointss);
                listgroup.add(bb);
            }
            net.renvonia.haoyixue.ecp.android.bean.InsertPoint insertPoint = new InsertPoint(listgroup);
            // The workshop id is taken from RankManageActivity's static pk_workshp_id.
            insertPoint.setPk_workshop( RankManageActivity.pk_workshp_id);

            Gson gson = new Gson();
            String stringpoint = gson.toJson(insertPoint);
            Log.e("stringjson", stringpoint);
            presenter.insertpoints(stringpoint);
        }  else if (i == R.id.tvtime_caledar) {
            // The dialog opens on the date captured in onCreate, not on the last picked date.
            DatePickerDialog dp = new DatePickerDialog(InsterUserActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    // monthOfYear is zero-based, so 11 becomes 12 for display and parsing.
                    mMonth = monthOfYear+1;
                    mDay = dayOfMonth;
                    tvtimeCaledar.setText(mYear+"-"+mMonth+"-"+mDay);
                    // Reuses the current hour, mm and ss, so the chosen time of day is kept when a
                    // date is picked.
                    nowtime=mYear+"-"+mMonth+"-"+mDay+" "+hour+":"+mm+":"+ss;
                    nowlongtime=  StringUtil.getTime(nowtime);

                }
            },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dp.show();
        } else if (i == R.id.tvtime_minute) {
            // Opens on the current hour and mm in 24-hour mode.
            TimePickerDialog tp = new TimePickerDialog(InsterUserActivity.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    hour = hourOfDay;
                    mm = minute;
                    nowlongtime = StringUtil.getTime(tvtimeCaledar.getText() + " " + hour + ":" + mm + ":" + ss);
                    if (mm<10){
                        tvtimeMinute.setText(hour+":"+"0"+mm);
                    }else {
                        tvtimeMinute.setText(hour+":"+mm);
                    }
                }
            },hour,mm,true);
            tp.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code this screen treats as members chosen; any other result leaves the
        // grid unchanged.
        if (resultCode==200){
            Members.DataBean dataBean=new Members.DataBean();
            RecyclerView.Adapter adapter = recyclerInsertuser.getAdapter();
            UsersAdapter usersAdapter = (UsersAdapter) adapter;
            // The chosen members are the static ChooseUserActivity.getlists list itself, so the
            // empty cell added below goes into that shared list.
            dataBeanList = ChooseUserActivity.getlists;
            // namelist is rebuilt from this selection, so a member taken off stays off.
            namelist.clear();
            for (int tt=0;tt<dataBeanList.size();tt++){
                namelist.add(dataBeanList.get(tt).getNickname());
            }

            dataBeanList.add(dataBean);
            usersAdapter.update(dataBeanList);
            int span;
            // For example, 3 members plus the empty cell give 4 columns, while 7 members give 8
            // cells and 5 columns.
            if (dataBeanList.size() > 5) {
                span = 5;
            } else {
                span = dataBeanList.size();
            }
            recyclerInsertuser.setLayoutManager(new NoAllowScrollRecycleGridManager(this, span));
            usersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showsuccess(GroupName group) {
        data = group.getData();
        // Defaults typeid to the first item, matching the spinner's initial selection, when there
        // is one.
        if (!data.isEmpty()) {
            typeid = data.get(0).getPkid();
        }
        // Application of the Array to the Spinner
        List<String> list=new ArrayList<>();
        for (int ss=0;ss<data.size();ss++){
            // Positive points get an explicit plus sign: 5 shows as "Name(+5)", while -3 and 0
            // show as "Name(-3)" and "Name(0)".
            if (data.get(ss).getItem_point()>0){
                list.add(data.get(ss).getItem_name() + "(+" + data.get(ss).getItem_point() + ")");
            }else {
                list.add(data.get(ss).getItem_name() + "(" + data.get(ss).getItem_point() + ")");
            }

        }
        adapter = new ArrayAdapter<String>(InsterUserActivity.this,
                R.layout.crazy_spinner_dropdown,
                list);
        adapter.setDropDownViewResource(R.layout.crazy_spinner_dropdown);
        spinner.setAdapter(adapter);
    }

    @Override
    public void showerrmessage() {

    }
}
