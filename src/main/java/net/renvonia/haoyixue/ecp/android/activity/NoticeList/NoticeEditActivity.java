/*
 * Form that either edits an existing notice or sends a new one, choosing the mode from the
 * launching intent. A nonzero "pkid" extra prefills both fields and keeps state 0 for an update.
 * Otherwise the header switches to the send caption, state becomes 1 and the chat room id is read
 * for a create call. Saving checks both fields before calling the presenter, whose shared success
 * callback toasts according to state and closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.NoticeList;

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
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class NoticeEditActivity extends BaseActivity implements NoticeContract.View{

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.edit)
    TextView edit;
    NoticePresenter presenter;
    /**
     * Mode flag set once in onCreate: 0 updates notice pkid, 1 adds a notice to pk_chatroom.
     */
    int state = 0;
    String content;
    String stringtitle;
    int pkid, pk_chatroom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_edit);
        ButterKnife.bind(this);
        stringtitle = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        pkid = getIntent().getIntExtra("pkid", 0);
        presenter = new NoticePresenter(this);
        // A pkid of 0, which is the default when the extra is missing, is treated as a new notice.
        if (pkid != 0) {
            edTitle.setText(stringtitle);
            // Puts the cursor after the prefilled title text.
            edTitle.setSelection(edTitle.getText().length());
            edContent.setText(content);

        } else {
            title.setText("发送通知");
            state = 1;
            pk_chatroom = getIntent().getIntExtra("pk_chatroom", 0);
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
    public void showNoticeData(NoticeList result) {

    }

    @Override
    public void showNoticeDetail(NoticeDetail result) {

    }

    /**
     * Errors are shown as a toast. After a failed save the presenter has already hidden
     * the mask, and the form stays open.
     */
    @Override
    public void showErroMessage(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void shownoticesuccess() {
        if (state == 0) {
            ToastUtil.showMessage("修改成功");
            finish();
        } else {
            ToastUtil.showMessage("发送成功");
            finish();
        }

    }

    @OnClick({R.id.btnBack, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.edit:
                // The checks use trimmed text, so whitespace-only input is rejected. For example,
                // a title of "  " trims to "" and shows the empty-title toast. The text actually
                // sent is the untrimmed field content.
                if (edTitle.getText().toString().trim() != null && !edTitle.getText().toString().trim().equals("")) {
                    if (edContent.getText().toString().trim() != null && !edContent.getText().toString().trim().equals("")) {
                        if (state == 0) {
                            presenter.updateNotice(pkid, edTitle.getText().toString(), edContent.getText().toString());
                        } else {
                            presenter.addNotice(pk_chatroom, edTitle.getText().toString(), edContent.getText().toString());
                        }
                    }else {
                        ToastUtil.showMessage("内容不能为空");
                    }

                } else {
                    ToastUtil.showMessage("标题不能为空");
                }
                break;
        }
    }
}
