/*
 * Declares the three roles of the analysis screen: Model fetches an AnalysisBean by key into an
 * HttpCallback, Presenter starts a request and can detach, and View receives the loading, error
 * and success calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.analysis;

import net.renvonia.haoyixue.ecp.android.bean.AnalysisBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface AnalysisContract {
    interface Model{
        void getdata(int pkid,HttpCallback<AnalysisBean> callback);

    }
    interface Presenter{
        void getdata(int pkid);
        void detach();
    }
    interface View{
        void showloading();
        void hideloading();
        void showErrorMessage(String message);
        void showSuccess(AnalysisBean result);
    }
}
