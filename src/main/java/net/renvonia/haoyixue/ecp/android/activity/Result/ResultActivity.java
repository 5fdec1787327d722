/*
 * Shows a list of result folders fetched through ResultPresenter, with the query picked by the
 * "statecrazy" intent extra and the screen title taken from the "title" extra. onCreate binds the
 * views, creates the presenter with this activity as its view and starts the first load. The
 * presenter answers through showDataResult, which replaces the list and recomputes the two totals.
 * A pull-down refresh repeats the same load and sets refresh_tag, so that the next result also
 * ends the refresh animation.
 */
package net.renvonia.haoyixue.ecp.android.activity.Result;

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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.insertfolder.InsertFolderActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ResultFolderAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetails;
import net.renvonia.haoyixue.ecp.android.bean.ResultFolder;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ResultActivity extends BaseActivity implements ResultContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.recycler_result)
    RecyclerView recyclerResult;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_result_number)
    TextView tvResultNumber;
    @BindView(R.id.tv_poll_number)
    TextView tvPollNumber;
    @BindView(R.id.linear_number)
    LinearLayout linearNumber;
    @BindView(R.id.insert_result_folder)
    TextView insertResultFolder;
    //线性动画加载
    @BindView(R.id.refresh_result_detailss)
    TwinklingRefreshLayout refreshResultDetailss;
    /**
     * Set to 1 only between a pull-down and the next showDataResult or showErroMessage; the first load leaves it at
     * 0, so finishRefreshing is only called when a refresh gesture is in progress.
     */
    int refresh_tag=0;
    ResultPresenter resultPresenter;
    int resultcount;//总作品数
    int thumpcount;//总投票数
    /**
     * Read once in onCreate and then used for three things: choosing the presenter call, choosing
     * which header views are shown, and passing to the adapter.
     */
    String  state;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_s);
        ButterKnife.bind(this);
        String titlename=getIntent().getStringExtra("title");
        title.setText(titlename);
         state=getIntent().getStringExtra("statecrazy");
         resultPresenter=new ResultPresenter(this);
        // The value "statenull" means no state is sent, so loadDatas is used; any other value is
        // forwarded to loadDatarefs. Both calls use the same page string.
        if (!state.equals("statenull")) {
            resultPresenter.loadDatarefs("1.50",state);
        }else {
            resultPresenter.loadDatas("1.50");
        }
        // The totals row and the insert button appear only for "MWRK". The insert button also
        // needs SharedPreferencesUtil.ifAdmin to be true, and every other state hides both.
        if (state.equals("MWRK")) {
            linearNumber.setVisibility(View.VISIBLE);
            boolean ifAdmin =  SharedPreferencesUtil.ifAdmin(this);
            if (ifAdmin){
              insertResultFolder.setVisibility(View.VISIBLE);
            }else {
                insertResultFolder.setVisibility(View.GONE);
            }
        }else {
            linearNumber.setVisibility(View.GONE);
            insertResultFolder.setVisibility(View.GONE);
        }
            // Load-more is turned off, so pull-down is the only gesture that triggers a reload.
            refreshResultDetailss.setEnableLoadmore(false);
            refreshResultDetailss.setHeaderView(new ProgressLayout(this));
            //添加下拉刷新监听
            refreshResultDetailss.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // Set before the load starts so that showDataResult knows to call
                    // finishRefreshing; the branch must stay the same as the one in onCreate.
                    refresh_tag = 1;
                    if (!state.equals("statenull")) {
                        resultPresenter.loadDatarefs("1.50",state);
                    }else{
                        resultPresenter.loadDatas("1.50");
                    }
                }

            });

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
    public void showDataResult(ResultFolder result) {
        if (refresh_tag == 1) {
            refreshResultDetailss.finishRefreshing();
        }
        refresh_tag = 0;
        ResultFolder.DataBean data = result.getData();
        List<ResultFolder.DataBean.RecordListBean> recordList = data.getRecordList();
        // A new layout manager and adapter are installed on every result, so the old list is
        // replaced rather than updated.
        recyclerResult.setLayoutManager(new LinearLayoutManager(this));
        recyclerResult.setAdapter(new ResultFolderAdapter(this,recordList,state));
        // An empty list resets both totals to 0. Otherwise getCount sums them: for example,
        // records with counts 3 and 2 and thumb-ups 4 and 1 show "总作品数：5" and "本月投票数：5".
        if (recordList.size()>0){
            getCount(recordList);
        }else {
            resultcount = 0;
            thumpcount = 0;
        }
        tvResultNumber.setText("总作品数："+resultcount);
        tvPollNumber.setText("本月投票数："+thumpcount);
    }

    @Override
    public void showDataResultDetail(ResultDetails result) {

    }

    @Override
    public void showErroMessage(String message) {
        if (refresh_tag == 1) {
            refreshResultDetailss.finishRefreshing();
        }
        refresh_tag = 0;
        ToastUtil.showMessage(message);
    }

    @OnClick({R.id.btnBack, R.id.insert_result_folder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.insert_result_folder:
                // Nothing in this activity reloads the list when the insert screen returns; the
                // user has to pull down to see changes.
                Intent it=new Intent(this,InsertFolderActivity.class);
                it.putExtra("edit",0);
                startActivity(it);
                break;
        }

    }

    /**
     * Adds every record's count and thumbupcount into locals and writes both fields only once,
     * after the loop has finished.
     */
    private void getCount(List<ResultFolder.DataBean.RecordListBean> resultFolder) {
        int resultss=0;
        int  thumpss=0;
        for (ResultFolder.DataBean.RecordListBean recordbean:resultFolder){
            int count = recordbean.getCount();
            resultss+=count;
            int thumbupcount = recordbean.getThumbupcount();
            thumpss+=thumbupcount;
        }
        resultcount=resultss;
        thumpcount=thumpss;
    }
}
