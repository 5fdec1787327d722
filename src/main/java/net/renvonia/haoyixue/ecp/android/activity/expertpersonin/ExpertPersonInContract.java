/*
 * Defines the view, presenter and model contract for loading one expert's teacher schedule list:
 * the presenter asks the model by person key, then drives the view's loading, error and success
 * callbacks.
 */
package net.renvonia.haoyixue.ecp.android.activity.expertpersonin;

import net.renvonia.haoyixue.ecp.android.bean.TeacherScheduleList;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface ExpertPersonInContract {
    interface Model{
        void getData(int pk_person, HttpCallback<TeacherScheduleList> callback);
    }
    interface View{
        void showloading();

        void hideloading();

        void showErrorMessage(String message);

        void showSuccess(TeacherScheduleList result);
    }
    interface Presenter{
        void getData(int pk_person);
        void detach();
    }
}
