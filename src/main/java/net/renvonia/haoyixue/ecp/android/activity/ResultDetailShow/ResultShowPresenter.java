/*
 * Connects the result detail screen to ResultShowModel. Each public method forwards an id or play
 * data to the model and turns the callback into calls on the view. Four of the five methods show a
 * loader first and hide it in both the success and failure branches, so each showloading is
 * followed by one hideloading once the model replies. insertplays shows no loader, does nothing on
 * success and reports only failures.
 */
package net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ResultShowPresenter implements ResultShowContract.Presenter{
    /**
     * Supplied at construction and used inside every callback. Those callbacks run on the main
     * thread because the model observes there.
     */
    ResultShowContract.View view;
    ResultShowContract.Model model;

    public ResultShowPresenter(ResultShowContract.View view) {
        this.view = view;
        // The model is created here, not passed in, so every presenter gets its own
        // ResultShowModel.
        model = new ResultShowModel();
    }

    @Override
    public void loadDatas(int pkid) {
        // The loader is shown before the request starts so it covers the whole wait, and each
        // callback branch hides it again.
        view.showloading();
        model.loadData(pkid, new HttpCallback<ResultDetailShow>() {
            @Override
            public void onSuccess(ResultDetailShow result) {
                view.hideloading();
                view.showResultSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                // The text comes either from the model's server or fallback message or from a
                // transport exception, and the latter may have a null message.
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void deleteByids(int pkid) {
        view.showloading();
        model.deleByid(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                view.showdeleteSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                // A delete failure hides the loader and shows the error message, like the other
                // calls.
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void insertplays(int pk_work, String title, String url, String clientversion, String appversion, int clienttype) {
        // No loader is shown for this request, and a success leaves the view untouched.
        model.insertplay(pk_work, title, url, clientversion, appversion, clienttype, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

            }

            @Override
            public void onFailed(Throwable e) {
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void addthumps(int pkid,boolean istrue) {
        view.showloading();
        model.addthump(pkid, istrue,new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                view.hideloading();
                // The server's IntBean is passed on unchanged, and the view decides what to
                // display from it.
                view.showAddThump(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void deleteDisscuss(int pkid) {
        view.showloading();
        model.deleteDisscus(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                view.hideloading();
                // Only a confirmation is shown, and the returned HttpResult is not passed to the
                // view.
                view.showDeleteDisscusSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }
}
