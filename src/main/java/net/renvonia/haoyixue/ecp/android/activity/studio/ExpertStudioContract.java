/*
 * Defines the model, view and presenter roles for loading a list of major types. The presenter
 * asks the model to fetch the list through an HttpCallback and reports the outcome to the view
 * through its normal, error, empty and loading methods.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ExpertStudioContract {

    interface Model {
        void loadData(HttpCallback<List<MajorType>> callback);
        void loadDatas(HttpCallback<List<MajorType>> callback);
    }

    interface View {
        void showNormalView(List<MajorType> typeList);
        void showErrorView();
        void showEmptyView();
        void showLoading();
        void hideLoading();
    }

    interface Presenter {
        void loadData();
        void loadDatas();
    }
}
