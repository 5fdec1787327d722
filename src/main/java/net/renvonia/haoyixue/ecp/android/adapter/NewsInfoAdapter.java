/*
 * Binds a list of news records to rows in a RecyclerView. Each row shows an image, a title, an
 * optional subtitle, an unread label, a view count and a formatted date. A click on a row is
 * passed to an optional ItemClickListener with the row's position, the record's id and the record.
 * The list passed in or set later is read directly by both getItemCount and onBindViewHolder, so
 * it must not be null.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.NewsContent.DataBean.RecordListBean;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

public class NewsInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RecordListBean> list;
    /**
     * Optional callback. While it is null, row clicks do nothing.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the backing list without notifying the adapter, so the caller must trigger a refresh
     * for rows to change.
     */
    public void setList(List<RecordListBean> list) {
        this.list = list;
    }

    public NewsInfoAdapter(Context context, List<RecordListBean> list) {
        // Keeps the application context instead of the caller's context, so the adapter holds no
        // reference to a screen. The context is used for inflating rows and loading images.
        this.context = context.getApplicationContext();
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, and the
        // parent is still needed to resolve layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        final ViewHolder holder = (ViewHolder) h;
        // Rows map one-to-one onto list entries, with no header offset.
        final RecordListBean recordListBean = list.get(position);
        //加载图片
        ImageLoaderUtils.loadImage(context, recordListBean.getImg_url(), holder.imageView, R
                .drawable.news_empty);
        holder.newsTitle.setText(StringUtil.getString(recordListBean.getTitle()));
        String sub_title = recordListBean.getSub_title();
        // An empty or null subtitle collapses its view with GONE so it takes no space. VISIBLE
        // must be set again in the else branch because recycled holders may still be hidden from
        // an earlier row.
        if (TextUtils.isEmpty(sub_title)) {
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(sub_title);
        }
        final boolean unread = recordListBean.isUnread();
        // The label is visible only for unread records. Both branches set visibility so a recycled
        // row does not keep the previous state.
        if (unread) {
            holder.label_finish.setVisibility(View.VISIBLE);
        } else {
            holder.label_finish.setVisibility(View.GONE);
        }

        holder.seeCount.setText(String.valueOf(recordListBean.getView_count()));
        // A non-zero timestamp gets trailing spaces as padding after the date text. A zero
        // timestamp is formatted without that padding.
        if (recordListBean.getCreateon() != 0) {
            holder.time.setText(StringUtil.timeStamp2Date(recordListBean
                    .getCreateon()) + "      ");
        } else
            holder.time.setText(StringUtil.timeStamp2Date(recordListBean
                    .getCreateon()));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Uses getAdapterPosition at click time rather than the bound position, so the
                    // reported index stays correct if rows were inserted or removed after binding.
                    // The record's pkid is passed as the news id.
                    listener.childItemClick(holder.getAdapterPosition(), recordListBean.getPkid
                            (), recordListBean);
                }


            }
        });
        final boolean unread1 = recordListBean.isUnread();
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Caches the row's child views once per inflated row so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView subtitle;
        private final TextView newsTitle;
        private final View layout;
        private final TextView seeCount;
        private final TextView time;
        private final TextView label_finish;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.news_image);
            subtitle = itemView.findViewById(R.id.subtitle);
            newsTitle = itemView.findViewById(R.id.news_title);
            layout = itemView.findViewById(R.id.layout);
            seeCount = itemView.findViewById(R.id.tv_count_see);
            time = itemView.findViewById(R.id.time);
            label_finish = itemView.findViewById(R.id.label_finished);
        }
    }

    /**
     * Receives the clicked row position, the record's id and the record itself.
     */
    public interface ItemClickListener {
        void childItemClick(int layoutPosition, long newsId, RecordListBean
                recordListBean);

    }
}
