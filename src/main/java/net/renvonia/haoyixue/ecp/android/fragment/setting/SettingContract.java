/*
 * Declares the three roles of the settings screen. Model issues the points, profile and logout
 * requests, View receives loading, data and error calls, and Presenter joins them, with detach
 * cutting the presenter off from its view.
 */
package net.renvonia.haoyixue.ecp.android.fragment.setting;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import net.renvonia.haoyixue.ecp.android.bean.MineBean;
import net.renvonia.haoyixue.ecp.android.bean.SumpointBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface SettingContract {

    interface Model {
        void loadData(HttpCallback<SumpointBean> callback);

        void getMine(HttpCallback<MineBean> callback);

        void logout(int pkid, String username, BaseHttpRequestCallback callback);

    }

    interface View {
        void showloading();

        void hideloading();

        void showloadData(SumpointBean sumpointBean);

        void showErroMessage(String message);

        void showMineData(MineBean mineBean);

        void showlogoutSuccess();
    }

    interface Presenter {
        void loadData();

        void getMine();

        void logout(int pkid, String username);

        void detach();
    }
}
