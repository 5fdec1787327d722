/*
 * Splits the catalog screen into three layers. The activity implements View, a presenter turns
 * View actions into Model calls, and the Model runs the network requests and reports back through
 * HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertfolder;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface InsertFolderContract {

    interface Presenter {
        void addWorkCatalog(String workstitle);

        void getpics(String any);

        void submitDiscussCreateCoverPhoto(List<File> param, int pkid);

        void postPicfile(String jsonstring);

        void updateWorkCatalog(String workstitle, int workpkid);

        void detach();
    }

    interface View {

        void showloading();

        void hideloading();

        void showPicList(PicList result);

        void showErroMessage(String message);

        void showAddSuccess();

        /**
         * Receives the catalog id after a successful save; in edit mode the activity ignores it
         * and uses its own id.
         */
        void showAddTitleSuccess(int pkid);

        void showpostpicsuccess();
    }

    interface Model {

        void addWorkCatalog(String workstitle, HttpCallback<IntBean> callback);

        void getpic(String any, HttpCallback<PicList> callback);

        /**
         * Uploads files for one catalog id; the callback is untyped because the implementation
         * passes it the raw response JSON.
         */
        void submitDiscussCreateCoverPhoto(List<File> param, int pkid, HttpCallback httpCallback);

        void postPicfile(String jsonstring, HttpCallback<PicFile> callback);

        void updateWorkCatalog(String workstitle, int workpkid, HttpCallback<IntBean> callback);
    }
}
