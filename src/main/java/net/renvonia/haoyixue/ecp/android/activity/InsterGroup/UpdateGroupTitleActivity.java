/*
 * Screen for renaming an existing group: it is started with the group's pkid, current title and a
 * position, shows the title for editing and asks InsertGroupPresenter to update it. Error texts
 * from the presenter appear as toasts; success shows a toast and closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterGroup;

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

public class UpdateGroupTitleActivity extends BaseActivity implements InsertGroupContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.ed_titles)
    EditText edTitles;
    @BindView(R.id.complete)
    TextView complete;

    InsertGroupPresenter presenter;
    int position;
    int pkid;
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insertresult_title);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", 0);
        // pkid defaults to 0 when the Intent has no such extra.
        pkid = getIntent().getIntExtra("pkid", 0);
        title = getIntent().getStringExtra("title");
        presenter = new InsertGroupPresenter(this);
        edTitles.setText(title);
        // Puts the cursor after the prefilled title so typing appends to it.
        edTitles.setSelection(edTitles.getText().length());
    }


    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // Unlike the create screen, no empty check is made here; the trimmed text is sent
                // as is.
                presenter.updateGroups(pkid,edTitles.getText().toString().trim(),position);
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
    public void showErrorMessage(String message) {
        // Shows whatever text the presenter supplies, either the server's message or a fixed
        // fallback.
        ToastUtil.showMessage(message);
    }

    @Override
    public void showSuccessinsert(int pkid) {

    }

    @Override
    public void showupdateSuccess() {
        ToastUtil.showMessage("修改成功");
        // The screen closes only after a confirmed update, so failures leave the user on the form
        // to retry.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this screen.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
