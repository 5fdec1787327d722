/*
 * Drives the settings view from the model's results. Each public request shows loading first; on
 * reply it hides loading and shows either the data or an error message. Every callback returns
 * early if detach has already nulled the view. The view is held from construction until detach,
 * which the owner must call when the view goes away so that late replies are ignored.
 */
package net.renvonia.haoyixue.ecp.android.fragment.setting;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import net.renvonia.haoyixue.ecp.android.bean.MineBean;
import net.renvonia.haoyixue.ecp.android.bean.SumpointBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPresenter implements SettingContract.Presenter {
    private SettingContract.View view;
    private SettingContract.Model model;

    public SettingPresenter(SettingContract.View view) {
        this.view = view;
        // The model is always a new SettingModel, so it cannot be supplied from outside.
        model = new SettingModel();
    }

    @Override
    public void loadData() {
        // Requests must not start after detach: the view is dereferenced here without the null
        // check the callbacks use, so a null view throws NullPointerException.
        view.showloading();
        model.loadData(new HttpCallback<SumpointBean>() {
            @Override
            public void onSuccess(SumpointBean sumpointBean) {
                if (view == null) return;
                view.hideloading();
                // A reply that arrives but reports failure shows a fixed message about the points
                // list; the server's own message goes only to the log.
                if (sumpointBean.isSuccessful()) {
                    view.showloadData(sumpointBean);
                } else {
                    Log.e("point", sumpointBean.getMessage() + "----------------------");
                    view.showErroMessage("获取积分列表数据失败");
                }

            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                // The throwable's message may be null and is passed on unchanged.
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void getMine() {
        view.showloading();
        model.getMine(new HttpCallback<MineBean>() {
            @Override
            public void onSuccess(MineBean mineBean) {
                if (view == null) return;
                view.hideloading();
                if (mineBean.isSuccessful()) {
                    view.showMineData(mineBean);
                } else {
                    // The bean's own message is not shown; profile failures always use this fixed
                    // text.
                    view.showErroMessage("获取个人信息数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void logout(int pkid, String username) {
        view.showloading();
        model.logout(pkid, username, new BaseHttpRequestCallback() {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                if (view == null) return;
                view.hideloading();
                try {
                    // The raw reply is parsed as JSON text. A status of 1 inside resultBean means
                    // logout succeeded, and any other status shows resultBean's message, e.g.
                    // {"resultBean":{"status":0,"message":"x"}} shows "x".
                    JSONObject jsonObject = new JSONObject(o.toString());
                    JSONObject bean = jsonObject.getJSONObject("resultBean");
                    int status = bean.getInt("status");
                    if (status == 1){
                        view.showlogoutSuccess();
                    }else {
                        String message = bean.getString("message");
                        view.showErroMessage(message);
                    }
                } catch (JSONException e) {
                    // A malformed reply is printed and its parse error is shown to the user.
                    e.printStackTrace();
                    view.showErroMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (view == null) return;
                view.hideloading();
                // Concatenating with an empty string turns a null msg into the text "null" rather
                // than passing null on.
                view.showErroMessage(""+msg);

            }
        });
    }

    @Override
    public void detach() {
        // After detach, view is null and any callback arriving after this skips the view.
        if (view != null) {
            view = null;
        }
    }
}
