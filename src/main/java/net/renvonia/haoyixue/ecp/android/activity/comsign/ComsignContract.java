/*
 * Declares the view, model and presenter roles for listing the sign applies of a workshop and
 * approving or rejecting one; model methods report through HttpCallback, and the presenter maps
 * those results to view calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.comsign;

import net.renvonia.haoyixue.ecp.android.bean.ComSignBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ComsignContract {
    interface View{
        void showloading();
        void hideloading();
        void showErrorToast(String message);
        void showSuccessData(ComSignBean result);
        void showSuccessMessage(String message);
    }
    interface Model{
        void getData(int pk_workshop, HttpCallback<ComSignBean> callback);
        void approve(int pkid,int apply_state,HttpCallback<HttpResult> callback);
    }
    interface Presenter{
        void getData( int pk_workshop);
        void approve(int pkid, int apply_state);
        void detach();
    }
}
