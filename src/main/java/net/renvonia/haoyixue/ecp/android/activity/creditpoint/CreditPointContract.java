/*
 * Declares the View, Model and Present roles for the credit-point screens. List and detail loads
 * both produce a CreditPointBean, so one View type serves both the list activity and the detail
 * activity.
 */
package net.renvonia.haoyixue.ecp.android.activity.creditpoint;

import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface CreditPointContract {
    public interface View{
        void showloading();
        void hideloading();
        void showErrorToast(String mes);
        void showSuccessData(CreditPointBean l);


    }
    public interface Model{
        void loadData(String pk_project, HttpCallback<CreditPointBean> callback);
        void loadDetailData(String pk_project,int pk_person, HttpCallback<CreditPointBean> callback);

    }

    public interface Present{
        void loadData(String pk_project);
        void loadDetailData(String pk_project,int pk_person);
        void detach();
    }
}
