/*
 * Lets the user edit a title and submit it. The id and current title arrive as intent extras, and
 * the title fills the edit box. Pressing complete trims the text and sends it through a fresh
 * UpdateTitlePresenter. On success the activity returns the new title to its caller and closes; on
 * error it only shows a toast and stays open.
 */
package net.renvonia.haoyixue.ecp.android.activity.UpdateTitle;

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
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class UpdateTitleActivity extends BaseActivity implements UpdateTitleContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    /**
     * Record id read from the intent, or 0 when the extra is absent.
     */
    int pkid;
    String title_name;
    @BindView(R.id.ed_titles)
    EditText edTitles;
    /**
     * Holds the text submitted on the last click, so showSucess can return exactly what was sent.
     */
    String edit_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insertresult_title);
        ButterKnife.bind(this);
        pkid = getIntent().getIntExtra("pkid",0);
        title_name = getIntent().getStringExtra("title");
        title.setText("修改标题");
        complete.setText("修改");
        btnBack.setText("返回");
        edTitles.setText(title_name);
    }


    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btnBack) {
            finish();
        } else if (i == R.id.complete) {
            // Leading and trailing spaces are removed before sending; an empty result is still
            // submitted.
            edit_name = edTitles.getText().toString().trim();
            // A new presenter is created per click and not kept, so repeated clicks each start
            // their own request.
            UpdateTitlePresenter presenter = new UpdateTitlePresenter(this);
            presenter.updatetitles(pkid,edit_name);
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
    public void showSucess() {
        ToastUtil.showMessage("修改成功");
        Intent it = new Intent();
        it.putExtra("titlename",edit_name);
       // Result code 600 with the titlename extra is how the calling screen receives the edited
       // title.
       setResult(600,it);
        finish();

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
