/*
 * Mediates between the sign-in screen and MaplocationModel. Each action shows the loading state
 * and starts the request; the callback, on the main thread, hides loading and picks what to show.
 * detach clears the view, and every callback checks for that first, so a response that arrives
 * after the screen goes away does nothing. The view is used directly when a request starts, so
 * actions must be called while attached.
 */
package net.renvonia.haoyixue.ecp.android.activity.maplocation;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SignBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class MaplocationPresenter implements MaplocationContract.Presenter{
    /**
     * Null after detach. The two action methods dereference it at once, while the callbacks
     * tolerate null.
     */
    MaplocationContract.View view;
    MaplocationContract.Model model;

    public MaplocationPresenter(MaplocationContract.View view) {
        this.view = view;
        model=new MaplocationModel();
    }

    @Override
    public void signin(int eid, String addressdata, double longitude, double latitude,final boolean issign) {
        view.showloading();
        model.signin(eid, addressdata, longitude, latitude,issign,new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // 视图已解绑
                if (view == null) {
                    return;
                }
                view.hideloading();
                // A successful result shows success. Otherwise a non-empty server message is shown
                // as it is. Only when that message is null or empty does the fallback depend on
                // issign: 签到失败 when true, otherwise 签退失败.
                if(result.isSuccessful()){
                    view.showsuccess(issign);
                }else if(result.getMessage()!=null && !result.getMessage().equals("")){
                    view.showerrormessage(result.getMessage());
                }else {
                    if(issign){
                        view.showerrormessage("签到失败");
                    }else{
                        view.showerrormessage("签退失败");
                    }

                }

            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                view.showerrormessage(e.getMessage());
            }
        });
    }

    @Override
    public void getattend(int exid, final boolean issign) {
        view.showloading();
        model.getattend(exid, issign,new HttpCallback<SignBean>() {
            @Override
            public void onSuccess(SignBean result) {
                if (view == null) {
                    return;
                }
                view.hideloading();
                if(result.isSuccessful()){
                    if(result.getData()!=null){
                        // showifsign is called only when attend_type matches the requested action:
                        // type 0 with issign true, or type 1 with issign false. Any other
                        // combination, or null data, shows nothing and leaves only the hidden
                        // loading state.
                        if(issign&&result.getData().getAttend_type()==0){
                            view.showifsign(issign);
                        }
                        if(!issign&&result.getData().getAttend_type()==1){
                            view.showifsign(issign);
                        }

                    }

                }else{
                    // An unsuccessful attendance result always shows this fixed text, without the
                    // server's message.
                    view.showerrormessage("获取数据失败");
                }

            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideloading();

                view.showerrormessage(e.getMessage());
            }
        });
    }

    @Override
    public void detach() {
        // After this, pending callbacks return early, but a new signin or getattend call would
        // dereference the null view.
        view=null;
    }
}
