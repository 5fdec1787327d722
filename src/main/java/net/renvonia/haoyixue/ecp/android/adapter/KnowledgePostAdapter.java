/*
 * Turns a list of discussion posts into RecyclerView rows showing the author's avatar, name,
 * formatted creation time and content. A row shows a delete control only when its author id
 * matches the person id stored in shared preferences; tapping it passes the post's pkid and
 * current position to the Delete callback. Only the last row shows a footer, and the State set
 * through setState picks which footer view it shows. Retry and load-more taps on that footer go to
 * the LoadMore callback, so the owner sets state and both callbacks before rows bind.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.KnowledgePost;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class KnowledgePostAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows; setList only swaps the reference, so the caller must notify the adapter itself
     * afterwards.
     */
    private List<KnowledgePost.DataBean.RecordListBean> list;
    private LoadMore listener;
    /**
     * Read only when the last row binds; the switch on a null value throws NullPointerException,
     * so it must be set before the first bind.
     */
    private KnowledgePostAdapter.State state;
    /**
     * Receives the post pkid and position on a delete tap; while null, taps do nothing.
     */
    private Delete deleteListener;

    public void setDeleteListener(Delete deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setState(KnowledgePostAdapter.State state) {
        this.state = state;
    }

    public void setList(List<KnowledgePost.DataBean.RecordListBean> list) {
        this.list = list;
    }

    public KnowledgePostAdapter(List<KnowledgePost.DataBean.RecordListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored, so the footer views exist inside
        // each row and are shown or hidden per bind.
        View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_knowledge_discussion_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final KnowledgePost.DataBean.RecordListBean post = list.get(position);
        ImageLoaderUtils.loadCircleImageIntoCircle(AppContext.getContext(), post.getPost_author_img(), R.mipmap.avartar_male, viewHolder.headImage);
        viewHolder.name.setText(post.getPost_author_name());
        viewHolder.time.setText(StringUtil.timeStamp2Date(post.getCreateon()));
        viewHolder.commentContent.setText(post.getContent());
        // Holders are recycled, so the else branch must reset the control to GONE, or a row reused
        // from one of the user's own posts would keep a live delete button.
        if (SharedPreferencesUtil.getPersonpkid(AppContext.getContext()) == post.getPk_author()) {
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time rather than capturing position, so it
                    // stays correct after earlier rows are removed.
                    if (deleteListener != null) deleteListener.delete(post.getPkid(),viewHolder.getAdapterPosition());
                }
            });
        } else {
            viewHolder.delete.setVisibility(View.GONE);
        }

        // Runs after content binding on every row, so a recycled holder always gets its footer
        // state reset.
        dealLastItem(position, viewHolder);
    }

    private void dealLastItem(int position, final KnowledgePostAdapter.ViewHolder viewHolder) {
        // Only the final index shows a footer: with 10 posts that is position 9; an empty list has
        // no rows and so no footer.
        if (position == list.size() - 1) {
            viewHolder.bottomLayout.setVisibility(View.VISIBLE);
            switch (state) {
                case ERROR:
                    // A holder may have shown another state before, so all three footer views are
                    // cleared before one is made visible.
                    hideAllBottomViews(viewHolder);
                    viewHolder.loadMoreErrorLayout.setVisibility(View.VISIBLE);
                    viewHolder.loadMoreReload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.loadMore();
                            }
                        }
                    });
                    break;
                case LOADING:
                    hideAllBottomViews(viewHolder);
                    viewHolder.LoadMoreLoadingLayout.setVisibility(View.VISIBLE);
                    break;
                case COMPLETE:
                    hideAllBottomViews(viewHolder);
                    viewHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                    viewHolder.loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.loadMore();
                            }
                        }
                    });
                    break;
                case NONE:
                    // NONE hides the whole container and leaves the children's visibility as it
                    // was.
                    viewHolder.bottomLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Needed because a holder that once was the last row would otherwise keep its footer
            // when reused higher up.
            viewHolder.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the three footer states but not the bottomLayout container that holds them.
     */
    public void hideAllBottomViews(KnowledgePostAdapter.ViewHolder viewHolder) {
        viewHolder.loadMoreLayout.setVisibility(View.GONE);
        viewHolder.loadMoreErrorLayout.setVisibility(View.GONE);
        viewHolder.LoadMoreLoadingLayout.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CircularImageView headImage;
        private TextView name;
        private TextView time;
        private TextView commentContent;
        private View loadMoreLayout;
        private View loadMoreErrorLayout;
        private View loadMoreReload;
        private View bottomLayout;
        private View LoadMoreLoadingLayout;
        private View delete;

        public ViewHolder(View itemView) {
            super(itemView);
            headImage = (CircularImageView) itemView.findViewById(R.id.head_image);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            commentContent = (TextView) itemView.findViewById(R.id.comment_content);
            loadMoreLayout = itemView.findViewById(R.id.load_more_start_layout);
            loadMoreErrorLayout = itemView.findViewById(R.id.load_more_error_layout);
            loadMoreReload = itemView.findViewById(R.id.load_more_reload);
            bottomLayout = itemView.findViewById(R.id.bottom_layout);
            LoadMoreLoadingLayout = itemView.findViewById(R.id.load_more_loading_layout);
            delete = itemView.findViewById(R.id.delete);

        }
    }

    /**
     * Implemented by the owner to fetch the next page; fired from the ERROR retry view and the
     * COMPLETE load-more view.
     */
    public interface LoadMore {
        void loadMore();
    }

    /**
     * ERROR shows a retry view, LOADING a loading view, COMPLETE a tappable load-more view, NONE
     * no footer at all.
     */
    public enum State {
        ERROR,
        LOADING,
        COMPLETE,
        NONE
    }

    public void setLoadMoreClickListener(LoadMore listener) {
        this.listener = listener;
    }

    /**
     * Receives the post's pkid and the row's adapter position at the time of the tap.
     */
    public interface Delete{
        void delete(long pkid,int position);
    }
}
