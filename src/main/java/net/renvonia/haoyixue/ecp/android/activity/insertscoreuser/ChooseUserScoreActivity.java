/*
 * Screen for searching and selecting users, which loads pages through ScoreUserPresenter. The
 * page-1 response builds a new grid and ChoosessAdapter, and later pages are appended to that
 * adapter. The page is sent as a string made of the page number followed by ".40". Pressing
 * complete copies the adapter's selection into the static getlists field and finishes with result
 * code 200, and InsterScoreActivity reads that field in its onActivityResult.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertscoreuser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ChoosessAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleGridManager;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ChooseUserScoreActivity extends BaseActivity implements ScoreUserContract.View,TextView.OnEditorActionListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.recycler_chooseUser)
    RecyclerView recycler_chooseUser;
    @BindView(R.id.refresh_chooseuser)
    TwinklingRefreshLayout refreshChooseuser;
    int page = 1;
    ScoreUserPresenter presenter;
    int pkid;
    /**
     * The selected records are handed to the calling activity through this static field. It is
     * assigned only when complete is pressed and is read by the caller after result code 200.
     */
    public static List<ChooseScoreStudent.DataBean.RecordListBean> getlists;
    ChoosessAdapter choosessAdapter;
    /**
     * Last page index reported by the server. onLoadMore compares it with page to decide when to
     * stop loading more.
     */
    int endpage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user);
        ButterKnife.bind(this);
        // init must run before refresh so that the presenter exists by the time a refresh or
        // load-more callback uses it.
        init();
        refresh();
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                RecyclerView.Adapter adapter = recycler_chooseUser.getAdapter();
                if (adapter == null) {
                    break;
                }
                            ChoosessAdapter chooseAdapter = (ChoosessAdapter) adapter;
                             // getlists is assigned before setResult, so the caller can read it as
                             // soon as it receives the result.
                             getlists = chooseAdapter.getlists();
                Intent it=new Intent();
                // 200 is the code InsterScoreActivity checks for, and the Intent carries no
                // extras.
                setResult(200,it);
                finish();
                break;
        }
    }

    private void init() {
        ed_search.setVisibility(View.VISIBLE);
        ed_search.setOnEditorActionListener(this);
        // The chatroom id defaults to 0 when the extra is missing, and it is passed on to the
        // adapter.
        pkid = getIntent().getIntExtra("pk_chatroom",0);
        presenter=new ScoreUserPresenter(this);
        // The initial load uses empty search text and page 1.
        presenter.searchScoreUser("","1.40");
    }

    private void refresh() {
        refreshChooseuser.setHeaderView(new ProgressLayout(this));
        refreshChooseuser.setBottomView(new LoadingView(this));
        refreshChooseuser.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // For example, page 1 gives "1.40". A refresh also turns load-more back on after
                // the last page has turned it off.
                presenter.searchScoreUser(ed_search.getText().toString().trim(),page+".40");
                refreshChooseuser.setEnableLoadmore(true);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // When page has reached endpage, no request is sent, and load-more stays disabled
                // until the next refresh.
                if(page!=endpage){
                    page++;
                    presenter.searchScoreUser(ed_search.getText().toString().trim(),page+".40");
                }else{
                    ToastUtil.showMessage("已到最后一页");
                    refreshChooseuser.setEnableLoadmore(false);
                }
            }
        });
    }

    @Override
    public void showData(ChooseScoreStudent result) {
        endpage = result.getData().getEndPageIndex();
        // The local counter is overwritten with the page the server reports, so later load-more
        // steps continue from the response.
        page = result.getData().getCurrentPage();
        List<ChooseScoreStudent.DataBean.RecordListBean> records = result.getData().getRecordList();
        List<ChooseScoreStudent.DataBean.RecordListBean> listdata = records;
        // Column count is min(size, 4), at least 1: 3 records give 3 columns, 10 give 4 and
        // none give 1. The adapter is rebuilt from scratch here.
        if(page==1){
            int size = listdata.size();
            int i=4;
            if(size>4){
            }else{
                i=Math.max(size,1);
            }
            recycler_chooseUser.setLayoutManager(new NoAllowScrollRecycleGridManager(this,i));
            choosessAdapter = new ChoosessAdapter(this,listdata,pkid);
            recycler_chooseUser.setAdapter(choosessAdapter);
            refreshChooseuser.finishRefreshing();
        }else{
            // Later pages append to the existing adapter, which exists only after a page-1
            // response has arrived.
            choosessAdapter.addList(listdata);
            refreshChooseuser.finishLoadmore();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showMessage(msg);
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
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            page = 1;
            // A search resets page to 1. It sends the untrimmed text when the text has non-blank
            // content, and otherwise sends an empty search.
            if (v.getText().toString().trim() != null && !v.getText().toString().trim().equals("")) {
                presenter.searchScoreUser(v.getText().toString(),"1.40");
            } else {
                presenter.searchScoreUser("","1.40");
            }
            // Returning true consumes the search action, while any other editor action is left to
            // the default handling.
            return true;
        }
        return false;
    }
}
