/*
 * Lets the user edit a class title and save it to the server. The screen opens prefilled with the
 * title and id from the launching intent. Tapping Complete sends the non-empty text through an
 * UpdatePresenter. On success it returns the new text to the caller under the key "title_result"
 * with result code 555, then closes. The loading, error and list callbacks of the shared contract
 * do nothing on this screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.updateclassname;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.ClassListName;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class UpdateClassTitleActivity extends BaseActivity implements UpdateContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.ed_titles)
    EditText edTitles;
    /**
     * Class id from the "pkid" extra, 0 when absent; it is sent with the update.
     */
    int pkid;
    String titlestring;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_classnametitle);
        ButterKnife.bind(this);
        titlestring = getIntent().getStringExtra("title");
        pkid = getIntent().getIntExtra("pkid", 0);
        edTitles.setText(titlestring);
        // Moves the cursor to the end of the prefilled text.
        edTitles.setSelection(edTitles.getText().length());

    }

    @Override
    public void showloading() {

    }

    @Override
    public void hideloading() {

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showClassList(ClassListName result) {

    }

    @Override
    public void showUpdateSuccess() {
        ToastUtil.showMessage("修改成功");
        Intent it = new Intent();
        it.putExtra("title_result",edTitles.getText().toString());
        // 555 must match the code checked in UpdateclassNameActivity.onActivityResult, otherwise
        // the caller ignores the result.
        setResult(555,it);
        finish();
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                UpdatePresenter presenter = new UpdatePresenter(this);
                // Only an exactly empty string is rejected: a title of two spaces passes and is
                // sent as typed.
                if (edTitles.getText().toString()!=null&&!edTitles.getText().toString().equals("")) {
                    presenter.updatenames(pkid, edTitles.getText().toString());
                }else{
                    ToastUtil.showMessage("名称不能为空");
                }
                break;
        }
    }
}
