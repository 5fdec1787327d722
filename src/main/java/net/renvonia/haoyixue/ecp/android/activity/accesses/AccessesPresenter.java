/*
 * Mediates between the list view and AccessesModel. Each getData raises the loading mask, and the
 * callback lowers it and then either shows the data or an error message. The view reference is the
 * only shared state, and detach nulls it.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesses;

import net.renvonia.haoyixue.ecp.android.bean.AssessesBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class AccessesPresenter implements AccessesContract.Presenter{


    AccessesContract.View view;
    AccessesContract.Model model;

    public AccessesPresenter(AccessesContract.View iview) {
        this.view = iview;
        this.model = new AccessesModel();
    }

    @Override
    public void getData() {
        // The mask goes up before the request starts, and view is dereferenced here without a
        // check, so getData must only be called before detach.
        view.showloading();
        model.getData(new HttpCallback<AssessesBean>() {
            @Override
            public void onSuccess(AssessesBean result) {
                // the view is cleared once detached
                if (view == null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    view.showData(result);
                } else {
                    // A result whose success flag is false shows the server's own message rather
                    // than the list.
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
        if (view != null) {
            view = null;
        }
    }
}
