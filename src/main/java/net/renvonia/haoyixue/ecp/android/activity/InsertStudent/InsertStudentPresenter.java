/*
 * Relays student-list loading, searching and member-adding requests from a view to an
 * InsertStudentModel it creates itself, and turns the asynchronous replies into view calls. Each
 * request runs in the same order: show loading, call the model with an anonymous HttpCallback,
 * hide loading on every reply, then either hand the result to the view or show an error text. A
 * server-side rejection (isSuccessful false) and a transport failure (onFailed) are handled
 * separately. The view reference is shared by all callbacks until detach clears it.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertStudent;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.InsertUser;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class InsertStudentPresenter implements InsertStudentContract.Presenter {
    /**
     * Set once in the constructor and set to null only by detach; every callback below calls
     * methods on it.
     */
    InsertStudentContract.View view;
    InsertStudentContract.Model model;

    public InsertStudentPresenter(InsertStudentContract.View view) {
        this.view = view;
        // The model is created here rather than injected, so each presenter owns its own model
        // instance.
        model = new InsertStudentModel();
    }

    @Override
    public void InsertAlluserList(int pk_chatroom) {
        view.showloading();
        model.InsertAlluserList(pk_chatroom, new HttpCallback<InsertUser>() {
            @Override
            public void onSuccess(InsertUser result) {
                if (view == null) return;
                // Loading is hidden before the branch so the mask goes away whether the server
                // accepted or rejected the request.
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showgetListSuccess(result);
                } else {
                    // Prefers the server's own message; a null or empty message falls back to a
                    // fixed text.
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErroMessage(result.getMessage());
                    } else {
                        view.showErroMessage("服务出现点小问题");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // Transport or parsing failures land here; the throwable's message is passed on as
                // is and may be null.
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void InsertGroupuserList(int pk_chatroom, int pk_group) {
        view.showloading();
        model.InsertGroupuserList(pk_chatroom, pk_group, new HttpCallback<InsertUser>() {
            @Override
            public void onSuccess(InsertUser result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showgetListSuccess(result);
                } else {
                    // Unlike InsertAlluserList, a rejection here always shows a fixed text and
                    // ignores any server message.
                    view.showErroMessage("获取学员列表失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void SearchAlluserList(int pk_chatroom, String searchs) {
        view.showloading();
        model.SearchAlluserList(pk_chatroom, searchs, new HttpCallback<InsertUser>() {
            @Override
            public void onSuccess(InsertUser result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showgetListSuccess(result);
                } else {
                    view.showErroMessage("搜索学员列表失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());

            }
        });
    }

    @Override
    public void SearchGroupuserList(int pk_chatroom, int pk_group, String searchs) {
        view.showloading();
        model.SearchGroupuserList(pk_chatroom, pk_group, searchs, new HttpCallback<InsertUser>() {
            @Override
            public void onSuccess(InsertUser result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showgetListSuccess(result);
                } else {
                    view.showErroMessage("搜索学员列表失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void InsertAllStudent(String jsonstring) {
        view.showloading();
        model.InsertAllStudent(jsonstring, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.insertSuccess();
                } else {
                    view.showErroMessage("添加成员失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void InsertGroupStudent(String jsonstring) {
        view.showloading();
        model.InsertGroupStudent(jsonstring, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.insertSuccess();
                } else {
                    view.showErroMessage("添加成员失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Called from the owning screen's teardown; callbacks still pending keep this presenter
        // and will use the view field afterwards.
        view = null;
    }
}
