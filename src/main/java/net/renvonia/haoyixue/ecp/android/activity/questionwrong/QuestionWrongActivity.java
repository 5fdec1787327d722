/*
 * Shows the user's list of wrong-answer questions and lets each entry be deleted, acting as the
 * View for QuestionWrongPresenter. onCreate binds the views and calls init, which sets the title
 * from the "title" intent extra and asks the presenter for data. The presenter answers through
 * showData. A delete in the list goes back through the presenter, and when the delete succeeds the
 * screen loads the list again.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionwrong;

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
import net.renvonia.haoyixue.ecp.android.adapter.QuestionwrongListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.QustionWrongBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class QuestionWrongActivity extends BaseActivity implements QuestionWrongContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recycler_questionlist)
    RecyclerView recyclerQuestionlist;
    @BindView(R.id.tv_refrsh)
    TextView tvRefrsh;

    QuestionwrongListAdapter adapter;
    QuestionWrongPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionlist);
        // Binding must come after setContentView because the bound fields are looked up in the
        // inflated layout, and init then uses title.
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.btnBack,R.id.tv_refrsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // The refresh text reloads the whole list, creating a presenter first if none exists
            // yet.
            case R.id.tv_refrsh:
                if(presenter==null){
                    presenter=new QuestionWrongPresenter(this);
                }
                presenter.getData();
                break;
        }
    }
    void init() {
        title.setText(getIntent().getStringExtra("title"));
        presenter=new QuestionWrongPresenter(this);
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
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showData(QustionWrongBean result) {
      // data is final so the click listener below can read it. An adapter position indexes into
      // this exact list, e.g. position 2 deletes the entry with data.get(2)'s pk_question_wrong.
      final List<QustionWrongBean.DataBean>data= result.getData();
        recyclerQuestionlist.setLayoutManager(new LinearLayoutManager(this));
        if(data!=null&&data.size()>0){
            recyclerQuestionlist.setVisibility(View.VISIBLE);
          adapter=new QuestionwrongListAdapter(this,data);
            recyclerQuestionlist.setAdapter(adapter);
            adapter.setLinster(new QuestionwrongListAdapter.onItemwrongClick() {
                @Override
                public void click(int position) {
                    int pk_question_wrong = data.get(position).getPk_question_wrong();
                    presenter.deleteById(pk_question_wrong);
                }
            });
        }else {
            // Null or empty data hides the list instead of leaving an old adapter visible.
            recyclerQuestionlist.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeleteSuccess() {
        ToastUtil.showMessage("删除成功");
        // Reloading after a delete builds a new adapter from the server's list, so the deleted
        // entry no longer shows.
        presenter.getData();
    }
}
