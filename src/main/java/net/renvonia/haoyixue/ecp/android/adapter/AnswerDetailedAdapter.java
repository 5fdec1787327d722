/*
 * Binds each answer into an inflated item_answer_detailed row and wires four callbacks that only
 * report what the user asked for: none of them changes the bean or refreshes the row, so the host
 * must update the data and notify. Each bind rebuilds the comment views by hand and sets a fresh
 * media grid adapter. The click listeners capture the bound answer, while positions are read from
 * the holder at click time. The list can be swapped with setAnswerDetailed, which leaves notifying
 * to the caller.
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

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.helper.other.AvoidClickFastListener;
import net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.BaseGridView;
import net.renvonia.haoyixue.ecp.android.widget.CommentView;

/**
 * Answers of a question: answerer, text, time, like state, media grid and the comments under the
 * answer. The comment icon reports a comment on the answer itself (author and comment id -10000,
 * no name); a comment reports its author, id and name; the like icon reports the new like state
 * and count; "删除" (own answers only) reports the answer's pkid.
 */
public class AnswerDetailedAdapter extends RecyclerView.Adapter<AnswerDetailedAdapter.ViewHolder> {
    /**
     * Author and comment id sent for a comment on the answer itself.
     */
    private static final long INVALID = -10000;
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<WenDaDetailed.AnswerDetailed> answerDetailed;
    private CommentClickListener commentClickListener;
    private IsLikeListener isLikeListener;
    private DeleteListener deleteListener;

    public AnswerDetailedAdapter(Context context, List<WenDaDetailed.AnswerDetailed> answerDetailed) {
        this.context = context;
        this.answerDetailed = answerDetailed;
    }

    /**
     * Replaces the answers without notifying; the caller notifies.
     */
    public void setAnswerDetailed(List<WenDaDetailed.AnswerDetailed> answerDetailed) {
        this.answerDetailed = answerDetailed;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setIsLikeListener(IsLikeListener isLikeListener) {
        this.isLikeListener = isLikeListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_detailed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured final so that the listeners installed below, which run later, report this
        // bind's answer; a rebind of a recycled holder replaces them with listeners holding its
        // own answer.
        final WenDaDetailed.AnswerDetailed answer = answerDetailed.get(position);
        holder.answerName.setText(StringUtil.getString(answer.getAnswerName()));
        ImageLoaderUtils.loadCircleImageIntoCircle(context, answer.getAnswerPersonImageUrl(), R.mipmap.avartar_male, holder.answerImage);
        holder.answerContent.setText(StringUtil.getString(answer.getAnswerContent()));
        holder.answerTime.setText(StringUtil.getString(answer.getAnswerTime()));
        holder.thumbupImage.setImageResource(answer.isAnswerLike() ? R.mipmap.thumbup : R.mipmap.thumbup_outline);
        holder.likeCount.setText(String.valueOf(answer.getAnswerCountLike()));

        // Compares the post author with the logged-in person's pkid read through
        // SharedPreferencesUtil; only a match shows the delete control.
        if (answer.getPk_post_author() == SharedPreferencesUtil.getPersonpkid(context)) {
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.click(answer.getPkid());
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
                    // Author and comment id are both INVALID and the name is null, which the
                    // listener contract reads as a comment on the answer itself;
                    // getAdapterPosition is read at click time, so it reflects moves made since
                    // binding.
                    commentClickListener.click(INVALID, INVALID, answer.getPkid(), null, holder.getAdapterPosition());
                }
            }
        });

        // The tap arrives in normalClick of AvoidClickFastListener and is skipped entirely when no
        // like listener is set.
        holder.thumbupImage.setOnClickListener(new AvoidClickFastListener() {
            @Override
            public void normalClick(View v) {
                if (isLikeListener != null) {
                    // The requested state is the flip of the bean's current one, and the count
                    // moves by one in that direction: a liked answer with 5 likes reports false
                    // and 4, an unliked one with 5 reports true and 6.
                    boolean like = !answer.isAnswerLike();
                    int count = answer.getAnswerCountLike() + (like ? 1 : -1);
                    isLikeListener.click(answer.getPkid(), like, count, holder.getAdapterPosition());
                }
            }
        });

        // A null or empty media list hides the grid; otherwise the grid is shown and gets a new
        // NineGridMediaAdapter on every bind.
        List<Media> media = answer.getMedia();
        if (media == null || media.size() == 0) {
            holder.gridView.setVisibility(View.GONE);
        } else {
            holder.gridView.setVisibility(View.VISIBLE);
            holder.gridView.setAdapter(new NineGridMediaAdapter(context, media));
        }

        // Cleared first so that comments of a recycled row do not pile up.
        holder.commentContainer.removeAllViews();
        addComments(holder, answer);
        // The divider is hidden only under the last answer: with 3 answers, rows 0 and 1 show it
        // and row 2 does not.
        holder.line.setVisibility(position == answerDetailed.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds one CommentView per comment to the row's container in list order, each with a top
     * margin of 10 dp converted to pixels by dip2px; a null list returns at once and an empty one
     * adds nothing.
     */
    private void addComments(final ViewHolder holder, final WenDaDetailed.AnswerDetailed answer) {
        List<WenDaDetailed.AnswerDetailed.Comment> comments = answer.getComment();
        if (comments == null) {
            return;
        }
        for (final WenDaDetailed.AnswerDetailed.Comment comment : comments) {
            CommentView commentView = new CommentView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dip2px(context, 10);
            commentView.setActiveName(comment.getActiveName());
            commentView.setPassiveName(comment.getPassiveName());
            commentView.setCommentContent(comment.getCommentContent());
            commentView.setLayoutParams(params);
            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentClickListener != null) {
                        // Unlike the answer's own comment icon, this reports the comment's real
                        // author, its pkid and its active name, together with the parent answer's
                        // pkid.
                        commentClickListener.click(comment.getPk_author(), comment.getPkid(), answer.getPkid(),
                                comment.getActiveName(), holder.getAdapterPosition());
                    }
                }
            });
            holder.commentContainer.addView(commentView);
        }
    }

    @Override
    public int getItemCount() {
        return answerDetailed == null ? 0 : answerDetailed.size();
    }

    /**
     * Looks up every child view by id once per inflated row, so binding only sets values and
     * listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView answerImage;
        private final TextView answerName;
        private final TextView answerContent;
        private final TextView answerTime;
        private final ImageView thumbupImage;
        private final TextView likeCount;
        private final ImageView comment;
        private final View btnDelete;
        private final LinearLayout commentContainer;
        private final View line;
        private final BaseGridView gridView;

        ViewHolder(View itemView) {
            super(itemView);
            answerImage = (ImageView) itemView.findViewById(R.id.answer_image);
            answerName = (TextView) itemView.findViewById(R.id.answer_name);
            btnDelete = itemView.findViewById(R.id.delete);
            answerContent = (TextView) itemView.findViewById(R.id.answer_content);
            answerTime = (TextView) itemView.findViewById(R.id.time);
            thumbupImage = (ImageView) itemView.findViewById(R.id.is_thumbs_up);
            likeCount = (TextView) itemView.findViewById(R.id.coutn_thumbs);
            comment = (ImageView) itemView.findViewById(R.id.comment);
            commentContainer = (LinearLayout) itemView.findViewById(R.id.comment_container);
            line = itemView.findViewById(R.id.line);
            gridView = (BaseGridView) itemView.findViewById(R.id.image_grid);
        }
    }

    /**
     * pkidComment -10000 means a comment on the answer itself; activeName null asks for the
     * generic hint.
     */
    public interface CommentClickListener {
        void click(long pk_author, long pkidComment, long pkidPost, String activeName, int position);
    }

    /**
     * isLike and likeCount are the state the user asks for (the opposite of the shown one).
     */
    public interface IsLikeListener {
        void click(long pkidPost, boolean isLike, int likeCount, int position);
    }

    public interface DeleteListener {
        void click(long pkidPost);
    }
}
