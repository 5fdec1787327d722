/*
 * Declares the three roles of the sign-in and sign-out screen. The Model performs the network
 * calls and reports through HttpCallback, the Presenter drives the Model and turns results into
 * view calls, and the View only renders loading, success and error states.
 */
package net.renvonia.haoyixue.ecp.android.activity.maplocation;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SignBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface MaplocationContract {

    interface Model{

        void signin(int eid, String addressdata,double longitude,double latitude,boolean issign,HttpCallback<HttpResult> callback);

        void getattend(int exid, boolean issign,HttpCallback<SignBean> callback);



    }

    interface View{

        void showsuccess(boolean issign);
        void showerrormessage(String message);
        void showloading();
        void hideloading();

        void showifsign(boolean issign);



    }

    interface  Presenter{

        void signin(int exid,String addressdata,double longitude,double latitude, boolean issign);
        void getattend(int exid ,boolean issign);
        void detach();

    }
}
