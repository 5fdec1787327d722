/*
 * Defines the view, presenter and model roles shared by the class-list screen and the title-edit
 * screen. One path loads a page of class names and the other renames a class by id; each reports
 * back through an HttpCallback and then the view's callbacks.
 */
package net.renvonia.haoyixue.ecp.android.activity.updateclassname;

import net.renvonia.haoyixue.ecp.android.bean.ClassListName;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface UpdateContract {
    interface View {
        void showloading();

        void hideloading();

        void showErrorMessage(String message);

        void showClassList(ClassListName result);

        /**
         * Called after a rename that the server reported as successful.
         */
        void showUpdateSuccess();
    }

    interface Presenter {

        void loadDatas(String page);
        void updatenames(int pkid, String trim);

        void detach();
    }

    interface Model {
        void updatename(int pkid, String trim, HttpCallback<HttpResult> httpCallback);

        void loadData(String page, HttpCallback<ClassListName> httpCallback);
    }
}
