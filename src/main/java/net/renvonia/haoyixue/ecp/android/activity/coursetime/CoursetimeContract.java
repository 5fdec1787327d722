/*
 * Sets out the roles for the study time screen. The Model has two range queries, one for courses
 * and one for live broadcasts, plus a call that registers entry to a live broadcast. The Presenter
 * mirrors these without callbacks, and the View receives each result type through its own method.
 */
package net.renvonia.haoyixue.ecp.android.activity.coursetime;

import net.renvonia.haoyixue.ecp.android.bean.BoardcasttimelistBean;
import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.CourseinfoesBean;
import net.renvonia.haoyixue.ecp.android.bean.CoursetimelistBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface CoursetimeContract {
    interface Model{
        void loadData(String start, String end, HttpCallback<CoursetimelistBean> callback);
        void loadDatas(String start, String end, HttpCallback<BoardcasttimelistBean> callback);
        void addLive(int liveid,int type,HttpCallback<BooBean> callback);
    }
    interface View{
        void showloading();
        void hideloading();
        void showData(CoursetimelistBean result);
        void showDatas(BoardcasttimelistBean results);
        void showErrorMessage(String message);
        void showAddSuccess(boolean boo, CourseinfoesBean workshops);
    }
    interface Presenter{
        void loadData(String start,String end);
        void loadDatas(String start,String end);
        void detach();
        /**
         * Unlike the model call, this one carries the clicked item, which the view expects back in
         * showAddSuccess.
         */
        void addLive(int liveid,int type,CourseinfoesBean workshops);
    }
}
