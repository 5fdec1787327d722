/*
 * Declares the three roles of the home screen's model-view-presenter split. The Model runs network
 * requests and answers through HttpCallback. The Presenter forwards view requests to the Model and
 * maps each result onto View calls. The View renders home data, domain data, loading state and
 * errors.
 */
package net.renvonia.haoyixue.ecp.android.fragment.home;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.DomainsBean;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeLive;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface HomeContract {
    /**
     * Each method starts one asynchronous request and reports through its callback instead of
     * returning a value; updateLivew is the model side of Presenter.updateLive.
     */
    interface Model {
        void loadData(String headers, HttpCallback<Home> callback);
        void getDomins(String headers, HttpCallback<DomainsBean> callback);
        void updateArticleStatus(int pkid, HttpCallback<HttpResult> callback);
        void addArticleCount(int pkid, HttpCallback<HttpResult> callback);
        void checkData(String headers, HttpCallback<Home> callback);
        void addEbookHistory(int pkid, HttpCallback<HttpResult> callback);
        void addLive(int pk_live_broadcast, int type, HttpCallback<BooBean> callback);
        void refreshLive(int pk_live_broadcast, HttpCallback<HttpResult> callback);
        void updateLivew(int pkid, HttpCallback<HttpResult> callback);
    }

    interface View {
        void showErrorView();
        void showLoading();
        void hideLoading();
        /**
         * HomePresenter.loadData always passes false for isRefresh.
         */
        void showHomeData(Home data, boolean isRefresh);
        void showDominData(DomainsBean domainsBean);
        void showCheckData(Home data);
        void showErrorToast(String error);
        /**
         * homeTypeLive is the same object the caller handed to Presenter.addLive, passed back
         * unchanged alongside the server's flag.
         */
        void showAddSuccess(boolean add, HomeTypeLive homeTypeLive);
    }


    interface Presenter{
        void loadData(String headers);
        void getDomins(String headers);
        void updateArticleStatus(int pkid);
        void addArticleCount(int pkid);
        void checkData(String headers);
        void addEbookHistory(int pkid);
        void addLive(int pk_live_broadcast, int type, HomeTypeLive homeTypeLive);
        void refreshLive(int pk_live_broadcast);
        void updateLive(int pkid);
        void detach();
    }

}
