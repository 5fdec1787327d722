/*
 * Lists the exam arrangements that are open for registration and lets the user register for one.
 * On creation the activity binds its views and builds an ExamEnterPresenter, which loads the list.
 * The presenter then calls showData, which fills the RecyclerView; tapping an item sends that
 * item's pkid through setExamEnter. A successful registration reloads the list, and onDestroy
 * detaches the presenter so it drops its view reference.
 */
package net.renvonia.haoyixue.ecp.android.activity.examenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExamEnterAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ExamEnterBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExamEnterActivity extends BaseActivity implements ExamEnterContract.View{
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycler_exam_enter)
    RecyclerView recyclerExamEnter;
    @BindView(R.id.tv_examss)
    TextView tvExamss;

    private ExamEnterPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_enter);
        // Views are bound before initData because the presenter's callbacks write into
        // recyclerExamEnter.
        ButterKnife.bind(this);
        initData();
    }


    @OnClick({R.id.btnBack, R.id.tv_examss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_examss:
                // Tapping tv_examss repeats the same load that onCreate starts, so it acts as a
                // refresh.
                presenter.getData();
                break;
        }
    }
    private void initData(){
        // The presenter must exist before any click handler runs, since onViewClicked and the item
        // callback call it without a null check.
        presenter = new ExamEnterPresenter(this);
        presenter.getData();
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
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showData(ExamEnterBean result) {
        List<ExamEnterBean.DataBean> data = result.getData();
        // Every load installs a new layout manager and adapter, so each refresh replaces the whole
        // list instead of updating it.
        recyclerExamEnter.setLayoutManager(new LinearLayoutManager(this));
        ExamEnterAdapter adapter = new ExamEnterAdapter(data,this);
        recyclerExamEnter.setAdapter(adapter);
        // Tapping an item registers for that exam arrangement
        adapter.setOnitemclick(new ExamEnterAdapter.onItemEnterClick() {
            @Override
            public void onclick(int position) {
                // position indexes the same list that was handed to the adapter, so the tapped row
                // maps straight to its DataBean.
                ExamEnterBean.DataBean dataBean = data.get(position);
                presenter.setExamEnter(dataBean.getPkid());
            }
        });
    }

    @Override
    public void setExamEnterSuccess(boolean boo) {
        // On success the list is fetched again so the registered arrangement shows its new state;
        // on false only the failure toast is shown.
        if(boo){
            ToastUtil.showMessage("报名成功");
            presenter.getData();
        }else {
            ToastUtil.showMessage("报名失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps destruction from throwing if initData never assigned the presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
