/*
 * Drives the expert studio list: each loadData call asks the model for one page and answers the
 * view according to the load type captured in the callback. Normal and refresh loads replace the
 * held list with the received page, load-more appends to it, and the same list instance is handed
 * to the view each time. A response is read as resultBean.data with currentPage and recordList.
 * Pages hold twenty rows, matching the page strings the fragment sends.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;

public class ExpertStudioListPresenter implements ExpertStudioListContract.Presenter {

    /**
     * Load types: a first load, a next-page load and a pull-down refresh; both the model and this
     * class switch on them.
     */
    static final int LOAD_NORMAL = 0;
    static final int LOAD_MORE = 1;
    static final int LOAD_REFRESH = -1;

    private ExpertStudioListContract.View view;
    private ExpertStudioListContract.Model model;
    /**
     * Rows gathered so far across pages; null until a normal or refresh load succeeds.
     */
    private List<ExpertStudioListLocalModel> list;

    public ExpertStudioListPresenter(ExpertStudioListContract.View expertStudioView) {
        view = expertStudioView;
        model = new ExpertStudioListModel();
    }

    @Override
    public void loadData(final int type, String searchName, String pkCatalog, String pageInfo) {
        model.loadData(type, searchName, pkCatalog, pageInfo, new ExpertStudioListContract.Model.Callback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                if (view == null) return;
                // Both resultBean and data must be present; currentPage becomes 0 when its key is
                // absent.
                JSONObject jsonObject = rawJSON.getJSONObject("resultBean").getJSONObject("data");
                int currentPage = jsonObject.getIntValue("currentPage");
                switch (type) {
                    case LOAD_NORMAL:
                        view.hideLoading();
                        // A first load replaces the list, so an empty first page shows the empty
                        // view and skips the list update.
                        list = getData(jsonObject);
                        if (list.size() == 0) {
                            view.showEmptyView();
                            return;
                        }
                        break;
                    case LOAD_MORE:
                        view.showLoadMoreComplete();
                        // An empty next page ends paging without scrolling and leaves the shown
                        // list unchanged.
                        if (jsonObject.getJSONArray("recordList").size() == 0) {
                            view.showLoadMoreNoDataView(false);//加载完毕
                            return;
                        } else {
                            // Appending needs a list from an earlier normal or refresh load; the
                            // view gets the same grown instance below.
                            list.addAll(getData(jsonObject));
                        }
                        break;
                    case LOAD_REFRESH:
                        view.hideLoading();
                        // Unlike a normal load, a refresh also ends the load-more footer state
                        // left from earlier paging.
                        view.showLoadMoreComplete();
                        list = getData(jsonObject);
                        if (list.size() == 0) {
                            view.showEmptyView();
                            return;
                        }
                        break;
                }
                // For a page of 20 rows with currentPage 3, the view receives 3 and the whole
                // accumulated list, and paging stays open.
                view.showListView(currentPage, list);
                // This checks the size of the page just received, so a short final page after
                // load-more marks the end (without scrolling back to the top); for a first page of
                // 7 items it marks the end at once.
                if (jsonObject.getJSONArray("recordList").size() < 20) {
                    view.showLoadMoreNoDataView(type != LOAD_MORE);//加载完毕
                }
            }

            @Override
            public void onStart() {
                if (view == null) return;
                // Normal and refresh loads both use the pull-down loading indicator; load-more
                // shows its footer spinner instead.
                switch (type) {
                    case LOAD_NORMAL:
                        view.showLoading();
                        break;
                    case LOAD_MORE:
                        view.showLoadMoreLoadingView();
                        break;
                    case LOAD_REFRESH:
                        view.showLoading();
                        break;
                }
            }

            @Override
            public void onError() {
                if (view == null) return;
                // A failed next page only marks the footer and keeps the rows already shown; a
                // failed first load or refresh hides loading and shows the error view.
                switch (type) {
                    case LOAD_NORMAL:
                        view.hideLoading();
                        view.showErrorView();
                        break;
                    case LOAD_MORE:
                        view.showLoadMoreErrorView();
                        break;
                    case LOAD_REFRESH:
                        view.hideLoading();
                        view.showErrorView();
                        break;
                }
            }
        });
    }

    private List<ExpertStudioListLocalModel> getData(JSONObject jsonObject) {
        List<ExpertStudioListLocalModel> listModel = new ArrayList<>();
        JSONArray recordList = jsonObject.getJSONArray("recordList");
        // Each record becomes one model in the same order; a record without a person leaves the
        // person name, image and pkid null.
        for (int i = 0;i < recordList.size();i++) {
            JSONObject studio = recordList.getJSONObject(i);
            String companyName = studio.getString("crop_name");
            String studioName = studio.getString("pname");
            String pictureUrl = studio.getString("picture_url");
            String pKid = studio.getString("pkid");
            JSONObject person = studio.getJSONObject("person");
            String personName = null, personImageUrl = null, personpKid = null;
            if (person != null) {
                personName = person.getString("psnname");
                personImageUrl = person.getString("img_url");
                personpKid = person.getString("pkid");
            }
            // Argument order matters here: the studio pkid goes between the person name and the
            // person image URL.
            ExpertStudioListLocalModel model = new ExpertStudioListLocalModel(companyName, studioName, pictureUrl,
                    personName, pKid,personImageUrl, personpKid);
            listModel.add(model);
        }
        return listModel;
    }

    /**
     * Drops the view and model so the pending callback does not hold the fragment; a response that
     * arrives after this is ignored.
     */
    public void detach() {
        view = null;
        model = null;
        list = null;
    }
}
