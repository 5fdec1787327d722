/*
 * Shows a course's evaluation items with their average ratings, lets the user rate items, and
 * submits the collected ratings. setPkid and setTitle must be called before onActivityCreated,
 * which reads both, starts a fresh grade list and calls loadData. On a non-empty result, showData
 * renders one EvaluateModuleLayout per item and shows the overall average. Each module's rating
 * callback writes into updateEvaluateBean's grade list; the post button serializes that list to
 * JSON and sends it through addEvaluateGrade, and a successful send hides the button and reloads.
 * All subscriptions go into one CompositeDisposable that is cleared when the view is destroyed.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valdezo.niceratingbar.NiceRatingBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.EvaluateBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.UpdateEvaluateBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.EvaluateModuleLayout;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

/**
 * getScrollableView hands the NestedScrollView to callers of MultiScrollableViewHelper's
 * ScrollableContainer contract.
 */
public class EvaluateFragment extends Fragment implements MultiScrollableViewHelper
        .ScrollableContainer {

    private NestedScrollView scrollView;
    private NiceRatingBar RatingBar;

    private TextView tvtitle;
    private TextView tv_grade_avg;
    private TextView tv_post;
    private LinearLayout linearLayout;
    private LinearLayout linearLayoutAll;

    private View view;

    private KnowledgeDetailedActivity activity;

    /**
     * Pending ratings to submit. Every onActivityCreated replaces it with a new instance holding
     * an empty grade list, so unsent ratings do not survive the view being rebuilt.
     */
    private UpdateEvaluateBean updateEvaluateBean;

    /**
     * Course id, used both as the id for loadData and as the first field of each grade entry, so
     * it must be set before onActivityCreated runs.
     */
    private int pkid;

    private String title;
    /**
     * Item count of the last non-empty load, returned by getSize. It stays 0 until such a load
     * arrives, and an empty result leaves it unchanged.
     */
    private int listsize = 0;

    /**
     * Holds the subscription of every request. It is cleared rather than disposed in
     * onDestroyView, so responses arriving after the view goes away are dropped while the
     * container still accepts subscriptions when the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused, so the lookups below run only on the
        // first call and later calls return the same view with the same bound widgets.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_evaluate, container, false);
            // The cast assumes the host is KnowledgeDetailedActivity; any other host makes this
            // line throw ClassCastException.
            activity = (KnowledgeDetailedActivity) getActivity();
            tvtitle = (TextView) view.findViewById(R.id.tv_title);
            scrollView = (NestedScrollView) view.findViewById(R.id.nested_scrollview);
            RatingBar = (NiceRatingBar) view.findViewById(R.id.avg_ratingbar);
            linearLayout = (LinearLayout) view.findViewById(R.id.layout_variable_content);
            tv_grade_avg = (TextView) view.findViewById(R.id.grade_avg);
            tv_post = (TextView) view.findViewById(R.id.gotopost);
            linearLayoutAll = (LinearLayout) view.findViewById(R.id.linear_all);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvtitle.setText(title);
        List<String> arraylist = new ArrayList<>();
        // A new bean with an empty list each time, so the post button's size check below fails
        // until a module reports a rating.
        updateEvaluateBean = new UpdateEvaluateBean();
        updateEvaluateBean.setGradeArray(arraylist);
        loadData(pkid);

        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submission needs at least one rated item; with an empty list only a toast is
                // shown and no request is made.
                if (updateEvaluateBean.getGradeArray().size() > 0) {
                    Gson gson = new Gson();
                    String s = gson.toJson(updateEvaluateBean);
                    Log.e("jsonstring",s);
                    addEvaluateGrade(s);
                } else {
                    ToastUtil.showMessage("请先进行评分");
                }
            }
        });

    }

    public int getSize() {
        return listsize;
    }

    /**
     * Called only from loadData's onNext with a non-empty list. It passes the item count to the
     * host activity, renders the modules, sets the rating bar to the mean, and shows that mean
     * rounded to two places.
     */
    private void showData(List<EvaluateBean.DataBean> data) {

        ((KnowledgeDetailedActivity) EvaluateFragment.this.getActivity())
                .updateScrollableLayoutHelpStatus(3,data.size());
        this.listsize = data.size();

        float avg_evaluate = avg_evaluateandsetData(data);

        RatingBar.setRating(avg_evaluate);
        // Example: item averages 4, 4.5 and 4 sum to 12.5, and 12.5 / 3 = 4.1666…, which
        // BigDecimal with HALF_UP at scale 2 turns into 4.17 before DoubleTrans formats it and the
        // suffix is appended.
        double d = avg_evaluate;
        BigDecimal b2 = new BigDecimal(d);
        double rounded_2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_grade_avg.setText(DoubleTrans.doubleTrans(rounded_2) + "分");

    }


    /**
     * Rebuilds the module list and returns the mean of every item's avg_grade. It also sums the
     * user's own grade per item: a non-zero total means the user has already rated, so the post
     * button is hidden. Callers must pass a non-empty list, because the mean divides by
     * data.size().
     */
    private float avg_evaluateandsetData(List<EvaluateBean.DataBean> data) {
        float sum_evaluate = 0;
        int my_evaluate = 0;
        int index = 0;
        Context context = getActivity().getApplicationContext();
        // Clearing first keeps a reload, such as the one after a successful submit, from appending
        // a second set of modules.
        linearLayout.removeAllViews();
        for (EvaluateBean.DataBean bean : data) {
            index += 1;
            sum_evaluate += bean.getAvg_grade();
            my_evaluate += bean.getGrade();
            // Indexes are 1-based and follow list order.
            bean.setIndex(index);
            EvaluateModuleLayout evaluateModuleLayout = new EvaluateModuleLayout(context,
                    bean);
            evaluateModuleLayout.setMoreClickListener(new EvaluateModuleLayout.MoreClickListener() {
                @Override
                public void moreClickEvent(int pk_evaluate, int grade) {

                    // Each callback appends an entry in the form "pkid,pk_evaluate,grade". Rating
                    // the same item again replaces its earlier entry.
                    String prefix = pkid + "," + pk_evaluate + ",";
                    List<String> grades = updateEvaluateBean.getGradeArray();
                    // Walking backwards keeps indexes valid while entries are removed. The
                    // trailing comma in prefix stops item 3 from matching item 30's entry. Example
                    // with pkid 7: rating item 3 with 4 and then with 5 leaves only "7,3,5".
                    for (int i = grades.size() - 1; i >= 0; i--) {
                        if (grades.get(i).startsWith(prefix)) {
                            grades.remove(i);
                        }
                    }
                    String evaluate = pkid + "," + pk_evaluate + "," + grade;
                    updateEvaluateBean.getGradeArray().add(evaluate);

                }
            });
            linearLayout.addView(evaluateModuleLayout);
        }
        // data.size() is at least 1 here, because loadData returns before showData when the list
        // is empty.
        float avg_evaluate = sum_evaluate / data.size();
        if (my_evaluate != 0) {
            tv_post.setVisibility(View.GONE);
        } else {
            tv_post.setVisibility(View.VISIBLE);
        }
        return avg_evaluate;

    }


    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }


    /**
     * Builds a new Retrofit service on each call and fetches the items for the given course on an
     * IO thread, delivering results on the main thread. A null or empty list hides the whole
     * linear_all container and skips showData. Otherwise the container is shown again, which
     * matters when a reload follows an empty result. Errors leave the views unchanged.
     */
    private void loadData(int pkid) {

        ApiService assService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<EvaluateBean>> test = assService.getEvaluates
                (pkid);

        test.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<EvaluateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<EvaluateBean> dxHttpResult) {
                        EvaluateBean resultBean = dxHttpResult.getResultBean();
                        List<EvaluateBean.DataBean> data = resultBean.getData();

                        if (data == null || data.size() == 0) {
                            linearLayoutAll.setVisibility(View.GONE);
                            return;
                        }

                        linearLayoutAll.setVisibility(View.VISIBLE);

                        showData(data);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Sends a single rating as a map with keys pk_course, pk_evaluate and grade. The host's
     * loading indicator is hidden on either a response or an error, and the toast reflects
     * isSuccessful. The views are not reloaded.
     */
    private void postData(int pkid, int pk_evaluate, int evaluate) {

        final KnowledgeDetailedActivity activity = (KnowledgeDetailedActivity) EvaluateFragment
                .this.getActivity();
        activity.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("pk_course", pkid);
        map.put("pk_evaluate", pk_evaluate);
        map.put("grade", evaluate);

        ApiService assService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> test = assService.postEvaluateGrade
                (map);

        test.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> dxHttpResult) {
                        activity.hideLoading();
                        HttpResult result = dxHttpResult.getResultBean();
                        if (result.isSuccessful()) {
                            ToastUtil.showMessage("评分成功");
                        } else {
                            ToastUtil.showMessage("评分失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        ToastUtil.showMessage("评分失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the serialized grade list in one request. The activity is captured as final so the
     * callbacks can hide the loading indicator shown here. On success the post button is hidden
     * and loadData refreshes the averages and the user's grades. A failed result or an error only
     * shows a toast, and the pending grades stay for another attempt.
     */
    private void addEvaluateGrade(String jsonstring) {
        final KnowledgeDetailedActivity activity = (KnowledgeDetailedActivity) EvaluateFragment
                .this.getActivity();
        activity.showLoading();

        ApiService assService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> test = assService.addEvaluateGrades
                (jsonstring);

        test.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> dxHttpResult) {
                        activity.hideLoading();
                        HttpResult result = dxHttpResult.getResultBean();
                        if (result.isSuccessful()) {
                            ToastUtil.showMessage("评分成功");
                            tv_post.setVisibility(View.GONE);
                            loadData(pkid);
                        } else {
                            ToastUtil.showMessage("评分失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        ToastUtil.showMessage("评分失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
