package net.renvonia.haoyixue.ecp.android.activity.RankManage;

import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * Contract tying together the model, view and presenter of the rank screen.
 */
public interface RankContract {
    interface Model {
        void loadData(int pkid, HttpCallback<ClassManagent> httpApiCallback);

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
         * pkid is the class or chat room to load; RankModel asks for the default class when it is 0.
         */
        void loadData(int pkid);

        void detach();
    }
}
