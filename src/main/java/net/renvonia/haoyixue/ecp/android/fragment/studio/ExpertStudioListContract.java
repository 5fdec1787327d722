/*
 * Defines the roles of the expert studio list. The presenter takes a load request, and the model
 * performs it and reports start, error or raw JSON success through its Callback. The view receives
 * the resulting loading, list, empty, error and load-more footer states.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;

public interface ExpertStudioListContract {

    interface View{

        void showEmptyView();
        void showErrorView();
        void showLoading();
        void hideLoading();
        void showListView(int currentPage, List<ExpertStudioListLocalModel> list);

        void showLoadMoreComplete();
        void showLoadMoreNoDataView(boolean scrollToTop);
        void showLoadMoreErrorView();
        void showLoadMoreLoadingView();
    }

    interface Model{

        interface Callback{
            void onStart();
            void onError();
            void onSuccess(JSONObject rawJSON);
        }

        /**
         * type is one of the presenter's LOAD constants, and pageInfo has the form page.size.
         */
        void loadData(int type, String searchName, String pkCatalog, String pageInfo, Callback callback);
    }

    interface Presenter{
        void loadData(int type, String searchName, String pkCatalog, String pageInfo);
    }
}
