/*
 * Screen for naming a new group in a chat room: it reads the room id and a position from its
 * Intent, validates the typed name and asks InsertGroupPresenter to create the group. On success
 * it opens GroupActivity for the new group and closes itself. The presenter is created in onCreate
 * and detached in onDestroy, so requests are only issued while the screen exists.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterGroup;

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
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class InsertGroupTitleActivity extends BaseActivity implements InsertGroupContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.ed_titles)
    EditText edTitles;
    @BindView(R.id.complete)
    TextView complete;

    int pk_chatroom;
    int position;
    InsertGroupPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insertgroup_title);
        ButterKnife.bind(this);

        // Both extras default to 0 when the starting Intent omits them.
        pk_chatroom = getIntent().getIntExtra("pk_chatroom", 0);
        position = getIntent().getIntExtra("position", 0);

        presenter = new InsertGroupPresenter(this);
    }


    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // The trimmed name must be non-empty; blank or whitespace-only input only shows a
                // toast and sends no request.
                if (edTitles.getText().toString().trim() != null && !edTitles.getText().toString().trim().equals("")) {
                    presenter.insertGroups(pk_chatroom, edTitles.getText().toString().trim(), position);
                } else {
                    ToastUtil.showMessage("小组名称不能为空");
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
    public void showErrorMessage(String message) {

    }

    @Override
    public void showSuccessinsert(int pkid) {

        ToastUtil.showMessage("新建小组成功");
        // Opens the new group: pkid is the server-assigned id, the name is the trimmed text in the
        // field, quanxian is true, grouppoints starts at 0 and the caller's position is passed
        // along.
        Intent it = new Intent(InsertGroupTitleActivity.this, GroupActivity.class);
        it.putExtra("pk_chatroom", pk_chatroom);
        it.putExtra("pk_group", pkid);
        it.putExtra("groupname", edTitles.getText().toString().trim());
        it.putExtra("quanxian", true);
        it.putExtra("grouppoints", 0);
        it.putExtra("position", position);
        startActivity(it);
        // Finishing after startActivity means Back from the group screen does not return to this
        // naming form.
        finish();
    }

    @Override
    public void showupdateSuccess() {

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
