/*
 * Connects the exam-list screen to TestModel. Each load first shows a progress state, and its
 * callback turns the model's text into a Test and chooses what the view displays. A full load also
 * passes the fetched ck to saveCk, while a refresh reuses a ck the caller supplies. Every callback
 * checks the view reference because detach clears it, so results that arrive after detach are
 * dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import com.alibaba.fastjson.JSON;

import net.renvonia.haoyixue.ecp.android.utils.EscapeUtils;

public class TestPresenter implements TestContract.Presenter {
    /**
     * Created in the constructor, not injected, so each presenter owns one TestModel.
     */
    private TestContract.Model model;
    private TestContract.View view;

    public TestPresenter(TestContract.View view) {
        this.view = view;
        model = new TestModel();
    }

    @Override
    public void loadCkAndContent(String userId) {
        view.showLoading();
        model.loadCkAndContent(userId, new TestHttpCallback() {

            @Override
            public void onSuccessCk(String ck) {
                if (view != null){
                    view.saveCk(ck);
                }
            }

            @Override
            public void onSuccessTest(String testContent) {
                if (view != null){
                    view.hideLoading();
                    view.showRefreshComplete();
                    // The text is unescaped before fastjson binds it. If isSuccessful is false, a
                    // fixed message is shown as a toast instead of the list.
                    String realString = EscapeUtils.unescape(testContent);
                    Test test = JSON.parseObject(realString, Test.class);
                    if (test.isSuccessful()) {
                        view.showTestContent(test.getData(),true);
                    } else {
                        view.showErrorToast(new Throwable("暂时没有数据，请下拉刷新试试"));
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showRefreshComplete();
                    view.showErrorToast(e);
                    // A failed full load shows the error view as well as the toast; a failed
                    // refresh below only shows the toast.
                    view.showErrorView();
                }
            }
        });
    }

    @Override
    public void loadOnlyContent(String ck) {
        // Uses the refresh indicator rather than showLoading. Only this path sends an empty list
        // to showEmpty.
        view.showRefreshing();
        model.loadOnlyContent(ck, new TestHttpCallback() {

            // TestModel.loadOnlyContent never calls onSuccessCk, so nothing is needed here.
            @Override
            public void onSuccessCk(String ck) {

            }

            @Override
            public void onSuccessTest(String testContent) {
                if (view != null){
                    view.showRefreshComplete();
                    String realString = EscapeUtils.unescape(testContent);
                    Test test = JSON.parseObject(realString, Test.class);
                    if (test.isSuccessful()) {
                        // A successful response with zero entries goes to showEmpty instead; for
                        // example, data [] gives size 0.
                        if (test.getData().size()>0){
                            view.showTestContent(test.getData(),true);
                        }else {
                            view.showEmpty();
                        }
                    } else {
                        view.showErrorToast(new Throwable("暂时没有数据，请下拉刷新试试"));
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showRefreshComplete();
                    view.showErrorToast(e);
                }
            }
        });
    }

    @Override
    public void detach() {
        // Only the reference is cleared. Requests already running still finish and reach the
        // callbacks, which then skip the view.
        view = null;
    }
}
