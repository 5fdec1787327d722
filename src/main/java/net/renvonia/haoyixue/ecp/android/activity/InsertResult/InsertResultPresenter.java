/*
 * Connects the View to an InsertResultModel it creates itself, turning each model callback into
 * View updates. Most actions follow the same order: showloading before the request, then
 * hideloading and either the result method or showErroMessage with the throwable's message. The
 * video path spans two calls. submitDiscussCreateVideoToAli shows the indicator and leaves it up
 * on success, and postVideo hides it in both of its outcomes. Cover photo and picture-file
 * submissions never call showloading themselves.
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

public class InsertResultPresenter implements InsertResultContractss.Presenter {
    /**
     * Both fields are set once, in the constructor.
     */
    InsertResultContractss.View view;
    InsertResultContractss.Model model;

    public InsertResultPresenter(InsertResultContractss.View view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter owns a separate
        // InsertResultModel.
        model=new InsertResultModel();
    }

    @Override
    public void addTitles(int pkWork, String title) {
        // Loading is shown before the request and hidden in both callbacks, so the indicator
        // cannot stay on after either callback.
        view.showloading();
        model.addTitle(pkWork, title, new HttpCallback<TitleResult>() {
            @Override
            public void onSuccess(TitleResult result) {
                view.hideloading();
                view.showSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // For business failures this is the server message or the model's fallback text.
                // For transport errors it is whatever the throwable carries, which can be null.
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void addTitleclass(int pk_workshop, String title) {
        // Same loading and outcome order as addTitles, routed to the workshop variant in the
        // model.
        view.showloading();
        model.addTitleclass(pk_workshop, title, new HttpCallback<TitleResult>() {
            @Override
            public void onSuccess(TitleResult result) {
                view.hideloading();
                view.showSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void getpics(String type) {
        // The type string is passed through to the model unchanged.
        view.showloading();
        model.getpic(type, new HttpCallback<PicList>() {
            @Override
            public void onSuccess(PicList result) {
                view.hideloading();
                view.showPicList(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void submitDiscussCreateCoverPhoto(List<File> param,int pkWork) {
        // No loading indicator is toggled for cover uploads. Success calls showPicSuccess and
        // ignores the raw result.
        model.submitDiscussCreateCoverPhoto(param, pkWork, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                view.showPicSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void postPicfile(String jsonstring) {
        // No indicator is shown here. Success leaves the indicator as it is, while failure hides
        // it.
        model.postPicfile(jsonstring, new HttpCallback<PicFile>() {
            @Override
            public void onSuccess(PicFile result) {
                view.showPicSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void submitDiscussCreateVideoToAli(final List<String> param) {
        // The indicator is shown before the upload starts.
        view.showloading();
        model.submitDiscussCreateVideoToAli(param, new HttpMultiFileUploadListener() {
            @Override
            public void onUploadSuccess(List<String> url) {
                // Loading stays visible after a successful upload; postVideo hides it in both of
                // its callbacks.
                view.submitVideoToAliSuccess(url);
            }

            @Override
            public void onUploading(long progress) {

            }

            @Override
            public void onUploadFailed(boolean isCauseByClient) {
                // Failure hides the indicator before telling the view whether the client side
                // caused the error.
                view.hideloading();
                view.submitVideoToAliFailed(isCauseByClient);
            }
        });
    }

    @Override
    public void postVideo(int pkid, int conttype, String content,String workfroms) {
        model.postVideo(pkid, conttype, content,workfroms, new HttpCallback<VideoContent>() {
            @Override
            public void onSuccess(VideoContent result) {
                view.hideloading();
                // The success flag is checked again before the posted content is shown; otherwise
                // fixed error text is displayed.
                if (result.isSuccessful()){
                    view.showpostvideosuccess(result);
                }else{
                    view.showErroMessage("上传图片地址失败");
                }

            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void postqrcodes(String action, String url, String qrcodecontent, int pk) {
        view.showloading();
        model.postqrcode(action,url,qrcodecontent,pk, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                // The HttpResult is not passed on; the view only learns that posting succeeded.
                view.showpostqrcodesuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void deleteContents(int pk) {
        view.showloading();
        model.deleteContent(pk, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                // Only the fact of deletion reaches the view; the result object is dropped.
                view.showDeleteSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
              view.hideloading();
              view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void refreshResultDatas(int pk) {
        view.showloading();
        model.refreshResultData(pk, new HttpCallback<ResultDetailShow>() {
            @Override
            public void onSuccess(ResultDetailShow result) {
                view.hideloading();
                // The reloaded detail bean is handed to the view for redrawing.
                view.showRefreshSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }
}
