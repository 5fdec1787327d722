/*
 * Shows a form for adding or editing one member's point entry and sends the result to the server.
 * Intent extras choose the mode: xiugai equal to 1 means edit, which prefills the fields, shows
 * the delete action and hides complete. InsertPresenter loads the point items, and showsuccess
 * fills the spinner with them. Choosing an item sets typeid and the default point. The date and
 * time pickers keep nowlongtime, the timestamp sent as createon. Complete serialises the form with
 * Gson and sends it either to GroupPresenter as a new point or to InsertsPresenter as an update.
 * Delete goes through InsertsPresenter after a dialog.
 */
package net.renvonia.haoyixue.ecp.android.activity.InserUserPoint;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupContract;
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupPresenter;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsertContract;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsertPresenter;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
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
 * Implements three presenter views so one activity can receive the item list, the add result and
 * the update or delete results. Callbacks that this screen does not use are left empty.
 */
public class InsterUserPointActivity extends BaseActivity implements GroupContract.View, InsertContract.View,InsertsContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.spinner)
    Spinner spinner;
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
    @BindView(R.id.delete_points)
    TextView deletePoints;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;

    private int mMinute;
    /**
     * Time of day taken in onCreate, the edited record's or now. The time picker overwrites hour
     * and mm, and they are read again whenever nowlongtime is rebuilt from a picked date.
     */
    int hour;
    int mm;
    int ss;
    String nowtime;
    private Calendar calendar;
    private ArrayAdapter<String> adapter;
    GroupPresenter presenter;
    int typeid=0;
     int selectitem=0;
    String  itmename=null;
    /**
     * Timestamp sent as createon. It starts at the current time, or at the passed time in edit
     * mode, and only the date picker changes it.
     */
    long nowlongtime;
    long timess =0;
    /**
     * Server id of the record being edited. Update and delete use it, and it stays 0 when no id
     * extra is passed.
     */
    int id_2=0;
    /**
     * Year and zero-based month of the entry's date, sent with an update: now's, the passed time's
     * in edit mode with a nonzero time, or the picked date's.
     */
    int monthtt,yeartt;

    /**
     * Edit-mode flag read from the intent. Only the value 1 switches the screen to editing.
     */
    int xiugai;
    int pkid;
    int detailid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_oneuserpoint);
        ButterKnife.bind(this);
        pkid=getIntent().getIntExtra("pkid",0);
        xiugai=getIntent().getIntExtra("xiugai",0);
        detailid=getIntent().getIntExtra("detailid",0);
        // In edit mode the item value field is left empty when the extra is 0. The point field
        // shows the float as text, so 5 appears as 5.0.
        if (xiugai==1){
            int item_value=getIntent().getIntExtra("item_value",0);
            float pointss=getIntent().getFloatExtra("point",0);
            timess =getIntent().getLongExtra("time",0);
            id_2=getIntent().getIntExtra("id",0);
            itmename=getIntent().getStringExtra("itemname");
            title.setText("修改成员积分");
            if (item_value!=0) {
                edJifenxiangmu.setText(item_value + "");
            }
            tvPoint.setText(pointss+"");
            deletePoints.setVisibility(View.VISIBLE);
        }
        calendar = Calendar.getInstance();
        Calendar ca=Calendar.getInstance();
         mm = ca.get(Calendar.MINUTE);
         ss = ca.get(Calendar.SECOND);
         hour = ca.get(Calendar.HOUR_OF_DAY);
        int year = calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        yeartt = year;
        monthtt = month;
       // Fields are joined without zero padding before StringUtil.getTime converts them. Month is
       // shifted by one because Calendar.MONTH is zero-based, so index 2 becomes 3 and minute 7
       // stays 7.
       String nowtimess=year+"-"+(month+1)+"-"+day+" "+hour+":"+mm+":"+ ss;
        nowlongtime= StringUtil.getTime(nowtimess);
        String time1=year+"-"+(month+1)+"-"+day;
        String time2;
        // Only the minute is padded for display: hour 9 and minute 5 give 9:05, while the hour is
        // never padded.
        if (mm < 10) {
            time2=hour + ":0" + mm;
        }else {
             time2=hour + ":" + mm;

        }

        // Editing with a known time shows that time instead of now. Copying timess into
        // nowlongtime keeps the original timestamp unless a new date is picked.
        if (xiugai==1&&timess !=0){

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(timess);
          int  mms = calendar1.get(Calendar.MINUTE);
          int  sss = calendar1.get(Calendar.SECOND);
          int   hours = calendar1.get(Calendar.HOUR_OF_DAY);
            // The pickers rebuild the time from these fields, so they take the record's time.
            hour = hours;
            mm = mms;
            ss = sss;
                    yeartt = calendar1.get(Calendar.YEAR);
               monthtt=calendar1.get(Calendar.MONTH);
            int   daytt=calendar1.get(Calendar.DAY_OF_MONTH);
            tvtimeCaledar.setText(yeartt+"-"+(monthtt+1)+"-"+daytt);
            if (mms < 10) {
                tvtimeMinute.setText(hours + ":" + 0+ mms);
            }else {
                tvtimeMinute.setText(hours + ":" +mms);

            }
            nowlongtime=timess;
        }else {
            tvtimeCaledar.setText(time1);
            tvtimeMinute.setText(time2);
        }
        if (xiugai!=1) {
            tvPoint.setText("0");
    }
        tvPoint.setInputType(InputType.TYPE_CLASS_PHONE|InputType.TYPE_CLASS_NUMBER);
        edJifenxiangmu.setInputType(InputType.TYPE_CLASS_PHONE|InputType.TYPE_CLASS_NUMBER);

        // The item list arrives asynchronously in showsuccess. Until then data is null and the
        // spinner is empty.
        InsertPresenter insertPresenter=new InsertPresenter(this);
        insertPresenter.getPoint(0);
        presenter=new GroupPresenter(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               // Every selection event resets the item value to 1 and the point to the item's
               // default, except in edit mode for the prefilled item, which keeps the prefilled values.
               typeid =data.get(i).getPkid();
                if (xiugai == 1 && data.get(i).getItem_name().equals(itmename)) {
                    return;
                }
                edJifenxiangmu.setText("1");
                tvPoint.setText(data.get(i).getItem_point()+"");

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @OnClick({R.id.btnBack, R.id.complete, R.id.ed_jifenxiangmu, R.id.tv_point, R.id.tvtime_caledar, R.id.tvtime_minute, R.id.note,R.id.delete_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                int pk_object=pkid;

                String itemvalue="";
                // trim never returns null, so only the empty check matters. An empty field is sent
                // as an empty itemvalue.
                if (edJifenxiangmu.getText().toString().trim()!=null&&!edJifenxiangmu.getText().toString().trim().equals("")) {
                    itemvalue =edJifenxiangmu.getText().toString().trim();
                }
                String notes=note.getText().toString();
                int object_type=0;
                long createon=nowlongtime;

                // An empty or non-numeric point field makes parseFloat throw a
                // NumberFormatException here.
                float pointss;
                try {
                    pointss=Float.parseFloat(tvPoint.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showMessage("请输入正确的积分");
                    return;
                }
                BeanGroup bb=new BeanGroup(typeid,pk_object,itemvalue,notes,createon,object_type,pointss);
                List<BeanGroup> listts=new ArrayList<BeanGroup>();
                listts.add(bb);
                InsertPoint insertPoint=new InsertPoint(listts);
                // The workshop id is read from a static field of RankManageActivity, so it holds
                // whatever that screen last set.
                insertPoint.setPk_workshop(RankManageActivity.pk_workshp_id);
                Gson gson=new Gson();
                String stringpoint=gson.toJson(insertPoint);
                Log.e("stringjson",stringpoint);
                if (xiugai != 1) {
                    presenter.insertpoints(stringpoint);
                }else {
                // Calendar months are zero-based, so a date in March gives monthtt 2 and
                // monthst 3.
                int monthst = monthtt + 1;
                    PointUpdate.PointBean pointBean=new PointUpdate.PointBean(id_2, typeid, pk_object, itemvalue, notes, createon, object_type, yeartt, monthst, pointss);
                    PointUpdate pointUpdate = new PointUpdate();
                    pointUpdate.setPoint(pointBean);
                    String jsonstring = gson.toJson(pointUpdate);
                    // This local presenter hides the GroupPresenter field, and a new one is
                    // created on every save.
                    InsertsPresenter presenter = new InsertsPresenter(this);
                    presenter.updates(jsonstring);


                }

                break;
            case R.id.ed_jifenxiangmu:
                break;
            case R.id.tv_point:

                break;
            case R.id.tvtime_caledar:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        mYear = i;
                        mMonth = i1+1;
                        mDay=i2;
                        yeartt = i;
                        monthtt = i1;
                        tvtimeCaledar.setText(mYear+"-"+mMonth+"-"+mDay);
                        nowtime=mYear+"-"+mMonth+"-"+mDay+" "+hour+":"+mm+":"+ ss;
                        nowlongtime= StringUtil.getTime(nowtime);

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tvtime_minute:
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        hour=i;
                        mm=i1;
                        nowlongtime = StringUtil.getTime(tvtimeCaledar.getText() + " " + hour + ":" + mm + ":" + ss);
                        if (mm<10){
                            tvtimeMinute.setText(hour+":0"+mm);
                        }else {

                            tvtimeMinute.setText(hour+":"+mm);}
                    }
                },hour,mm, true).show();
                break;
            case R.id.note:
                break;

            case R.id.delete_points:
                DialogUtil.showAlterDialog(this, "是否确认删除", "再想想", "确认", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog alterDialog) {
                        alterDialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog alterDialog) {
                        // The delete request is sent from the cancel callback, while confirm only
                        // dismisses the dialog, so the button-to-callback mapping inside
                        // DialogUtil decides which button deletes.
                        InsertsPresenter presenter = new InsertsPresenter(InsterUserPointActivity.this);
                        presenter.deletes( id_2);
                    }
                });
                break;

        }
    }


    /**
     * Point items from the last load. The spinner position indexes this list directly, so the
     * labels built in showsuccess must keep the same order.
     */
    List<GroupName.DataBean> data;

    @Override
    public void showData(Members result, boolean isCache) {

    }

    @Override
    public void showMembersUser(MembersUser results) {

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

    @Override
    public void showsuccess(GroupName group) {
        data = group.getData();
        // typeid defaults to the first item, so saving before any selection event uses that item.
        if (!data.isEmpty()) {
            typeid=data.get(0).getPkid();
        }

        List<String> list = new ArrayList<>();
        for (int ss=0;ss<data.size();ss++) {
            // Positive points get an explicit plus sign. Item A with 2 shows A(+2), with -1 shows
            // A(-1), and with 0 shows A(0).
            if (data.get(ss).getItem_point()>0) {
                list.add(data.get(ss).getItem_name()+"(+"+data.get(ss).getItem_point()+")");
            }else {
                list.add(data.get(ss).getItem_name()+"("+data.get(ss).getItem_point()+")");
            }
        }
                adapter = new ArrayAdapter<String>(this, R.layout.crazy_spinner_dropdown, list);
        adapter.setDropDownViewResource(R.layout.crazy_spinner_dropdown);
        spinner.setAdapter(adapter);

        if (xiugai==1){
            // The loop keeps the last item whose name matches the passed item name. If none
            // matches, the first item stays selected.
            for (int ss=0;ss<data.size();ss++){
                if(data.get(ss).getItem_name().equals(itmename)) {
                    selectitem = ss;
                }
            }
            spinner.setSelection(selectitem);
        }
    }

    @Override
    public void showerrmessage() {

    }

    /**
     * Result of a new point being added through GroupPresenter. The screen closes after the toast.
     */
    @Override
    public void showonsuccess() {
        ToastUtil.showMessage("添加积分成功");
        finish();
    }

    @Override
    public void showDeleteSuccess() {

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
     * Update succeeded. The screen closes after the toast.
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
        // Delete succeeded. The screen closes after the toast.
        ToastUtil.showMessage("删除积分成功");
        finish();
    }
}
