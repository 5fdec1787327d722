/*
 * Connects the calendar view to StudentCalendarModel. Each public call shows the loading state,
 * hands the request to the model, and in both callbacks hides loading before reporting. The view
 * therefore never stays masked after a reply. Search results are mapped into a status text plus a
 * type code for showSuccess.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudentCalendar;

import net.renvonia.haoyixue.ecp.android.bean.Attend;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SeacchApplyBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class StudentCalendarPresenter implements StudentCalendarContract.Presenter {

    StudentCalendarContract.View view;
    StudentCalendarContract.Model model;

    public StudentCalendarPresenter(StudentCalendarContract.View view) {
        this.view = view;
        // The model is always a StudentCalendarModel created here; the view is the only
        // collaborator supplied from outside.
        model = new StudentCalendarModel();
    }


    @Override
    public void loadDataAttend(int pk_workshop, int pk_person) {
        view.showloading();
        model.loadDatas(pk_workshop, pk_person, new HttpCallback<Attend>() {
            @Override
            public void onSuccess(Attend result) {
                if (view == null) return;
                view.hideloading();
                view.showDataAttend(result);
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });

    }

    @Override
    public void addApply(int pk_workshop, int pk_person, String date,final int type) {
        view.showloading();
        model.addApply(pk_workshop, pk_person, date,type ,new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (view == null) return;
                view.hideloading();
              view.showSuccess("补签提交成功，等待管理员审批",type);
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void searchApply(int pk_workshop, int pk_person, String date) {
        view.showloading();
        model.searchApply(pk_workshop, pk_person, date, new HttpCallback<SeacchApplyBean>() {
            @Override
            public void onSuccess(SeacchApplyBean result) {
                if (view == null) return;
                view.hideloading();
               // Null data means the server found no apply for that date. The view gets the
               // no-record text with type -1.
               if(result.getData()!=null){
                    // An apply_state of 0 maps to the pending text. Every other value, not only
                    // one specific code, maps to the returned text. Both carry the record's attend
                    // type.
                    if(result.getData().getApply_state()==0){
                        view.showSuccess("审核中",result.getData().getAttend_type());
                    }else{
                        view.showSuccess("已退回",result.getData().getAttend_type());
                    }
               }else{
                   view.showSuccess("无记录",-1);
               }


            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }



    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }
}
