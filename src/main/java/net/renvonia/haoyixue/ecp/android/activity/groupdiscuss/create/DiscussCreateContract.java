/*
 * Declares the contract for creating a group discussion, splitting the work into a View, a
 * Presenter and a Model. The text is submitted first, and its success returns a pkid. The cover
 * photo, the photos and the video URLs are then each sent against that pkid. Videos go through a
 * separate upload that reports through an HttpMultiFileUploadListener rather than a Callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.create;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public interface DiscussCreateContract {

    interface View {

        void showLoading();

        void hideLoading();

        void submitCoverPhotoSuccess();

        void submitCoverPhotoFailed();

        void submitPhotoSuccess();

        void submitPhotoFailed();

        /**
         * Receives the pkid of the newly created discussion, which every later upload step passes
         * back to the Presenter.
         */
        void submitTextSuccess(long pkid);

        void submitTextFailed(String msg);

        void submitVideoToAliSuccess(List<String> url);

        void submitVideoToAliFailed(boolean isCauseByClient);

        void submitVideoSuccess();

        void submitVideoFailed();

    }

    interface Presenter {

        void submitDiscussCreateText(Map<String, Object> map);

        void submitDiscussCreatePhoto(List<File> files, long pkid);

        void submitDiscussCreateCoverPhoto(List<File> files, long pkid);

        void submitDiscussCreateVideoToAli(List<String> paths);

        void submitDiscussCreateVideo(List<String> urls, long pkid);

        /**
         * Used only for the text step, because it is the one call whose success carries a pkid.
         * The other Model calls report through the no-argument outer Callback.
         */
        interface Callback {

            void onSuccess(long pkid);

            void onFailed(String msg);

        }

    }

    interface Model {

        void submitDiscussCreatePhoto(List<File> files, long pkid, Callback callback);

        void submitDiscussCreateCoverPhoto(List<File> files, long pkid, Callback callback);

        void submitDiscussCreateVideo(List<String> urls, long pkid, Callback callback);

        void submitDiscussCreateVideoToAli(List<String> paths, HttpMultiFileUploadListener listener);

        void submitDiscussCreateText(Map<String, Object> map, Presenter.Callback callback);

    }

    /**
     * This is the Callback meant by the unqualified name in Model, so photo, cover and video
     * results carry no data beyond success or failure.
     */
    interface Callback {

        void onSuccess();

        void onFailed();

    }

}
