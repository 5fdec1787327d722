/*
 * Loads a course's evaluation papers the first time the page is both attached and visible, lists
 * them through ExamOldAdapter, and opens QuestionSearchActivity with the tapped paper's fields.
 * setUserVisibleHint and onActivityCreated each set one readiness flag, and whichever runs second
 * calls loadData. A successful response goes to showAssess. A server-side failure or network error
 * goes to showErrorView, which replays cached JSON if there is any and otherwise shows a retry
 * view. The root view is inflated once and kept; onDestroyView detaches it so a later onCreateView
 * can return it again.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.oldexam.ExamOldAdapter;
import net.renvonia.haoyixue.ecp.android.activity.oldexam.Test;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.helper.other.OldExamBackRequestServerHelper;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Shows the evaluation papers for one course, set up through the argument constructors (the
 * no-argument one serves only the system's restore, after which KnowledgeDetailedActivity removes
 * the page and builds it anew); the cached list
 * for the error fallback is keyed by the simple class name plus sabaid, while the request itself
 * uses pkid.
 */
@SuppressLint("ValidFragment")
public class AssessFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, ExamOldAdapter.ItemClickListener {

    /**
     * Filled by casting the host in onCreateView, so this page must sit in a
     * KnowledgeDetailedActivity or the cast throws ClassCastException.
     */
    private KnowledgeDetailedActivity activity;
    /**
     * Cached root view, reused by every later onCreateView call.
     */
    private View view;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView errorView;
    /**
     * Nothing in this class clears it, so each return to visibility after onActivityCreated
     * requests the list again.
     */
    boolean isNeedLoadData = true;
    private final String sabaid;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int pkid;
    private boolean isPrepareLoadData;
    private boolean isCanLoadData;
    private boolean needShowData = true;
    private String ck;
    /**
     * A value of 1 blocks opening papers in itemClick; any other value, including the default 0,
     * lets the tap through.
     */
    private int ifcan = 0;
    /**
     * Collects each request's Disposable so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    public AssessFragment() {
        // With an empty sabaid, the cache key becomes the bare class name, and pkid stays 0.
        this("");
    }

    public AssessFragment(String sabaid) {
        this.sabaid = sabaid;
    }

    /**
     * Read only when an item is tapped, so it takes effect for any tap after this call.
     */
    public void setIfcan(int ifcan) {
        this.ifcan = ifcan;
    }

    public AssessFragment(String sabaid, int pkid) {
        this.sabaid = sabaid;
        this.pkid = pkid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up only on first creation; later calls return the same tree that
        // onDestroyView detached.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_knowledge_assess, container, false);
            activity = (KnowledgeDetailedActivity) getActivity();
            recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
            emptyView = (TextView) view.findViewById(R.id.empty_view);
            errorView = (TextView) view.findViewById(R.id.reLoad);

            // All three views start hidden until a load result picks one of them.
            hideAllViews();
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

        // Records visibility; a load starts only if onActivityCreated has already run.
        this.isCanLoadData = isVisibleToUser;
        if (isPrepareLoadData && isCanLoadData && isNeedLoadData) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks views as ready; if the page is already visible, the load starts here instead of in
        // setUserVisibleHint.
        isPrepareLoadData = true;
        if (isCanLoadData && isNeedLoadData) {
            loadData();
        }
    }

    /**
     * A request is built on every call. The disposable is kept and cancelled when the fragment
     * is destroyed, and a network failure falls back to the cache or the retry view.
     */
    private void loadData() {
        // Builds a fresh Retrofit instance and service on every load, including retries from the
        // error view.
        ApiService assService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Test>> test = assService.getTest(pkid);
        test.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Test>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<Test> testDXHttpResult) {
                        List<Test.DataBean> data = testDXHttpResult.getResultBean().getData();
                        // Passes false, so a successful response does not write the cache.
                        if (testDXHttpResult.getResultBean().isSuccessful()){
                            showAssess(data,false);
                        }else {
                            // The server's message is toasted, then the same cache-or-retry
                            // fallback as a network error runs.
                            ToastUtil.showMessage(testDXHttpResult.getResultBean().getMessage());
                            showErrorView();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every throwable, whatever its type, takes the cache-or-retry path.
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Retrofit declaration of a GET to getcoursepaper.jsp with ck and pk_course as query
     * parameters, returning the raw response body.
     */
    public interface AssessService {
        @GET("delearn/deval/getcoursepaper.jsp")
        Observable<ResponseBody> getAssess(@Query("ck") String ck, @Query("pk_course") String pk_course);

    }

    private void showErrorView() {
        // For example, sabaid "12" gives the key "AssessFragment12"; getClass() uses the runtime
        // class, so a subclass would read a different key.
        String urlKey = getClass().getSimpleName().concat(sabaid);
        String cache = SharedPreferencesUtil.getHttpCache(activity, urlKey);
        if (!TextUtils.isEmpty(cache)) {
            // The cache must hold a JSON array of DataBean objects, because the parse expects an
            // array.
            List<Test.DataBean> list = JSON.parseArray(cache, Test.DataBean.class);
            showAssess(list,false);
        } else {
            hideAllViews();
            errorView.setVisibility(View.VISIBLE);
            // A tap retries through loadData, so a repeated failure returns here and shows this
            // view again.
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    /**
     * An empty or null list shows the empty view and reports 0 items to the activity's scroll
     * helper under slot 4; otherwise it reports the row count. A new adapter and layout manager
     * are created on every call.
     */
    private void showAssess(List<Test.DataBean> list, boolean needSaveCache) {
        // Hiding first leaves exactly one of list, empty view or error view visible after this
        // method.
        hideAllViews();
        if (null == list || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            activity.updateScrollableLayoutHelpStatus(4, 0);
        } else {
            activity.updateScrollableLayoutHelpStatus(4, list.size());
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter gets the application context and mode 1.
            ExamOldAdapter adapter = new ExamOldAdapter(activity.getApplicationContext(), list,1);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            recyclerView.setAdapter(adapter);
            // Taps on rows are routed to itemClick on this fragment.
            adapter.setItemClickListener(this);
        }
        String jsonString = JSON.toJSONString(list);

        if (needSaveCache) {
            String urlKey = getClass().getSimpleName().concat(sabaid);
            SharedPreferencesUtil.saveHttpCache(activity, urlKey, jsonString);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled before the views and activity are cleared.
        disposables.clear();
        needShowData = false;
        view = null;
        activity = null;

        recyclerView = null;
        emptyView = null;
        errorView = null;
    }

    @Override
    public View getScrollableView() {
        // Null before onCreateView and after onDestroy.
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view keeps its parent unless it is removed here, and adding a view that still
        // has a parent throws IllegalStateException on the next onCreateView.
        ViewParent parent = null;
        if (view != null) {
            parent = view.getParent();
        }
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    public void itemClick(int pkid, Test.DataBean databean) {
        // A blocked tap shows a toast and starts nothing.
        if (ifcan==1){
            ToastUtil.showMessage("需学完所有课程方可进行评估");
        }else {
            Intent it = new Intent(getActivity(), QuestionSearchActivity.class);
            // Status and pk_paper arrive as strings; a non-numeric value throws
            // NumberFormatException before the activity starts.
            it.putExtra("exam_status", Integer.parseInt(databean.getStatusX()));
            it.putExtra("exam_name", databean.getTitle());
            it.putExtra("exam_tishi", "无");
            // This pkid is the adapter's argument, which shadows the field.
            it.putExtra("exam_id", pkid);
            it.putExtra("exam_type", 0);
            it.putExtra("pk_paper", Integer.parseInt(databean.getPk_paper()));
            it.putExtra("end_time", databean.getTimeof_end());
            it.putExtra("start_time", databean.getTimeof_start());
            it.putExtra("continue_time", databean.getExam_length());
            it.putExtra("sum_score", databean.getSum_score());
            it.putExtra("pass_score", databean.getPass_score());
            it.putExtra("num", databean.getQues_number());
            it.putExtra("allow_repeat", databean.isAllow_repeat());
            // show_intro is added only when true, so the receiver sees the extra absent instead of
            // 0.
            if (databean.isShow_intro()) {
                it.putExtra("show_intro", 1);
            }
            // Both times come from the same bean, so an end of 1000 against a server time of 2000
            // adds exam_supply = 1.
            if (databean.getTimeof_end() < databean.getSys_time()) {
                it.putExtra("exam_supply", 1);
            }
            it.putExtra("need_photo", false);
            startActivity(it);
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 triggers the course-level helper request whatever the result code.
        if (requestCode == 100) {
            OldExamBackRequestServerHelper.requestServerByCourse();
        }
    }

}
