/*
 * Declares how a screen talks to its data layer when it manages a work entry: adding titles,
 * loading default cover pictures, uploading cover photos and video files, posting video content
 * and QR code data, deleting content and reloading details. The View only receives loading
 * toggles, results and error text. The Model starts each request asynchronously and reports only
 * through a callback or listener. The Presenter sits between them: each of its methods calls the
 * matching Model method and turns the outcome into View calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertResult;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.bean.TitleResult;
import net.renvonia.haoyixue.ecp.android.bean.VideoContent;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public interface InsertResultContractss {
    /**
     * The presenter calls these from model callbacks. For the Retrofit-based requests those
     * callbacks arrive on the Android main thread, so implementations can update widgets directly.
     */
    interface View{
        void showloading();
        void hideloading();
        void showErroMessage(String msg);
        void showSuccess(TitleResult titleResult);
        void showPicList(PicList resultBean);
        void showPicSuccess();
        /**
         * Receives the URLs produced by the multi-file upload. The failure counterpart below only
         * reports whether the client side caused it.
         */
        void submitVideoToAliSuccess(List<String> url);
        void submitVideoToAliFailed(boolean isCauseByClient);
        void showpostvideosuccess(VideoContent videoContent);
        void showpostqrcodesuccess();
        void showDeleteSuccess();
        void showRefreshSuccess(ResultDetailShow bean);

    }

    /**
     * Every method returns void and reports its outcome only through the callback or listener
     * passed in.
     */
    interface Model{
        void addTitle(int pkWork, String title, HttpCallback< TitleResult> httpCallback);
        void addTitleclass(int pk_workshop,String title,HttpCallback<TitleResult> httpCallback);
        void getpic(String defaultpic, HttpCallback<PicList> picListHttpCallback);
        void postPicfile(String jsonstring,HttpCallback<PicFile> picFileHttpCallback);
        void submitDiscussCreateVideoToAli(List<String> files, HttpMultiFileUploadListener httpMultiFileUploadListener);
        /**
         * Takes a raw HttpCallback, so its success value is untyped.
         */
        void submitDiscussCreateCoverPhoto(List<File> files,int pkWork, HttpCallback httpCallback);
        void postVideo(int pkid, int conttype, String content, String workafrom,HttpCallback<VideoContent> videoContentHttpCallback);
        void postqrcode(String action,String url,String qrcodecontent,int pk,HttpCallback<HttpResult> httpCallback);
        void deleteContent(int pk,HttpCallback<HttpResult> httpCallback);
        void refreshResultData(int pk,HttpCallback<ResultDetailShow> showHttpCallback);
    }

    /**
     * Mirrors the Model methods without callbacks, because results go to the View instead.
     */
    interface Presenter{
        void addTitles(int pkWork,String title);
        void addTitleclass(int pkWorkshop,String title);
        void getpics(String type);
        void postPicfile(String jsonstring);
        void submitDiscussCreateVideoToAli(List<String> files);
        void submitDiscussCreateCoverPhoto(List<File> files,int pkWork);
        void postVideo(int pkid,int conttype,String content,String workafrom);
        void postqrcodes(String action,String url,String qrcodecontent,int pk);
        void deleteContents(int pk);
        void refreshResultDatas(int pk);
    }
}
