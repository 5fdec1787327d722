/*
 * Shows a single notice. It loads the detail by the "pkid" extra through NoticePresenter, then
 * fills in the title, content and creation time. The edit button appears only when the server
 * allows editing. The button opens a two-item menu: edit starts NoticeEditActivity for a result,
 * and delete asks for confirmation before calling the presenter. Returning from the edit screen
 * reloads the detail, and a successful delete shows a toast and closes this screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.NoticeList;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class NoticesDetailActivity extends BaseActivity implements NoticeContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.notice_content)
    TextView noticeContent;
    @BindView(R.id.notice_time)
    TextView noticeTime;
    NoticePresenter presenter;
    int pkid;
    /**
     * Last loaded detail. The menu actions read the notice id, title and content from it, so they
     * depend on a load having succeeded first.
     */
    NoticeDetail.DataBean data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        pkid = getIntent().getIntExtra("pkid", 0);
        presenter = new NoticePresenter(this);
        // The loading mask appears at once; the fields are filled only when showNoticeDetail is
        // called back.
        presenter.loadDetail(pkid);
    }

    @OnClick({R.id.btnBack, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.edit:
                // Order matters, because positionClick treats index 0 as edit and index 1 as
                // delete.
                List<String> list = new ArrayList<>();
                list.add("编辑");
                list.add("删除");
                showChooseCollegeDialog(list);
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
    public void showNoticeData(NoticeList result) {

    }

    @Override
    public void showNoticeDetail(NoticeDetail result) {
        data = result.getData();
        noticeTitle.setText(data.getChatNotice().getTitle());
        // The notice title also replaces the screen header.
        title.setText(data.getChatNotice().getTitle());
        noticeContent.setText(data.getChatNotice().getStr_content());

        noticeTime.setText(gettimestring(data.getChatNotice().getCreateon()));
        // When editing is not allowed, the button is hidden, so the edit and delete menu cannot be
        // opened.
        if (data.isCanEditNotice()) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }

    }

    @Override
    public void showErroMessage(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void shownoticesuccess() {
        // Delete is the only action started from this screen, so here the shared success callback
        // always means a deletion.
        ToastUtil.showMessage("删除成功");
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    private void showChooseCollegeDialog(List<String> message) {

        DialogUtil.DialogParamListener listener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog dialog, int position) {
                if (position == 1) {
                    dialog.dismiss();
                    DialogUtil.showAlterDialog(NoticesDetailActivity.this, "是否确认删除", "确认", "再想想", new DialogUtil.ClickListener() {
                        @Override
                        public void confirm(Dialog dialog) {
                            dialog.dismiss();
                            // Deletes using the id from the loaded detail rather than the pkid
                            // extra.
                            presenter.deleteNotice(data.getChatNotice().getPkid());
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else if (position == 0) {
                    Intent it = new Intent(NoticesDetailActivity.this, NoticeEditActivity.class);
                    it.putExtra("title", data.getChatNotice().getTitle());
                    it.putExtra("content", data.getChatNotice().getStr_content());
                    it.putExtra("pkid", data.getChatNotice().getPkid());
                    // Request code 11 is not checked on return; onActivityResult reloads whatever
                    // comes back.
                    startActivityForResult(it, 11);
                    dialog.dismiss();
                }

            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.cancel();

            }
        };
        DialogUtil.showVerticalVariableParameter(this, message, listener);

    }

    /**
     * Formats epoch milliseconds in the device's default time zone as year.month.day hour:minute.
     * Calendar months start at 0, hence the +1. Minutes are zero-padded, so hour 9 and minute 5
     * give "9:05".
     */
    private String gettimestring(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return year + "." + month + "." + day + " " + hour + ":" + (minute < 10 ? "0" : "") + minute;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads for any request or result code, so changes saved in NoticeEditActivity appear
        // once it finishes.
        presenter.loadDetail(pkid);


    }
}
