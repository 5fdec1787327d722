/*
 * Fetches the branch ranking from the server for the month or year tag, with optional search text,
 * and hands the rows to a callback. loadData and searchData both pick a server function from the
 * tag and request it through an ApiService on the IO scheduler. Results are observed on the
 * Android main thread, so the callback runs on the UI thread. Before the rows are passed on, each
 * one gets a display name from its code name and a display score chosen by the tag, so the list
 * can read the same fields for any period. A result flagged as unsuccessful goes through onError,
 * so the callback has a single failure path.
 */
package net.renvonia.haoyixue.ecp.android.fragment.jumplist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 * 支部排行版的model类
 */
class BranchJumpModel implements JumpContract.Model {


    /**
     * 按 tag 加载月或年排行
     */
    @Override
    public void loadData(final String tag, final HttpCallback<List<Rank.DataBean>> callback) {


        // The tag picks the server function: "month" gives getBranchBoard and "year" gives
        // getBranchYearBoard.
        String function = null;
        if (tag.equals("month")) {
            function = "getBranchBoard";
        }
        if (tag.equals("year")) {
            //getBranchYearBoard    支部年排行榜
            function = "getBranchYearBoard";
        }
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The empty third argument is the search text; searchData sends the user's input in the
        // same place and otherwise makes the same call.
        Observable<DXHttpResult<Rank>> observable = service.getRank(function, 10, "");
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers onNext and
        // onError on the main thread, where the presenter changes views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Rank>>() {
                    // The Disposable is not kept, so the request runs to its end; the presenter's
                    // detach is what keeps a late reply away from the fragment.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Rank> rankDXHttpResult) {


                        Rank resultBean = rankDXHttpResult.getResultBean();
                        // Only a successful result has its rows adjusted and passed on. Otherwise
                        // the server message becomes a Throwable, so the failure takes the same
                        // path as a network error.
                        if (resultBean.isSuccessful()) {
                            List<Rank.DataBean> data = resultBean.getData();
                            for (Rank.DataBean bean : data) {
                                // realName comes from code_name. realScore comes from score for
                                // "month" and "quarter", and from score_year for "year". For
                                // example, with tag "year", a row with score 5 and score_year 40
                                // gets realScore 40.
                                bean.setRealName(bean.getCode_name());

                                if (tag.equals("month")) {
                                    bean.setRealScore(bean.getScore());
                                }
                                if (tag.equals("year")) {
                                    bean.setRealScore(bean.getScore_year());
                                }
                                if (tag.equals("quarter")) {   //季度
                                    bean.setRealScore(bean.getScore());
                                }

                            }

                            callback.onSuccess(data);
                        } else {
                            // onError is called directly, so the server message reaches
                            // callback.onFailed, where the presenter shows it as a toast.
                            onError(new Throwable(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 按 tag 搜索月或年排行
     */
    @Override
    public void searchData(final String tag, String msg, final HttpCallback<List<Rank.DataBean>> callback) {


        // The function is chosen the same way as in loadData; only the search text sent to getRank
        // differs.
        String function = null;
        if (tag.equals("month")) {
            function = "getBranchBoard";
        }
        if (tag.equals("year")) {
            //getBranchYearBoard    支部年排行榜
            function = "getBranchYearBoard";

        }
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // msg is sent as given, untrimmed; the party member fragment only searches with non-blank
        // text.
        Observable<DXHttpResult<Rank>> observable = service.getRank(function, 10, msg);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Rank>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Rank> rankDXHttpResult) {


                        Rank resultBean = rankDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            List<Rank.DataBean> data = resultBean.getData();
                            // Rows are adjusted exactly as in loadData, so search results fill the
                            // same realName and realScore fields.
                            for (Rank.DataBean bean : data) {
                                bean.setRealName(bean.getCode_name());

                                if (tag.equals("month")) {
                                    bean.setRealScore(bean.getScore());
                                }
                                if (tag.equals("year")) {
                                    bean.setRealScore(bean.getScore_year());
                                }
                                if (tag.equals("quarter")) {   //季度
                                    bean.setRealScore(bean.getScore());
                                }

                            }

                            callback.onSuccess(data);
                        } else {
                            onError(new Throwable(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadDatas(String tag,HttpCallback<List<Rank.DataBean>> callback) {

    }

    @Override
    public void searchDatas(String tag, String msg, HttpCallback<List<Rank.DataBean>> callback) {

    }

    @Override
    public void loadSquaData(String tag, String msg, HttpCallback<List<Rank.DataBean>> callback) {

    }
}
