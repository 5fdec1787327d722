package net.renvonia.haoyixue.ecp.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticesDetailActivity;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Notices of a chat room, one title and time per row. A tap opens the notice in
 * NoticesDetailActivity for a result, so the list screen reloads when it comes back (the notice
 * may have been edited or deleted there).
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    /**
     * Request code of the detail screen; NoticeActivity reloads on any returning result.
     */
    private static final int REQUEST_NOTICE_DETAIL = 100;
    private Context context;
    private List<NoticeList.DataBean.PageBeanBean.RecordListBean> list;

    public NoticeAdapter(Context context, List<NoticeList.DataBean.PageBeanBean.RecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NoticeList.DataBean.PageBeanBean.RecordListBean notice = list.get(position);
        holder.title.setText(notice.getTitle());
        holder.sub.setText(StringUtil.timeStamp2Date(notice.getCreateon()));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticesDetailActivity.class);
                intent.putExtra("pkid", notice.getPkid());
                // The adapter is built by NoticeActivity with itself as the context.
                ((Activity) context).startActivityForResult(intent, REQUEST_NOTICE_DETAIL);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final TextView title;
        private final TextView sub;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
        }
    }
}
