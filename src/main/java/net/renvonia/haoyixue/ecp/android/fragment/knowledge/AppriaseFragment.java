/*
 * Shows one course's appraisal questions in a list, lets the user score each one, and sends those
 * scores and their total to the server. The host sets pkid, ifcomlpete and completesclick.
 * onActivityCreated then loads the questions for pkid and copies the user's existing scores into
 * scorelist. Each score change reported by AppraiseAdapter posts that single score and updates
 * scorelist and sumscore by the difference; once the appraisal is complete, each change also
 * resubmits the total. The post button submits the sum of scorelist, and a successful submit hides
 * the button, marks the appraisal complete and notifies the host through Completesclick.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.AppraiseAdapter;
import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

/**
 * 知识详情之评价
 */

public class AppriaseFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, AppraiseAdapter.ItemClickListener {

    /**
     * The host activity is cast to KnowledgeDetailedActivity, so this fragment can only sit in
     * that activity; it provides the loading indicator and the scroll helper.
     */
    private KnowledgeDetailedActivity activity;
    private View view;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView errorView;
    private TextView post;

    /**
     * Course key sent with every request; it must be set before onActivityCreated, because
     * loadData reads it then.
     */
    private int pkid;
    public void setPkid(int pkid) {
        this.pkid = pkid;
    }
    /**
     * True once the appraisal has been submitted: the post button is then hidden and each score
     * change resubmits the total. It is set by the host and by a successful submit.
     */
    private boolean ifcomlpete=false;
    public void setIfcomlpete(boolean ifcomlpete) {
        this.ifcomlpete = ifcomlpete;
    }
    //回调接口判断是否评价
    private Completesclick completesclick;
    public void setCompletesclick(Completesclick completesclick) {
        this.completesclick = completesclick;
    }

    /**
     * One entry per question, in list order; null until a non-empty list loads. sumscore is the
     * running total sent to completeApprside.
     */
    int[] scorelist=null;
    int sumscore=0;
    /**
     * Only the load request is kept so onDestroy can dispose it; the post and submit requests are
     * not tracked.
     */
    private Disposable loadDisposable;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused if the fragment's view is created again, so the
        // lookups and the button listener are set up only the first time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_knowledge_appraise, container, false);
            activity = (KnowledgeDetailedActivity) getActivity();
            recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
            emptyView = (TextView) view.findViewById(R.id.empty_view);
            errorView = (TextView) view.findViewById(R.id.reLoad);
            post= (TextView) view.findViewById(R.id.tv_post);
            hideAllViews();
            post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The button recomputes the total from scorelist instead of using sumscore, so
                   // the first submit sends the true sum; scores 4, 5 and 3 submit 12.
                   sumscore=getsumscore();
                    Log.e("sumscore",sumscore+"----");
                       submit(sumscore);
                }
            });
        }
        return view;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until the activity exists, because loadData calls activity.showLoading and
        // later the activity's scroll helper.
        loadData();
    }

    // 隐藏所有View
    private void hideAllViews() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        // Disposing stops delivery, so a load still in flight cannot reach its onNext or onError
        // after the fragment is destroyed.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }

    private void loadData() {
        activity.showLoading();
        ApiService apiService = RetrofitFactory.createRetrofit()
                .create(ApiService.class);
        Observable<DXHttpResult<AssessesInformationBean>> myAppraiseQuestions = apiService.getMyAppraiseQuestions(pkid);
        myAppraiseQuestions.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<AssessesInformationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A retry overwrites this with the newer request's Disposable.
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<AssessesInformationBean> assessesInformationBeanDXHttpResult) {
                        activity.hideLoading();
                        AssessesInformationBean resultBean = assessesInformationBeanDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            List<AssessesInformationBean.DataBean> data = resultBean.getData();
                            // Each successful load rebuilds scorelist from the server's current
                            // scores, replacing local edits; an empty list leaves the previous
                            // array in place.
                            if (data != null && data.size()>0){
                                scorelist=new int[data.size()];
                                setscore(data);
                            }

                            showList(data);
                            // When the appraisal is already complete, the total is taken from the
                            // loaded scores so later changes can adjust it by their difference.
                            if (ifcomlpete){
                                post.setVisibility(View.GONE);
                                sumscore=getsumscore();//第一次进来总分等于之前的
                            }else {
                                post.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A refused load shows the error view, and tapping it runs loadData
                            // again.
                            ToastUtil.showMessage(assessesInformationBeanDXHttpResult.getResultBean().getMessage());
                            hideAllViews();
                            errorView.setVisibility(View.VISIBLE);
                            errorView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        ToastUtil.showMessage(e.getMessage());
                        hideAllViews();
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showList(List<AssessesInformationBean.DataBean> data) {
        hideAllViews();
        // A null or empty list shows the empty view and tells the scroll helper there are 0 rows.
        if (data == null || data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            activity.updateScrollableLayoutHelpStatus(3, 0);
            return;
        }
        activity.updateScrollableLayoutHelpStatus(3, data.size());
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are set on every load, so a reload replaces the whole
        // list; this fragment listens for score changes.
        AppraiseAdapter adapter = new AppraiseAdapter(activity.getApplicationContext(), data, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(int pkids, int mycheckscore,int position) {
        Log.e("seekclick", pkid+"--"+pkids+"--"+mycheckscore+"========"+position);
        int oldscore=scorelist[position];
        scorelist[position] = mycheckscore;
        int scorechange=mycheckscore-oldscore;
        // The single score is posted at once, whether or not the appraisal is complete.
        postappraise(pkids, mycheckscore);
        if (ifcomlpete){
            sumscore=sumscore+scorechange;
            Log.e("sumscore",sumscore+"----");
            submit(sumscore);
        }

    }

    private void postappraise(int pkids, int mycheckscore) {
        ApiService apiService = RetrofitFactory.createRetrofit()
                .create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // Each request names the course, the question's pkids and its new score.
        map.put("pk_course", pkid);
        map.put("pk_appraise_question", pkids);
        map.put("score", mycheckscore);
        Observable<DXHttpResult<HttpResult>> appraises = apiService.addApprside(map);
        appraises.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        Log.e("seekclick", httpResultDXHttpResult.getResultBean().getStatus()+"========success");
                        // A score the server refuses here, or never gets (onError), is told, and
                        // the list is read again so that the sliders and the total show what the
                        // server holds.
                        if (!httpResultDXHttpResult.getResultBean().isSuccessful()) {
                            ToastUtil.showMessage(httpResultDXHttpResult.getResultBean().getMessage());
                            loadData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("seekclick", "========error");
                        ToastUtil.showMessage(e.getMessage());
                        loadData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends the course total. On success the post button hides, the host is notified and
     * ifcomlpete turns true; errors are only logged, so the button stays visible and can be
     * pressed again.
     */
    private void submit(int sumscore) {
        ApiService apiService = RetrofitFactory.createRetrofit()
                .create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("pk_course", pkid);
        map.put("score",sumscore);
        Observable<DXHttpResult<HttpResult>> appraises = apiService.completeApprside(map);
        appraises.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        Log.e("seekclick", httpResultDXHttpResult.getResultBean().getStatus()+"========success");
                        if (httpResultDXHttpResult.getResultBean().isSuccessful()){
                            post.setVisibility(View.GONE);
                            // completesclick is called without a null check, so the host must set
                            // it before any submit can succeed.
                            completesclick.oncomplete();//回调接口判断让上面控件刷新
                            ifcomlpete=true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("seekclick", "========error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 定义回调接口
     */
    public interface Completesclick {
        void oncomplete();
    }

    /**
     * Copies each question's my_score into scorelist by index; scorelist must already be sized to
     * the list, as loadData does just before.
     */
    private void setscore(List<AssessesInformationBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            scorelist[i] = data.get(i).getMy_score();
        }
    }

    /**
     * Plain sum of scorelist, e.g. {4, 5, 3} gives 12; the result feeds both the post button and
     * the starting total for a completed appraisal.
     */
    private int getsumscore() {
        int sum=0;
        // 没有评价题目时分数列表未初始化
        if (scorelist == null) {
            return sum;
        }
        for (int i:scorelist){
            sum+=i;
        }
        return sum;
    }
}
