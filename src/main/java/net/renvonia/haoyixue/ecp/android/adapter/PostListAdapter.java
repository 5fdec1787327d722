/*
 * Shows posts from a Post array in a RecyclerView, one item_answer_detailed row per post, with the
 * author's avatar and name, the text, the time, the thumbs-up state and count, attached photos and
 * videos, and the post's comments. onBindViewHolder fills each recycled ViewHolder and wires its
 * clicks to three optional callbacks that the host sets: DeleteListener, ThumbupListener and
 * CommentClickListener. A null callback makes the matching click do nothing. On every bind, media
 * go to a new NineGridPhotoAdapter in the row's grid, and comments are rebuilt as CommentView
 * children of the row's comment container.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.bean.PhotoVideo;
import net.renvonia.haoyixue.ecp.android.bean.Post;
import net.renvonia.haoyixue.ecp.android.bean.PostComment;
import net.renvonia.haoyixue.ecp.android.helper.other.AvoidClickFastListener;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.BaseGridView;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;
import net.renvonia.haoyixue.ecp.android.widget.CommentView;

public class PostListAdapter extends RecyclerView.Adapter {

    private Post[] posts;
    private Context context;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private DeleteListener deleteListener;

    public void setThumbupListener(ThumbupListener thumbupListener) {
        this.thumbupListener = thumbupListener;
    }

    private ThumbupListener thumbupListener;

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    private CommentClickListener commentClickListener;

    /**
     * The new array feeds both getItemCount and onBindViewHolder, but setPosts does not notify
     * RecyclerView, so callers need to call a notify method after swapping the array.
     */
    public void setPosts(Post[] posts) {
        this.posts = posts;
    }

    public PostListAdapter(Context context, Post[] posts) {

        this.posts = posts;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_detailed, parent, false);
        return new PostListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // The cast holds because onCreateViewHolder only ever creates PostListAdapter.ViewHolder.
        final ViewHolder holder = (ViewHolder) holder1;
        final Post post = posts[position];
        holder.answerName.setText(StringUtil.getString(post.getPost_author_name()));
        ImageLoaderUtils.loadCircleImageIntoCircle(context, post.getPost_author_img(), R.mipmap.avartar_male, holder.answerImage);
        holder.answerContent.setText(StringUtil.getString(post.getContent()));
        holder.answerTime.setText(StringUtil.timeStamp2Date(post.getCreateon().getTime()));

        // 赞同
        holder.thumbupImage.setImageResource(post.getIs_agree() ? R.mipmap.thumbup : R.mipmap.thumbup_outline);
        holder.likeCount.setText("" + post.getThumbup_count());

        // The delete button shows only when the post's author pk equals the person pk read through
        // SharedPreferencesUtil. The else branch must hide it again because a recycled holder may
        // still show it from another post's bind.
        if (post.getPk_author() == SharedPreferencesUtil.getPersonpkid(context)) {
            holder.btnDelete.setVisibility(View.VISIBLE);

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.deletePost(post.getPkid());
                    }
                }
            });
        } else {
            holder.btnDelete.setVisibility(View.GONE);
        }
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentClickListener != null) {
                    // A click on the comment icon passes invalid (-10000) as replyAuthorPk and
                    // replyId and null as replyName. A click on an existing comment in
                    // addCommentContent passes that comment's author pk, id and name instead, so
                    // these values tell the listener which of the two was clicked.
                    commentClickListener.clickComment(invalid, invalid, post.getPkid(), null);
                }
            }
        });

        // The holder is passed along with the post so the listener can redraw this row's icon and
        // count, for example with setThumbupInfo, without a full rebind.
        holder.thumbupImage.setOnClickListener(new AvoidClickFastListener() {
            @Override
            public void normalClick(View v) {
                if (thumbupListener != null) {
                    thumbupListener.clickThumbup(post, holder);
                }
            }
        });

        showPhotoAndVideos(holder, post);

        // A recycled holder still holds the CommentViews of the post it showed before, so clearing
        // first keeps them from piling up under this post.
        holder.commentContainer.removeAllViews();
        //需要评论回复的格式
        addCommentContent(holder.commentContainer, post.getPostcomment(), post.getPkid());
        // The divider is hidden only under the last row, and the else branch restores it because
        // this holder may have been the last row earlier. With 5 posts, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == posts.length - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the grid when the post's attachment list is null or empty. Otherwise it maps each
     * PhotoVideo to a Media whose video flag is true when the file extension equals mp4 in any
     * letter case, so "MP4" counts as video and "jpg" does not, and sets a fresh
     * NineGridPhotoAdapter on the grid.
     */
    private void showPhotoAndVideos(ViewHolder holder, Post post) {
        ArrayList<PhotoVideo> photoVideos = post.getAtt_list();
        if (photoVideos == null || photoVideos.size() == 0) {
            holder.gridView.setVisibility(View.GONE);
        } else {
            holder.gridView.setVisibility(View.VISIBLE);
            List<Media> medias = new ArrayList<>();
            for (PhotoVideo photoVideo : photoVideos) {
                Media media = new Media(photoVideo.getFileext().equalsIgnoreCase("mp4"), photoVideo.getUrl(), photoVideo.getPkid());
                medias.add(media);
            }
            NineGridPhotoAdapter adapter = new NineGridPhotoAdapter(context, medias);
            holder.gridView.setAdapter(adapter);
        }
    }

    /**
     * Appends one CommentView per comment, in list order, to the container that onBindViewHolder
     * has just cleared; a null or empty list adds nothing. Each view shows the comment author as
     * the active name and the replied author as the passive name, and gets a 10 dp top margin that
     * DensityUtils converts to pixels. Its click reports the comment's author pk, the comment
     * pkid, the post pk and the author name.
     */
    private void addCommentContent(LinearLayout commentContainer, List<PostComment> comments, final long pkPost) {
        if (comments == null || comments.size() == 0) {
            return;
        }
        for (int i = 0; i < comments.size(); i++) {
            final PostComment comment = comments.get(i);

            CommentView commentView = new CommentView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dip2px(context, 10);
            commentView.setActiveName(comment.getComment_author_name());
            commentView.setPassiveName(comment.getReplied_author_name());
            commentView.setCommentContent(comment.getContent());
            commentView.setLayoutParams(layoutParams);
            commentContainer.addView(commentView);
            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickListener != null) {
                        commentClickListener.clickComment(comment.getPk_author(),
                                comment.getPkid(), pkPost, comment.getComment_author_name());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return posts.length;
    }

    // viewholder数据适配器
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView answerImage;     // 回答者头像
        public TextView answerName;          // 回答者姓名
        public TextView answerContent;       // 回答的文本内容
        public TextView answerTime;      // 回复的时间信息
        public ImageView thumbupImage;    // 是否点赞图标
        public TextView likeCount;       // 总的赞同数量
        public ImageView comment;           // 评论
        public TextView btnDelete;              //删除
        public LinearLayout commentContainer;
        public View line;
        public BaseGridView gridView;


        public ViewHolder(View itemView) {
            super(itemView);
            answerImage = (CircularImageView) itemView.findViewById(R.id.answer_image);
            answerName = (TextView) itemView.findViewById(R.id.answer_name);
            btnDelete = itemView.findViewById(R.id.delete);
            answerContent = (TextView) itemView.findViewById(R.id.answer_content);
            answerTime = (TextView) itemView.findViewById(R.id.time);
            thumbupImage = (ImageView) itemView.findViewById(R.id.is_thumbs_up);
            likeCount = (TextView) itemView.findViewById(R.id.coutn_thumbs);
            comment = (ImageView) itemView.findViewById(R.id.comment);


            commentContainer = (LinearLayout) itemView.findViewById(R.id.comment_container);
            line = itemView.findViewById(R.id.line);
            gridView = itemView.findViewById(R.id.image_grid);
        }


        /**
         * Applies the same icon choice and count text that onBindViewHolder uses, so the thumbs-up
         * state of one visible row can be refreshed without rebinding it.
         */
        public void setThumbupInfo(boolean isAgree, int thumbupCount) {
            thumbupImage.setImageResource(isAgree ? R.mipmap.thumbup : R.mipmap.thumbup_outline);
            likeCount.setText(thumbupCount + "");

        }
    }

    /**
     * 评论和回复的监听器
     */
    public interface CommentClickListener {
        /**
         * replyAuthorPk and replyId arrive as invalid, and replyName as null, when the click came
         * from the post's comment icon rather than from an existing comment.
         */
        void clickComment(long replyAuthorPk, long replyId, long postPk, String replyName);
    }

    /**
     * 点击赞同
     */
    public interface ThumbupListener {
        void clickThumbup(Post post, ViewHolder viewHolder);
    }

    public interface DeleteListener {
        void deletePost(long pkPost);
    }

    /**
     * Sentinel sent to CommentClickListener as the reply author and reply id when no existing
     * comment was clicked.
     */
    public final static int invalid = -10000;
}
