/*
 * Defines the contract for the result screen as three roles: a Presenter asked to load data, a
 * Model that fetches ResultFolder or ResultDetails into an HttpCallback, and a View that receives
 * loading signals, results or an error message. ResultActivity implements View and calls loadDatas
 * or loadDatarefs.
 */
package net.renvonia.haoyixue.ecp.android.activity.Result;

import net.renvonia.haoyixue.ecp.android.bean.ResultDetails;
import net.renvonia.haoyixue.ecp.android.bean.ResultFolder;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ResultContract {
    interface Presenter {
        /**
         * loadDatas and loadDatarefs correspond to Model.loadData and Model.loadDataref; the
         * second one also passes the state filter.
         */
        void loadDatas(String page);
        void loadDatarefs(String page, String state);
        void loadDataDetails(int pkid, int pk_person, String page);
        void loadDataDetailclass(int pkid, int pk_person, String page);

    }

    interface Model {

        void loadData(String page, HttpCallback<ResultFolder> myHttpResponseCallBack);
        void loadDataref(String page, String state, HttpCallback<ResultFolder> myHttpResponseCallBack);
        /**
         * Unlike the Presenter detail calls, these Model methods take the callback as their first
         * argument.
         */
        void loadDataDetail(HttpCallback<ResultDetails> myHttpResponseCallBack, int pkid, int pk_person, String page);
        void loadDataDetailss(HttpCallback<ResultDetails> myHttpResponseCallBack, int pkid, int pk_person, String page);
    }

    /**
     * ResultActivity uses showDataResult to rebuild its list, maps showloading and hideloading to
     * its mask, and shows showErroMessage text as a toast.
     */
    interface View {
        void showloading();
        void hideloading();
        void showDataResult(ResultFolder listBeen);
        void showDataResultDetail(ResultDetails listBeen);
        void showErroMessage(String msg);

    }
}
