/*
 * Sits between a View and a LearnScoreModel that it creates itself. Each request shows the loading
 * mask and calls the model. On either outcome it first hides the mask, then shows the data if the
 * bean reports success, or otherwise the bean's message. A transport failure shows the throwable's
 * message instead. detach drops the view reference.
 */
package net.renvonia.haoyixue.ecp.android.activity.learnscore;

import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class LearnScorePresent implements LearnScoreContract.Present {
    LearnScoreContract.View view;
    LearnScoreContract.Model model;

    public LearnScorePresent(LearnScoreContract.View view) {
        this.model = new LearnScoreModel();
        this.view = view;
    }


    @Override
    public void getData(int pyear, int month,int quar) {


        // The mask is shown before the call, and both callback paths hide it first, so each
        // request shows and hides it exactly once.
        view.showloading();

        model.getData(pyear,month,quar, new HttpCallback<CreditPointBean>() {
            @Override
            public void onSuccess(CreditPointBean result) {
                view.hideloading();
                // A response can arrive and still be a failure; isSuccessful on the bean decides
                // between the list and the message.
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void getInformation(int pk_person) {
        view.showloading();

        model.getInformation(pk_person, new HttpCallback<CreditPointBean>() {
            @Override
            public void onSuccess(CreditPointBean result) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showSuccess(result);
                } else {
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                // The same outcome handling as getData applies, with only the model call
                // differing.
                view.showErrorMessage(e.getMessage());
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
