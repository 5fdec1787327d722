/*
 * Defines the view, presenter and model roles of the expert list screen. The presenter drives the
 * view's refresh and load-more states, and the model reports pages back through
 * HttpCallbackWithPage with the server's current page number.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.Teacher;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;

public interface ExpertListContract {
    interface View {
        void showContent(int currentPage, List<Teacher.TeacherInfo.RecordListBean> recordList);

        void showEmpty();

        void showError();

        void showLoading();

        void hideLoading();

        void showLoadMoreLoading();

        void showLoadMoreError();

        /**
         * When the flag is true the view also scrolls back to the top, which the presenter
         * requests after a short first page.
         */
        void showLoadMoreNoData(boolean b);

        void showLoadMoreComplete();
    }

    interface Presenter {
        void loadRefresh(boolean b, String _p, long pkid, String search);

        void loadMore(String _p, long pkid, String search);
        /**
         * Same contract as loadRefresh and loadMore, but backed by Model.loadDatas instead of
         * loadData.
         */
        void loadRefreshs(boolean b, String _p, long pkid, String search);

        void loadMores(String _p, long pkid, String search);
    }

    interface Model {
        void loadData(String s, final long pkid, String search, HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>> callbackWithPage);
        void loadDatas(String s, final long pkid, String search, HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>> callbackWithPage);
    }
}
