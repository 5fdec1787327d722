/*
 * Contract for the phone-binding flow. RegActivity implements View, and RegPresenter calls Model,
 * implemented by RegModel. The model reports the HTTP result back through HttpCallback, and the
 * presenter then updates the View.
 */
package net.renvonia.haoyixue.ecp.android.activity.register;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * 绑定手机号
 */

public interface RegContract {
    interface View{
        void showloading();
        void hideloading();
        void showSuccess(String message);
        void showErrowMessage(String message);
    }

    interface Presenter{
        void bindPhone(String newPhoneNumber);//绑定手机号
        void detach();
    }

    interface Model{
        void bindPhone(String newPhoneNumber,  HttpCallback<HttpResult> callback);//绑定手机号
    }
}
