/*
 * Ties the group screen's view, presenter and model together. The view calls Presenter methods,
 * the presenter calls the matching Model method with an HttpCallback, and it reports outcomes back
 * through the View methods. Model methods return nothing and deliver their results only through
 * the callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.Group;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface GroupContract {
    /**
     * Calls the presenter makes on the screen; each showLoading is followed by hideLoading when
     * the request ends.
     */
    interface View {
        void showLoading();

        void hideLoading();

        /**
         * The shown presenter passes false for flag in both member-loading paths.
         */
        void showData(Members data, boolean flag);

        void showErrorView();

        void showErrorToast(String message);

        void showMembersUser(MembersUser membersUser);

        void showonsuccess();

        void showDeleteSuccess();
    }

    interface Presenter {

        /**
         * page is a String here while the group key is an int, matching the Model signatures
         * below.
         */
        void loadData(int pk_chatroom, String page);

        void loadDatas(int pk_chatroom, int pk_group);

        void loadMembersUser(int pk_group);

        /**
         * Called when the screen stops using the presenter.
         */
        void detach();

        void insertpoints(String s);

        void deleteGroup(int pk_chatroom, int pk_group);
    }

    interface Model {
        void loadData(int pk_chatroom, String page, HttpCallback<Members> callback);

        void loadDatas(int pk_chatroom, int pk_group, HttpCallback<Members> callback);

        void insertpoint(String s, HttpCallback<HttpResult> callback);

        void loadMembersUser(int pk_group, HttpCallback<MembersUser> callback);

        void deleteGroups(int pk_chatroom, int pk_group, HttpCallback<HttpResult> callback);
    }
}
