/*
 * Pairs the news screen's display callbacks with the loading requests that drive them;
 * NewsActivity implements View and NewsPresenter implements Presenter.
 */
package net.renvonia.haoyixue.ecp.android.activity.news;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.NewsType;

public interface NewsContract {
    interface View {
        void showNormalView(List<NewsType.News> news);

        void showErrorView();

        void showEmptyView();

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void loadData();
        void loadDatas();
        void loadRoleDatas(String type);
    }
}
