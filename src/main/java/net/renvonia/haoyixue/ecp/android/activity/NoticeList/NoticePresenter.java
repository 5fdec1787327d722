/*
 * Mediates between a notice screen and NoticeModel. Each action shows the loading mask, starts the
 * matching model request, and hides the mask in the callback before reporting the result. A
 * response whose isSuccessful is false becomes an error message: the server's message if there is
 * one, otherwise a fixed text for that action. Loads report through showNoticeData or
 * showNoticeDetail, while delete, update and add all share shownoticesuccess. Each screen
 * therefore reads that call according to its own context.
 */
package net.renvonia.haoyixue.ecp.android.activity.NoticeList;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class NoticePresenter implements NoticeContract.Presenter{
    /**
     * The screen that receives every callback; cleared by detach.
     */
    private NoticeContract.View view;
    private NoticeContract.Model model;
    public NoticePresenter(NoticeContract.View view){
        this.view=view;
        // The model is created here rather than passed in, so each presenter owns its own
        // NoticeModel.
        this.model=new NoticeModel();
    }
    @Override
    public void loadData(int pk_chatroom) {
        // The mask goes up first so it covers the whole request. Every callback path below calls
        // hideloading before it reports.
        view.showloading();
        model.loadData(pk_chatroom, new HttpCallback<NoticeList>() {
            @Override
            public void onSuccess(NoticeList result) {
                if(view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.showNoticeData(result);
                }else {
                    // A null or empty server message falls back to the default text. For example,
                    // a failed list load with message "" shows "获取数据失败".
                    if(result.getMessage()!=null&&!result.getMessage().equals("")){
                        view.showErroMessage(result.getMessage());
                    }else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                // Transport failures show the throwable's own message rather than a fixed default.
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void loadDetail(int pkid) {
        view.showloading();
        model.loadDetail(pkid, new HttpCallback<NoticeDetail>() {
            @Override
            public void onSuccess(NoticeDetail result) {
                if(view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.showNoticeDetail(result);
                }else {
                    if(result.getMessage()!=null&&!result.getMessage().equals("")){
                        view.showErroMessage(result.getMessage());
                    }else {
                        view.showErroMessage("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void deleteNotice(int pkid) {
        view.showloading();
        model.deleteNotice(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if(view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    // Success of delete, update and add all reach the same View method; the screen
                    // tells them apart by its own state.
                    view.shownoticesuccess();
                }else {
                    if(result.getMessage()!=null&&!result.getMessage().equals("")) {
                        view.showErroMessage(result.getMessage());
                    }else {
                        // Default text used for a failed delete that came back without a server
                        // message.
                        view.showErroMessage("删除失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void updateNotice(int pkid, String title, String content) {
        view.showloading();
        model.updateNotice(pkid, title, content, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if(view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.shownoticesuccess();
                }else {
                    if(result.getMessage()!=null&&!result.getMessage().equals("")) {
                        view.showErroMessage(result.getMessage());
                    }else {
                        // Default text used for a failed edit that came back without a server
                        // message.
                        view.showErroMessage("修改失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void addNotice(int pk_chatroom, String title, String content) {
        view.showloading();
        model.addNotice(pk_chatroom, title, content, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if(view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.shownoticesuccess();
                }else {
                    if(result.getMessage()!=null&&!result.getMessage().equals("")) {
                        view.showErroMessage(result.getMessage());
                    }else {
                        // Default text used for a failed send that came back without a server
                        // message.
                        view.showErroMessage("发送失败");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Releasing the reference keeps the presenter from holding on to the destroyed activity.
        if(view!=null){
            view=null;
        }
    }
}
