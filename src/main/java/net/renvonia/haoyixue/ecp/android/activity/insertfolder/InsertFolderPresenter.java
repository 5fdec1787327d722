/*
 * Presenter that links an InsertFolderContract.View to an InsertFolderModel, which it creates
 * itself. Each public method passes its request to the model with an HttpCallback, and that
 * callback drives the view's loading indicator and then either shows the result or shows an error.
 * Fetching pictures and the two catalog calls show the loading indicator first, while the two
 * upload methods only hide it. When a reply carries a failure flag, the view gets the server's
 * message, or a fixed fallback text if that message is null or empty. When the transport fails,
 * the view gets the throwable's message.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertfolder;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class InsertFolderPresenter implements InsertFolderContract.Presenter{
     /**
      * This view reference is shared by every callback below. The constructor sets it and detach
      * clears it.
      */
     InsertFolderContract.View view;
     InsertFolderModel model;
    public InsertFolderPresenter(InsertFolderContract.View view) {
        this.view = view;
        model = new InsertFolderModel();
    }

    @Override
    public void getpics(String type) {
      view.showloading();
      model.getpic(type, new HttpCallback<PicList>() {
          @Override
          public void onSuccess(PicList result) {
              if(view==null) return;
              view.hideloading();
              // isSuccessful separates a rejection from the server from a transport error, which
              // arrives in onFailed instead.
              if(result.isSuccessful()){
                  view.showPicList(result);
              }else{
                  // A null or empty server message is replaced by the fixed fallback text, so this
                  // branch never shows a blank error.
                  if(result.getMessage()!=null&&!result.getMessage().equals(""))
                  view.showErroMessage(result.getMessage());
                  else
                      view.showErroMessage("服务出了点小状况");

              }
          }

          @Override
          public void onFailed(Throwable e) {
              if(view==null) return;
              view.hideloading();
              view.showErroMessage(e.getMessage());
          }
      });
    }

    @Override
    public void addWorkCatalog(String title) {
        view.showloading();
        model.addWorkCatalog(title, new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                  if(view==null) return;
                  // On success the loading indicator is left to the view's showAddTitleSuccess,
                  // and only the failure paths hide it here.
                  if(result.isSuccessful()){
                      view.showAddTitleSuccess(result.getData());
                  }else{
                      view.hideloading();
                      if(result.getMessage()!=null&&!result.getMessage().equals(""))
                      view.showErroMessage(result.getMessage());
                      else
                          view.showErroMessage("服务出了点小状况");
                  }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void updateWorkCatalog(String title, int pkid) {
        view.showloading();
        model.updateWorkCatalog(title,pkid,new HttpCallback<IntBean>() {
            @Override
            public void onSuccess(IntBean result) {
                if(view==null) return;
                if(result.isSuccessful()){
                    // An update reports success through the same view method as an add, passing
                    // the IntBean's data.
                    view.showAddTitleSuccess(result.getData());
                }else{
                    view.hideloading();
                    if(result.getMessage()!=null&&!result.getMessage().equals(""))
                    view.showErroMessage(result.getMessage());
                    else
                        view.showErroMessage("服务出了点小状况");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void submitDiscussCreateCoverPhoto(List<File> picFiles, int pkid) {
        // This is a raw HttpCallback: the result object is ignored and only completion matters.
        model.submitDiscussCreateCoverPhoto(picFiles, pkid, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                if(view==null) return;
                view.hideloading();
                view.showpostpicsuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                if(view==null) return;
                view.hideloading();
                view.showErroMessage(e.getMessage());
            }
        });
    }

    @Override
    public void postPicfile(String jsonstring) {
      // jsonstring goes to the model unchanged.
      model.postPicfile(jsonstring, new HttpCallback<PicFile>() {
          @Override
          public void onSuccess(PicFile result) {
                if(view==null) return;
                view.hideloading();
                if(result.isSuccessful()){
                    view.showpostpicsuccess();
                }else if(result.getMessage()!=null&&!result.getMessage().equals("")){
                    view.showErroMessage(result.getMessage());
                }else{
                    view.showErroMessage("服务出了点小状况");
                }
          }

          @Override
          public void onFailed(Throwable e) {
              if(view==null) return;
              view.hideloading();
              view.showErroMessage(e.getMessage());
          }
      });
    }

    @Override
    public void detach() {
        // Clearing the view lets the activity be released when it is destroyed.
        if(view!=null){
            view=null;
        }
    }
}
