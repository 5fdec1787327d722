/*
 * Ties the list screen together: the model fetches the list through a callback, the presenter
 * drives it, and the view shows loading, data or an error message.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesses;

import net.renvonia.haoyixue.ecp.android.bean.AssessesBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface AccessesContract {

    interface Model {
        void getData(HttpCallback<AssessesBean> callback);
    }

    interface View {
        void showloading();

        void hideloading();

        void showData(AssessesBean result);

        void showErrorMessage(String message);

    }

    interface Presenter {
        void getData();
        void detach();
    }

}
