/*
 * Fetches the course list for MyCourseFragment and reports each outcome through
 * MyCourseContract.View. loadRefresh requests the first page: a paged call through getMyCourse,
 * or, for the appraise function, a single unpaged call through getMyAppraiseCourses. It keeps the
 * returned list in recordList. loadMore requests the page named by _p, appends it to recordList
 * and hands back the whole list, so it relies on a successful refresh having run first. Each
 * callback runs on the main thread and checks view for null; detach sets view to null, so results
 * that arrive after the fragment is destroyed are ignored.
 */
package net.renvonia.haoyixue.ecp.android.fragment.mine;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.CoursesListBean;
import net.renvonia.haoyixue.ecp.android.bean.Course;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFive;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 我的课程
 */

public class MyCoursePresenter implements MyCourseContract.Presenter {

    /**
     * Set to null by detach; callbacks test it before touching the screen.
     */
    private MyCourseContract.View view;
    /**
     * All pages loaded since the last successful refresh; a refresh replaces it and loadMore
     * appends to it, so it can be the same list object the fragment holds.
     */
    private List<HomeTypeFive> recordList;

    public MyCoursePresenter(MyCourseContract.View view) {
        this.view = view;
    }

    /**
     * 下拉刷新，请求最新数据
     */
    @Override
    public void loadRefresh(final boolean isFirstTime, String _p,String function,int ref) {
        view.showLoading();              //显示动画
        // Resets the footer so that an earlier no-more-data or error state does not stay after a
        // refresh.
        view.showLoadMoreComplete();
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Log.e("refstring",ref+"-----------------");
        // ref becomes the boolean sent with the appraise request: 1 gives true, and any other
        // value gives false.
        boolean ifjudges=false;
        if(ref==1){
            ifjudges=true;
        }


        // Every function except getMyAppraiseCourses goes through the paged endpoint with the _p
        // token.
        if(!function.equals("getMyAppraiseCourses")){
            Observable<DXHttpResult<Course>>   observable = apiService.getMyCourse(function, _p);
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DXHttpResult<Course>>() {
                                   @Override
                                   public void accept(DXHttpResult<Course> courseDetailDXHttpResult) throws Exception {
                                       if (view != null) {
                                           view.hideLoading();
                                           Course bean = courseDetailDXHttpResult.getResultBean();
                                           if (bean.isSuccessful()) {
                                               Course.DataBean data = bean.getData();
                                               List<HomeTypeFive> list = data.getRecordList();
                                               // An empty first page shows the empty view and
                                               // leaves recordList unchanged.
                                               if (list == null || list.size() == 0) {
                                                   view.showEmpty();
                                               } else {
                                                   recordList = list;
                                                   // The server's currentPage drives the fragment's
                                                   // next _p token.
                                                   view.showContent(data.getCurrentPage(), list);
                                               }
                                           } else {
                                               // A failure reported by the server shows the error
                                               // view along with the server's message.
                                               view.showError();
                                               ToastUtil.showMessage(bean.getMessage());
                                           }
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view != null) {
                                view.hideLoading();
                                // Only the first load replaces the screen with the error view; a
                                // pull-down refresh keeps the list and just shows the exception's
                                // message.
                                if (isFirstTime) view.showError();
                                else ToastUtil.showMessage(throwable.getMessage());
                            }
                        }
                    });

        }else{
            // The appraise list takes no page token; ifjudges carries the ref flag instead.
            Observable<DXHttpResult<CoursesListBean>>   observable = apiService.getMyAppraiseCourses(function, ifjudges);
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DXHttpResult<CoursesListBean>>() {
                                   @Override
                                   public void accept(DXHttpResult<CoursesListBean> courseDetailDXHttpResult) throws Exception {
                                       if (view != null) {
                                           view.hideLoading();
                                           CoursesListBean bean = courseDetailDXHttpResult.getResultBean();
                                           if (bean.isSuccessful()) {
                                               List<HomeTypeFive> list = bean.getData();
                                               if (list == null || list.size() == 0) {
                                                   view.showEmpty();
                                               } else {
                                                   recordList = list;
                                                   // Reported as page 1, so the fragment caches it and
                                                   // sets _p to "2.20", though loadMore never uses that
                                                   // token for this function.
                                                   view.showContent(1, list);
                                               }
                                           } else {
                                               view.showError();
                                               ToastUtil.showMessage(bean.getMessage());
                                           }
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view != null) {
                                view.hideLoading();
                                if (isFirstTime) view.showError();
                                else ToastUtil.showMessage(throwable.getMessage());
                            }
                        }
                    });

        }


    }


    /**
     * 加载更多数据
     */
    @Override
    public void loadMore(String _p,String function,int ref) {
        // Appraise courses are not paged, so there is never more to load for them.
        view.showLoadMoreLoading();
        if (function.equals("getMyAppraiseCourses")) {
            view.showLoadMoreNoData();
            return;
        }
        // Until a refresh has loaded the first page (only the cache shows), there is no list to
        // append to; the footer offers the load again.
        if (recordList == null) {
            view.showLoadMoreError();
            return;
        }
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // _p names the next page, for example "2.20" after the first refresh.
        Observable<DXHttpResult<Course>>   observable = apiService.getMyCourse(function, _p);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<Course>>() {
                               @Override
                               public void accept(DXHttpResult<Course> courseDetailDXHttpResult) throws Exception {
                                   if (view != null) {
                                       Course bean = courseDetailDXHttpResult.getResultBean();
                                       if (bean.isSuccessful()) {
                                           Course.DataBean data = bean.getData();
                                           List<HomeTypeFive> list = data.getRecordList();
                                           // An empty page marks the end of the list.
                                           if (list == null || list.size() == 0) {
                                               view.showLoadMoreNoData();
                                           } else {
                                               // Appends in place, so the fragment receives the
                                               // same growing list, and the new currentPage moves
                                               // _p on for the following call.
                                               recordList.addAll(list);
                                               view.showContent(data.getCurrentPage(), recordList);
                                               // Re-enables the footer so another pull-up can load
                                               // the next page.
                                               view.showLoadMoreComplete();
                                           }
                                       } else {
                                           // A failure leaves recordList and _p as they were, so a
                                           // retry asks for the same page.
                                           view.showLoadMoreError();
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            // Network errors change only the footer; the list on screen stays as
                            // it is.
                            view.showLoadMoreError();
                        }
                    }
                });
    }

    public void  detach(){
        // From here on, any pending callback finds view null and does nothing.
        view = null;
        if (recordList != null) {
            // Clearing also empties the fragment's list when both hold the same object from the
            // last showContent.
            recordList.clear();
        }
        recordList = null;
    }
}
