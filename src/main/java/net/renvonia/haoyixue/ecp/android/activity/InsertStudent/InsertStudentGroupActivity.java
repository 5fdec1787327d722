/*
 * Works like the whole-room member screen, but limited to one group: pk_group comes with
 * pk_chatroom, and both are passed to every load, search and submitted row. onCreate creates one
 * InsertStudentPresenter and asks it for the group's list. showgetListSuccess installs a new
 * InsertStudentAdapter for each response. complete turns the adapter's getLists entries into
 * InsertStudentBean.DataBean rows, serializes them with Gson and sends them through
 * InsertGroupStudent. insertSuccess shows a toast and finishes the screen. It reuses the
 * activity_insertstudent_all layout.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertStudent;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.InsertStudentAdapter;
import net.renvonia.haoyixue.ecp.android.bean.InsertStudentBean;
import net.renvonia.haoyixue.ecp.android.bean.InsertUser;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;

/**
 * 添加小组成员
 */

public class InsertStudentGroupActivity extends BaseActivity implements TextView.OnEditorActionListener,InsertStudentContract.View{
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.search)
    DXEditText search;
    @BindView(R.id.recycler_student)
    RecyclerView recyclerStudent;


    /**
     * Chat room id, 0 if the extra is missing. It is sent together with pk_group in every request.
     */
    int pk_chatroom;
    int pk_group;//小组id
    /**
     * Assigned in onCreate and used afterwards by search and complete.
     */
    InsertStudentPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insertstudent_all);
        ButterKnife.bind(this);
        pk_chatroom=getIntent().getIntExtra("pk_chatroom",0);
        pk_group=getIntent().getIntExtra("pk_group",0);
        recyclerStudent.setLayoutManager(new LinearLayoutManager(this));
        search.setOnEditorActionListener(this);
        presenter = new InsertStudentPresenter(this);
        // The first load goes through the group endpoint, so the screen opens with only this
        // group's list.
        presenter.InsertGroupuserList(pk_chatroom,pk_group);
    }
    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // This cast relies on showgetListSuccess having set an InsertStudentAdapter.
                InsertStudentAdapter adapter=(InsertStudentAdapter)recyclerStudent.getAdapter();
                if (adapter==null){
                    break;
                }
                List<InsertUser.DataBean> lists=adapter.getLists();

                List<InsertStudentBean.DataBean> beanlist=new ArrayList<>();
                for (int i=0;i<lists.size();i++){
                    InsertStudentBean.DataBean bean=new InsertStudentBean.DataBean();
                    bean.setPk_chatroom(pk_chatroom);
                    // Unlike the whole-room screen, each row also carries pk_group. Example: pkid
                    // 7 in room 3, group 2 becomes a row with chatroom 3, group 2 and person 7.
                    bean.setPk_group(pk_group);
                    bean.setPk_person(lists.get(i).getPkid());
                    beanlist.add(bean);

                }
                InsertStudentBean studentBean=new InsertStudentBean();
                studentBean.setData(beanlist);
                Gson gson = new Gson();
                String s = gson.toJson(studentBean);
                // Sent to the group insert endpoint, not to insertAllMembers.
                presenter.InsertGroupStudent(s);

                break;

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is consumed. Returning false lets other editor actions keep their
        // default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A query that is blank after trimming reloads the unfiltered group list and leaves
            // the keyboard open.
            if(v.getText().toString().trim()==null||v.getText().toString().trim().equals("")){
                presenter.InsertGroupuserList(pk_chatroom,pk_group);
            }else {
                hideSoftKeyBoard(v);
                presenter.SearchGroupuserList(pk_chatroom,pk_group,v.getText().toString().trim());
            }
            return true;
        }
        return false;
    }
    private void hideSoftKeyBoard(View v){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Clearing focus keeps the search box from staying active after the keyboard hides.
        search.clearFocus();
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showgetListSuccess(InsertUser result) {
        List<InsertUser.DataBean> data=result.getData();
        // A new adapter for each response means the rows always reflect the latest load or search.
        recyclerStudent.setAdapter(new InsertStudentAdapter(this,data));
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void insertSuccess() {
        ToastUtil.showMessage("添加成员成功");
        // Closes the screen only after the server confirms the insert.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
