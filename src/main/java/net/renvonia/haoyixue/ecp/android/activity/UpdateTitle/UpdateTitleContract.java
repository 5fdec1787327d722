/*
 * Declares the title-update flow. The view triggers updatetitles on the presenter, and the
 * presenter calls the model with a callback. The presenter then drives the view's loading, success
 * and error methods.
 */
package net.renvonia.haoyixue.ecp.android.activity.UpdateTitle;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface UpdateTitleContract {
    interface Model {
        void updatetitle(int pkid,String name, HttpCallback<HttpResult> callback);

    }
    interface Presenter {
        void updatetitles(int pkid,String name);

    }
    interface View {
        void showloading();
        void hideloading();
        void showSucess();
        void showErroMessage(String message);

    }
}
