/*
 * Drives the training-information screen by pairing each TraindateInforContract.View request with
 * a TraindateInforModel call. Most methods follow one pattern: show loading and call the model. On
 * success they hide loading, then pass the bean to the matching show method if it isSuccessful, or
 * show a fixed error message if not. On failure they hide loading and show the throwable's
 * message. getBroadcast and addLive differ from this pattern in when they toggle the loading
 * state.
 */
package net.renvonia.haoyixue.ecp.android.activity.trainInformation;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamGotoBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.LiveBroadcasts;
import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class TraindataInforPresenter implements TraindateInforContract.Presenter {
    TraindateInforContract.View view;
    TraindateInforContract.Model model;
    public TraindataInforPresenter(TraindateInforContract.View view) {
        this.view=view;
        model=new TraindateInforModel();
    }

    @Override
    public void getdata(int pkid) {
        view.showloading();
        model.getdata(pkid, new HttpCallback<TraindateinforBean>() {
            @Override
            public void onSuccess(TraindateinforBean result) {
                if(view==null) return;
                view.hideloading();
                if(result.isSuccessful()){
                    view.showSuccess(result);
                }else {
                    view.showErrorMessage("获取数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void update(String stringjson) {
        view.showloading();
        model.update(stringjson, new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                if(view==null) return;
                view.hideloading();
                if(result.isSuccessful()){
                    view.showupdate(result);
                }else {
                    view.showErrorMessage("访问数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void updates(String jsonstring) {
        view.showloading();
        model.updates(jsonstring, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if(view==null) return;
                view.hideloading();
                if(result.isSuccessful()){
                    view.showupdates(result);
                }else {
                    view.showErrorMessage("更改数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void getExam(int pk_arrange) {
        view.showloading();
        model.getExam(pk_arrange, new HttpCallback<ExamGotoBean>() {
            @Override
            public void onSuccess(ExamGotoBean result) {
                if(view==null) return;
                view.hideloading();
                if(result.isSuccessful()){
                    view.showExam(result);
                }else {
                    view.showErrorMessage("获取数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void getBroadcast(int pkid) {
        view.showloading();
        model.getBroadcast(pkid, new HttpCallback<LiveBroadcasts>() {
            @Override
            public void onSuccess(LiveBroadcasts result) {
                if(view==null) return;

                // A successful response goes straight to showBroadcast with no hideloading here;
                // only the unsuccessful and failed branches hide the loading state.
                if(result.isSuccessful()){
                    view.showBroadcast(result);
                }else {
                    view.hideloading();

                    view.showErrorMessage("获取数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void delete(int pkid) {
        view.showloading();
        model.delete(pkid, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if(view==null) return;
                view.hideloading();
                if(result.isSuccessful()){
                    view.showDelete(result);
                }else {
                    view.showErrorMessage("删除数据失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });
    }

    @Override
    public void addLive(int pkid, int type, final LiveBroadcasts workshops) {
        // No showloading comes first, yet every outcome calls hideloading.
        model.addLive(pkid, type, new HttpCallback<BooBean>() {
            @Override
            public void onSuccess(BooBean result) {
                if(view==null) return;
                view.hideloading();
                if (result.isSuccessful()) {
                    // On success with a null workshops argument, the view gets no call beyond
                    // hideloading. Otherwise showAddSuccess receives result.getData(), or true
                    // when that data is null.
                    if (workshops != null) {
                        if (result.getData() != null) {
                            view.showAddSuccess(result.getData(), workshops);
                        } else {
                            view.showAddSuccess(true, workshops);
                        }
                    }
                } else {
                    // Here the server's own message is shown instead of a fixed error text.
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErrorMessage(e.getMessage());
            }
        });

    }

    @Override
    public void detach() {
        // After detach, this presenter holds no reference to the view.
        this.view=null;
    }
}
