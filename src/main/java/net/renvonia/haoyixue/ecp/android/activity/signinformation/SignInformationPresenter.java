/*
 * Connects the attendance view to SignInformationModel. It shows the loading state, asks the model
 * for the data, and hides loading on every outcome before reporting. A bean whose isSuccessful is
 * false becomes a fixed error toast, and a transport error shows its own message. detach clears
 * the view reference.
 */
package net.renvonia.haoyixue.ecp.android.activity.signinformation;

import net.renvonia.haoyixue.ecp.android.bean.PersonAttendBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class SignInformationPresenter implements SignInformationContract.Presenter {

    SignInformationContract.View view;

    SignInformationContract.Model model;

    public SignInformationPresenter(SignInformationContract.View view) {
        this.view = view;
        this.model = new SignInformationModel();
    }

    @Override
    public void getPersonAttend(int pkid, int pk_schuled) {
        view.showloading();
        model.getPersonAttend(pkid, pk_schuled, new HttpCallback<PersonAttendBean>() {
            @Override
            public void onSuccess(PersonAttendBean result) {
                view.hideloading();
                // A response that arrives but is not marked successful is treated as a failure
                // without showing any data.
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    view.showErrorToast("获取数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // The toast text comes from the Throwable, so its wording depends on where the
                // request failed.
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }
}
