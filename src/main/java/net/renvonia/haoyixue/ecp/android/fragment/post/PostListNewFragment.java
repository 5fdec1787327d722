/*
 * Shows the posts under one parent object and lets the user comment, reply, thumb up and delete,
 * with each server call made by a PostPresenter that reports back through the PostContract.View
 * methods. The list is filled from the constructor's posts in onActivityCreated and again whenever
 * refreshData asks the presenter to reload; showList then updates the existing adapter or builds
 * one. The fragment is registered on the default EventBus from onCreate to onDestroy, so a
 * POST_LIST_CHANGE string posted anywhere reloads the list. Comment and delete clicks from the
 * adapter open a dialog first; thumb-up clicks go straight to the presenter when a network is
 * available.
 */
package net.renvonia.haoyixue.ecp.android.fragment.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.adapter.PostListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Post;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostListNewFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, PostListAdapter.CommentClickListener, PostListAdapter.ThumbupListener, PostContract.View, PostListAdapter.DeleteListener {

    /**
     * Type codes passed through showDeleteDialog to presenter.deletePost, which treats 2 as a post
     * and any other value as a comment.
     */
    public static final int DELETE_COMMENT = 1;
    public static final int DELETE_POST = 2;

    /**
     * EventBus payload that makes onMessageEvent reload the list; it is matched with equals, so
     * any string with the same text triggers a reload.
     */
    public static final String POST_LIST_CHANGE = "post_list_change";
    private RecyclerView recyclerView;
    private PostListAdapter adapter;
    /**
     * Initial posts from the constructor, read only in onActivityCreated; later data arrives
     * through showList instead.
     */
    private Post[] posts;
    /**
     * Parent key sent with each list load and with each new comment as pk_postparent.
     */
    private long pkParent;
    private String objectType;
    private Context context;
    private View noAnswer;

    /**
     * Created in the constructor, so it already exists when onCreateView calls refreshData.
     */
    PostPresenter presenter;

    /**
     * For the system's restore only: CommonWebViewNewActivity removes restored lists and adds a new
     * one.
     */
    public PostListNewFragment() {
        this(0, null, null);
    }

    /**
     * The arguments are held only in fields, not in a Bundle; a list the system restores is
     * removed by its host.
     */
    public PostListNewFragment(long pkParent, String objectType, Post[] posts) {
        this.posts = posts;
        this.pkParent = pkParent;
        this.objectType = objectType;
        presenter = new PostPresenter(this);
    }

    /**
     * Delivered on the main thread; strings other than POST_LIST_CHANGE are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String flag) {
        if (flag.equals(POST_LIST_CHANGE)) {
            refreshData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events still reach the fragment between
        // onDestroyView and a new onCreateView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_group_discuss_detailed, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        noAnswer = view.findViewById(R.id.no_answer);
        // noAnswer is the empty-state view that showList swaps with the list.
        noAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        // Starts a server load as soon as the view exists; the result reaches the screen later
        // through showList.
        refreshData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a non-empty constructor array builds the adapter here; a null or empty one leaves
        // it unset, so showList builds it when data arrives.
        if (posts != null && posts.length != 0 && recyclerView != null) {
            adapter = new PostListAdapter(context, posts);
            recyclerView.setLayoutManager(new NoAllowScrollRecycleManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setCommentClickListener(this);
            adapter.setThumbupListener(this);
            adapter.setDeleteListener(this);
        }
    }

    @Override
    public void clickComment(long pk_author, long pkComment, long pkidPost, String activeName) {
        // A comment whose author key equals the stored person pkid offers deletion; a comment by
        // anyone else opens the reply box.
        if (pk_author != SharedPreferencesUtil.getPersonpkid(context)) {
            showCommentDialog(pkComment, pkidPost, activeName);
        } else {
            showDeleteDialog(pkComment, DELETE_COMMENT);
        }
    }

    /**
     * 评论或回复输入框
     */
    private void showCommentDialog(long pkComment, long pkidPost, String activeName) {
        // Opens a bottom dialog whose window is set to full width and content height.
        final Dialog dialog = new Dialog(context, R.style.ActionBottomDialogStyle);
        View contentView = View.inflate(context, R.layout.dialog_edit_qusetion, null);
        final TextView charNum = (TextView) contentView.findViewById(R.id.char_num);
        TextView publish = (TextView) contentView.findViewById(R.id.publish);
        final EditText editText = (EditText) contentView.findViewById(R.id.edit);
        editText.addTextChangedListener(new LimitMaxTextLengthWatcher(editText, charNum, 200));

        // With a null activeName the hint is a fixed prompt; otherwise it is the reply prefix
        // followed by activeName.
        editText.setHint(activeName == null ? "我来评一句" : "回复" + activeName);

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialog.show();
        // The layout params are changed after show and written back with setAttributes.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = editText.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty: a toast is
                // shown and the dialog stays open.
                if (!TextUtils.isEmpty(content)) {
                    // The dialog is handed to the presenter, which dismisses it only after the
                    // comment is saved.
                    presenter.publishComment(pkComment, pkidPost, pkParent, content, dialog);
                } else {
                    ToastUtil.showText(context, "请输入内容");
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Reloads by parent key and object type; the screen updates only when the presenter calls
        // showList.
        presenter.loadList(pkParent,objectType);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void clickThumbup(Post post, PostListAdapter.ViewHolder viewHolder) {
        // Without a network no request is sent and an error toast is shown; the row keeps its
        // current state.
        if (NetworkUtil.isNetworkAvailable(context)) {
            presenter.doThumbup(post,viewHolder);
        } else {
            ToastUtil.showError(context);
        }
    }

    @Override
    public void deletePost(long pkidPost) {
        showDeleteDialog(pkidPost, DELETE_POST);
    }

    /**
     * Used for both posts and comments: with DELETE_COMMENT, pkidPost holds a comment key. The
     * Activity cast works because context is taken from getActivity in onCreateView.
     */
    private void showDeleteDialog(final long pkidPost, final int type) {
        DialogUtil.showTwoVerticalDialog((Activity) context, "", "", new DialogUtil.DeleteListener() {
            @Override
            public void topButton(Dialog dialog) {
                // The top button confirms: the dialog closes, then the delete request is sent, and
                // on success the presenter reloads the list.
                dialog.dismiss();
                if(presenter == null){
                    presenter = new PostPresenter(PostListNewFragment.this);
                }
                presenter.deletePost(pkidPost,type);
            }

            @Override
            public void bottomButton(Dialog dialog) {
                // The bottom button only closes the dialog; nothing is deleted.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showList(Post[] posts) {
        // An empty array hides the list and shows noAnswer; a non-empty one reuses the adapter if
        // it exists, otherwise builds it the same way onActivityCreated does.
        if (posts.length != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noAnswer.setVisibility(View.GONE);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            if (adapter != null) {
                adapter.setPosts(posts);
                adapter.notifyDataSetChanged();
            } else {
                adapter = new PostListAdapter(context, posts);
                recyclerView.setLayoutManager(new NoAllowScrollRecycleManager(context));
                recyclerView.setAdapter(adapter);
                adapter.setCommentClickListener(this);
                adapter.setThumbupListener(this);
                adapter.setDeleteListener(this);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noAnswer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading and completion states draw nothing here.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoadComplete() {

    }

    @Override
    public void showError(String message) {
        // Server errors show a toast built from getContext rather than the cached context.
        ToastUtil.showError(getContext(),message);
    }
}
