/*
 * Shows a paged list of result records, either for one folder (pkid) or, for a class task, for a
 * workshop (pk_workshop), with a tab that switches between everyone's records and the signed-in
 * person's own. onCreate sets up the screen from intent extras and stored role flags. Every load
 * goes through ResultPresenter, and its answers come back in showDataResultDetail. There the
 * shared fields currentpage, endpage and positionstatus decide whether the list is replaced,
 * appended to, or replaced and then scrolled back. Pull-to-refresh, the two tabs and returns from
 * the add screens each reset or reuse these fields before asking for data again.
 */
package net.renvonia.haoyixue.ecp.android.activity.Result;

import android.app.Dialog;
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
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.InsertResult.InsertResultTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.insertfolder.InsertFolderActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ResultDetailAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetails;
import net.renvonia.haoyixue.ecp.android.bean.ResultFolder;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ResultDetailActivity extends BaseActivity implements ResultContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycle_result_detail)
    RecyclerView recycleResultDetail;
    /**
     * Created in onCreate with this activity as its view; every load below goes through it and
     * answers back through the ResultContract.View methods.
     */
    ResultPresenter presenter;
    @BindView(R.id.tv_resultNumber)
    TextView tvResultNumber;
    @BindView(R.id.tv_pollNumber)
    TextView tvPollNumber;
    @BindView(R.id.refresh_resultDetailss)
    TwinklingRefreshLayout refreshResultDetailss;
    /**
     * When true, loads pass pk_person so only the signed-in person's records are asked for;
     * otherwise 0 is passed, meaning no person filter.
     */
    boolean ismine=false;
    int pkid;
    /**
     * Holds the next page to request, not the last one shown: each response sets it to the
     * server's current page plus one. A value of 1 tells showDataResultDetail to replace the list
     * instead of appending.
     */
    int currentpage=1;
    /**
     * Last page index reported by the server; onLoadMore compares it with currentpage to know when
     * nothing is left.
     */
    int endpage;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.alls)
    TextView alls;
    /**
     * Set to 1 by getPositionAndOffset so the next response rebuilds the list and scrolls back to
     * lastPosition and lastOffset; showDataResultDetail resets it to 0 afterwards.
     */
    int positionstatus=0;
    int pk_person;
    int lastPosition;
    int lastOffset;
    int state_s;
    int thump_count;
    int work_count;
    String state;
    List<ResultDetails.DataBean.RecordListBean> recordList;
    @BindView(R.id.linear_numberr)
    LinearLayout linearNumber;
    int pk_workshop;
    boolean ifclasstask;
    boolean ifAdmin;
    boolean ifAuthor;
    String workname;
    String workimg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_ss);
        ButterKnife.bind(this);
        // Missing extras fall back to 0 or false; ifclasstask decides whether loads use pkid or
        // pk_workshop.
        pkid = getIntent().getIntExtra("pkid",0);
        state_s = getIntent().getIntExtra("state_s",0);
        state=getIntent().getStringExtra("state");
        pk_workshop=getIntent().getIntExtra("pk_workshop",0);
        ifclasstask=getIntent().getBooleanExtra("ifclasstask",false);
        long unionid = SharedPreferencesUtil.getPersonpkid(this);
        ifAdmin = SharedPreferencesUtil.ifAdmin(this);
        ifAuthor = SharedPreferencesUtil.ifAuthor(this);
        pk_person=(int)unionid;
        presenter = new ResultPresenter(this);
        // First load of page 1. Every request uses the same "page.size" string, so "1.15" asks for
        // page 1 with 15 records.
        if(!ifclasstask){
            presenter.loadDataDetails(pkid,0,currentpage+".15");
        }else {
            presenter.loadDataDetailclass(pk_workshop,0,currentpage+".15");

        }


        // With state_s 1, only admins or authors see the edit menu, and the counts row is filled
        // from extras. workname and workimg are kept for the edit-folder screen. Any other state_s
        // hides these and shows the complete button instead.
        if (state_s==1){
            if (ifAdmin || ifAuthor){
                edit.setVisibility(View.VISIBLE);
            }else {
                edit.setVisibility(View.GONE);
            }
            complete.setVisibility(View.GONE);
            linearNumber.setVisibility(View.VISIBLE);
           workname = getIntent().getStringExtra("work_name");
           workimg = getIntent().getStringExtra("img");
            work_count = getIntent().getIntExtra("work_num",0);
            thump_count=getIntent().getIntExtra("thump_num",0);
            tvResultNumber.setText("本月作品数："+work_count);
            tvPollNumber.setText("本月投票数："+thump_count);
        }else {
            edit.setVisibility(View.GONE);
            complete.setVisibility(View.VISIBLE);
            linearNumber.setVisibility(View.GONE);
        }

        refreshResultDetailss.setHeaderView(new ProgressLayout(this));
        refreshResultDetailss.setBottomView(new LoadingView(this));
        refreshResultDetailss.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Load-more may have been turned off at the last page, so it is turned back on
                // here. currentpage goes back to 1 so the response replaces the list.
                refreshResultDetailss.setEnableLoadmore(true);
                currentpage = 1;
                if (!ismine) {
                    if(!ifclasstask){
                        presenter.loadDataDetails(pkid, 0, currentpage + ".15");
                    }else {
                        presenter.loadDataDetailclass(pk_workshop, 0, currentpage + ".15");

                    }

                } else {
                    if(!ifclasstask){
                        presenter.loadDataDetails(pkid, pk_person, currentpage + ".15");
                    }else {
                        presenter.loadDataDetailclass(pk_workshop, pk_person, currentpage + ".15");

                    }
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: endpage is 3; once page 3 arrives currentpage becomes 4, so this branch
                // shows the last-page toast and turns load-more off until a refresh, a tab switch
                // or a return from the add screen turns it back on.
                if (currentpage == endpage + 1) {
                    ToastUtil.showMessage("已加载到最后一页");
                    refreshResultDetailss.finishLoadmore();
                    refreshResultDetailss.setEnableLoadmore(false);

                } else if (!ismine) {
                    if(!ifclasstask){
                        presenter.loadDataDetails(pkid, 0, currentpage + ".15");
                    }else {
                        presenter.loadDataDetailclass(pk_workshop, 0, currentpage + ".15");

                    }
                } else {
                    if(!ifclasstask){
                        presenter.loadDataDetails(pkid, pk_person, currentpage + ".15");
                    }else {
                        presenter.loadDataDetailclass(pk_workshop, pk_person, currentpage + ".15");

                    }
                }
            }


        });

    }


    /**
     * Handles the back button, the complete button, the two filter tabs and the edit menu; the
     * tabs restart paging from page 1 with or without the person filter.
     */
    @OnClick({R.id.btnBack, R.id.complete, R.id.alls, R.id.mine,R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // Request code 666 makes onActivityResult reload from page 1 whatever result code
                // comes back.
                Intent it=new Intent(ResultDetailActivity.this,InsertResultTitleActivity.class);
                it.putExtra("pkid",pkid);
                it.putExtra("ifclasstask",ifclasstask);
                it.putExtra("pk_workshop",pk_workshop);
                it.putExtra("state_s",state_s);
                it.putExtra("state",state);
                startActivityForResult(it,666);
                break;
            case R.id.mine:
               // Switching to the own-records tab swaps the highlighted styles, restarts at page 1
               // and turns load-more back on before reloading with pk_person.
               ismine=true;
                currentpage=1;
                refreshResultDetailss.setEnableLoadmore(true);
                alls.setBackgroundResource(R.drawable.shape_left_corner_line);
                alls.setTextColor(getResources().getColor(R.color.c4_7));
                mine.setBackgroundResource(R.drawable.shape_right_both_7_corner_orange);
                mine.setTextColor(getResources().getColor(R.color.white));
                if(!ifclasstask){
                    presenter.loadDataDetails(pkid,pk_person,currentpage+".15");
                }else {
                    presenter.loadDataDetailclass(pk_workshop,pk_person,currentpage+".15");

                }

                break;
            case R.id.alls:
                ismine=false;
                currentpage=1;
                refreshResultDetailss.setEnableLoadmore(true);
                mine.setBackgroundResource(R.drawable.shape_right_corner_line);
                mine.setTextColor(getResources().getColor(R.color.c4_7));
                alls.setBackgroundResource(R.drawable.shape_left_both_7_corner_orange);
                alls.setTextColor(getResources().getColor(R.color.white));
                if(!ifclasstask){
                    presenter.loadDataDetails(pkid,0,currentpage+".15");
                }else {
                    presenter.loadDataDetailclass(pk_workshop,0,currentpage+".15");
                }

                break;
                case R.id.edit:
                    // Options depend on the role flags, and the dialog opens only when at least
                    // one applies. The option texts must stay identical to the strings compared in
                    // showChooseCollegeDialog.
                    List<String> list=new ArrayList<>();
                    if (ifAdmin){
                        list.add("编辑目录");
                    }
                    if (ifAuthor){
                        list.add("添加作品");
                    }
                    if (ifAuthor || ifAdmin){
                        showChooseCollegeDialog(list);
                    }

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

    /**
     * Left empty: this screen only asks for detail results.
     */
    @Override
    public void showDataResult(ResultFolder result) {

    }

    @Override
    public void showDataResultDetail(ResultDetails result) {
        ResultDetails.DataBean data = result.getData();
        // A new LinearLayoutManager and adapter replace whatever list was shown, so refresh and
        // tab switches start clean.
        if (currentpage == 1 && positionstatus == 0) {
            refreshResultDetailss.finishRefreshing();
            currentpage = data.getCurrentPage() + 1;
            endpage=data.getEndPageIndex();
           recordList = data.getRecordList();
            recycleResultDetail.setLayoutManager(new LinearLayoutManager(this));
            recycleResultDetail.setAdapter(new ResultDetailAdapter(this, recordList,state_s));

        } else if(currentpage != 1 && positionstatus == 0) {
            currentpage = data.getCurrentPage() + 1;
            endpage=data.getEndPageIndex();
            RecyclerView.Adapter adapter = recycleResultDetail.getAdapter();
            ((ResultDetailAdapter)adapter).addList(data.getRecordList());
            refreshResultDetailss.finishLoadmore();
        }

        // currentpage is left alone here, so later load-more requests continue after the records
        // already loaded.
        if (positionstatus == 1) {
            refreshResultDetailss.finishRefreshing();
            recordList = data.getRecordList();
            recycleResultDetail.setLayoutManager(new LinearLayoutManager(this));
            recycleResultDetail.setAdapter(new ResultDetailAdapter(this, recordList,state_s));
    ((LinearLayoutManager) recycleResultDetail.getLayoutManager()).scrollToPositionWithOffset(lastPosition,lastOffset);
            positionstatus=0;
        }
    }

    @Override
    public void showErroMessage(String message) {
        refreshResultDetailss.finishRefreshing();
        refreshResultDetailss.finishLoadmore();
        ToastUtil.showMessage(message );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 with the current tab's filter after returning from either add screen
        // opened with 666.
        if(requestCode==666) {
            currentpage = 1;
            refreshResultDetailss.setEnableLoadmore(true);
            if (!ismine) {
                if(!ifclasstask){
                    presenter.loadDataDetails(pkid,0,currentpage+".15");
                }else {
                    presenter.loadDataDetailclass(pk_workshop,0,currentpage+".15");
                }
            } else {
                if(!ifclasstask){
                    presenter.loadDataDetails(pkid,pk_person,currentpage+".15");
                }else {
                    presenter.loadDataDetailclass(pk_workshop,pk_person,currentpage+".15");
                }
            }
        }
        // Fetches everything already loaded in one request without resetting currentpage. Example:
        // after two pages currentpage is 3, so the string is "1.30", page 1 holding 30 records.
        if(requestCode == 888 && resultCode == 666) {
            refreshResultDetailss.setEnableLoadmore(true);
            if (!ismine) {
                if(!ifclasstask){
                    presenter.loadDataDetails(pkid,0,1+"."+(currentpage-1)*15);
                }else {
                    presenter.loadDataDetailclass(pk_workshop,0,1+"."+(currentpage-1)*15);
                }

            } else {
                if(!ifclasstask){
                    presenter.loadDataDetails(pkid,pk_person,1+"."+(currentpage-1)*15);
                }else {
                    presenter.loadDataDetailclass(pk_workshop,pk_person,1+"."+(currentpage-1)*15);
                }

            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Records the adapter position and top pixel offset of the first visible child, and sets
     * positionstatus so the next response scrolls back there. Does nothing while the list has no
     * children.
     */
    public void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycleResultDetail.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取该view的顶部偏移
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            positionstatus=1;
        }
    }
    /**
     * Shows the role-based options and starts the screen matching the tapped text; cancelling just
     * closes the dialog.
     */
    private void showChooseCollegeDialog(List<String> message) {
        DialogUtil.DialogParamListener listener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog dialog, int position) {
                if(message.get(position).equals("编辑目录")){
                    dialog.dismiss();
                    Intent it = new Intent(ResultDetailActivity.this, InsertFolderActivity.class);
                    it.putExtra("edit",1);
                    it.putExtra("work_name",workname);
                    it.putExtra("img",workimg);
                    it.putExtra("pkid",pkid);
                    startActivity(it);
                }else if(message.get(position).equals("添加作品")){
                    dialog.dismiss();
                    Intent it = new Intent(ResultDetailActivity.this,InsertResultTitleActivity.class);
                    it.putExtra("pkid",pkid);
                    it.putExtra("ifclasstask",ifclasstask);
                    it.putExtra("state_s",state_s);
                    it.putExtra("state",state);
                    startActivityForResult(it,666);
                }
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.cancel();
            }
        };

        DialogUtil.showVerticalVariableParameter(this, message, listener);
    }
}
