/*
 * Builds a course discussion page that hosts a PostListKnowledgeFragment in frmPostses and also
 * acts as the view for KnowledgeDiscussionPresenter, with its own post RecyclerView, load-more
 * footer, deletion and cache fallback. As in the assessment page, two readiness flags from
 * setUserVisibleHint and onActivityCreated decide when getPostList runs, and that method replaces
 * the child fragment. The comment button opens KnowledgeCommentActivity for a result, and
 * RESULT_OK refreshes the child list. Height updates go to the activity's scroll helper under slot
 * 2.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeCommentActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.KnowledgePostAdapter;
import net.renvonia.haoyixue.ecp.android.bean.KnowledgePost;
import net.renvonia.haoyixue.ecp.android.fragment.post.PostListKnowledgeFragment;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

@SuppressLint("ValidFragment")
public class DiscussionAreaFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, KnowledgeDiscussionContract.View, View.OnClickListener, KnowledgePostAdapter.Delete, KnowledgePostAdapter.LoadMore {

    private KnowledgeDetailedActivity activity;
    private View view;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView errorView;
    /**
     * Cleared by loadData; getPostList neither reads nor changes it, so every visibility event
     * after onActivityCreated rebuilds the child fragment.
     */
    boolean isNeedLoadData = true;
    /**
     * Used for presenter calls, the cache key, the comment extra and the child fragment.
     */
    private final int pkid;
    private KnowledgeDiscussionPresenter presenter;
    /**
     * The same list object that showPost received; load-more appends to it and a delete removes
     * from it in place, so it must be mutable.
     */
    private List<KnowledgePost.DataBean.RecordListBean>  list;
    /**
     * The child list; getScrollableView and onActivityResult call into it, so both need
     * getPostList to have run first.
     */
    private PostListKnowledgeFragment fragment;
    private FrameLayout layout_2;
    private boolean isPrepareLoadData;
    private boolean isCanLoadData;
    private KnowledgePostAdapter adapter;
    /**
     * Stays -1 until saveCurrentPage first runs; loadMore builds its paging string from it.
     */
    private int currentPage = -1;

    /**
     * Set by delete before the dialog opens and used by deletePostSuccess after the server
     * confirms.
     */
    private int willDeletePosition;

    /**
     * For the system's restore only: KnowledgeDetailedActivity removes restored pages and builds
     * them anew.
     */
    public DiscussionAreaFragment() {
        this(0);
    }

    public DiscussionAreaFragment(int pkid) {
        this.pkid = pkid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and the comment listener are set up only on first creation; later calls reuse the
        // cached tree.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_knowledge_discussio_area, container, false);
            activity = (KnowledgeDetailedActivity) getActivity();
            recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
            emptyView = (TextView) view.findViewById(R.id.empty_view);
            errorView = (TextView) view.findViewById(R.id.reLoad);;
            layout_2 = (FrameLayout) view.findViewById(R.id.frmPostses);;

            TextView comment = (TextView) view.findViewById(R.id.comment);
            hideAllViews();
            comment.setOnClickListener(this);
        }
        return view;
    }

    private void hideAllViews() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isCanLoadData = isVisibleToUser;
        if (isPrepareLoadData && isCanLoadData && isNeedLoadData) {
            // Runs only after onActivityCreated has set isPrepareLoadData.
            getPostList();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepareLoadData = true;
        if (isCanLoadData && isNeedLoadData) {
            getPostList();
        }
    }

    /**
     * The presenter is created once and reused; isFirstTime is passed through to the presenter.
     */
    private void loadData(boolean isFirstTime) {
        isNeedLoadData = false;
        if (null == presenter) {
            presenter = new KnowledgeDiscussionPresenter(DiscussionAreaFragment.this);
        }
        presenter.loadData(pkid,isFirstTime);
    }

    @Override
    public View getScrollableView() {
        // Hands the child fragment's RecyclerView to the scroll helper, not this fragment's own
        // list.
        return fragment.getRecyclerView();
    }

    @Override
    public void showLoading() {
        // activity becomes null in onDetach, so late presenter callbacks skip the mask.
        if (null != activity) {
            activity.showMask();
        }
    }

    @Override
    public void hideLoading() {
        if (null != activity) {
            activity.hideMask();
        }
    }

    @Override
    public void showEmpty() {
        this.hideAllViews();
        emptyView.setVisibility(View.VISIBLE);
        // Reports zero rows under slot 2 so the scroll helper sees an empty page.
        activity.updateScrollableLayoutHelpStatus(2, 0);
    }

    @Override
    public void showPost(List<KnowledgePost.DataBean.RecordListBean> list,boolean fromCache) {
        hideAllViews();
        recyclerView.setVisibility(View.VISIBLE);
        this.list = list;
        // The adapter and layout manager are built once; later lists replace the adapter's data
        // and reset the footer to COMPLETE.
        if (null == adapter) {
            adapter = new KnowledgePostAdapter(list);
            adapter.setState(KnowledgePostAdapter.State.COMPLETE);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            recyclerView.setAdapter(adapter);
            adapter.setLoadMoreClickListener(this);
            adapter.setDeleteListener(this);
        } else {
            adapter.setList(list);
            adapter.setState(KnowledgePostAdapter.State.COMPLETE);
            adapter.notifyDataSetChanged();
        }

        String jsonString = JSON.toJSONString(list);

        // Only network results are written; for pkid 7 the key is "DiscussionAreaFragment7", and
        // cache replays pass true so they are not stored again.
        if (!fromCache) {
            String urlKey = getClass().getSimpleName().concat(String.valueOf(pkid));
            SharedPreferencesUtil.saveHttpCache(activity, urlKey, jsonString);

        }
        calculateScrollHeight();
    }

    private void showDeleteDialog(final long pkid) {
        DialogUtil.showTwoVerticalDialog(activity, "删除", "取消", new DialogUtil.DeleteListener() {
            @Override
            public void topButton(Dialog dialog) {
                dialog.dismiss();
                deletePost(pkid);
            }

            @Override
            public void bottomButton(Dialog dialog) {
                dialog.cancel();
            }
        });
    }

    /**
     * 删除帖子
     */
    private void  deletePost(long pkid){
            presenter.deletePost(pkid);
    }

    @Override
    public void showError(boolean isFirstTime, Throwable e) {

        String message = e.getMessage();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showMessage(message);
        }

        String urlKey = getClass().getSimpleName().concat(String.valueOf(pkid));
        String cache = SharedPreferencesUtil.getHttpCache(activity, urlKey);

        // Only a first-time failure falls back to the cache or retry view; a later failure shows
        // just the toast.
        if (isFirstTime) {
            if (TextUtils.isEmpty(cache)) {
                hideAllViews();
                errorView.setVisibility(View.VISIBLE);
                errorView.setOnClickListener(this);
                activity.updateScrollableLayoutHelpStatus(2, 0);
            } else {
                List<KnowledgePost.DataBean.RecordListBean> list = JSON.parseArray(cache, KnowledgePost.DataBean.RecordListBean.class);
                showPost(list,true);
            }
        }
    }

    @Override
    public void showLoadMoreLoading() {
        // The footer state changes, then the list scrolls to the last row so the footer is in
        // view.
        adapter.setState(KnowledgePostAdapter.State.LOADING);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void showLoadMoreError() {
        adapter.setState(KnowledgePostAdapter.State.ERROR);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void showLoadMoreComplete(List<KnowledgePost.DataBean.RecordListBean> list) {
        // Appends the new page to the shown list, then resets the footer.
        this.list.addAll(list);
        adapter.setList(this.list);
        adapter.setState(KnowledgePostAdapter.State.COMPLETE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadMoreNoData() {
        adapter.setState(KnowledgePostAdapter.State.NONE);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void saveCurrentPage(int currentPage) {
        // Stores the next page number, so saving page 1 makes the next load-more request page 2.
        this.currentPage = currentPage + 1;
    }

    @Override
    public void deletePostSuccess() {
        // Removes by the position saved in delete, which must still match if rows were added or
        // removed while the dialog was open.
        list.remove(willDeletePosition);
        if (!list.isEmpty()) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            calculateScrollHeight();
        } else {
            showEmpty();
        }
    }

    private void toComment() {
        Intent intent = new Intent(activity.getApplicationContext(), KnowledgeCommentActivity.class);
        intent.putExtra("pkid", pkid);
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both code 100 and RESULT_OK are required; a cancelled comment leaves the child list as
        // it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //刷新页面
            fragment.refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewParent parent = null;
        if (view != null) {
            parent = view.getParent();
        }
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached before the list is emptied; references are dropped later in
        // onDetach.
        if (presenter!=null){
            presenter.detach();
        }
        if (list!=null){
            list.clear();
        }

    }
    @Override
    public void onDetach() {
        super.onDetach();
        // The host and views are released here, which is why the mask and height callbacks guard
        // against a null activity.
        list = null;
        activity = null;
        presenter = null;
        adapter = null;
        view = null;
        recyclerView = null;
        errorView = null;
        emptyView = null;
    }

    @Override
    public void onClick(View v) {
        // The retry view and the comment button share this listener, told apart by view id.
        switch (v.getId()) {
            case R.id.reLoad:
                getPostList();
                break;
            case R.id.comment:
                toComment();
                break;
        }
    }

    @Override
    public void delete(long pkid,int position) {
        // The row position is saved before the dialog opens because the dialog callback only
        // carries the post id.
        willDeletePosition = position;
        showDeleteDialog(pkid);
    }

    @Override
    public void loadMore() {
        // Page size 20 is joined to the page number, for example "2.20"; before any saved page it
        // sends "-1.20".
        presenter.loadMore(pkid,currentPage + ".20");
    }

    /**
     * 计算当前页面高度
     */
    private void calculateScrollHeight() {
        // Posting waits until the RecyclerView has processed the new data, and the null check
        // covers a runnable that runs after onDetach.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    // Reports 1 instead of the real row count.
                    activity.updateScrollableLayoutHelpStatus(2, 1);
                }
            }
        });
    }

    private void getPostList() {

        // Uses the activity's FragmentManager; the frmPostses container is inside this page's
        // layout, which is in place by the time onActivityCreated has allowed this call.
        FragmentManager manager =activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Removing the old child in the same transaction keeps only one post list in the
        // container.
        if (fragment!=null) {
            transaction.remove(fragment);
            fragment = null;
        }
        // The child is built for the "lms_course" type with this course's pkid and a null third
        // argument.
        fragment = new PostListKnowledgeFragment(pkid,"lms_course",null);
        transaction.add(R.id.frmPostses, fragment);
        // commit is asynchronous, so the child exists only after the transaction runs.
        transaction.commit();
    }
}
