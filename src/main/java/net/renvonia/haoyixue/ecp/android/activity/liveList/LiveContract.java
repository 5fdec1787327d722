/*
 * Declares the three roles of the live-list screen. A View shows loading, lists, errors and join
 * results. A Presenter is what the view calls. A Model performs the network requests and answers
 * through HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.liveList;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeLive;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.LiveListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface LiveContract {

    interface View {
        void showloading();
        void hideloading();
        void showData(LiveListBean result);
        void showErroMessage(String msg);
        /**
         * boo is the join permission the presenter derives from the server reply; workshops is the
         * clicked item whose URLs the view opens.
         */
        void showAddSuccess(boolean boo, HomeTypeLive workshops);
    }

    interface Presenter {
        void loadData(String get_p);
        /**
         * type is 0 when entering a room from the list and 1 when returning from a player.
         */
        void addLive(int pk_live_broadcast,int type, HomeTypeLive workshops);
        void refreshLive(int pk_live_broadcast);
        void detach();
    }

    interface Model {
        void loadData(String get_p, HttpCallback<LiveListBean> callback);
        void addLive(int pk_live_broadcast,int type, HttpCallback<BooBean> callback);
        void refreshLive(int pk_live_broadcast, HttpCallback<HttpResult> httpCallback);
    }
}
