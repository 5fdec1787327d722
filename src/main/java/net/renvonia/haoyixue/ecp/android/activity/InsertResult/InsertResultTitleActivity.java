/*
 * Takes a title typed by the user, sends it to the server through InsertResultPresenter, and on
 * success opens InsertResultDetailActivity with the title id and name the server returned. Intent
 * extras read in onCreate pick the request: addTitles with pkid normally, or addTitleclass with
 * pk_workshop when ifclasstask is true. state_s and state are not used here; they are passed on
 * unchanged to the detail screen. The back button and the system back key both end with result
 * code 777 and an empty Intent. Of the InsertResultContractss.View callbacks, only showSuccess
 * does any work; the others are left empty.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertResult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.bean.TitleResult;
import net.renvonia.haoyixue.ecp.android.bean.VideoContent;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 输入标题：
 */

public class InsertResultTitleActivity extends BaseActivity implements InsertResultContractss.View{
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.ed_titles)
    EditText edTitles;

    /**
     * Id the title is attached to when ifclasstask is false; it is 0 when the extra is absent.
     */
    int pkid;

    //班级
    boolean ifclasstask;//是否新建班级页面跳转
    int pk_workshop;//车间id
    /**
     * state_s and state are only carried through to InsertResultDetailActivity in showSuccess.
     */
    int state_s;
    String state;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insertresult_title);
        ButterKnife.bind(this);
        // Every extra is read once here. Missing int extras become 0, and a missing state becomes
        // null, which is forwarded as it is.
        pkid=getIntent().getIntExtra("pkid",0);
        //班级
        ifclasstask=getIntent().getBooleanExtra("ifclasstask",false);
        pk_workshop=getIntent().getIntExtra("pk_workshop",0);
        state_s=getIntent().getIntExtra("state_s",0);
        state=getIntent().getStringExtra("state");
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Gives the same result as onBackPressed, so the caller gets code 777 whichever
                // way the user leaves.
                Intent it = new Intent();
                //返回值
                setResult(777, it);
                finish();
                break;
            case R.id.complete:

                // An empty title stops here with a toast. The text is not trimmed, so a title of
                // only spaces still reaches the presenter.
                if(edTitles.getText().toString()==null||edTitles.getText().toString().equals("")){
                    ToastUtil.showMessage( "标题不可为空");

                }else {

                    if (!ifclasstask){
                        // A new presenter is built on each tap, so each press of complete sends
                        // its own request.
                        InsertResultPresenter presenter = new InsertResultPresenter(this);
                        presenter.addTitles(pkid,edTitles.getText().toString());
                    }else {
                        //加入班级
                        InsertResultPresenter presenter = new InsertResultPresenter(this);
                        presenter.addTitleclass(pk_workshop,edTitles.getText().toString());
                    }

                }
                break;
        }
    }

    @Override
    public void showloading() {

    }

    @Override
    public void hideloading() {

    }

    @Override
    public void showSuccess(TitleResult result) {
        TitleResult.DataBean data=result.getData();
        Intent it=new Intent(this,InsertResultDetailActivity.class);
        // The id and name come from the server's response, not from the text box, so the detail
        // screen shows what the server stored.
        it.putExtra("title_pkid",data.getPkid());
        it.putExtra("title_name",data.getTitle());
        it.putExtra("state_s",state_s);
        it.putExtra("state",state);
        startActivity(it);

        // Finishing here means that going back from the detail screen skips this title screen.
        finish();
    }

    @Override
    public void showErroMessage(String message) {

    }

    @Override
    public void showPicList(PicList result) {

    }

    @Override
    public void showPicSuccess() {

    }

    @Override
    public void submitVideoToAliSuccess(List<String> url) {

    }

    @Override
    public void submitVideoToAliFailed(boolean isCauseByClient) {

    }

    @Override
    public void showpostvideosuccess(VideoContent result) {

    }

    @Override
    public void showpostqrcodesuccess() {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showRefreshSuccess(ResultDetailShow result) {

    }
    /**
     * Mirrors the btnBack case so the caller always receives code 777.
     */
    @Override
    public void onBackPressed() {
        Intent it = new Intent();
        //返回值
        setResult(777, it);
        finish();
    }
}
