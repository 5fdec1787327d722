package net.renvonia.haoyixue.ecp.android.activity.RankManage;

import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * Contract tying together the model, view and presenter of the rank screen.
 */
public interface RankContract {
    interface Model {
        void loadData(int pk_paper, HttpCallback<ClassManagent> httpApiCallback);

    }

    interface View {

        /**
         * isRefresh tells the view whether to replace the shown data or add to it.
         */
        void showClassData(ClassManagent classManagent, boolean isRefresh);

        void hideLoading();

        void showErrorView();

        void showLoading();

        void showErrorToast(String show);

    }

    interface Presenter {
        /**
         * The int parameter is named isRefresh, while the model takes the same position as
         * pk_paper.
         */
        void loadData(int isRefresh);

        void detach();
    }
}
