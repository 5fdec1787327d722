/*
 * Screen where the user writes a comment on a course and posts it. findViews wires the text box, a
 * character counter limited to 300, and the back and save buttons. Save checks that the trimmed
 * text is not empty, then posts it under pk_parent from the intent. On success it returns
 * RESULT_OK and closes; on failure it shows the message and stays open. Both the back button and
 * the system back key open a confirmation dialog instead of closing at once.
 */
package net.renvonia.haoyixue.ecp.android.activity.knowledge;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.helper.edittext.MaxTextCountWatcher;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.SmartEditText;

public class KnowledgeCommentActivity extends BaseActivity implements View.OnClickListener {

    private SmartEditText editText;//内容
    private TextView countChar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_comment);
        findViews();
        // Reads pkid as the int extra the discussion tab puts, -1 when absent.
        requestMemoryToServer(getIntent().getIntExtra("pkid",-1),"","讨论区写评论","04010301");
    }

    private void findViews() {
        View btnBack=findViewById(R.id.btnBack);
        View btnSave=findViewById(R.id.btnSave);
        editText= (SmartEditText) findViewById(R.id.knowledge_comment_content);
        countChar= (TextView) findViewById(R.id.count);

        // Must run after both views are looked up, because the watcher is given the edit text and
        // the count label together with the limit 300.
        editText.addTextChangedListener(new MaxTextCountWatcher(editText,countChar,300));
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                // Routed through onBackPressed so the toolbar button and the system key share the
                // same exit confirmation.
                onBackPressed();
                break;
            case R.id.btnSave:
                if (isCanSave()){
                    toSave();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only confirming the
        // dialog does.
        showExitDialog();
    }


    private void toSave() {
        // The trimmed text is what gets posted, so surrounding spaces and blank lines are dropped.
        String content=editText.getText().toString().trim();

        Map<String,String> param=new HashMap<>();
        // pk_parent is read as an int extra and sent as a string, "-1" when the extra is missing.
        param.put("pk_parent",String.valueOf(getIntent().getIntExtra("pkid",-1)));
        param.put("object_type","lms_course");
        param.put("content",content);

        // The mask is hidden in both the success and error handlers, unless the screen is already
        // closing.
        showMask();
        ApiService service=RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> observable=service.addPost(param);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DXHttpResult<HttpResult>>() {
            @Override
            public void accept(DXHttpResult<HttpResult> httpResultDXHttpResult) throws Exception {
                // The request can finish after the user has left; returning early avoids touching
                // a finishing or destroyed activity.
                if (isFinishing() || isDestroyed()) return;
                hideMask();
                HttpResult result=httpResultDXHttpResult.getResultBean();
                if (result.isSuccessful()){
                    ToastUtil.showMessage("评论成功！");
                    // RESULT_OK lets the opening screen know a comment was actually posted.
                    setResult(Activity.RESULT_OK);
                    finish();
                }else {
                    // The screen stays open with the text intact, so the user can edit and save
                    // again.
                    ToastUtil.showMessage(result.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isFinishing() || isDestroyed()) return;
                hideMask();
                ToastUtil.showMessage(throwable.getMessage());
            }
        });
    }

    private boolean isCanSave() {
        String content=editText.getText().toString().trim();
        // Checking the trimmed text means input of only spaces counts as empty and shows the
        // prompt toast.
        if (TextUtils.isEmpty(content)){
            ToastUtil.showMessage("请输入评论内容");
            return false;
        }
        return true;
    }


    private void showExitDialog(){
        // Confirm dismisses the dialog and then finishes the screen, discarding the draft; cancel
        // only dismisses it, so editing continues.
        DialogUtil.showChooseDialog(this, "放弃评论吗？", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
