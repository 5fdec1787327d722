/*
 * Groups the MVP roles for editing or deleting one point record. The View shows loading, success
 * and error states, the Presenter takes the user's action, and the Model performs the request and
 * answers through HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.InserUserPoint;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface InsertsContract {
    interface Presenter{
        void updates(String  pointBean);
        void deletes(int pkid);
    }
    interface View{
        void showloading();
        void hideloading();
        void showDataUpdate();
        void showErroMessage(String erromessage);
        void showDeletedata();

    }
    interface Model{
        void update( String pointBean, HttpCallback<HttpResult> callback);
        void delete(int pkid,HttpCallback<HttpResult> callback);

    }
}
