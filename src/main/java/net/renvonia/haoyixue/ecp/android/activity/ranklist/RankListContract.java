/*
 * Declares the rank list screen's roles. The View shows loading, the list and errors; the Model
 * fetches one page by its string through HttpCallback; the Presenter runs requests and can detach.
 */
package net.renvonia.haoyixue.ecp.android.activity.ranklist;

import net.renvonia.haoyixue.ecp.android.bean.RankListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface RankListContract {
    interface View {
        void showloading();

        void hideloading();

        void showRanklist(RankListBean result);

        void showErrorMessage(String message);
    }

    interface Model {
        void getRanklist(String page, HttpCallback<RankListBean> callback);
    }

    interface Presenter {
        void getRanklist(String page);

        void detach();
    }
}
