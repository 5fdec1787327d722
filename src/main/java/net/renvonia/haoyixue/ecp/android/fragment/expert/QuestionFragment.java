/*
 * Shows a list of questions and answers in a pull-to-refresh, load-more RecyclerView and acts as
 * the view for QuestionPresenter. The presenter fetches pages through QuestionModel and calls back
 * the show* methods with rows or with empty, error and loading states. The first load runs from
 * setUserVisibleHint or onActivityCreated when isCanLoadQuestion allows it, and it creates the
 * presenter that refresh, load-more, the ask buttons and the list-change event then reuse. Every
 * request sends an object type derived from type, with keyID as the object key. Tapping a row
 * opens the question detail screen, and an OK result from the ask screen triggers a refresh.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertPersonalActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.ask.AskQuestionActivity;
import net.renvonia.haoyixue.ecp.android.adapter.WenDaAdapter;
import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.Wenda;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one question list whose source depends on type; -1 and 1 load lazily on first visibility,
 * 0 and 2 load as soon as the view is ready. The constructor arguments are not saved to a Bundle,
 * so a fragment recreated by the system keeps none of them; its hosts remove such a fragment and
 * build the list anew.
 */
@SuppressLint("ValidFragment")
public class QuestionFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, QuestionContract.View,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreEvent, View.OnClickListener {

    /**
     * The four type values are mapped by getObjectType to the request's object_type, and they also
     * decide which ask button shows, whether pull-to-refresh is on and when the first load runs.
     */
    public static final int PERSON_QUESTION = -1;
    public static final int HOME_QUESTION = 0;
    public static final int EXPERT_QUESTION = 1;
    public static final int PRO_ANSWER = 2;

    /**
     * Stays true until loadQuestion runs, so a lazily loaded tab fetches only once no matter how
     * often it becomes visible again.
     */
    private boolean needLoadData = true;
    /**
     * Set in onActivityCreated, because the first load needs the inflated views and the activity
     * to exist.
     */
    private boolean isPrepareLoad;
    /**
     * Only ever set to true; once the tab has been shown, it counts as visible for the lazy-load
     * check.
     */
    private boolean visibleToUser;

    private LoadMoreRecyclerView recyclerView;
    private View normalView;
    private TextView emptyView;
    private View errorView;
    private SwipeRefreshLayout refreshLayout;

    private WenDaAdapter innerAdapter;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private QuestionPresenter presenter;

    private TextView askQuestion;
    private TextView reserveAskQuestion;

    private int type;
    /**
     * Compared with "PROBSO" in openAskActivity and passed on to the ask screen.
     */
    private String action;
    private String keyID;
    /**
     * Taken from getActivity in onCreateView; the adapters and intents built later use it.
     */
    private Context context;

    /** For the system's restore only: the hosts remove restored lists and build them anew. */
    public QuestionFragment() {
    }

    /**
     * The action is set to the empty string rather than null, so the action.equals check in
     * openAskActivity can run.
     */
    public QuestionFragment(int type, String keyID) {
        this.type = type;
        this.keyID = keyID;
        action = "";
    }

    public QuestionFragment(int type, String keyID, String action) {
        this.type = type;
        this.keyID = keyID;
        this.action = action;
    }

    /**
     * The system calls this when the tab is shown or hidden. A lazy tab loads here if
     * onActivityCreated has already run; otherwise onActivityCreated does the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            if (isCanLoadQuestion()) {
                loadQuestion();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the fragment, from onCreate to onDestroy, so
        // onMessageEvent also receives events while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // Detaching nulls the presenter's view and model, so responses that arrive after
            // destruction are dropped instead of reaching dead views.
            presenter.detach();
        }
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_expert_personal_question, container, false);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.recycle_view);
        askQuestion = (TextView) view.findViewById(R.id.ask_question);
        reserveAskQuestion = (TextView) view.findViewById(R.id.ask_question1);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        normalView = view.findViewById(R.id.normal_view);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        errorView = view.findViewById(R.id.error_view);

        refreshLayout.setColorSchemeResources(R.color.labelBgColor);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreEvent(this);
        askQuestion.setOnClickListener(this);
        reserveAskQuestion.setOnClickListener(this);
        // The list and the ask buttons are wired here, but no data is requested. The load waits
        // for onActivityCreated or for visibility.
        recyclerView.setShowEmptyViewWhenFewData(true);

        setButtonLocation();
        return view;
    }

    private void setButtonLocation() {
        // Person and expert-studio lists show the alternative ask button and get no
        // pull-to-refresh. Because showRefreshLoading and showRefreshComplete check isEnabled, no
        // spinner appears for them either.
        if (type == PERSON_QUESTION || type == EXPERT_QUESTION) {
            refreshLayout.setEnabled(false);
            reserveAskQuestion.setVisibility(View.VISIBLE);
            askQuestion.setVisibility(View.GONE);
        } else {
            reserveAskQuestion.setVisibility(View.GONE);
            askQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must be set before the check, because for lazy types isCanLoadQuestion needs both
        // this flag and visibility.
        isPrepareLoad = true;
        if (isCanLoadQuestion()) {
            loadQuestion();
        }
    }

    /**
     * Each call builds a new presenter and asks for the first page. The "_p" value is page number,
     * a dot and 20, and loadMore later rebuilds it from the current page.
     */
    private void loadQuestion() {
        needLoadData = false;
        presenter = new QuestionPresenter(this);
        Map<String, Object> param = new HashMap<>();
        param.put("object_type", getObjectType());
        param.put("pk_object", keyID);
        param.put("_p", "1.20");
        presenter.loadNormal(param);
    }

    /**
     * The result is null for any type outside the four constants. The detail intent then sends an
     * empty string instead.
     */
    private Object getObjectType() {
        return (type == PERSON_QUESTION) ? "ecp_expert" :
                (type == HOME_QUESTION) ? "ecp_main" :
                        (type == EXPERT_QUESTION) ? "ecp_studio" :
                                (type == PRO_ANSWER) ? "hard_question" : null;

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * HOME_QUESTION and PRO_ANSWER always pass. The other types pass only after the view is ready,
     * the tab has been visible and no load has run yet.
     */
    public boolean isCanLoadQuestion() {
        return type == HOME_QUESTION || type == PRO_ANSWER || (visibleToUser && isPrepareLoad && needLoadData);
    }

    /**
     * Presenter callback with the rows to show, either a fresh first page or the whole accumulated
     * list after load-more.
     */
    @Override
    public void showQuestionView(List<Wenda.DataBean.WenDaList> list) {
        hideAllViews();
        normalView.setVisibility(View.VISIBLE);

        // The first call builds the adapter chain and the click handling. Later calls only swap
        // the list content and notify both the inner and the wrapping adapter.
        if (null == innerAdapter) {
            if (type == PRO_ANSWER) {
                innerAdapter = new WenDaAdapter(list, context, true);
            } else {
                innerAdapter = new WenDaAdapter(context, list);
            }
            adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapter);

            // Turning off change animations on SimpleItemAnimator stops the cross-fade that
            // notifyDataSetChanged would otherwise play on rows that are redrawn in place.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            innerAdapter.setItemClickListener(new WenDaAdapter.ItemClickListener() {
                @Override
                public void click(int position, long pKid, int state, double score) {

                    startQuestionDetailedActivity(pKid, state, score);

                }
            });
        } else {
            innerAdapter.setContent(list);
            innerAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
        // Every result state ends with this call, so a host ExpertPersonalActivity can recompute
        // its scroll layout once the list has changed.
        postActivityCalculate();
    }

    /**
     * The detail screen receives the row's key, state and score as well as this list's type and
     * object type.
     */
    private void startQuestionDetailedActivity(long pKid, int state, double score) {
        Intent intent = new Intent(context, QuestionDetailedActivity.class);
        intent.putExtra("questionPKid", pKid);
        intent.putExtra("type", type);
        intent.putExtra("state", state);
        intent.putExtra("score", score);
        if (getObjectType() != null) {
            intent.putExtra("object_type", getObjectType().toString());
        } else {
            intent.putExtra("object_type", "");
        }
        startActivity(intent);
    }

    @Override
    public void showNormalErrorView() {
        hideAllViews();
        errorView.setVisibility(View.VISIBLE);
        postActivityCalculate();
    }

    @Override
    public void showNormalEmptyView() {
        hideAllViews();
        emptyView.setVisibility(View.VISIBLE);
        if (type == PERSON_QUESTION || type == EXPERT_QUESTION) {
            // Person and expert-studio lists replace the empty view's text; other types keep the
            // layout's own text.
            emptyView.setText("暂时没有数据");
        }
        postActivityCalculate();
    }

    private void postActivityCalculate() {
        // The call is posted to the RecyclerView's queue, so it runs on the main thread after the
        // visibility changes just made are processed. Hosts other than ExpertPersonalActivity get
        // nothing.
        RecyclerView recyclerView = this.recyclerView;
        final FragmentActivity activity = getActivity();
        if (activity instanceof ExpertPersonalActivity) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ((ExpertPersonalActivity) activity).updateScrollableLayoutHelpStatus(2, false);
                }
            };
            recyclerView.post(runnable);
        }
    }

    @Override
    public void showLoadMoreLoading() {
        recyclerView.setLoadMoreStateLoading();
    }

    @Override
    public void showLoadMoreComplete() {
        recyclerView.setLoadMoreResultCompleted();
    }

    /**
     * Marks the footer as final. If the layout manager counts fewer than 21 items, the list jumps
     * back to the top; for example, a 15-row first page ends scrolled to row 0.
     */
    @Override
    public void showLoadMoreNoMoreData() {
        recyclerView.setLoadMoreResultNoMoreData();
        if (recyclerView.getLayoutManager().getItemCount() < 21) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showLoadMoreError() {
        recyclerView.setLoadMoreResultNetworkError(null);
    }

    @Override
    public void showRefreshLoading() {
        // These guards keep the spinner off for person and expert-studio lists, whose refresh
        // layout setButtonLocation disables.
        if (refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showRefreshComplete() {
        if (refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorToast(Throwable e) {
        ToastUtil.showMessage(e.getMessage());
    }

    /**
     * Shows the host's loading mask, so the host activity must be a BaseActivity.
     */
    @Override
    public void showNormalLoading() {
        ((BaseActivity) getActivity()).showMask();
    }

    @Override
    public void showNormalComplete() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.hideMask();
        }
    }

    /**
     * A true result from the server check opens the ask screen with request code 100, as
     * openAskActivity does, and a false result only shows a toast.
     */
    @Override
    public void showCheck(BooBean result) {
        Boolean data = result.getData();
        if (data) {
            Intent intent = new Intent(context, AskQuestionActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("keyID", keyID);
            intent.putExtra("action", action);
            startActivityForResult(intent, 100);
        } else {
            ToastUtil.showMessage("每年只能发送一次难题征集问题");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String flag) {
        // Any posted String reaches this method; only this exact flag triggers a refresh, and only
        // once a load has made the presenter (a lazy tab never shown loads when it is shown).
        if (flag.equals("question_list_change") && presenter != null) {
            refreshQuestion();
        }
    }

    @Override
    public void onRefresh() {
        refreshQuestion();
    }

    /**
     * The page parameter is left out on purpose; the presenter adds "_p" from the last page it
     * loaded.
     */
    @Override
    public void loadMore() {
        Map<String, Object> param = new HashMap<>();
        param.put("object_type", getObjectType());
        param.put("pk_object", keyID);
        presenter.loadMore(param);
    }

    private void hideAllViews() {
        normalView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Refresh always asks for page 1, like the first load. The presenter then replaces its
     * accumulated list instead of appending to it.
     */
    private void refreshQuestion() {

        Map<String, Object> param = new HashMap<>();
        param.put("object_type", getObjectType());
        param.put("pk_object", keyID);
        param.put("_p", "1.20");
        presenter.loadRefresh(param);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the regular and the alternative ask buttons lead to the same flow;
        // setButtonLocation shows only one of them.
        if (id == R.id.ask_question || id == R.id.ask_question1) {
            openAskActivity();
        }
    }

    private void openAskActivity() {
        // Any action other than "PROBSO" opens the ask screen directly. "PROBSO" first asks the
        // presenter to check the person key from shared preferences, narrowed to int, and
        // showCheck continues from the answer.
        if (!action.equals("PROBSO")) {
            Intent intent = new Intent(context, AskQuestionActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("keyID", keyID);
            intent.putExtra("action", action);
            startActivityForResult(intent, 100);
        } else {
            //请求服务器返回该用户是否可以发布难题征集问题
            presenter.checkQuestion((int) SharedPreferencesUtil.getPersonpkid(context));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from a screen started with code 100 reloads the list. Those screens
        // are the ask screens started here and in showCheck.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshQuestion();
        }
    }
}
