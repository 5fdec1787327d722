package net.renvonia.haoyixue.ecp.android.activity.wenda;

import android.app.Dialog;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * 问题详情Contract
 */

public interface QuestionDetailedContract {

    /**
     * Contract between the question detail screen and its data source. The presenter decides which
     * view callbacks to fire for each request; a view callback never runs without a presenter call
     * first.
     */
    interface Presenter{
        /**
         * 加载数据
         *
         * @param questionPKid 问题详情id
         * @param type 0 显示加载状态及错误页，其他值静默刷新
         */
        void loadData(long questionPKid, int type);

        /**
         * 删除问题
         *
         * @param pkid 问题详情id
         * */
        void deleteWenda(long pkid);

        /**
         * 删除回复
         * @param pkid 回复id
         * */
        void deletePost(long pkid);

        /**
         * 删除回复评论
         * @param pkid 评论id
         * */
        void deletePostComment(long pkid);

        /**
         * 发表回复
         * @param  param params
         * @param  dialog 底部评论框
         * */
        void publishComment(Map<String, String> param, Dialog dialog);

        /**
         * 回复点赞
         * @param param params
         * @param isLike like or unlike
         * @param position recyclerView item position
         * */
        void postThumbsup(Map<String, String> param, boolean isLike, int position);

        /**
         * 问题点赞
         * @param param params
         * */
        void wendaThumbsup(Map<String, String> param);
    }

    /**
     * Screen callbacks. The presenter delivers them on the Android main thread, because the model
     * observes every request on AndroidSchedulers.mainThread().
     */
    interface View{
        //加载中
        void showLoading();
        //加载完成
        void showLoadComplete();
        //显示内容
        void showContent(WenDaDetailed wenDaDetailed);
        //加载出错
        void showError();
        //提示异常
        void showErrorToast(Throwable e);
        //删除问题成功
        void deleteWendaSuccess();
        //删除回复成功
        void deletePostSuccess();
        //删除评论成功
        void deletePostCommentSuccess();
        //发表评论成功
        void publishCommentSuccess(Dialog dialog);
        //回复点赞成功
        void postThumbsupSuccess(String result, boolean isLike, int position);
        //问题点赞成功
        void wendaThumbsupSuccess(String result);
    }

    /**
     * Network layer. Each method reports exactly one outcome to its callback: onSuccess when the
     * server result is successful, otherwise onFailed, which also covers transport errors.
     */
    interface Model{
        /**
         * 加载问题详情
         * */
        void loadData(Map<String, String> param, HttpCallback<WenDaDetailed> callback);

        /**
         * 删除问题
         * */
        void deleteWenda(long pkid, HttpCallback<Boolean> callback);

        /**
         * 删除回复
         * */
        void deletePost(long pkid, HttpCallback<Boolean> callback);

        /**
         * 删除回复评论
         * */
        void deletePostComment(long pkid, HttpCallback<Boolean> callback);

        /**
         * 发表回复
         * */
        void publishComment(Map<String, String> param, HttpCallback<Boolean> callback);

        /**
         * 回复点赞
         * */
        void postThumbsup(Map<String, String> param, HttpCallback<String> callback);

        /**
         * 问题点赞
         * */
        void wendaThumbsup(Map<String, String> param, HttpCallback<String> callback);
    }
}
