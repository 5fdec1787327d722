/*
 * Links a view, a model and a presenter: the presenter takes requests from a view, hands them to
 * the model with an HttpCallback, and reports back through the view methods.
 */
package net.renvonia.haoyixue.ecp.android.activity.learnscore;

import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface LearnScoreContract {
    interface View {
        void showloading();

        void hideloading();

        void showSuccess(CreditPointBean data);

        void showErrorMessage(String message);
    }

    interface Model {
        /**
         * A month or quarter of 0 leaves that filter out of the request.
         */
        void getData(int pyear,int month,int quar,HttpCallback<CreditPointBean> callback);
        void getInformation(int pk_person,HttpCallback<CreditPointBean> callback);

    }

    interface Present {
        void getData(int pyear,int months,int quar);
        void getInformation( int pk_person);
        void detach();
    }
}
