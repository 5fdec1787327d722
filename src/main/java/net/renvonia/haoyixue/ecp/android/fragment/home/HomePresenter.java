/*
 * Turns home-screen requests into HomeModel calls and maps each callback onto View methods.
 * loadData, getDomins and addLive bracket their request with showLoading and hideLoading. The
 * other requests run without an indicator and reach the user only through error toasts. Because
 * the model delivers callbacks on the main thread, every view call happens there. The view
 * reference is the only mutable state, and detach sets it to null.
 */
package net.renvonia.haoyixue.ecp.android.fragment.home;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.DomainsBean;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeLive;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * Bridges HomeModel results to the view. Only loadData, checkData and getDomins guard against a
 * detached view; the other callbacks use view directly and throw if they arrive after detach.
 */
public class HomePresenter implements HomeContract.Presenter {
    /**
     * Set in the constructor and cleared by detach; nothing else reassigns it.
     */
    private HomeContract.View view;
    private HomeContract.Model model;

    public HomePresenter(HomeContract.View view) {
        this.view = view;
        // The model is always a new HomeModel; the constructor offers no way to supply another.
        this.model = new HomeModel();
    }

    @Override
    public void loadData(String headers) {
        // showLoading runs before the request without a null check, so loadData must not be called
        // after detach; whichever callback runs hides the indicator again.
        view.showLoading();
        model.loadData(headers, new HttpCallback<Home>() {
            @Override
            public void onSuccess(Home result) {
                if (view != null) {
                    view.hideLoading();
                    view.showHomeData(result, false);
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
        });
    }

    @Override
    public void checkData(String headers) {
        // Goes through model.loadData, so the same isSuccessful check applies. No loading
        // indicator is shown, and success goes to showCheckData instead of showHomeData.
        model.loadData(headers, new HttpCallback<Home>() {
            @Override
            public void onSuccess(Home result) {
                if (view != null) {
                    view.showCheckData(result);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    // A failure here still switches to the error view, as it does in loadData.
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getDomins(String headers) {
        view.showLoading();
        model.getDomins(headers, new HttpCallback<DomainsBean>() {
            @Override
            public void onSuccess(DomainsBean result) {
                if (view == null) return;
                view.hideLoading();
                // A successful HTTP call is not enough here: the bean's own isSuccessful flag
                // decides between showing the domains and showing a fixed error toast.
                if (result.isSuccessful()) {
                    view.showDominData(result);
                } else {
                    view.showErrorToast("获取域名信息失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideLoading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void updateArticleStatus(int pkid) {
        model.updateArticleStatus(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // A null HttpResult counts as nothing to report; only an explicit failure produces
                // a toast.
                if (result != null && !result.isSuccessful()) {
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void addArticleCount(int pkid) {
        model.addArticleCount(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result != null && !result.isSuccessful()) {
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void addEbookHistory(int pkid) {
        model.addEbookHistory(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // The result is read without a null check here, and a failed result whose message
                // is null shows nothing.
                if (!result.isSuccessful() && result.getMessage() != null) {
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void addLive(int pk_live_broadcast, int type, HomeTypeLive homeTypeLive) {
        view.showLoading();
        model.addLive(pk_live_broadcast, type, new HttpCallback<BooBean>() {
            @Override
            public void onSuccess(BooBean result) {
                // Loading is hidden first on every path. On success the view is not told anything
                // when homeTypeLive is null. Otherwise a non-null data flag is passed through and
                // a null one counts as true: data false gives showAddSuccess(false, item), and
                // data null gives showAddSuccess(true, item).
                view.hideLoading();
                if (result.isSuccessful()) {
                    if (homeTypeLive != null) {
                        if (result.getData() != null) {
                            view.showAddSuccess(result.getData(), homeTypeLive);
                        } else {
                            view.showAddSuccess(true, homeTypeLive);
                        }
                    }
                } else {
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideLoading();
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void refreshLive(int pk_live_broadcast) {
        model.refreshLive(pk_live_broadcast, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Only a failed result is surfaced, as a toast with the server's message; success
                // is silent.
                if (!result.isSuccessful()) {
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.showErrorToast(e.getMessage());
            }
        });

    }

    @Override
    public void updateLive(int pkid) {
        model.updateLivew(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Same handling as refreshLive: only a failed result produces a toast.
                if (!result.isSuccessful()) {
                    view.showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                view.showErrorToast(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Only the loadData, checkData and getDomins callbacks check for null; callers must not
        // expect other pending callbacks to be suppressed.
        view = null;
    }
}
