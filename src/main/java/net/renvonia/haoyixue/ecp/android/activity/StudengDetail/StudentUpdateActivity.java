/*
 * Provides the screen for editing a member's free-text title, reached with "pkid" and "zhiwu"
 * intent extras. It acts as the View for StudentDetailPresenter but only uses the loading, error
 * and updatezhiwusuccess callbacks; the other View methods are empty. Pressing complete sends the
 * edited text through the presenter, and a successful update closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudengDetail;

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
import net.renvonia.haoyixue.ecp.android.bean.StudentDetail;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class StudentUpdateActivity  extends BaseActivity implements StudentDetailContract.View {
    /**
     * Holds the id read from the intent in onCreate; it is sent with the update request.
     */
    int pkid;

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.ed_titles)
    EditText edTitles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_zhiwu);
        ButterKnife.bind(this);
        // If the intent has no "pkid" extra, the id defaults to 0.
        pkid = getIntent().getIntExtra("pkid", 0);
        String zhiwu = getIntent().getStringExtra("zhiwu");

         // The value "无" is not copied into the field, so the user starts from an empty box in
         // that case.
         if (!zhiwu.equals("无")){
             edTitles.setText(zhiwu);
             // Places the cursor after the prefilled text so typing continues at the end.
             edTitles.setSelection(edTitles.getText().length());
         }

    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:

            finish();

                break;
            case R.id.complete:
                // A new presenter is built on each click and bound to this activity as its view.
                StudentDetailPresenter studentDetailPresenter = new StudentDetailPresenter(this);
                // Blank input is rejected with a toast before any request is made.
                if (edTitles.getText().toString() != null && !edTitles.getText().toString().equals("")) {
                    studentDetailPresenter.updatezhiwus(pkid, edTitles.getText().toString());
                } else {
                    ToastUtil.showMessage("不能为空");
                }

                break;
        }
    }

    @Override
    public void showDetailData(StudentDetail result) {

    }

    @Override
    public void showLoading() {
        // The loading state is mapped onto BaseActivity's mask.
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showsuccess() {

    }

    @Override
    public void showErrMessage(String errmessage) {
        ToastUtil.showMessage(errmessage);
    }

    @Override
    public void showremovegroup() {

    }

    @Override
    public void showremoveclass() {

    }

    @Override
    public void updatejobsuccess() {

    }

    @Override
    public void updatezhiwusuccess() {
        // After the confirmation toast the activity closes.
        ToastUtil.showMessage("修改成功");
        finish();
    }
}
