/*
 * Sits between the group screen and a GroupModel it creates itself. Each request method shows
 * loading, calls the matching model method and, when the callback fires on the main thread, hides
 * loading and passes the result or error message to the view. Only the two member-loading
 * callbacks check view for null; the others call it directly. Delete outcomes are judged here,
 * because the model passes the delete result through unchecked.
 */
package net.renvonia.haoyixue.ecp.android.activity.Group;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class GroupPresenter implements GroupContract.Presenter {
    private GroupContract.View view;
    private GroupContract.Model model;

    /**
     * The parameter named View hides the nested interface name inside this constructor; the model
     * is always a new GroupModel.
     */
    public GroupPresenter(GroupContract.View View) {
        view = View;
        model = new GroupModel();
    }

    @Override
    public void loadData(int pk_chatroom, String page) {
        // Every callback path below calls hideLoading, so this showLoading is always paired with
        // it.
        view.showLoading();
        model.loadData(pk_chatroom, page, new HttpCallback<Members>() {
            @Override
            public void onSuccess(Members result) {
                if (view != null) {
                    view.hideLoading();
                    // Both member-loading paths pass false as the flag.
                    view.showData(result, false);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorView();
                    // The message is the server's text when the bean was unsuccessful, or the
                    // transport error's message otherwise.
                    view.showErrorToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void loadDatas(int pk_chatroom, int pk_group) {
        view.showLoading();
        model.loadDatas(pk_chatroom, pk_group, new HttpCallback<Members>() {
            @Override
            public void onSuccess(Members result) {
                if (view != null) {
                    view.hideLoading();
                    view.showData(result, false);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(t.getMessage());
                }
            }
        });

    }

    @Override
    public void loadMembersUser(int pk_group) {
    view.showLoading();
        model.loadMembersUser(pk_group, new HttpCallback<MembersUser>() {

            @Override
            public void onSuccess(MembersUser membersUser) {
                // No null check on view here, unlike the two loaders above.
                view.hideLoading();
                view.showMembersUser(membersUser);
            }

            @Override
            public void onFailed(Throwable t) {
                view.hideLoading();
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the view.
                view.showErrorToast("" + t.getMessage());
            }
        });
    }

    @Override
    public void insertpoints(String s) {
    view.showLoading();
        model.insertpoint(s, new HttpCallback<HttpResult>(){
            @Override
            public void onSuccess(HttpResult result) {
            view.hideLoading();
            // Takes no argument, since the model hands onSuccess an empty HttpResult.
            view.showonsuccess();
            }

            @Override
            public void onFailed(Throwable t) {
                view.hideLoading();
                // On failure the message goes to a global toast instead of the view.
                ToastUtil.showMessage(t.getMessage());
            }
        });
    }

    @Override
    public void deleteGroup(int pk_chatroom, int pk_group) {
    view.showLoading();
        model.deleteGroups(pk_chatroom, pk_group, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                view.hideLoading();
                // A reply that arrived but was refused by the server ends here with the fixed
                // delete-failed toast.
                if (httpResult.isSuccessful()){
                    view.showDeleteSuccess();
                }else {
                    view.showErrorToast("删除失败");
                }

            }

            @Override
            public void onFailed(Throwable t) {
                // On a transport failure loading is hidden and the error toast is shown.
                view.hideLoading();
                // Network or parsing errors come here and show their own message.
                view.showErrorToast(""+t.getMessage());
            }
        });
    }



    /**
     * Does nothing, so a request still in flight calls back into view after detach.
     */
    @Override
    public void detach() {
    }
}
