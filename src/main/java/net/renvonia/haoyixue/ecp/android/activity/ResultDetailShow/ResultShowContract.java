/*
 * Declares the three roles of the result detail screen. The View shows loading state, results and
 * errors. The Model performs the network requests and reports back through an HttpCallback. The
 * Presenter is called by the screen and connects the other two. Each Presenter method matches one
 * Model method with the callback parameter removed.
 */
package net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ResultShowContract {
    /**
     * The presenter calls these methods from inside the model's callbacks, which the model
     * delivers on the Android main thread.
     */
    interface View {
        void showloading();

        void hideloading();

        void showResultSuccess(ResultDetailShow result);

        void showErroMessage(String errorMessage);

        void showdeleteSuccess();

        void showAddThump(IntBean result);

        void showDeleteDisscusSuccess();
    }


    /**
     * Each method returns before its request finishes, and its outcome arrives later through the
     * callback.
     */
    interface Model {
        void loadData(int pkid, HttpCallback<ResultDetailShow> callback);

        void deleByid(int pkid, HttpCallback<HttpResult> callback);

        void insertplay(int pk_work, String title, String url, String clientversion, String appversion, int clienttype, HttpCallback<HttpResult> callback);

        void addthump(int pkid, boolean istrue, HttpCallback<IntBean> callback);

        void deleteDisscus(int pkid, HttpCallback<HttpResult> callback);
    }

    interface Presenter {
        void loadDatas(int pkid);

        void deleteByids(int pkid);

        void insertplays(int pk_work, String title, String url, String clientversion, String appversion, int clienttype);

        void addthumps(int pkid,boolean istrue);

        void deleteDisscuss(int pkid);
    }
}
