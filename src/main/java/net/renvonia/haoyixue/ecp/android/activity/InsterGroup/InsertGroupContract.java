/*
 * Contract binding the group create and rename screens to InsertGroupPresenter and
 * InsertGroupModel: the View receives loading state, errors and results, the Model makes the
 * network calls through callbacks, and the Presenter exposes both actions plus detach.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterGroup;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface InsertGroupContract {
    interface View {
        void showloading();

        void hideloading();

        void showErrorMessage(String message);

        /**
         * Receives the id the server assigned to the newly created group.
         */
        void showSuccessinsert(int pkid);

        void showupdateSuccess();

    }

    interface Model {
        /**
         * The position value is passed through to the server without being interpreted here.
         */
        void insertGroup(int pk_chatroom, String groupname, int position, HttpCallback<IntBean> callback);

        void updateGroup(int pkid, String groupname,int position,HttpCallback<HttpResult>callback);
    }

    interface Presenter {
        void insertGroups(int pk_chatroom, String groupname,int position);

        void updateGroups(int pkid, String groupname,int position);

        void detach();
    }
}
