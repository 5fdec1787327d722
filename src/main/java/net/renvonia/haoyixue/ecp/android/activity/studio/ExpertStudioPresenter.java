/*
 * Connects an ExpertStudioContract view to an ExpertStudioModel. Each load call puts the view into
 * its loading state and asks the model for a list of MajorType through an HttpCallback. On return
 * it hides loading and chooses the normal, empty or error view. The two load methods and their
 * callbacks share the model and view fields; detach clears both, so later load calls do nothing
 * and late callbacks return early.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExpertStudioPresenter implements ExpertStudioContract.Presenter {

    private ExpertStudioContract.Model model;
    private ExpertStudioContract.View view;

    /**
     * The model is created here rather than passed in, so each presenter owns its own
     * ExpertStudioModel.
     */
    public ExpertStudioPresenter(ExpertStudioContract.View view) {
        this.view = view;
        model = new ExpertStudioModel();
    }

    @Override
    public void loadData() {
        // Once detach has run the model is null, so the call returns before touching the view.
        if (model == null) {
            return;
        }
        view.showLoading();

        model.loadData(new HttpCallback<List<MajorType>>() {
            @Override
            public void onSuccess(List<MajorType> t) {
                // The callback can arrive after detach; this check stops it from updating a
                // released view.
                if (view == null) {
                    return;
                }

                view.hideLoading();

                // A null list and an empty list both go to the empty view, so a response with zero
                // items calls showEmptyView, never showNormalView.
                if (t != null && t.size() > 0) {
                    view.showNormalView(t);
                } else {
                    view.showEmptyView();
                }
            }

            @Override
            public void onFailed(Throwable error) {
                if (view == null) {
                    return;
                }

                view.hideLoading();
                view.showErrorView();
                ToastUtil.showMessage(error.getMessage());
            }
        });
    }

    @Override
    public void loadDatas() {
        if (model == null) {
            return;
        }
        view.showLoading();

        model.loadDatas(new HttpCallback<List<MajorType>>() {
            @Override
            public void onSuccess(List<MajorType> t) {
                if (view == null) {
                    return;
                }

                view.hideLoading();

                if (t != null && t.size()>0){
                    view.showNormalView(t);
                }else {
                    view.showEmptyView();
                }
            }

            @Override
            public void onFailed(Throwable error) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.showErrorView();
                ToastUtil.showMessage(error.getMessage());
            }
        });
    }

    /**
     * Must be called when the view goes away, so pending callbacks stop at their view null check.
     */
    public void detach() {
        this.view = null;
        this.model = null;
    }
}
