/*
 * Shows the user's list of score entries together with a running total, and opens the entry editor
 * for adding or changing one. The presenter loads the list through `getNewpoing` and hands it to
 * `showData`. That method either shows the empty-state layout or fills the list and computes the
 * total. Any return from the editor triggers a reload, so the list and total reflect the latest
 * change. The other view callbacks belong to the shared contract and are left empty here.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.NewpointAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class NewpointActivity extends BaseActivity implements NewpointContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.insert)
    TextView insert;
    @BindView(R.id.linear_01)
    LinearLayout linear01;
    @BindView(R.id.linear_02)
    LinearLayout linear02;
    @BindView(R.id.allpoint)
    TextView allpoint;
    @BindView(R.id.recycler_point)
    RecyclerView recyclerPoint;
    NewpointPresenter presenter;
    /**
     * Request code used for both adding and editing; the result handler ignores it.
     */
    int REQUEST_CODE=123;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpoint);
        ButterKnife.bind(this);
        loadData();
    }

    void loadData() {
        presenter = new NewpointPresenter(this);
        presenter.getNewpoing();
    }

    @OnClick({R.id.btnBack, R.id.insert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.insert:
                Intent it = new Intent(NewpointActivity.this, NewpointInsertActivity.class);
                // `isedit` 0 opens the editor for a new entry, with no pkid.
                it.putExtra("isedit", 0);
                startActivityForResult(it,REQUEST_CODE);
                break;
        }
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
    public void showData(NewpointBean result) {
        List<NewpointBean.DataBean> data = result.getData();
        // `linear01` is the empty-state layout and `linear02` holds the total and the list;
        // exactly one of them is visible.
        if (data.size() > 0) {
            linear01.setVisibility(View.GONE);
            linear02.setVisibility(View.VISIBLE);
            double allscore=0;
            for (NewpointBean.DataBean bean:data){
                // Only entries with status 2 count toward the total. A verified score of 0 falls
                // back to the self-reported score. Example: status 2 with real 0 and self 5,
                // status 2 with real 8, and status 1 with real 3 give 5 + 8 = 13.
                if(bean.getStatusX()==2){//如果是已验证的分数
                    if(bean.getReal_score()==0){//是0，取自己填报的分数
                        allscore+=bean.getSelf_score();
                    }else {
                        allscore+=bean.getReal_score();
                    }
                }
            }
            allpoint.setText("累计积分："+ DoubleTrans.doubleTrans(allscore)+"分");
            recyclerPoint.setLayoutManager(new LinearLayoutManager(this));
            NewpointAdapter newpointAdapter = new NewpointAdapter(this, data);
            recyclerPoint.setAdapter(newpointAdapter);

            newpointAdapter.setItemClickLisnter(new NewpointAdapter.ItemClickLisnter() {
                @Override
                public void onclick(int pkid) {
                    //编辑成绩
                    Intent it=new Intent(NewpointActivity.this,NewpointInsertActivity.class);
                    // `isedit` 1 with the entry's pkid opens the editor on an existing entry.
                    it.putExtra("isedit",1);
                    it.putExtra("pkid",pkid);
                    startActivityForResult(it,REQUEST_CODE);
                }
            });
        } else {
            linear01.setVisibility(View.VISIBLE);
            linear02.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showScoreData(NewScoreBean result) {

    }

    @Override
    public void showChooseScoreData(NewChooseScoreBean result) {

    }

    @Override
    public void showInserScore(int work_id) {

    }

    @Override
    public void showPostSuccess() {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showItemDataSuccess(NewpointItemBean result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Reloads after any return from the editor, whatever the request or result code, including
       // a cancel.
       presenter.getNewpoing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in `loadData` from `onCreate`, so the check guards the case
        // where that never ran.
        if(presenter!=null){
            presenter.detach();
        }
    }
}
