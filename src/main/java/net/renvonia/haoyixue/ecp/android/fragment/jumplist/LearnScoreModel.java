/*
 * Fetches ranking lists from the server through Retrofit and hands them to a caller's
 * HttpCallback. Each method builds its request from a period tag ("month", "year" or "quarter") or
 * the current date. It runs the call on the io scheduler and delivers the result on the Android
 * main thread. On a successful response the model fills each row's realName and realScore, the
 * fields shown on screen, from source fields that differ by method and tag, then passes the list
 * to onSuccess. An unsuccessful result becomes a Throwable carrying the server message and reaches
 * onFailed through onError. The methods share no state, and each call builds its own ApiService.
 */
package net.renvonia.haoyixue.ecp.android.fragment.jumplist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.BuildConfig;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

/**
 * Stateless implementation of JumpContract.Model; calls are independent of each other and may
 * overlap.
 */
class LearnScoreModel implements JumpContract.Model {

    /**
     * 根据不同标签加载数据
     *
     * @param tag
     * @param callback
     */
    @Override
    public void loadData(final String tag, final HttpCallback<List<Rank.DataBean>> callback) {
        // The tag picks the server function name, e.g. "year" gives "getMemberYearBoard"; a tag
        // other than the three leaves functionName null, and that null goes to getRank as is.
        String functionName = null;
        int page;
        if (tag.equals("month")) {
            functionName = "getMemberBoard";
        }
        if (tag.equals("year")) {
            functionName = "getMemberYearBoard";
        }
        if (tag.equals("quarter")) {
            functionName = "getQuarterMemberBoard";
        }
        // BuildConfig.APP_IDENTITY is 10, so the default branch always runs and page is always
        // 10; case 3 is never taken.
        switch (BuildConfig.APP_IDENTITY) {
            case 3:
                page = 50;
                break;
            default:
                page = 10;
        }
        // A fresh Retrofit service is built on every call; nothing is cached between calls.
        ApiService apiService = RetrofitFactory.createRetrofit()
                .create(ApiService.class);
        // The third getRank argument is the search keyword; loadData sends an empty string where
        // searchData sends the typed text.
        Observable<DXHttpResult<Rank>> rank = apiService.getRank(functionName, page, "");// 获取所有数据，再根据tag显示月分数/年分数
        // subscribeOn puts the request on the io pool, and observeOn makes onNext and onError run
        // on the main thread, so the callback may update views directly.
        rank.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Rank>>() {
                    // The Disposable is not kept, so a request started here cannot be cancelled
                    // and runs until it succeeds or fails.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<Rank> rankDXHttpResult) {
                        // The wrapper's result bean carries the success flag, the server message
                        // and the rows.
                        Rank result = rankDXHttpResult.getResultBean();
                        if (result.isSuccessful()) {
                            List<Rank.DataBean> datas = result.getData();
                            // Rows are changed in place: realName always comes from psnname, and
                            // realScore comes from score for month and quarter but from score_year
                            // for year. For example, a row with score 80 and score_year 950 shows
                            // 950 under the year tag and 80 under month.
                            for (Rank.DataBean bean : datas) {
                                // 重新设置展示的name,score
                                bean.setRealName(bean.getPsnname());
                                if (tag.equals("month")) {
                                    bean.setRealScore(bean.getScore());
                                }
                                if (tag.equals("year")) {
                                    bean.setRealScore(bean.getScore_year());
                                }
                                if (tag.equals("quarter")) {
                                    bean.setRealScore(bean.getScore());
                                }
                            }
                            // The same list, now relabelled, goes to the caller; an empty list is
                            // passed on as well.
                            callback.onSuccess(datas);
                        } else {
                            // Calling this observer's own onError sends a server refusal down the
                            // same onFailed path as a network error, with the server's message as
                            // the Throwable's text.
                            onError(new Throwable(result.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable reaches the callback unchanged.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据输入的关键字搜索数据
     *
     * @param tag
     * @param searchName
     * @param callback
     */
    @Override
    public void searchData(final String tag, String searchName,
                           final HttpCallback<List<Rank.DataBean>> callback) {
        // Same request as loadData except that the keyword goes to getRank; the function name,
        // page size and row relabelling all match loadData.
        String functionName = null;
        int page;
        if (tag.equals("month")) {
            functionName = "getMemberBoard";
        }
        if (tag.equals("year")) {
            functionName = "getMemberYearBoard";
        }
        if (tag.equals("quarter")) {
            functionName = "getQuarterMemberBoard";
        }
        switch (BuildConfig.APP_IDENTITY) {
            case 3:
                page = 50;
                break;
            default:
                page = 10;
        }
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // searchName is handed to getRank unchanged.
        Observable<DXHttpResult<Rank>> rank = apiService.getRank(functionName, page, searchName);
        rank.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Rank>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Rank> rankDXHttpResult) {
                        Rank result = rankDXHttpResult.getResultBean();
                        if (result.isSuccessful()) {
                            List<Rank.DataBean> datas = result.getData();
                            // Rows are relabelled exactly as in loadData, so a search and the full
                            // list show the same columns for a given tag.
                            for (Rank.DataBean bean : datas) {
                                // 重新设置展示的name,score
                                bean.setRealName(bean.getPsnname());
                                if (tag.equals("month")) {
                                    bean.setRealScore(bean.getScore());
                                }
                                if (tag.equals("year")) {
                                    bean.setRealScore(bean.getScore_year());
                                }
                                if (tag.equals("quarter")) {
                                    bean.setRealScore(bean.getScore());
                                }
                            }
                            callback.onSuccess(datas);
                        } else {
                            onError(new Throwable(result.getMessage()));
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
     * 根据不同标签加载数据
     *
     * @param tag
     * @param callback
     */
    @Override
    public void loadDatas(final String tag, final HttpCallback<List<Rank.DataBean>> callback) {
        // The current date from the device clock, read with Calendar's default time zone, decides
        // which period the server ranks.
        long dateTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeMillis);
        int year = calendar.get(Calendar.YEAR); // 获取当前时间是哪一年
        // Calendar.MONTH counts from 0, so 1 is added; a date in March gives 3, and that 1-based
        // month is what Utils.getQuarter receives.
        int month = calendar.get(Calendar.MONTH) + 1; // 获取当前时间是第几月
        int quarter = Utils.getQuarter(month);
        // The map holds only the keys the tag needs: month gives month and year, year gives year
        // alone, quarter gives quarter and year. In March under tag "month" it is {month=3,
        // year=current year}; any other tag leaves the map empty.
        Map<String, Object> map = new HashMap<>();
        if (tag.equals("month")) {
            map.put("month", month);
            map.put("year", year);
        }
        if (tag.equals("year")) {
            map.put("year", year);
        }
        if (tag.equals("quarter")) {
            map.put("quarter", quarter);
            map.put("year", year);
        }
        ApiService apiService = RetrofitFactory.createRetrofit()
                .create(ApiService.class);
        Observable<DXHttpResult<Rank>> ranks = apiService.getRanks(map); // 根据tag获取对应时间段的排行数据
        ranks.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Rank>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<Rank> rankDXHttpResult) {
                        Rank result = rankDXHttpResult.getResultBean();
                        if (result.isSuccessful()) {
                            List<Rank.DataBean> datas = result.getData();
                            // Here the display name joins name and corp as "name  (corp)", and the
                            // score is point cast to int, so a fractional point such as 87.9 shows
                            // as 87.
                            for (Rank.DataBean bean : datas) {
                                // 重新设置展示的name,score
                                bean.setRealName(bean.getName() + "  (" + bean.getCorp() + ")");
                                bean.setRealScore((int) bean.getPoint());
                            }
                            // The caller gets the relabelled list, or an empty list if the server
                            // sent no rows.
                            callback.onSuccess(datas);
                        } else {
                            onError(new Throwable(result.getMessage()));
                        }
                    }

                    // Errors, including the server failure sent here from onNext, are passed to
                    // the callback's failure path.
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
     * 根据输入的关键字搜索数据
     *
     * @param tag
     * @param searchName
     * @param callback
     */
    @Override
    public void searchDatas(final String tag, String searchName,
                            final HttpCallback<List<Rank.DataBean>> callback) {

    }

    /**
     * 按当前季度获取排行数据
     *
     * @param tag
     * @param searchName
     * @param callback
     */
    @Override
    public void loadSquaData(final String tag, final String searchName,
                             final HttpCallback<List<Rank.DataBean>> callback) {
        // Always asks for the current quarter and year; the tag and searchName parameters are not
        // read.
        long dateTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeMillis);
        int year = calendar.get(Calendar.YEAR); // 获取当前时间是哪一年
        int month = calendar.get(Calendar.MONTH) + 1; // 获取当前时间是第几月
        int quarter = Utils.getQuarter(month);
        Map<String, Object> map = new HashMap<>();
        map.put("quarter", quarter);
        map.put("year", year);
        ApiService apiService = RetrofitFactory.createRetrofit()
                .create(ApiService.class);
        // Uses getSquaRanks, a separate endpoint from getRanks, with the same quarter and year
        // keys that loadDatas sends for tag "quarter".
        Observable<DXHttpResult<Rank>> ranks = apiService.getSquaRanks(map);
        ranks.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Rank>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<Rank> rankDXHttpResult) {
                        Rank result = rankDXHttpResult.getResultBean();
                        if (result.isSuccessful()) {
                            List<Rank.DataBean> datas = result.getData();
                            // Rows are labelled by corp alone, with point cast to int as in
                            // loadDatas.
                            for (Rank.DataBean bean : datas) {
                                // 重新设置展示的name,score
                                bean.setRealName(bean.getCorp());
                                bean.setRealScore((int) bean.getPoint());
                            }
                            callback.onSuccess(datas);
                        } else {
                            onError(new Throwable(result.getMessage()));
                        }
                    }

                    // As in loadDatas, failures are passed to the callback.
                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
