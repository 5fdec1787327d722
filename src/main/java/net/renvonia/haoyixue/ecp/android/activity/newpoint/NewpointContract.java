/*
 * Declares the contract for a screen that loads, scores and uploads work items, split into a View
 * that displays results and loading state, a Model whose operations deliver results through an
 * HttpCallback, and a Presenter whose methods mostly mirror the Model's without the callback. The
 * signatures let a presenter call a Model method with its own callback and pass the outcome to a
 * matching View method, such as getItemData leading to showItemDataSuccess or showErroMessage.
 * Only the Presenter declares detach.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

public interface NewpointContract {

    /**
     * Display side; showloading and hideloading bracket work in progress, and showErroMessage
     * receives the failure only as a plain string.
     */
    interface View {
        void showData(NewpointBean bean);

        void showErroMessage(String cause);

        void showloading();

        void showItemDataSuccess(NewpointItemBean bean);

        void hideloading();

        /**
         * Takes just an int id, which matches the IntBean result type of Model.insertWorkScore.
         */
        void showInserScore(int id);

        void showDeleteSuccess();

        void showScoreData(NewScoreBean bean);

        void showChooseScoreData(NewChooseScoreBean bean);

        void showPostSuccess();


    }

    /**
     * Every method is void, so each result arrives only through the HttpCallback passed in.
     */
    interface Model {
        void getNewpoing(HttpCallback<NewpointBean> callback);

        void getItemData(int id, HttpCallback<NewpointItemBean> callback);

        void insertWorkScore(int workId, int packageId, double score, int state, String reason,
                             HttpCallback<IntBean> callback);

        /**
         * Unlike insertWorkScore, this needs the existing scoreId and yields an HttpResult rather
         * than an IntBean.
         */
        void updateWorkScore(int workId, int scoreId, int packageId, double score, int state,
                             String reason, HttpCallback<HttpResult> callback);

        void deleteWorkScore(int id, HttpCallback<HttpResult> callback);

        void getNewScore(HttpCallback<NewScoreBean> callback);

        void getNewChooseScore(int id, HttpCallback<NewChooseScoreBean> callback);

        /**
         * The HttpCallback here is a raw type, so the compiler does not check its result type.
         */
        void submitDiscussCreateCoverPhoto(List<File> files, int pk_psnscore, HttpCallback callback);



    }

    interface Presenter {
        void getNewpoing();

        void detach();

        void getItemData(int id);

        void insertWorkScore(int workId, int packageId, double score, int state, String reason);

        void updateWorkScore(int workId, int scoreId, int packageId, double score, int state,
                             String reason);

        void deleteWorkScore(int id);

        void getNewScore();

        void getNewChooseScore(int id);

        void submitDiscussCreateCoverPhoto(List<File> files, int id);
        /**
         * insertWorkScores and submitAskQuestionPhoto have no same-named Model method.
         */
        void insertWorkScores(int workId, int packageId, double score, int state, String reason);

        void submitAskQuestionPhoto(List<NameValuePair> nameValuePairs);



    }
}
