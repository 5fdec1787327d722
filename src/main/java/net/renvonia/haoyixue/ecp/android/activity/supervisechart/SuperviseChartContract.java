/*
 * Declares the chart screen's layers. The Presenter loads branches for a year and the unfinished
 * learners for one course. The Model reports each through its own callback and passes a
 * BusiException on failure. The View turns results into loading, empty, error, normal and tip
 * states. Branches arrive as a SparseArray, which the view flattens in key order.
 */
package net.renvonia.haoyixue.ecp.android.activity.supervisechart;

import android.util.SparseArray;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.PartyBranch;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public interface SuperviseChartContract {
    interface Presenter {
        void loadData(int year);

        /**
         * The view argument is only carried through so the later tip can be anchored to the circle
         * that was tapped.
         */
        void loadUnFinishNumber(int partyPkId, int coursePkId, android.view.View view);
    }

    interface Model {
        void loadData(int year, BranchCallback callback);

        void loadUnFinishNumber(int partyPkId, int coursePkId, UnFinishCallback callback);

        interface BranchCallback {
            void onSuccess(SparseArray<PartyBranch> branch);

            void onFailed(BusiException e);
        }

        interface UnFinishCallback {
            void onSuccess(List<String> personArray);

            void onFailed(BusiException e);
        }
    }

    interface View {
        void showLoading();

        void hideLoading();

        void showEmptyView();

        void showErrorView();

        void showErrorToast(BusiException e);

        void showNormalView(SparseArray<PartyBranch> branch);

        /**
         * @param personArray 未完成学习的同志
         * @param view        需要显示在的view
         */
        void showTipView(List<String> personArray, android.view.View view);
    }
}
