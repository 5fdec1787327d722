/*
 * Declares the three roles of the training-date detail screen. The Presenter takes requests keyed
 * by a record id or a JSON string, and the Model performs them and reports each result through an
 * HttpCallback. The View declares one display method per result type, plus loading and error
 * hooks. Every Presenter method except detach has a Model counterpart with the same leading
 * arguments plus a callback. addLive differs: the Presenter version also takes a LiveBroadcasts,
 * which the Model version lacks.
 */
package net.renvonia.haoyixue.ecp.android.activity.trainInformation;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamGotoBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.LiveBroadcasts;
import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface TraindateInforContract {

    interface View {

        void showSuccess(TraindateinforBean lists);

        void showupdate(IntBean bean);

        void showupdates(HttpResult result);

        void showDelete(HttpResult result);

        void showExam(ExamGotoBean examGotoBeanHttpResult);

        void showBroadcast(LiveBroadcasts gotoBean);

        /**
         * Takes both the outcome and a LiveBroadcasts, matching Presenter.addLive, whose Model
         * call yields only a BooBean.
         */
        void showAddSuccess(boolean success, LiveBroadcasts gotoBean);

        void showloading();

        void hideloading();

        void showErrorMessage(String message);
    }

    interface Presenter {
        void getdata(int id);

        void update(String stringjson);

        void updates(String stringjson);

        void delete(int pkid);

        void getExam(int pkid);

        void getBroadcast(int pkid);

        void addLive(int broadcast,int type,LiveBroadcasts gotoBean);

        /**
         * Has no Model counterpart.
         */
        void detach();
    }

    interface Model {
        void getdata(int pkid, HttpCallback<TraindateinforBean> callback);

        void update(String stringjson, HttpCallback<IntBean> callback);

        void updates(String stringjson, HttpCallback<HttpResult> callback);

        void delete(int pkid, HttpCallback<HttpResult> callback);

        void getExam(int pkid, HttpCallback<ExamGotoBean> callback);

        void getBroadcast(int pkid, HttpCallback<LiveBroadcasts> callback);

        /**
         * The only request whose result type is BooBean.
         */
        void addLive(int broadcast,int type,HttpCallback<BooBean> callback);

    }
}
