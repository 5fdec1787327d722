/*
 * Form for awarding points to a set of users. It loads point items into a spinner through
 * InsertPresenter and keeps the date and time chosen with pickers. On complete it builds one
 * BeanGroup per record in the user adapter, wraps them in InsertPoint, serializes that with Gson
 * and sends it through GroupPresenter.insertpoints. Users arrive from ChooseUserScoreActivity
 * through its static getlists field and result code 200. The displayed list always ends with one
 * blank record. showonsuccess shows a message and closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertscoreuser;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsertContract;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsertPresenter;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ScoreUserAdapter;
import net.renvonia.haoyixue.ecp.android.bean.BeanGroup;
import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.bean.GroupName;
import net.renvonia.haoyixue.ecp.android.bean.InsertPoint;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class InsterScoreActivity extends BaseActivity implements GroupContract.View,InsertContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.ed_jifenxiangmu)
    EditText edJifenxiangmu;
    @BindView(R.id.tvtime_caledar)
    TextView tvtimeCaledar;
    private int mYear;
    /**
     * Holds the picked month already shifted into the range 1 to 12.
     */
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    @BindView(R.id.tvtime_minute)
    TextView tvtimeMinute;
    @BindView(R.id.tv_point)
    EditText tvPoint;
    @BindView(R.id.spinner)
    Spinner spinner;
    private Calendar calendar;
    @BindView(R.id.notes)
    EditText notes;
    @BindView(R.id.recycler_insertuser)
    RecyclerView recyclerInsertuser;
    GroupPresenter presenter;
    List<ChooseScoreStudent.DataBean.RecordListBean> dataBeanList;
    int pkid;
    String nowtime;
    /**
     * Timestamp used as createon for every BeanGroup. It is set from the clock in onCreate and
     * replaced whenever a date is picked.
     */
    long nowlongtime;
    /**
     * Minute, second and hour of day. They are seeded from the clock, the picker replaces hour and
     * minute, and all three are combined with a picked date into nowlongtime.
     */
    int mm, ss, hour;
    List<GroupName.DataBean> data;
    /**
     * pkid of the chosen point item. It is set to the first item when items arrive and updated on
     * each spinner selection.
     */
    int typeid=0;
    /**
     * Static list of the names of chosen users. Every return from the chooser appends to it, and
     * it is reset only in onCreate.
     */
    public static List<String> namelist;
    private ArrayAdapter<String> adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insertuser_point);
        ButterKnife.bind(this);
        calendar = Calendar.getInstance();
        pkid = getIntent().getIntExtra("pk_chatroom",0);
        //获得当前的时间
        Calendar c = Calendar.getInstance();
        mm = c.get(Calendar.MINUTE);
        ss = c.get(Calendar.SECOND);
        hour = c.get(Calendar.HOUR_OF_DAY);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        // month + 1 converts Calendar's 0-based month. Minutes and seconds are not padded in this
        // string, so 9:5:7 stays as written.
        String nowtimess = year + "-" + (month + 1) + "-" + day + " " + hour + ":" + mm + ":" + ss;
        nowlongtime = StringUtil.getTime(nowtimess);
        String time1 =year + "-" + (month + 1) + "-" + day;
        String time2;
        // Only the displayed minute is padded: hour 9 with minute 5 shows as 9:05.
        if(mm<10){
            time2=hour + ":0" + mm;
        }else{
            time2=hour + ":" + mm;
        }
        tvtimeCaledar.setText(time1);
        tvtimeMinute.setText(time2);
        tvPoint.setText("0");
        // The point text is later read with Float.parseFloat, so it must hold a valid number when
        // complete is pressed.
        tvPoint.setInputType(InputType.TYPE_CLASS_PHONE);
        findViewById(R.id.tvPoint).setVisibility(View.GONE);
        edJifenxiangmu.setInputType(InputType.TYPE_CLASS_PHONE);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data in the same order as the label list built in showsuccess.
                typeid = data.get(position).getPkid();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        InsertPresenter insertPresenter = new InsertPresenter(this);
        // Requests the point items. The reply arrives in showsuccess, which fills the spinner.
        insertPresenter.getPoint(0);
        presenter  =  new GroupPresenter(this);
        namelist = new ArrayList<>();
        dataBeanList=new ArrayList<>();
        // The list starts with one blank record, and onActivityResult likewise appends one after
        // the chosen users.
        dataBeanList.add(new ChooseScoreStudent.DataBean.RecordListBean());
        int size = dataBeanList.size();
        // Column count is min(size, 5): one record gives 1 column and seven records give 5.
        int i=5;
        if(size<=5){
            i = dataBeanList.size();
        }
        recyclerInsertuser.setLayoutManager(new NoAllowScrollRecycleGridManager(this,i));
        recyclerInsertuser.setAdapter(new ScoreUserAdapter(this,dataBeanList,pkid));
    }

    @OnClick({R.id.btnBack, R.id.complete,R.id.tvtime_caledar, R.id.tvtime_minute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                          RecyclerView.Adapter adapter = recyclerInsertuser.getAdapter();
                          ScoreUserAdapter usersAdapter = (ScoreUserAdapter) adapter;
                          List<BeanGroup> listgroup=new ArrayList<>();
                          // The records are read from the adapter, not from dataBeanList.
                          List<ChooseScoreStudent.DataBean.RecordListBean> listts = usersAdapter.getListts();
                          long l = System.currentTimeMillis();
                         // Every BeanGroup shares the same item, note, time, points and type, and
                         // only pk_object differs.
                         for(int t=0;t<listts.size()-1;t++){
                             int pk_object=  listts.get(t).getPkid();
                             String itemvalue="";
                             // itemvalue stays an empty string when the field is blank.
                             if(edJifenxiangmu.getText().toString().trim()!=null&&!edJifenxiangmu.getText().toString().trim().equals("")){
                                 itemvalue = edJifenxiangmu.getText().toString().trim();
                             }
                             String note=notes.getText().toString();
                             int object_type=0;
                             long createon = nowlongtime;
                             // Float.parseFloat throws NumberFormatException on an empty or
                             // non-numeric point field.
                             float pointss;
                             try {
                                 pointss = Float.parseFloat(tvPoint.getText().toString());
                             } catch (NumberFormatException e) {
                                 ToastUtil.showMessage("请输入正确的积分");
                                 return;
                             }
                             Calendar instance = Calendar.getInstance();
                             // pyear and pmonth are derived from createon. A March timestamp gives
                             // pmonth 3, because Calendar.MONTH is 0-based.
                             instance.setTimeInMillis(createon);
                             int pyear = instance.get(Calendar.YEAR);
                              int pmonth  = instance.get(Calendar.MONTH)+1;
                             BeanGroup bb = new BeanGroup(typeid,pk_object,itemvalue,note,createon,object_type,pointss,pyear,pmonth);
                             listgroup.add(bb);
                         }
                        InsertPoint insertPoint = new InsertPoint(listgroup);
                          Gson gson =  new Gson();
                        String stringpoint  =  gson.toJson(insertPoint);
                        // The whole batch is sent as one JSON request.
                        presenter.insertpoints(stringpoint);
                break;
            case R.id.tvtime_caledar:
                // The picker always opens at the date held in calendar, which is set only in
                // onCreate.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month + 1;
                        mDay = dayOfMonth;
                        tvtimeCaledar.setText(mYear + "-" + mMonth + "-" + mDay);
                        // Combines the picked date with the stored hour, mm and ss before
                        // converting it to a timestamp.
                        nowtime=mYear + "-" + mMonth + "-" + mDay+" "+hour + ":" + mm + ":" + ss;
                        //取得所选时间的时间戳
                        nowlongtime = StringUtil.getTime(nowtime);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tvtime_minute:
                TimePickerDialog timeDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        hour = hourOfDay;
                        mm = minute;
                        nowlongtime = StringUtil.getTime(tvtimeCaledar.getText() + " " + hour + ":" + mm + ":" + ss);
                        if(mm<10){
                            tvtimeMinute.setText(hour + ":0" + mm);
                        }else{
                            tvtimeMinute.setText(hour + ":" + mm);
                        }
                    }
                }, hour, mm, true);
                timeDialog.show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the result code that ChooseUserScoreActivity sets on complete.
        if(resultCode==200){
            ChooseScoreStudent.DataBean.RecordListBean dataBean = new ChooseScoreStudent.DataBean.RecordListBean();
            RecyclerView.Adapter adapter = recyclerInsertuser.getAdapter();
            ScoreUserAdapter usersAdapter = (ScoreUserAdapter) adapter;
            // dataBeanList now refers to the chooser's static list itself, so the blank record
            // added below goes into that list too.
            dataBeanList = ChooseUserScoreActivity.getlists;
            for(int tt=0;tt<dataBeanList.size();tt++){
                namelist.add(dataBeanList.get(tt).getPsnname());
            }
            dataBeanList.add(dataBean);
            usersAdapter.update(dataBeanList);
            int i=5;
            int size = dataBeanList.size();
            if(size<=5){
                i = dataBeanList.size();
            }
            // Grid columns are recomputed as min(size, 5) after the update.
            recyclerInsertuser.setLayoutManager(new NoAllowScrollRecycleGridManager(this,i));
            usersAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void showsuccess(GroupName group) {
        data = group.getData();
        // typeid defaults to the first item, matching the spinner's initial selection, when there
        // is one.
        if(!data.isEmpty()){
            typeid = data.get(0).getPkid();
        }
        List<String> list=new ArrayList<>();
        for(int ss=0;ss<data.size();ss++){
            // Positive points get an explicit plus sign: item A with 5 shows A(+5), with -3 shows
            // A(-3), and with 0 shows A(0).
            if(data.get(ss).getItem_point()>0){
                list.add(data.get(ss).getItem_name()+"(+"+data.get(ss).getItem_point()+")");
            }else{
                list.add(data.get(ss).getItem_name()+"("+data.get(ss).getItem_point()+")");
            }
        }
        adapter = new ArrayAdapter<String>(this, R.layout.crazy_spinner_dropdown, list);
        adapter.setDropDownViewResource(R.layout.crazy_spinner_dropdown);
        spinner.setAdapter(adapter);
    }

    @Override
    public void showerrmessage() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from holding this activity after it is destroyed.
        if(presenter!=null){
            presenter.detach();
        }
    }
}
