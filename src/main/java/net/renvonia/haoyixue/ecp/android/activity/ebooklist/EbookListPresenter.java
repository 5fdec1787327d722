/*
 * Connects an ebook list screen to EbookListModel. Each public method passes a request to the
 * model with an HttpCallback and turns the reply into calls on the view. Catalog and list loads
 * wrap the request in showloading and hideloading; adding and deleting history run without a
 * loading mask. If a reply arrives but isSuccessful is false, the view shows an error toast, and a
 * transport failure shows a toast with the exception message. All callbacks share the view
 * reference, which detach clears.
 */
package net.renvonia.haoyixue.ecp.android.activity.ebooklist;

import net.renvonia.haoyixue.ecp.android.bean.EbookCatalog;
import net.renvonia.haoyixue.ecp.android.bean.EpubDataBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class EbookListPresenter implements EbookListContract.Presenter {
    EbookListContract.View view;
    EbookListContract.Model model;

    /**
     * The presenter creates its model here instead of receiving it, so each presenter has its own
     * EbookListModel.
     */
    public EbookListPresenter(EbookListContract.View view) {
        this.view = view;
        this.model = new EbookListModel();
    }

    @Override
    public void getEbookCatalog() {
        view.showloading();
        model.getEbookCatalog(new HttpCallback<EbookCatalog>() {
            @Override
            public void onSuccess(EbookCatalog result) {
                if (view==null) return;
                // hideloading runs before the success check, so the mask is removed on both the
                // data path and the error path.
                view.hideloading();
                if (result.isSuccessful()){
                    view.showEbookCatalog(result);
                }else {
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void getAllData(String page,String search,int pkid) {
        view.showloading();
        // page and search are passed on as the strings given, and pkid is forwarded as well.
        model.getAllData(page,search,pkid,new HttpCallback<EpubDataBean>(){

            @Override
            public void onSuccess(EpubDataBean result) {
                if (view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.showEbookList(result);
                }else {
                    // Unlike getEbookCatalog, this falls back to a fixed text when the message is
                    // null, so the toast never gets null.
                    if (result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }else {
                        view.showErrorToast("服务出现点小问题");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void getMyData(String page, String search) {
        view.showloading();
        // Handles the result the same way as getAllData, but takes no pkid argument.
        model.getMyData(page, search, new HttpCallback<EpubDataBean>() {
            @Override
            public void onSuccess(EpubDataBean result) {
                if (view==null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.showEbookList(result);
                }else {
                    if (result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }else {
                        view.showErrorToast("服务出现点小问题");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.hideloading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void addHistory(int pkid) {
        // No loading mask here. A successful reply shows nothing, and an unsuccessful reply with a
        // null message is dropped silently.
        model.addHistory(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view==null) return;
                if (!result.isSuccessful()){
                    if (result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void deleteHistory(int pkid) {
        model.deleteHistory(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view==null) return;
                // Deletion is the only history call that reports success to the view, through
                // showDeleteSuccess.
                if (result.isSuccessful()){
                    view.showDeleteSuccess();
                }else{
                    if (result.getMessage()!=null){
                        view.showErrorToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view==null) return;
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Clearing the view drops the presenter's reference to the screen once the screen is done
        // with it.
        if (view!=null){
            view = null;
        }
    }
}
