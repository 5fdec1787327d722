/*
 * Runs a course discussion list in which row 0 is a header for the user's own comment and every
 * later row is someone else's post. Within the header, one of three layouts is visible at a time:
 * the posted comment, an editor, or a prompt to write one. Header buttons all go to onClick, which
 * branches on the button's text; saving calls newCourseComment or updateCourseComment depending on
 * how the editor was opened and then reloads the posts with refreshPostRecyclerView. Tapping a
 * post's thumb icon toggles the thumbs-up through the forum service. The context is cast to
 * RequiredCourseDetailedActivity for the loading indicator and the course id.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail.RequiredCourseDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class EveryoneSpeakAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    // 头部：我的评论
    private static final int EMPTY = 0;
    // 帖子内容
    private static final int POST = 1;

    /**
     * Must be a RequiredCourseDetailedActivity, because changeThumb, submitPost, changePost and
     * refreshPostRecyclerView all cast it to that type.
     */
    private Context context;
    /**
     * refreshPostRecyclerView clears and refills this list in place, so the list passed in must be
     * modifiable, and the caller sees those changes too.
     */
    private List<CompulsoryCourse.PostsBean> posts;
    /**
     * Null means the user has not commented yet; submitPost replaces it with the bean the server
     * returns.
     */
    private CompulsoryCourse.MyCommentBean comment;
    /**
     * When true, the header shows no "我来说两句" or "编辑" button.
     */
    private boolean courseEnd;
    /**
     * Sent as pkCourse when a new comment is created; refreshPostRecyclerView takes the course id
     * from the activity instead.
     */
    private int pkid;
    /**
     * Set after the header's first bind so that later rebinds of row 0, for example after
     * notifyDataSetChanged, do not reset the visible layout or typed text and do not add another
     * text watcher.
     */
    private boolean inflated;
    // 编辑界面从哪进入，取消时据此恢复：1 是尚无评论时点“我来说两句”，2 是从已编写的我的评论点“编辑”
    private int editPageFromWhere;

    public EveryoneSpeakAdapter(Context context, int pkid, boolean end, List<CompulsoryCourse.PostsBean> posts, CompulsoryCourse.MyCommentBean comment) {
        this.context = context;
        this.posts = posts;
        this.comment = comment;
        this.courseEnd = end;
        this.pkid = pkid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == EMPTY) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_requierd_course_every_speak_header, parent, false);
            viewHolder = new MyCommentViewHolder(item);
        } else {
            View item1 = LayoutInflater.from(context).inflate(R.layout.item_requierd_course_every_speak_content, parent, false);
            viewHolder = new PostViewHolder(item1);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case EMPTY:
                MyCommentViewHolder myHolder = (MyCommentViewHolder) holder;
                if (!inflated) {
                    initCommentLayout(myHolder);
                    inflated = true;
                }
                break;
            case POST:
                initPostLayout((PostViewHolder) holder, position);
                break;
            default:
                break;
        }

    }

    private void initPostLayout(PostViewHolder holder, int position) {

        // The header takes position 0, so posts are offset by one; for example, position 3 shows
        // posts.get(2).
        final CompulsoryCourse.PostsBean post = posts.get(position - 1);

        holder.name.setText(post.getPsnname());

        holder.time.setText(StringUtil.timeStamp2Date(post.getModifiedon()));
        holder.thumbsCount.setText(String.valueOf(post.getThumbupcount()));
        // A filled icon when the current user has already given a thumbs-up, an outline otherwise.
        int resourceId = post.isIthumbup() ? R.mipmap.thumbup : R.mipmap.thumbup_outline;
        Glide.with(context).load(resourceId).asBitmap().into(holder.thumbs);
        holder.commentTv.setText(post.getContent());

        ImageLoaderUtils.loadCircleImageIntoCircle(context, post.getImageUrl(), R.mipmap.avartar_male, holder.headerImage);

        // The post and position captured here are the ones changeThumb works on.
        holder.thumbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeThumb(post, position);
            }
        });

    }

    /**
     * Chooses unthumbupPost or thumbupPost from the post's current flag. On success it flips the
     * flag, stores the count the server returns in resultBean.data and rebinds only that row. For
     * example, a post already thumbed with count 5 sends unthumbupPost; if the server returns 4,
     * the row shows the outline icon and 4.
     */
    private void changeThumb(final CompulsoryCourse.PostsBean post, final int position) {
        final RequiredCourseDetailedActivity activity = (RequiredCourseDetailedActivity) context;
        activity.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("pkPerson", SharedPreferencesUtil.getPersonpkid(context));
        param.put("pkPost", post.getPkid());
        ServiceCaller.callCommonService("forumService", post.isIthumbup() ? "unthumbupPost" : "thumbupPost", param, Method.POST, new SimpleServiceCallback(context) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // On failure the loading indicator is hidden and the error message is shown, and
                // the post is left unchanged.
                super.onSuccess(rawJSON);
                activity.hideLoading();
                int data = rawJSON.getJSONObject("resultBean").getIntValue("data");
                post.setIthumbup(!post.isIthumbup());
                post.setThumbupcount(data);
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException e) {
                super.onFailure(rawJSON, e);
                activity.hideLoading();
                ToastUtil.showText(context, e.getMsg());
            }
        });
    }

    /**
     * Makes exactly one of the three header layouts visible, depending on whether a comment exists
     * and whether the course has ended. With no comment, an ended course gets a "not written" tip
     * in place of the button.
     */
    private void initCommentLayout(MyCommentViewHolder holder) {

        if (comment == null) {

            // 展示“如果哟体会想分享”
            holder.showCommentLayout.setVisibility(View.GONE);
            holder.editCommentLayout.setVisibility(View.GONE);
            holder.needEditCommentLayout.setVisibility(View.VISIBLE);

            if (courseEnd) {
                holder.wannaComment.setVisibility(View.GONE);
                holder.noCommentTip.setText("您尚未编写心得体会");
            } else {
                holder.wannaComment.setVisibility(View.VISIBLE);
                holder.wannaComment.setOnClickListener(this);
                // Each header button carries its holder as a tag, so the shared onClick can reach
                // the header's views.
                holder.wannaComment.setTag(holder);
            }

        } else {

            holder.showCommentLayout.setVisibility(View.VISIBLE);
            holder.editCommentLayout.setVisibility(View.GONE);
            holder.needEditCommentLayout.setVisibility(View.GONE);
            holder.comment.setText(comment.getContent());

            // Once the course has ended, the existing comment can no longer be edited.
            holder.edit.setVisibility(courseEnd ? View.GONE : View.VISIBLE);


        }

        // Runs only once for each header, because this method runs only on the first bind.
        holder.commentEditText.addTextChangedListener(new LimitMaxTextLengthWatcher(holder.commentEditText, holder.mark, 0));

        holder.edit.setOnClickListener(this);
        holder.edit.setTag(holder);

        holder.keep.setOnClickListener(this);
        holder.keep.setTag(holder);
        holder.cancel.setOnClickListener(this);
        holder.cancel.setTag(holder);

    }

    @Override
    public int getItemCount() {
        // 加一行
        return posts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return EMPTY;
        }

        return POST;
    }

    /**
     * Branches on the text the button shows, so these literals must match the layout's button
     * texts exactly; any other text does nothing. Every view routed here must be a TextView whose
     * tag is a MyCommentViewHolder.
     */
    @Override
    public void onClick(View v) {
        TextView button = (TextView) v;
        final MyCommentViewHolder holder = (MyCommentViewHolder) v.getTag();

        switch (button.getText().toString()) {
            case "我来说两句":
                // Records where the editor was opened from, so that Save chooses create or update
                // and Cancel restores the right layout.
                editPageFromWhere = 1;
                holder.editCommentLayout.setVisibility(View.VISIBLE);
                holder.showCommentLayout.setVisibility(View.GONE);
                holder.needEditCommentLayout.setVisibility(View.GONE);
                break;
            case "编辑":
                editPageFromWhere = 2;
                holder.editCommentLayout.setVisibility(View.VISIBLE);
                holder.showCommentLayout.setVisibility(View.GONE);
                holder.needEditCommentLayout.setVisibility(View.GONE);
                // Fills the editor with the comment text currently shown.
                holder.commentEditText.setText(holder.comment.getText());
                break;
            case "保存":
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast.
                final String comment = holder.commentEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {

                    if (editPageFromWhere == 1) {
                        submitPost(comment, holder);
                    }

                    if (editPageFromWhere == 2) {
                        changePost(comment, holder);
                    }

                } else {
                    ToastUtil.showText(context, "内容不能为空");
                }
                break;
            case "取消":
                // Goes back to the layout the editor was opened from; the typed text remains in
                // the editor.
                holder.editCommentLayout.setVisibility(View.GONE);
                holder.showCommentLayout.setVisibility(editPageFromWhere == 2 ? View.VISIBLE : View.GONE);
                holder.needEditCommentLayout.setVisibility(editPageFromWhere == 1 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the user's comment for this course. On success it keeps the returned bean as the
     * adapter's comment, switches the header to show it and reloads the post list so the new
     * comment appears among the posts.
     */
    private void submitPost(final String comment, final MyCommentViewHolder holder) {
        final RequiredCourseDetailedActivity activity = (RequiredCourseDetailedActivity) context;
        activity.showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("pkPerson", SharedPreferencesUtil.getPersonpkid(context));
        param.put("pkCourse", pkid);
        param.put("content", comment);
        ServiceCaller.callCommonService("forumService", "newCourseComment", param, Method.POST, new SimpleServiceCallback(context) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                JSONObject jsonObject = rawJSON.getJSONObject("resultBean").getJSONObject("data");
                EveryoneSpeakAdapter.this.comment = JSONObject.toJavaObject(jsonObject, CompulsoryCourse.MyCommentBean.class);
                holder.editCommentLayout.setVisibility(View.GONE);
                holder.showCommentLayout.setVisibility(View.VISIBLE);
                holder.needEditCommentLayout.setVisibility(View.GONE);
                holder.comment.setText(EveryoneSpeakAdapter.this.comment.getContent());

                refreshPostRecyclerView();
                activity.hideLoading();
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException e) {
                super.onFailure(rawJSON, e);
                activity.hideLoading();
                ToastUtil.showText(context, e.getMsg());
            }
        });
    }

    /**
     * Fetches the course's posts with sortRule 0, replaces the contents of posts in place and
     * redraws every row. No onFailure override is given here, so a failed fetch goes to
     * SimpleServiceCallback's own handling and leaves posts untouched.
     */
    private void refreshPostRecyclerView() {
        Map<String, Object> params = new HashMap<>();
        params.put("pkCourse", (((RequiredCourseDetailedActivity) context).getCoursePkid()));
        params.put("pkPerson", SharedPreferencesUtil.getPersonpkid(context));
        params.put("sortRule", 0);
        ServiceCaller.callCommonService("forumService", "getPostsByCourseId", params, Method.GET, new SimpleServiceCallback(context) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);

                {
                    // Clearing happens only after a successful response, so the old posts stay on
                    // screen until new data arrives.
                    posts.clear();
                    JSONArray jsonArray = rawJSON.getJSONObject("resultBean").getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CompulsoryCourse.PostsBean bean = JSONObject.toJavaObject(object, CompulsoryCourse.PostsBean.class);
                        posts.add(bean);
                    }
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Updates the existing comment, identified by the pkid of the comment field, which the
     * parameter of the same name hides. The header always switches back to the display layout, but
     * the local text is changed and posts reloaded only when resultBean.data is true; otherwise
     * the old text remains and a toast is shown.
     */
    private void changePost(final String comment, final MyCommentViewHolder holder) {
        final RequiredCourseDetailedActivity activity = (RequiredCourseDetailedActivity) context;
        activity.showLoading();
        Map<String, Object> param = new HashMap<>();
        // This path is reached only through "编辑", which is visible only when a comment exists, so
        // this.comment is set here.
        param.put("pkPost", this.comment.getPkid());
        param.put("content", comment);
        ServiceCaller.callCommonService("forumService", "updateCourseComment", param, Method.POST, new SimpleServiceCallback(context) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                activity.hideLoading();
                holder.editCommentLayout.setVisibility(View.GONE);
                holder.showCommentLayout.setVisibility(View.VISIBLE);
                holder.needEditCommentLayout.setVisibility(View.GONE);

                boolean updated = rawJSON.getJSONObject("resultBean").getBooleanValue("data");
                if (updated) {
                    EveryoneSpeakAdapter.this.comment.setContent(comment);
                    holder.comment.setText(comment);
                    refreshPostRecyclerView();
                } else {
                    ToastUtil.showText(context, "未知错误");
                }

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException e) {
                super.onFailure(rawJSON, e);
                activity.hideLoading();
                ToastUtil.showText(context, e.getMsg());
            }
        });

    }

    /**
     * Holds the views of one post row; they are looked up once per inflated row.
     */
    private static class PostViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView time;
        private final TextView thumbsCount;
        private final TextView commentTv;
        private final ImageView thumbs;
        private final CircularImageView headerImage;

        PostViewHolder(View itemView) {
            super(itemView);
            headerImage = (CircularImageView) itemView.findViewById(R.id.psn_image);
            name = (TextView) itemView.findViewById(R.id.psn_name);
            time = (TextView) itemView.findViewById(R.id.time);
            thumbsCount = (TextView) itemView.findViewById(R.id.coutn_thumbs);
            thumbs = (ImageView) itemView.findViewById(R.id.is_thumbs_up);
            commentTv = (TextView) itemView.findViewById(R.id.comment_tv);
        }
    }

    /**
     * Holds the views of all three header layouts and their buttons, so layout switching works on
     * a single holder.
     */
    private static class MyCommentViewHolder extends RecyclerView.ViewHolder {
        private final TextView wannaComment;
        private final TextView noCommentTip;
        private final TextView comment;
        private final TextView keep;
        private final TextView cancel;
        private final TextView edit;
        private final EditText commentEditText;
        private final TextView mark;
        private final View editCommentLayout;
        private final View needEditCommentLayout;
        private final View showCommentLayout;

        MyCommentViewHolder(View itemView) {
            super(itemView);
            wannaComment = (TextView) itemView.findViewById(R.id.wanna_comment);
            noCommentTip = (TextView) itemView.findViewById(R.id.no_comment_tv_tip);
            comment = (TextView) itemView.findViewById(R.id.comment);
            keep = (TextView) itemView.findViewById(R.id.keep);
            cancel = (TextView) itemView.findViewById(R.id.cancel);
            edit = (TextView) itemView.findViewById(R.id.edit);
            mark = (TextView) itemView.findViewById(R.id.mark);
            commentEditText = (EditText) itemView.findViewById(R.id.edit_comment);
            editCommentLayout = itemView.findViewById(R.id.edit_comment_layout);
            needEditCommentLayout = itemView.findViewById(R.id.need_edit_comment_layout);
            showCommentLayout = itemView.findViewById(R.id.show_comment_layout);
        }
    }

}
