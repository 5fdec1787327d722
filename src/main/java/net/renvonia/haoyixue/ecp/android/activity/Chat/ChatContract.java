/*
 * Sets out the three roles of the chat screen in a model, view and presenter split. The presenter
 * takes chat room ids, times and content from the screen and hands them on. The model runs the
 * requests and reports each result through an HttpCallback. The view receives message batches,
 * error text and changes to its loading and refresh state. One Message type carries both loaded
 * history and the result of a send.
 */
package net.renvonia.haoyixue.ecp.android.activity.Chat;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Message;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ChatContract {
    /**
     * Every method that shows messages takes the batch together with the isCache flag, and
     * separate methods exist for the first load, a refresh and a load of more messages.
     */
    interface View {
        /**
         * isCache is passed through unchanged with each message batch, so the view can tell
         * how the batch should be shown.
         */
        void showMessageData(Message messages, boolean isCache);

        void showErrorView();

        void showErrorToast(String msg);

        void showLoading();

        void hideLoading();

        /**
         * Used for refresh results, kept apart from showMoreMessage so the view can place the two
         * batches differently.
         */
        void showReshreshMessage(Message messages, boolean isCache);

        void showMoreMessage(Message messages, boolean isCache);

        void showRefresh();

        void hideRefresh();

    }

    interface Presenter {
        void loadData(int pk_chat);

        void loadMoreData(long time, int pk_chat);

        void loadRefreshData(long time, int pk_chat);

        void sendMessageData(long time, String message, int pk_chat);

        void sendImageMessage(List<File> files, int pkid,int pk_chatroom,long timess);

        void sendVideoData(long time, String file, int pk_chat);

        void sendSurveyMessageData(long time, String message, int pk_chat, int refid);

        /**
         * Takes the WorkshopBean serialized as JSON (sent as the "__json" form field).
         */
        void addworkshop(String jsonstring);

        void detach();

    }

    /**
     * Every method reports through an HttpCallback, but sendSurveyMessageData and sendImageMessage
     * take it as the last argument while the others take it first, so check the order when
     * calling.
     */
    interface Model {
        void loadData(HttpCallback<Message> callback, int pk_chat);

        void loadMoreData(HttpCallback<Message> callback, long time, int pk_chat);

        void loadRefreshData(HttpCallback<Message> callback, long time, int pk_chat);

        void sendTextMessage(HttpCallback<Message> callback, long time, String message, int pk_chat);

        void sendVideoMessage(HttpCallback<Message> callback, long time, String file, int pk_chat);

        void sendSurveyMessageData(long time, String message, int pk_chat, int refid, HttpCallback<Message> callback);

        /**
         * The callback here is a raw HttpCallback, so its success value is not tied to Message the
         * way the other send methods' callbacks are.
         */
        void sendImageMessage(List<File> param, int pkid, int pk_chatroom, long timess, HttpCallback httpCallback);

        void addworkshop(String jsonstring, HttpCallback<HttpResult> callback);
    }
}
