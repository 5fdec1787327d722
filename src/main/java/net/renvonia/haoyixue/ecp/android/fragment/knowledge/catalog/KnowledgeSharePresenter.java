/*
 * Drives the knowledge catalog screen by forwarding first-page and next-page requests to
 * KnowledgeShareModel and turning each callback into view state changes. loadKnowledge always asks
 * for "1.20" and replaces the list, while loadMoreKnowledge takes the page token from the caller
 * and appends. detach clears both references, and every callback checks the view, so a response
 * that arrives after detach is dropped.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.catalog;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.CourseCatalog;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;

public class KnowledgeSharePresenter implements KnowledgeContract.Presenter {

	private KnowledgeContract.View view;
	private KnowledgeContract.Model model;

	public KnowledgeSharePresenter(KnowledgeContract.View view) {
		this.view = view;
		this.model = new KnowledgeShareModel();
	}


	@Override
	public void loadKnowledge(long pkid, String searchName, int sort_type, String tags, boolean isFirstTime) {
		if (model != null) {
			// isFirstTime shows the full loading indicator. Otherwise this is a pull refresh, so
			// the refresh view is shown and the load-more footer is set back to complete.
			if (isFirstTime)
				view.showLoading();
			else {
				view.showRefreshView();
				view.showLoadMoreComplete();
			}
			model.loadKnowledge(pkid, searchName, "1.20", sort_type, tags, new HttpCallbackWithPage<List<CourseCatalog>>() {

				@Override
				public void onSuccess(int currentPage, List<CourseCatalog> result) {
					if (view != null) {
						view.hideLoading();
						view.refreshComplete();
						view.saveCurrentPage(currentPage);
						// An empty first page shows the empty view instead of an empty list.
						if (result.size() == 0)
							view.showEmptyView();
						else
							view.showKnowledge(result, false);
					}

				}

				@Override
				public void onFailed(Throwable e) {
					if (view != null) {
						view.refreshComplete();
						view.hideLoading();
						view.showErrorView(e);
					}
				}
			});
		}
	}

	@Override
	public void loadMoreKnowledge(long pkid, String searchName, int sort_type, String tags, String _p) {

		if (model != null) {
			view.showLoadMoreLoading();
			model.loadKnowledge(pkid, searchName, _p, sort_type, tags, new HttpCallbackWithPage<List<CourseCatalog>>() {
				@Override
				public void onSuccess(int currentPage, List<CourseCatalog> result) {
					if (view != null) {
						view.saveCurrentPage(currentPage);
						// An empty later page means there is no more data, so the footer says so
						// and nothing is appended.
						if (result.size() == 0) {
							view.showLoadMoreNoMoreData();
						} else {
							view.showLoadMoreComplete();
							view.addKnowledgeList(result);
						}
					}
				}

				@Override
				public void onFailed(Throwable e) {
					if (view != null) {
						view.showLoadMoreError();
					}
				}
			});
		}

	}

	/**
	 * After this, loadKnowledge and loadMoreKnowledge do nothing, since both check the model
	 * first.
	 */
	public void detach() {
		view = null;
		model = null;
	}
}
