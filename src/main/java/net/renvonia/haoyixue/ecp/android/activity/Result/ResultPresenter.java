/*
 * Connects the result screen to its data source. Each load method shows the view's loading
 * indicator and asks the model for one page of results or one detail record. On either outcome the
 * indicator is hidden first, then the result or the error message goes back to the view. The model
 * is built in the constructor, so only the view comes from outside.
 */
package net.renvonia.haoyixue.ecp.android.activity.Result;

import net.renvonia.haoyixue.ecp.android.bean.ResultDetails;
import net.renvonia.haoyixue.ecp.android.bean.ResultFolder;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ResultPresenter implements ResultContract.Presenter {

    /**
     * The callbacks below run after the request finishes, so this view must still accept calls at
     * that point.
     */
    ResultContract.View view;
    ResultContract.Model model;

    public ResultPresenter(ResultContract.View view){
        this.view=view;
        model=new ResultModel();
    }

    @Override
    public void loadDatas(String page) {
        view.showloading();
        model.loadData(page, new HttpCallback<ResultFolder>() {
            @Override
            public void onSuccess(ResultFolder result) {
                view.hideloading();
                view.showDataResult(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void loadDatarefs(String page,String ref) {
        view.showloading();
        model.loadDataref(page,ref, new HttpCallback<ResultFolder>() {
            @Override
            public void onSuccess(ResultFolder result) {
                view.hideloading();
                view.showDataResult(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void loadDataDetails(int pkid,int pk_person,String page) {
        view.showloading();
        model.loadDataDetail(new HttpCallback<ResultDetails>() {
            @Override
            public void onSuccess(ResultDetails result) {
                view.hideloading();
                view.showDataResultDetail(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        },pkid,pk_person,page);
    }

    @Override
    public void loadDataDetailclass(int pkid, int pk_person, String page) {
        view.showloading();
        model.loadDataDetailss(new HttpCallback<ResultDetails>() {
            @Override
            public void onSuccess(ResultDetails result) {
                view.hideloading();
                view.showDataResultDetail(result);
            }

            @Override
            public void onFailed(Throwable e) {
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        },pkid,pk_person,page);
    }


}
