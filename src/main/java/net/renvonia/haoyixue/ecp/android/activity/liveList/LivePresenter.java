/*
 * Connects the live-list view to LiveModel. It holds the view until detach sets it to null, and
 * every network callback checks for null first, so results arriving after the activity is
 * destroyed are dropped. loadData and addLive wrap their requests in the view's loading mask.
 * refreshLive runs silently and only surfaces errors.
 */
package net.renvonia.haoyixue.ecp.android.activity.liveList;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeLive;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.LiveListBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class LivePresenter implements LiveContract.Presenter {

    private LiveContract.View view;
    private LiveContract.Model model;

    public LivePresenter(LiveContract.View view) {
        this.view = view;
        // The model is always a LiveModel, created here; no other model can be supplied.
        model = new LiveModel();
    }

    @Override
    public void loadData(String _p) {
        // Unlike the callbacks, this call does not check for a detached view, so it must run
        // before detach.
        view.showloading();
        model.loadData(_p, new HttpCallback<LiveListBean>() {
            @Override
            public void onSuccess(LiveListBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    view.showErroMessage(result.getMessage());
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
    public void addLive(int pk_live_broadcast, int type, final HomeTypeLive workshops) {
        view.showloading();
        model.addLive(pk_live_broadcast, type, new HttpCallback<BooBean>() {
            @Override
            public void onSuccess(BooBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                 if (workshops!=null){
                     // Null data counts as allowed, so null gives true, false gives false (the
                     // view reports a full room) and true gives true. With null workshops, as on
                     // return from a player, nothing is shown.
                     view.showAddSuccess(result.getData() == null || result.getData(), workshops);
                 }
                } else {
                    view.showErroMessage(result.getMessage());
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
    public void refreshLive(int pk_live_broadcast) {
        // No loading mask is shown, since this runs from the activity's timer thread every ten
        // minutes.
        model.refreshLive(pk_live_broadcast, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                if (!result.isSuccessful()) {
                    view.showErroMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) view.showErroMessage(e.getMessage());

            }
        });

    }

    @Override
    public void detach() {
        // After this the view stays null, because nothing reattaches one.
        if (view != null) {
            view = null;
        }

    }


}
