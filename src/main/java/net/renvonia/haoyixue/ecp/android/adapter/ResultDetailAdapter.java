/*
 * Binds the works of one folder or class task into image rows and supports paging through addList,
 * which appends to the list it was given. A tap first asks the hosting ResultDetailActivity to
 * record its scroll position. It then starts ResultShowActivity for a result, passing the work's
 * pkid, cover URL and formatted time, the adapter's state_s and the host's own state extra.
 * Because the click handler casts the context to that activity, any other context throws
 * ClassCastException on the first tap.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.Result.ResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow.ResultShowActivity;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetails;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Works of a folder or class task: cover, title, author and time, likes and views. A tap keeps
 * the list's scroll position (ResultDetailActivity.getPositionAndOffset) and opens the work in
 * ResultShowActivity for request 888, on whose result 666 the list reloads and scrolls back.
 */
public class ResultDetailAdapter extends RecyclerView.Adapter<ResultDetailAdapter.ViewHolder> {
    /**
     * Sent with every work intent so the host can tell this screen's result apart from others.
     */
    private static final int REQUEST_SHOW_WORK = 888;
    private Context context;
    private List<ResultDetails.DataBean.RecordListBean> list;
    /**
     * Forwarded unchanged to every opened work as the state_s extra.
     */
    private int state_s;

    public ResultDetailAdapter(Context context, List<ResultDetails.DataBean.RecordListBean> list, int state_s) {
        this.context = context;
        this.list = list;
        this.state_s = state_s;
    }

    /**
     * Appends a further page and redraws.
     */
    public void addList(List<ResultDetails.DataBean.RecordListBean> more) {
        // The list must be non-null here: getItemCount tolerates null, but addAll is called on it
        // directly. The whole list is then redrawn, not only the appended range.
        list.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_image_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ResultDetails.DataBean.RecordListBean work = list.get(position);
        // Formatted once per bind and used both in the row and as the time extra, so the work
        // screen gets the same text the row shows.
        final String time = StringUtil.timeStamp2Date(work.getCreateon());
        holder.title.setText(work.getTitle());
        holder.sub.setText(StringUtil.getString(work.getAuthor_name()) + "  " + time);
        holder.state.setText("点赞 " + work.getThumbup_count() + "   浏览 " + work.getView_count());
        ImageLoaderUtils.loadImage(context, work.getImg_url(), holder.image, R.drawable.default_cover);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is built by ResultDetailActivity with itself as the context.
                ResultDetailActivity activity = (ResultDetailActivity) context;
                // Called before the new screen starts, so the scroll position is recorded while
                // the list is still showing and can be restored when the result comes back.
                activity.getPositionAndOffset();
                Intent intent = new Intent(activity, ResultShowActivity.class);
                intent.putExtra("pkid", work.getPkid());
                intent.putExtra("img_url", work.getImg_url());
                intent.putExtra("time", time);
                intent.putExtra("state_s", state_s);
                // Copied from the intent that opened the host, so the work screen gets the same
                // module state as the list.
                intent.putExtra("state", activity.getIntent().getStringExtra("state"));
                activity.startActivityForResult(intent, REQUEST_SHOW_WORK);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final ImageView image;
        private final TextView title;
        private final TextView sub;
        private final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
            state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
