/*
 * Shows the posts of one parent item in a RecyclerView, or a placeholder when there are none, and
 * turns adapter clicks into presenter calls. Posts passed to the constructor fill the first
 * screen; later lists arrive through showList, which reuses the adapter once one exists. Clicking
 * a comment opens a reply dialog at the bottom of the screen, or a delete confirmation when the
 * comment's author matches the person id stored in SharedPreferencesUtil. A String EventBus event
 * equal to POST_LIST_CHANGE makes the fragment ask the presenter to reload, and the subscription
 * lasts from onCreate to onDestroy.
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

/**
 * The fragment is its own listener for the adapter's comment, thumb-up and delete clicks, and it
 * is also the presenter's view.
 */
public class PostListFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, PostListAdapter
        .CommentClickListener, PostListAdapter.ThumbupListener, PostContract.View, PostListAdapter.DeleteListener {

    /**
     * PostListKnowledgeFragment declares the same value, so one posted string reloads every
     * registered instance of either fragment.
     */
    public static final String POST_LIST_CHANGE = "post_list_change";//讨论列表更新
    private RecyclerView recyclerView;
    private View noAnswer;

    private Context context;
    private PostListAdapter adapter;
    /**
     * Posts from the constructor, read only while the first view is built; showList gives later
     * arrays straight to the adapter and never updates this field.
     */
    private Post[] posts;
    private long pkParent;
    private String objectType;

    /**
     * Created in both constructors with this fragment as its view, and created again in the delete
     * dialog if it is null.
     */
    PostPresenter presenter;

    /**
     * The system rebuilds the fragment after a restore through the no-argument constructor, so
     * posts, pkParent and objectType survive only while this instance lives.
     */
    public PostListFragment() {
        // The presenter exists even on this path, so refreshData sends pkParent 0 and a null
        // objectType instead of failing on a null presenter.
        presenter = new PostPresenter(this);
    }

    public PostListFragment(long pkParent, String objectType, Post[] posts) {
        this.posts = posts;
        this.pkParent = pkParent;
        this.objectType = objectType;
        presenter = new PostPresenter(this);
    }

    /**
     * EventBus delivers String events here on the main thread, so refreshData may touch views; any
     * other string is ignored.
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
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice, and onCreate runs once per fragment instance.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // This is the host Activity, which showDeleteDialog later casts back; the adapter, dialogs
        // and toasts also use it.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_group_discuss_detailed, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        noAnswer = view.findViewById(R.id.no_answer);

        // A null or length-0 constructor array hides the list and shows no_answer until showList
        // brings posts.
        if (posts == null || posts.length == 0) {
            recyclerView.setVisibility(View.GONE);
            noAnswer.setVisibility(View.VISIBLE);
        } else {
            // Change animations are turned off only on this branch, so a row update such as a
            // thumb-up redraws in place without a cross-fade.
            recyclerView.setVisibility(View.VISIBLE);
            noAnswer.setVisibility(View.GONE);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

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

        // The adapter is built only when the constructor supplied posts and the view exists;
        // otherwise it stays null until showList creates it.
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
        // Another author's comment opens the reply box; the user's own comment offers deletion
        // instead, e.g. pk_author 42 with stored id 42 opens the delete dialog for pkComment.
        if (pk_author != SharedPreferencesUtil.getPersonpkid(context)) {
            showCommentDialog(pkComment, pkidPost, activeName);
        } else {
            showDeleteDialog(pkComment, DELETE_COMMENT);
        }
    }

    /**
     * This method never closes the dialog itself; it hands the dialog to the presenter along with
     * the text when the user publishes.
     */
    private void showCommentDialog(final long pkComment, final long pkidPost, final String activeName) {
        final Dialog dialog = new Dialog(context, R.style.ActionBottomDialogStyle);
        View view = View.inflate(context, R.layout.dialog_edit_qusetion, null);
        TextView charNum = (TextView) view.findViewById(R.id.char_num);
        TextView publish = (TextView) view.findViewById(R.id.publish);
        final EditText editText = (EditText) view.findViewById(R.id.edit);
        // The watcher is given the field, the char_num view and 200.
        editText.addTextChangedListener(new LimitMaxTextLengthWatcher(editText, charNum, 200));
        // With no activeName the hint invites a new comment; otherwise it is the reply prefix
        // followed by that name.
        editText.setHint(activeName == null ? "我来评一句" : "回复" + activeName);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The attributes are read before show but changed after it, so the setAttributes call is
        // what applies gravity, full width and wrapped height to the visible window.
        dialog.show();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so input of only spaces counts as empty and gets a
                // toast instead of a request.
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
        // Reloads with the same pkParent and objectType the fragment was built with; showList is
        // the View method that receives posts.
        presenter.loadList(pkParent, objectType);
    }

    @Override
    public void clickThumbup(Post post, PostListAdapter.ViewHolder holder) {
        // A thumb-up is sent only when a network is reported available; otherwise an error toast
        // appears and the holder is left as it is.
        if (NetworkUtil.isNetworkAvailable(context))
            presenter.doThumbup(post, holder);
        else ToastUtil.showError(context);
    }

    @Override

    public void showList(Post[] posts) {
        // A non-empty result reuses the adapter when there is one, swapping its posts and
        // redrawing every row; an empty array hides the list and shows no_answer.
        if (posts.length != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noAnswer.setVisibility(View.GONE);

            if (adapter != null) {
                adapter.setPosts(posts);
                adapter.notifyDataSetChanged();
            } else {
                // This runs on the first non-empty result after an empty start and sets up the
                // adapter, layout manager and listeners exactly as onActivityCreated does.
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
        // Handed to MultiScrollableViewHelper as this page's scrolling child; it is null until
        // onCreateView runs.
        return recyclerView;
    }


    /**
     * Passed to presenter.deletePost as its type: 1 when clickComment deletes a comment, 2 when
     * the adapter reports a post delete.
     */
    public static final int DELETE_COMMENT = 1;
    public static final int DELETE_POST = 2;

    @Override
    public void deletePost(final long pkidPost) {
        showDeleteDialog(pkidPost, DELETE_POST);
    }

    private void showDeleteDialog(final long pkidPost, final int type) {
        DialogUtil.showTwoVerticalDialog((Activity) context,
                "",
                "",
                new DialogUtil.DeleteListener() {
                    @Override
                    public void topButton(Dialog dialog) {
                        // Confirming closes the dialog first, then makes sure a presenter exists
                        // before asking it to delete the key with its type; the bottom button only
                        // closes.
                        dialog.dismiss();
                        if (presenter == null) presenter = new PostPresenter(PostListFragment.this);
                        presenter.deletePost(pkidPost, type);
                    }

                    @Override
                    public void bottomButton(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }
}
