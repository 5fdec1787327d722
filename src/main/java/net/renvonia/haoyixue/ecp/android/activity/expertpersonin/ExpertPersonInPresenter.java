/*
 * Handles one schedule request: it shows loading, asks the model, then sends the unwrapped result
 * to the view either as success or as an error text.
 */
package net.renvonia.haoyixue.ecp.android.activity.expertpersonin;

import net.renvonia.haoyixue.ecp.android.bean.TeacherScheduleList;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class ExpertPersonInPresenter implements ExpertPersonInContract.Presenter {
    ExpertPersonInContract.Model model;
    ExpertPersonInContract.View view;
    public ExpertPersonInPresenter(ExpertPersonInContract.View view) {
        this.view = view;
        model=new ExpertpersonInModel();
    }

    @Override
    public void getData(int pk_person) {
        view.showloading();
        model.getData(pk_person, new HttpCallback<TeacherScheduleList>() {
            @Override
            public void onSuccess(TeacherScheduleList result) {
                view.hideloading();
                // A delivered body can still mean failure. In that case its message is shown, or a
                // fixed fallback text when the server sent none.
                if(result.isSuccessful()){
                    view.showSuccess(result);
                }else {
                    if(result.getMessage()!=null){
                        view.showErrorMessage(result.getMessage());
                    }else {
                        view.showErrorMessage("服务出现点小问题");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Transport errors hide the mask too, so the mask is cleared on both outcomes.
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // Drops the view reference so the presenter stops holding the activity.
        if(view!=null)
            view=null;
    }
}
