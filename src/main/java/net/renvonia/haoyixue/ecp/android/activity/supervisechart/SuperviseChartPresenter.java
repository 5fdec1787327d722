/*
 * Connects the chart view to SuperviseChartModel. Each request shows loading on the view and runs
 * the model call. On completion it hides loading and shows the chart, an empty view, a tip with
 * names, or an error. attach must be called before any request, and detach drops the view so that
 * late results are ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import android.util.SparseArray;
import android.view.View;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.PartyBranch;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

class SuperviseChartPresenter implements SuperviseChartContract.Presenter {
    private SuperviseChartContract.Model model;
    private SuperviseChartContract.View view;

    SuperviseChartPresenter() {
        this.model = new SuperviseChartModel();
    }

    @Override
    public void loadData(int year) {
        // view is used here without a null check, so attach must be called before loadData.
        view.showLoading();
        model.loadData(year, new SuperviseChartContract.Model.BranchCallback() {
            @Override
            public void onSuccess(SparseArray<PartyBranch> branchSparseArray) {
                // The request may finish after detach, so results are dropped when no view is
                // attached.
                if (null != view) {
                    view.hideLoading();
                    // An empty map, such as a reply with no party orgs, shows the empty view
                    // instead of the chart.
                    if (branchSparseArray.size() == 0) {
                        view.showEmptyView();
                        return;
                    }
                    view.showNormalView(branchSparseArray);
                }
            }

            @Override
            public void onFailed(BusiException e) {
                if (null != view) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(e);
                }
            }
        });
    }

    @Override
    public void loadUnFinishNumber(int branchPkid, int coursePkid, final View anchorView) {
        view.showLoading();
        model.loadUnFinishNumber(branchPkid, coursePkid, new SuperviseChartContract.Model.UnFinishCallback() {
            @Override
            public void onSuccess(List<String> personName) {
                if (null != view) {
                    view.hideLoading();
                    // The names go to the view together with the clicked circle, so the tip can be
                    // placed next to it.
                    view.showTipView(personName, anchorView);
                }
            }

            @Override
            public void onFailed(BusiException e) {
                // A failure here shows only a toast, not the error view.
                if (null != view) {
                    view.hideLoading();
                    view.showErrorToast(e);
                }
            }
        });
    }

    void attach(SuperviseChartContract.View v) {
        this.view = v;
    }

    void detach() {
        this.view = null;
    }
}
