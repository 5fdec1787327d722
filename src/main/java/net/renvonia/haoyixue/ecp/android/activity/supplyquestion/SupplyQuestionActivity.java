/*
 * Lets a user type feedback about one question of a paper and submit it. The question and paper
 * ids come from the launching intent and the person id from shared preferences. On submit, the
 * trimmed text and those ids go to the presenter as a string map. The presenter answers through
 * showloading, hideloading and then showSuccess or showErrorToast. A successful submit shows a
 * toast and closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.supplyquestion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class SupplyQuestionActivity extends BaseActivity implements SupplyQuestionContract.View{

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.ed_question)
    EditText edQuestion;
   /**
    * Question and paper ids from the intent; a missing extra gives 0, which is sent to the server
    * unchanged.
    */
   int pkid,pk_paper;
   long pk_person;
   private Map<String,String> parms;
    private SupplyQuestionPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplyquestion);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Runs after ButterKnife.bind and creates the presenter that the complete button uses.
     */
    private void init() {
        parms=new HashMap<>();
        pkid=getIntent().getIntExtra("pkid",0);
        pk_paper=getIntent().getIntExtra("pk_paper",0);
        pk_person = SharedPreferencesUtil.getPersonpkid(this);
        presenter=new SupplyQuestionPresenter(this);
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // Input made only of whitespace trims to an empty string, so no request is sent
                // and a prompt toast appears instead.
                String trim = edQuestion.getText().toString().trim();
                if (trim!=null&&!trim.equals("")){
                    // The same map is reused on each click, so each submit overwrites the same
                    // four keys; numbers are sent as strings.
                    parms.put("feedbak", trim);
                    parms.put("pkPaper", pk_paper+"");
                    parms.put("pkPerson", pk_person+"");
                    parms.put("pkQuestion", pkid+"");
                    presenter.addQuestion(parms);
                }else {
                    ToastUtil.showMessage("请输入反馈内容");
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

    @Override
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showSuccess(HttpResult result) {
        ToastUtil.showMessage("问题反馈成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity.
        presenter.detach();
    }

}
