/*
 * Defines the attendance screen's contract. The presenter passes both ids to the model, and the
 * model reports back through HttpCallback. The view shows the loading state, then receives either
 * showSuccess with the full bean or showErrorToast with a message.
 */
package net.renvonia.haoyixue.ecp.android.activity.signinformation;

import net.renvonia.haoyixue.ecp.android.bean.PersonAttendBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface SignInformationContract {
    interface Presenter {
        void getPersonAttend(int pkid, int pk_schuled);

        void detach();
    }

    interface Model {
        void getPersonAttend(int pkid, int pk_schuled, HttpCallback<PersonAttendBean> callback);
    }

    interface View {
        void showloading();

        void hideloading();

        void showSuccess(PersonAttendBean result);

        void showErrorToast(String message);
    }
}
