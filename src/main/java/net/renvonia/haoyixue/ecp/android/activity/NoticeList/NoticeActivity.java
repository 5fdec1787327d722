/*
 * Notice list for one chat room. It reads the room id from the launching intent and asks
 * NoticePresenter to load it. The presenter shows the mask, runs the request through NoticeModel,
 * then calls back showNoticeData or showErroMessage here. Coming back from any child screen
 * reloads the list, and the presenter is detached on destroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.NoticeList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.NoticeAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class NoticeActivity extends BaseActivity implements NoticeContract.View{

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_notice)
    RecyclerView recyclerNotice;
    NoticePresenter presenter;
    /**
     * Room id from the "pk_chatroom" extra, 0 if absent; reused for every reload.
     */
    int pk_chatroom;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticess);
        ButterKnife.bind(this);
        pk_chatroom=getIntent().getIntExtra("pk_chatroom",0);
        presenter=new NoticePresenter(this);
        presenter.loadData(pk_chatroom);
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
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
    public void showNoticeData(NoticeList result) {
        NoticeList.DataBean data = result.getData();
        // A new layout manager and adapter are set on each load, so a reload replaces the list
        // rather than appending to it.
        recyclerNotice.setLayoutManager(new LinearLayoutManager(this));
        // With a null page bean the adapter is left as it was, so the previous list stays on
        // screen.
        if(data.getPageBean()!=null){


            recyclerNotice.setAdapter(new NoticeAdapter(this,data.getPageBean().getRecordList()));
        }
        // The unread count appears only when nonzero, e.g. 3 gives "通知（3）" and 0 gives plain "通知".
        if(data.getUnreadCount()!=0){
            title.setText("通知（"+data.getUnreadCount()+"）");
        }else {
            title.setText("通知");
        }
    }

    @Override
    public void showNoticeDetail(NoticeDetail result) {

    }

    @Override
    public void showErroMessage(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void shownoticesuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, so counts and entries refresh after a child
        // screen closes.
        presenter.loadData(pk_chatroom);
    }
}
