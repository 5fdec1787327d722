/*
 * Pairs the course-list screen with its loader. The Presenter runs refresh and paging requests and
 * reports back only through the View callbacks. These callbacks split into full-screen states
 * (content, empty, error, loading) and footer states for loading more. The _p, function and ref
 * arguments are carried into the server request.
 */
package net.renvonia.haoyixue.ecp.android.fragment.mine;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFive;

/**
 * 我的课程契约类
 */

public interface MyCourseContract {

    interface View {

        void showContent(int currentPage, List<HomeTypeFive> recordList);   //加载数据 currentPage:当前页

        void showEmpty();           //显示数据为空

        void showLoading();         //显示正在加载

        void showError();           //显示请求数据错误

        void hideLoading();

        void showLoadMoreLoading(); //显示正在加载更多数据

        void showLoadMoreError();   //显示加载更多数据错误

        void showLoadMoreNoData();  //显示没有数据

        void showLoadMoreComplete();//是否可以加载更多
    }


    interface Presenter {
        /**
         * 下拉刷新，请求最新数据
         */
        void loadRefresh(boolean isFirstTime, String _p,String function,int ref);

        /**
         * 加载更多数据
         */
        void loadMore(String _p,String function,int ref);

    }
}
