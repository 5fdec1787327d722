/*
 * Defines the three roles of the ranking screens. The fragments implement View, a Model fetches
 * rows and reports through HttpCallback, and a Presenter ties the two together. The presenter
 * wraps each request in either the mask or the swipe spinner. On success it shows either the empty
 * view or the list; on failure it shows the error view followed by a toast.
 */
package net.renvonia.haoyixue.ecp.android.fragment.jumplist;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface JumpContract {
    interface View {

        /**
         * 显示加载框
         */
        void showLoading();

        /**
         * 隐藏加载框
         */
        void hideLoading();

        /**
         * 显示刷新中图标
         */
        void showRefreshing();

        /**
         * 隐藏刷新中图标
         */
        void showRefreshComplete();

        /**
         * 显示错误信息
         */
        void showErrorView();


        /**
         * 显示错误信息
         */
        void showErrorToast(String exception);


        /**
         * 显示空数据信息
         */
        void showEmptyView();


        /**
         * 显示封装好的列表
         */

        void showListView(List<Rank.DataBean> ranks);


    }


    interface Model {

        /**
         * Each method returns rows through callback.onSuccess or reports a failure through
         * callback.onFailed; tag picks the ranking period and msg is search text.
         */
        void loadData(String tag, HttpCallback<List<Rank.DataBean>> callback);
        void loadDatas(String tag, HttpCallback<List<Rank.DataBean>> callback);
        void searchData(String tag, String msg, HttpCallback<List<Rank.DataBean>> callback);
        void searchDatas(String tag, String msg, HttpCallback<List<Rank.DataBean>> callback);
        void loadSquaData(String tag,String msg,HttpCallback<List<Rank.DataBean>> callback);

    }


    interface Presenter {

        /**
         * Methods without the trailing s use Model.loadData, and those ending in s use
         * Model.loadDatas. The load methods show the mask, and the refresh methods show the swipe
         * spinner.
         */
        void loadData(String tag);
        void loadDatas(String tag);
        void searchData(String tag, String msg);

        void refreshData(String tag);
        void refreshDatas(String tag);

        void loadSquaData();
        void refreshSuaData();
    }
}
