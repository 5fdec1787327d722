/*
 * Defines the three roles of the task book screen. The Model fetches a TaskBookBean for a pkid
 * through an HttpCallback, the Presenter starts that fetch and can be detached, and the View
 * receives the loading, success and error signals.
 */
package net.renvonia.haoyixue.ecp.android.activity.taskbook;

import net.renvonia.haoyixue.ecp.android.bean.TaskBookBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface TaskBookContract {
    interface Model{
        void getTaskBookByOwer(int pkid,HttpCallback<TaskBookBean> callback);
    }
    interface View{
        void showloading();
        void hideloading();
        void showSuccess(TaskBookBean result);

        void showErrorMessage(String message);
    }
    interface Presenter{
        void getTaskBookByOwer(int pkid);
        void detach();
    }
}
