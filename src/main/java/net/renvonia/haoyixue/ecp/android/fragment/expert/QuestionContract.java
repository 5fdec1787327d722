/*
 * Defines the view, presenter and model roles of a question-and-answer list. The view offers three
 * groups of states (normal load, pull-down refresh and pull-up load more), plus showing the list
 * rows, an error toast and a check result. Presenter load methods take the same parameter map type
 * as Model.loadData, which answers through a paged callback. checkQuestion takes an int id on both
 * presenter and model; the model answers through HttpCallback<BooBean>, and the view receives that
 * result in showCheck.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.Wenda;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;

/**
 * 问答列表的契约类
 */

public interface QuestionContract {
    interface View {
        void showNormalLoading();

        void showNormalEmptyView();

        void showNormalErrorView();

        void showNormalComplete();

        void showRefreshLoading();

        void showRefreshComplete();

        void showLoadMoreLoading();

        void showLoadMoreComplete();

        void showLoadMoreError();

        void showLoadMoreNoMoreData();

        void showQuestionView(List<Wenda.DataBean.WenDaList> wenDaLists);

        void showErrorToast(Throwable e);

        void showCheck(BooBean result);
    }

    interface Presenter {
        void loadNormal(Map<String,Object> param);

        void loadMore(Map<String,Object> param);

        void loadRefresh(Map<String,Object> param);

        void checkQuestion(int interlocutionPkid);
    }

    interface Model {
        void loadData(Map<String,Object> param, HttpCallbackWithPage<List<Wenda.DataBean.WenDaList>> callbackWithPage);

        void checkQuestion(int interlocutionPkid, HttpCallback<BooBean> callback);
    }
}
