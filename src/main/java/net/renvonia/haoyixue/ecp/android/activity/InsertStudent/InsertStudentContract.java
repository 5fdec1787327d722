/*
 * Sets the MVP contract for adding members. Each Presenter method called by the activities has a
 * Model counterpart with the same name that adds an HttpCallback for the asynchronous result. The
 * View receives loading, list, error and insert-success notifications. The list and search calls
 * deliver InsertUser. The two insert calls take a JSON string that is already built and report
 * back with HttpResult.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertStudent;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.InsertUser;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface InsertStudentContract {

    interface Presenter{
        //显示全部成员list
        void InsertAlluserList(int pk_chatroom);
        //显示小组成员list
        void InsertGroupuserList(int pk_chatroom,int pk_group);
        //搜索全部成员list
        void SearchAlluserList(int pk_chatroom,String searchs);
        //搜索小组成员list
        void SearchGroupuserList(int pk_chatroom,int pk_group,String searchs);

        //添加全部成员
        void InsertAllStudent(String jsonstring);
        //添加小组成员
        void InsertGroupStudent(String jsonstring);

        /**
         * Called by the activity when it is destroyed.
         */
        void detach();
    }

    interface Model {
        //显示全部成员list
        void InsertAlluserList(int pk_chatroom, HttpCallback<InsertUser> callback);
        //显示小组成员list
        void InsertGroupuserList(int pk_chatroom,int pk_group,HttpCallback<InsertUser> callback);
        //搜索全部成员list
        void SearchAlluserList(int pk_chatroom,String searchs,HttpCallback<InsertUser> callback);
        //搜索小组成员list
        void SearchGroupuserList(int pk_chatroom,int pk_group,String searchs,HttpCallback<InsertUser> callback);

        //添加全部成员
        void InsertAllStudent(String jsonstring,HttpCallback<HttpResult> callback);
        //添加小组成员
        void InsertGroupStudent(String jsonstring,HttpCallback<HttpResult> callback);




    }

    interface View{
        void showloading();
        void hideloading();

        /**
         * Receives both full lists and search results, so the activities refresh the same way for
         * either.
         */
        void showgetListSuccess(InsertUser result);

        void showErroMessage(String message);

        /**
         * Reports a successful insert from either insert method.
         */
        void insertSuccess();

    }
}
