/*
 * Connects the task book screen to TaskBookModel. Each fetch shows the loading state first. On
 * either callback it hides that state, then passes a successful bean to the view or reports an
 * error message. detach drops the view reference, and TaskBookActivity calls it in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.taskbook;

import net.renvonia.haoyixue.ecp.android.bean.TaskBookBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class TaskBookPresenter implements TaskBookContract.Presenter{

    TaskBookContract.View view;
    TaskBookContract.Model model;
    public TaskBookPresenter(TaskBookContract.View view) {
        this.view = view;
        model=new TaskBookModel();
    }
    @Override
    public void getTaskBookByOwer(int pkid) {
        view.showloading();
        model.getTaskBookByOwer(pkid, new HttpCallback<TaskBookBean>() {
            @Override
            public void onSuccess(TaskBookBean result) {
                if (view == null) return;
                view.hideloading();
                // A response that arrives but is not isSuccessful becomes a fixed error message
                // and never reaches showSuccess.
                if(result.isSuccessful()){
                    view.showSuccess(result);
                }else {
                    view.showErrorMessage("获取数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // The throwable's own message is shown as it is.
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        this.view=null;
    }
}
