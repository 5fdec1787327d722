package net.renvonia.haoyixue.ecp.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticesDetailActivity;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Notices of a chat room, one title and time per row. A tap opens the notice in
 * NoticesDetailActivity for a result, so the list screen reloads when it comes back (the notice
 * may have been edited or deleted there).
 */
public class NoticeAdapter extends TitleSubRowAdapter<NoticeList.DataBean.PageBeanBean.RecordListBean> {
    /**
     * Request code of the detail screen; NoticeActivity reloads on any returning result.
     */
    private static final int REQUEST_NOTICE_DETAIL = 100;

    public NoticeAdapter(Context context, List<NoticeList.DataBean.PageBeanBean.RecordListBean> list) {
        super(context, list);
    }

    @Override
    String title(NoticeList.DataBean.PageBeanBean.RecordListBean notice) {
        return notice.getTitle();
    }

    @Override
    String sub(NoticeList.DataBean.PageBeanBean.RecordListBean notice) {
        return StringUtil.timeStamp2Date(notice.getCreateon());
    }

    @Override
    void onRowClick(NoticeList.DataBean.PageBeanBean.RecordListBean notice) {
        Intent intent = new Intent(context, NoticesDetailActivity.class);
        intent.putExtra("pkid", notice.getPkid());
        // The adapter is built by NoticeActivity with itself as the context.
        ((Activity) context).startActivityForResult(intent, REQUEST_NOTICE_DETAIL);
    }
}
