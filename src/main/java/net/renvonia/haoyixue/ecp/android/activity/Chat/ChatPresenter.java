/*
 * Presents chat messages for one chat room by forwarding each view request to a ChatModel and
 * routing the asynchronous HttpCallback result back to the ChatContract.View. The view arrives
 * through the constructor, the model is created there, and detach() clears the view, so callbacks
 * that test view for null drop responses that arrive after detach. Loading and refresh indicators
 * are shown before a request and hidden in both outcome branches, and message results are always
 * handed on with isCache set to false.
 */
package net.renvonia.haoyixue.ecp.android.activity.Chat;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Message;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ChatPresenter implements ChatContract.Presenter {
    /**
     * Created in the constructor and never replaced, so every request made by this presenter goes
     * through the same ChatModel.
     */
    private ChatContract.Model model;
    /**
     * Set only by the constructor and cleared by detach(); a null here means the screen is gone.
     */
    private ChatContract.View view;

    public ChatPresenter(ChatContract.View view) {
        this.view = view;
        this.model = new ChatModel();
    }

    @Override
    public void loadData(int pkid) {
        // The blocking loading state goes up before the request and both callback branches take it
        // down again; a failure also swaps in the error view and toasts the exception message.
        view.showLoading();
        model.loadData(new HttpCallback<Message>() {
            @Override
            public void onSuccess(Message results) {
                if (view != null) {
                    view.hideLoading();
                    view.showMessageData(results,false);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        },pkid);
    }

    @Override
    public void loadMoreData(long time,int pkid) {
        // This paging request uses the refresh indicator rather than the loading mask, and a
        // failure only toasts, so the messages already on screen stay in place.
        view.showRefresh();
        model.loadMoreData(new HttpCallback<Message>() {
            @Override
            public void onSuccess(Message results) {
                if (view != null) {
                    view.hideRefresh();
                    view.showMoreMessage(results,false);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideRefresh();
                    view.showErrorToast(e.getMessage());
                }
            }
        },time,pkid);
    }

    @Override
    public void loadRefreshData(long time,int pkid) {
        // No indicator is shown here, so neither branch has one to hide; results go to
        // showReshreshMessage and failures only produce a toast.
        model.loadRefreshData(new HttpCallback<Message>() {
            @Override
            public void onSuccess(Message results) {
                if (view != null) {
                    view.showReshreshMessage(results,false);

                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showErrorToast(e.getMessage());
                }
            }
        },time,pkid);
    }

    @Override
    public void sendMessageData(long time, String text,int pkid) {
        // A successful text send changes nothing on screen; only a failure reaches the view, as a
        // toast.
        model.sendTextMessage(new HttpCallback<Message>() {
            @Override
            public void onSuccess(Message results) {
                if (view != null) {

                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showErrorToast(e.getMessage());
                }
            }
        }, time, text,pkid);
    }

    @Override
    public void sendSurveyMessageData(long time, String text, int pkid,int refid) {
        // The callback is the last argument here, unlike the other model calls, and success is
        // likewise ignored.
        model.sendSurveyMessageData(time,text,pkid,refid,new HttpCallback<Message>() {
            @Override
            public void onSuccess(Message results) {

            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void sendVideoData(long time, String url,int pkid) {
        // Both branches call hideLoading although this method never calls showLoading itself.
        model.sendVideoMessage(new HttpCallback<Message>() {
            @Override
            public void onSuccess(Message results) {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast(e.getMessage());
                }
            }
        }, time, url,pkid);
    }

    @Override
    public void sendImageMessage(List<File> imagefile,int pkid,int pk_chatroom,long timess) {
        view.showLoading();
        // A raw HttpCallback is used, so the result arrives as Object and is not inspected; either
        // outcome hides the mask and shows a fixed message through showErrorToast.
        model.sendImageMessage(imagefile,pkid,pk_chatroom,timess,new HttpCallback() {
            @Override
            public void onSuccess(Object results) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast("发送图片成功");
                }
            }

            @Override
            public void onFailed(Throwable e) {

                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast("发送图片失败");
                }

            }
        });
    }

    @Override
    public void addworkshop(String jsonstring) {
        // The HttpResult delivered on success is ignored; only a failure is reported.
        model.addworkshop(jsonstring, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult results) {

            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override

    public void detach() {
        // Call this when the view is destroyed so the callbacks that check for null stop touching
        // it.
        view = null;
    }
}
