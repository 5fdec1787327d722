/*
 * Shows the members that can be added to the chat room pk_chatroom, lets the user search them, and
 * submits the adapter's list as one JSON batch. onCreate builds a single InsertStudentPresenter
 * and loads the full list. Each response reaches showgetListSuccess, which installs a fresh
 * InsertStudentAdapter, so search results and reloads go through the same path. On complete, each
 * entry from the adapter's getLists becomes an InsertStudentBean.DataBean, Gson serializes the
 * wrapper, and InsertAllStudent sends it. insertSuccess shows a toast and closes the screen, and
 * onDestroy detaches the presenter.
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

public class InsertStudentAllActivity extends BaseActivity implements TextView.OnEditorActionListener,InsertStudentContract.View  {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.search)
    DXEditText search;
    @BindView(R.id.recycler_student)
    RecyclerView recyclerStudent;

    /**
     * Chat room id from the intent, or 0 if it is missing. It is used for loading, for searching
     * and in every submitted row.
     */
    int pk_chatroom;
    /**
     * One instance serves loading, searching, submitting and onDestroy, so it must be assigned in
     * onCreate before any of those can run.
     */
    InsertStudentPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insertstudent_all);
        ButterKnife.bind(this);


        pk_chatroom=getIntent().getIntExtra("pk_chatroom",0);
        recyclerStudent.setLayoutManager(new LinearLayoutManager(this));
        search.setOnEditorActionListener(this);
        presenter = new InsertStudentPresenter(this);
        presenter.InsertAlluserList(pk_chatroom);
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // The cast holds because showgetListSuccess is the only place an adapter is set,
                // and it always sets an InsertStudentAdapter.
                InsertStudentAdapter adapter=(InsertStudentAdapter)recyclerStudent.getAdapter();
                if (adapter==null){
                    break;
                }
                List<InsertUser.DataBean> lists=adapter.getLists();
                List<InsertStudentBean.DataBean> beanlist=new ArrayList<>();
                // Example: two entries with pkid 5 and 9 produce two rows, each with this
                // pk_chatroom and with pk_person 5 and 9.
                for (int i=0;i<lists.size();i++){
                    InsertStudentBean.DataBean bean=new InsertStudentBean.DataBean();
                    bean.setPk_chatroom(pk_chatroom);
                    bean.setPk_person(lists.get(i).getPkid());
                    beanlist.add(bean);
                }
                InsertStudentBean studentBean=new InsertStudentBean();
                studentBean.setData(beanlist);
                Gson gson = new Gson();
                // This JSON string is what the model posts through insertAllMembers.
                String s = gson.toJson(studentBean);
                presenter.InsertAllStudent(s);



                break;

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Other actions return false, so the
        // EditText's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A blank or whitespace-only query reloads the full list instead of searching. The
            // keyboard is only hidden on the search branch.
            if(v.getText().toString().trim()==null||v.getText().toString().trim().equals("")){
                presenter.InsertAlluserList(pk_chatroom);
            }else {
                hideSoftKeyBoard(v);
                presenter.SearchAlluserList(pk_chatroom,v.getText().toString().trim());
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
        // Clearing focus takes the cursor out of the search box after the keyboard closes.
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
        // Replaces the adapter every time, so the rows shown always match the latest list or
        // search response.
        recyclerStudent.setAdapter(new InsertStudentAdapter(this,data));
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void insertSuccess() {
        ToastUtil.showMessage("添加成员成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs first, and then the presenter is detached once.
        super.onDestroy();
        presenter.detach();
    }
}
