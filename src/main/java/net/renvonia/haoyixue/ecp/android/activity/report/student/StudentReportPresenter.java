/*
 * Sits between the activity and the model and keeps the rows shown so far in list. initData and
 * refreshData both request page 1 and replace list; they differ only in which spinner they switch.
 * loadMore appends the next page to list and passes the whole list back. Every callback checks
 * view, so responses that arrive after detach are dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.student;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class StudentReportPresenter implements StudentReportContract.Presenter {

    private StudentReportContract.Model model;

    private StudentReportContract.View view;

    /**
     * All three flows share this list. Page-1 loads replace it with the server's list, and
     * loadMore appends into it, so loadMore depends on a first-page load having set it.
     */
    private List<StudentReport.DataBean.PersonPageBean.RecordListBean> list;
    /** Bumped by each first-page load, so a load-more page started before it is dropped. */
    private int loadGeneration;

    public StudentReportPresenter(StudentReportContract.View view) {
        this.view = view;
        model = new StudentReportModel();
    }

    @Override
    public void refreshData(Map<String, String> paramMap) {
        view.showRefreshing();
        loadGeneration++;
        // Resets the footer from a no-more-data or error state so that paging can start again
        // after a new first page.
        view.showLoadMoreComplete();
        model.loadData(paramMap, new HttpCallback<StudentReport>() {
            @Override
            public void onSuccess(StudentReport result) {
                if (view != null) {
                    view.hideRefreshing();
                    list = result.getData().getPersonPage().getRecordList();
                    // The page is always reported as 1 here, so the activity's next loadMore asks
                    // for page 2.
                    view.showStudentData(1, list, result.getData());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideRefreshing();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void initData(Map<String, String> paramMap) {
        view.showLoading();
        loadGeneration++;
        view.showLoadMoreComplete();
        model.loadData(paramMap, new HttpCallback<StudentReport>() {
            @Override
            public void onSuccess(StudentReport result) {
                if (view != null) {
                    view.hideLoading();
                    list = result.getData().getPersonPage().getRecordList();
                    view.showStudentData(1, list, result.getData());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadMore(Map<String, String> paramMap) {
        view.showLoadMoreLoading();
        final int generation = loadGeneration;
        model.loadData(paramMap, new HttpCallback<StudentReport>() {
            @Override
            public void onSuccess(StudentReport result) {
                if (view != null && generation == loadGeneration) {
                    view.hideLoading();
                    StudentReport.DataBean data = result.getData();
                    List<StudentReport.DataBean.PersonPageBean.RecordListBean> recordList = data.getPersonPage().getRecordList();
                    // A null or empty page marks the end: the footer shows no more data, and the
                    // activity's currentPage stays as it was.
                    if (recordList == null || recordList.size() == 0) {
                        view.showLoadMoreNoMoreData();
                    } else {
                        view.showLoadMoreComplete();
                        list.addAll(recordList);
                        // The page number comes from the server: if it reports 3, the next
                        // loadMore asks for "4.20".
                        view.showStudentData(data.getPersonPage().getCurrentPage(), list, result.getData());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    // On failure the footer shows a network error and list is left unchanged, so a
                    // retry requests the same page.
                    view.showLoadMoreError();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void detach() {
        // Clearing view is what makes every pending callback a no-op.
        this.view = null;
        this.list = null;
    }
}
