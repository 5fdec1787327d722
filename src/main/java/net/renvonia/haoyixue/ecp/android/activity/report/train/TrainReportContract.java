/*
 * Defines the three roles of the training report screen: the view shows spinners, paging footer
 * states, errors and rows; the presenter turns init, refresh and load-more requests into model
 * calls; and the model fetches one report page for a parameter map and answers through an
 * HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.train;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.Train;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface TrainReportContract {
    interface View {
        void showErrorToast(String msg);

        void showLoading();

        void hideLoading();

        void showRefreshing();

        void hideRefreshing();

        void showLoadMoreLoading();

        void showLoadMoreComplete();

        void showLoadMoreError();

        void showLoadMoreNoMoreData();

        /**
         * page is the page number the rows reach, and list holds every row loaded so far, not just
         * the newest page.
         */
        void showTrainData(int page, Train.DataBean.OrganizationBean organization, List<Train.DataBean.OrglistBean.RecordListBean> list);
    }

    interface Presenter {
        void refreshData(Map<String, String> param);

        void initData(Map<String, String> param);

        void loadMore(Map<String, String> param);

        void detach();
    }

    interface Model {

        void loadData(Map<String, String> param, final HttpCallback<Train> callback);

    }
}
