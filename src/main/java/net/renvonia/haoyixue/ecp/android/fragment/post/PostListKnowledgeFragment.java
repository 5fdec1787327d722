/*
 * Shows the posts of a knowledge item in a RecyclerView and tells the hosting
 * KnowledgeDetailedActivity whether the list has content to scroll. Unlike PostListFragment, it
 * asks the presenter for a fresh list each time its view is created, while constructor posts can
 * still fill the adapter in onActivityCreated. Results reach showList, which updates or builds the
 * adapter or shows a no-comments text, then calls the activity's updateScrollableLayoutHelpStatus
 * with 2 and either 1 or 0. Comment clicks open a reply or delete dialog, thumb-ups go to the
 * presenter when a network is available, and a POST_LIST_CHANGE EventBus string triggers a reload.
 */
package net.renvonia.haoyixue.ecp.android.fragment.post;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.PostListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Post;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
import net.renvonia.haoyixue.ecp.android.manager.AllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppressed because of the argument constructor; state kept in fields is lost if the system
 * recreates the list through the empty one, which KnowledgeDetailedActivity then removes.
 */
@SuppressLint("ValidFragment")
public class PostListKnowledgeFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer,
        PostListAdapter.CommentClickListener, PostListAdapter.ThumbupListener, PostContract.View, PostListAdapter
                .DeleteListener {

    /**
     * This has the same value as PostListFragment's constant, so one posted event reloads both
     * kinds of list.
     */
    public static final String POST_LIST_CHANGE = "post_list_change";//讨论列表更新
    private RecyclerView recyclerView;
    private TextView noAnswer;

    private Context context;
    private PostListAdapter adapter;
    /**
     * Constructor posts, read only in onActivityCreated; showList never writes this field, so
     * after a reload it no longer matches what is shown.
     */
    private Post[] posts;
    private long pkParent;
    private String objectType;

    /**
     * Set by the argument constructor and, if it is still null, by the delete dialog.
     */
    PostPresenter presenter;

    public PostListKnowledgeFragment() {
    }

    public PostListKnowledgeFragment(long pkParent, String objectType, Post[] posts) {
        this.posts = posts;
        this.pkParent = pkParent;
        this.objectType = objectType;
        presenter = new PostPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String flag) {
        if (flag.equals(POST_LIST_CHANGE)) {
            refreshData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole life, until unregister in onDestroy, so
        // reload events still arrive while no view is attached.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_knowledge_discuss_detailed, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        // This is a TextView because showList writes the empty-list message into it.
        noAnswer = (TextView) view.findViewById(R.id.no_answer);
        // A fresh list is requested every time the view is rebuilt, so the screen does not rely
        // only on the constructor's posts; this needs the presenter that the argument constructor
        // sets.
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

        // Constructor posts can fill the list at once, before the reload from onCreateView
        // answers; if showList has already built an adapter, this one replaces it.
        if (posts != null && posts.length != 0 && recyclerView != null) {
            adapter = new PostListAdapter(context, posts);

            // Both places that build the adapter use AllowScrollRecycleManager, whereas
            // PostListFragment uses NoAllowScrollRecycleManager.
            recyclerView.setLayoutManager(new AllowScrollRecycleManager(context));
            recyclerView.setAdapter(adapter);

            adapter.setCommentClickListener(this);
            adapter.setThumbupListener(this);
            adapter.setDeleteListener(this);
        }
    }

    @Override
    public void clickComment(long pk_author, long pkComment, long pkidPost, String activeName) {
        // Another author's comment opens the reply box; a pk_author equal to the stored person id
        // opens the delete dialog for that comment key.
        if (pk_author != SharedPreferencesUtil.getPersonpkid(context)) {
            showCommentDialog(pkComment, pkidPost, activeName);
        } else {
            showDeleteDialog(pkComment, DELETE_COMMENT);
        }
    }

    /**
     * This is the same bottom-anchored, full-width dialog as in PostListFragment: the watcher is
     * given 200, and the dialog is passed to the presenter on publish.
     */
    private void showCommentDialog(final long pkComment, final long pkidPost, final String activeName) {
        final Dialog dialog = new Dialog(context, R.style.ActionBottomDialogStyle);
        View view = View.inflate(context, R.layout.dialog_edit_qusetion, null);
        TextView charNum = (TextView) view.findViewById(R.id.char_num);
        TextView publish = (TextView) view.findViewById(R.id.publish);
        final EditText editText = (EditText) view.findViewById(R.id.edit);
        editText.addTextChangedListener(new LimitMaxTextLengthWatcher(editText, charNum, 200));
        editText.setHint(activeName == null ? "我来评一句" : "回复" + activeName);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is shown before the attributes are reapplied, and setAttributes is what makes
        // gravity, width and height take effect on the visible window.
        dialog.show();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input of only spaces trims to empty and only shows a toast.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    presenter.publishComment(pkComment, pkidPost, pkParent, content, dialog);
                } else {
                    ToastUtil.showText(context, "请输入内容");
                }
            }
        });
    }

    @Override
    public void refreshData() {
        presenter.loadList(pkParent, objectType);
    }

    /**
     * Gives other code access to the list view, which is null until onCreateView runs.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void clickThumbup(Post post, PostListAdapter.ViewHolder holder) {
        // A thumb-up is sent only when a network is reported available; otherwise a generic error
        // toast appears.
        if (NetworkUtil.isNetworkAvailable(context))
            presenter.doThumbup(post, holder);
        else ToastUtil.showError(context);
    }

    @Override

    public void showList(Post[] posts) {
        // Every non-empty result turns change animations off before the update, so changed rows
        // redraw without a fade.
        if (posts.length != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noAnswer.setVisibility(View.GONE);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // An existing adapter gets the new array and a full redraw; otherwise one is created
            // and wired as in onActivityCreated.
            if (adapter != null) {
                adapter.setPosts(posts);
                adapter.notifyDataSetChanged();
            } else {
                adapter = new PostListAdapter(context, posts);
                recyclerView.setLayoutManager(new AllowScrollRecycleManager(context));
                recyclerView.setAdapter(adapter);

                adapter.setCommentClickListener(this);
                adapter.setThumbupListener(this);
                adapter.setDeleteListener(this);
            }
            // Runs whether the adapter was reused or built, after it holds the new items.
            calculateScrollHeight();
        } else {
            recyclerView.setVisibility(View.GONE);
            noAnswer.setVisibility(View.VISIBLE);
            // The placeholder shows a fixed message saying there are no comments yet.
            noAnswer.setText("暂时还没有评论!");
            // The host is told with 2 and 0 right away rather than after layout; a host that is
            // not KnowledgeDetailedActivity, or no host at all, lands in the catch and is only
            // logged.
            try {
                ((KnowledgeDetailedActivity) getActivity()).updateScrollableLayoutHelpStatus(2, 0);
            } catch (Exception e) {
                Log.e("exception", e.getMessage());
            }
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showError(getContext(), message);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoadComplete() {

    }


    @Override
    public View getScrollableView() {
        // Scrollable child for MultiScrollableViewHelper; it is null until onCreateView runs.
        return recyclerView;
    }


    /**
     * Type codes for presenter.deletePost: 1 comes from a comment click and 2 from the adapter's
     * post delete.
     */
    public static final int DELETE_COMMENT = 1;
    public static final int DELETE_POST = 2;

    @Override
    public void deletePost(final long pkidPost) {
        showDeleteDialog(pkidPost, DELETE_POST);
    }

    private void showDeleteDialog(final long pkidPost, final int type) {
        // context is the host Activity stored in onCreateView, so the cast matches it once the
        // view exists.
        DialogUtil.showTwoVerticalDialog((Activity) context,
                "",
                "",
                new DialogUtil.DeleteListener() {
                    @Override
                    public void topButton(Dialog dialog) {
                        // Confirming dismisses the dialog, creates a presenter if none exists,
                        // then deletes by key and type; the bottom button only dismisses.
                        dialog.dismiss();
                        if (presenter == null)
                            presenter = new PostPresenter(PostListKnowledgeFragment.this);
                        presenter.deletePost(pkidPost, type);
                    }

                    @Override
                    public void bottomButton(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Posted to the view queue so the host is told only after the new items are laid out; the
     * runnable does nothing once the fragment has left its activity.
     */
    private void calculateScrollHeight() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // getActivity is read when the runnable runs, not when it was posted, so a
                // fragment that has since been detached gets null here.
                Activity activity = getActivity();
                if (activity == null) return;
                ((KnowledgeDetailedActivity) activity).updateScrollableLayoutHelpStatus(2, 1);
            }
        });
    }
}
