/*
 * Contract for the notice screens. An activity implements View, and NoticePresenter implements
 * Presenter and drives a Model. The Model's HttpCallback results come back to the screen as View
 * calls. Each Presenter action matches the Model method of the same name, minus the callback
 * argument.
 */
package net.renvonia.haoyixue.ecp.android.activity.NoticeList;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface NoticeContract {
    interface View {

        //显示loading
        void showloading();

        //隐藏loading
        void hideloading();

        //显示通知列表
        void showNoticeData(NoticeList noticedata);

        //显示通知详情
        void showNoticeDetail(NoticeDetail noticeDetail);

        //显示错误信息
        void showErroMessage(String message);
        //显示操作成功
        void shownoticesuccess();
    }

    interface Model {
        //获取通知列表
        void loadData(int pk_chatroom, HttpCallback<NoticeList> callback);

        //请求通知详情
        void loadDetail(int pkid, HttpCallback<NoticeDetail> callback);

        //删除通知调用
        void deleteNotice(int pkid, HttpCallback<HttpResult> callback);

        //编辑通知
        void updateNotice(int pkid, String title, String content, HttpCallback<HttpResult> callback);

        /**
         * Creates a notice in a chat room, whereas updateNotice targets an existing notice by its
         * id.
         */
        void addNotice(int pk_chatroom, String title, String content, HttpCallback<HttpResult> callback);

    }

    interface Presenter {
        void loadData(int pk_chatroom);

        void loadDetail(int pkid);

        void deleteNotice(int pkid);

        void updateNotice(int pkid,String title,String content);

        void addNotice(int pk_chatroom,String title,String content);

        /**
         * Drops the presenter's View reference; the list and detail screens call it from
         * onDestroy.
         */
        void detach();
    }
}
