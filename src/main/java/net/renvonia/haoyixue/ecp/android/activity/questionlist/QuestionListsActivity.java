/*
 * Loads the list of questions for one paper and one person and shows it in a RecyclerView. The
 * paper id comes from the launching intent and the person id from shared preferences. Both are
 * kept in fields so the refresh button can repeat the same request through the presenter. The
 * presenter reports back through the loading, error and success methods. On success the list is
 * filled with a new adapter, or hidden when there are no entries.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionlist;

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
import net.renvonia.haoyixue.ecp.android.adapter.QuestionListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.SupplyQuestionListBean;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class QuestionListsActivity extends BaseActivity implements QuestionListsContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.recycler_questionlist)
    RecyclerView recyclerQuestionlist;
    @BindView(R.id.complete)
    TextView complete;


    QuestionListsPresenter presenter;
    int pk_paper;
    int pk_person;
    QuestionListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionlist);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // If the "pkid" extra is missing, this gives 0, and 0 is still sent as the paper id.
        pk_paper = getIntent().getIntExtra("pkid", 0);
        // The cast narrows the stored person id to int, which is the type the request takes.
        pk_person = (int) SharedPreferencesUtil.getPersonpkid(this);
        presenter = new QuestionListsPresenter(this);
        presenter.getQuestionList(pk_paper, pk_person);


    }


    @OnClick({R.id.btnBack, R.id.complete,R.id.tv_refrsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                break;
            // Refresh reruns the request with the same ids, and a successful reply replaces the
            // adapter.
            case R.id.tv_refrsh:
                presenter.getQuestionList(pk_paper, pk_person);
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
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showSuccess(SupplyQuestionListBean result) {

        List<SupplyQuestionListBean.DataBean> data = result.getData();

        //问题个数数据列表
        recyclerQuestionlist.setLayoutManager(new LinearLayoutManager(this));
        // A null or empty list hides the view instead of showing an empty adapter. A later
        // non-empty reply makes it visible again.
        if (data != null && data.size() > 0) {
            this.recyclerQuestionlist.setVisibility(View.VISIBLE);
            adapter = new QuestionListAdapter(this, data);
            recyclerQuestionlist.setAdapter(adapter);
        } else {
            this.recyclerQuestionlist.setVisibility(View.GONE);
        }
    }

}
