/*
 * Drives the course-time screen. Each request shows the loading indicator, asks CoursetimeModel
 * for data, then hides the indicator. The result is then routed either to a display method or to
 * showErrorMessage. Failures come in two kinds: transport errors through onFailed, and
 * server-declared failures, where the bean arrives but isSuccessful is false. detach drops the
 * View reference held by the callbacks.
 */
package net.renvonia.haoyixue.ecp.android.activity.coursetime;

import net.renvonia.haoyixue.ecp.android.bean.BoardcasttimelistBean;
import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.CourseinfoesBean;
import net.renvonia.haoyixue.ecp.android.bean.CoursetimelistBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class CoursetimePresenter implements CoursetimeContract.Presenter {
    private CoursetimeContract.View view;
    private CoursetimeContract.Model model;

    public CoursetimePresenter(CoursetimeContract.View view) {
        this.view=view;
        // The model is built here, not passed in, so each presenter owns its own CoursetimeModel.
        this.model=new CoursetimeModel();
    }

    @Override
    public void loadData(String starttime, String endtime) {
        view.showloading();
        model.loadData(starttime, endtime, new HttpCallback<CoursetimelistBean>() {
            @Override
            public void onSuccess(CoursetimelistBean result) {
                if (view == null) return;
                // hideloading runs before the branch in both callbacks, so the indicator is
                // cleared whichever outcome follows.
                view.hideloading();
                if (result.isSuccessful()){
                    view.showData(result);
                }else{
                    // The server message is passed on unchecked and may be null or empty.
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void loadDatas(String starttime, String endtime) {
        view.showloading();
        model.loadDatas(starttime, endtime, new HttpCallback<BoardcasttimelistBean>() {


            @Override
            public void onSuccess(BoardcasttimelistBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()){
                    view.showDatas(result);
                }else{
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // The throwable's message is shown as is; some exceptions carry none.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void addLive(int pk_live_broadcast, int type, final CourseinfoesBean workshops) {
        view.showloading();
        model.addLive(pk_live_broadcast, type, new HttpCallback<BooBean>() {
            @Override
            public void onSuccess(BooBean result) {
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    // When workshops is null, a successful add gives the view no call at all, not
                    // even a message.
                    if (workshops != null)
                        view.showAddSuccess(result.getData() == null || result.getData(), workshops);
                } else {
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });

    }


    @Override
    public void detach() {
        if(view!=null){
            view=null;
        }
    }
}
