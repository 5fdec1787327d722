/*
 * Declares the pieces for editing a group discussion: text, photo, cover photo and video
 * submission. Model methods report through a callback, and View has a success and failed method
 * for each kind of submission.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.edit;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public interface DiscussEditContract {
    interface Model {
        void submitDiscussEditText(Map<String, Object> params, Callback callback);

        void submitDiscussEditPhoto(List<File> files, long pkid, Callback callback);

        /**
         * Unlike the other Model submit methods, this one takes Presenter.Callback, whose
         * onSuccess carries a URL string, matching View.submitCoverPhotoSuccess(String).
         */
        void submitDiscussEditCoverPhoto(List<File> files, long pkid, Presenter.Callback callback);

        void submitDiscussEditVideo(List<String> filePaths, long pkid, Callback callback);

        /**
         * Reports through the upload listener rather than a Callback and takes no pkid.
         */
        void submitDiscussEditVideoToAli(List<String> filePaths, HttpMultiFileUploadListener httpMultiFileUploadListener);
    }

    interface View {
        void showLoading();

        void hideLoading();

        void submitTextSuccess();

        void submitTextFailed();

        void submitPhotoSuccess();

        void submitPhotoFailed();

        void submitCoverPhotoSuccess(String url);

        void submitCoverPhotoFailed();

        void submitVideoSuccess();

        void submitVideoFailed();

        void submitVideoToAliSuccess(List<String> videoUrl);

        /**
         * The flag is true when the upload failed on the client side (for example no network).
         */
        void submitVideoToAliFailed(boolean isCauseByClient);
    }

    interface Presenter {
        /**
         * Callback with a URL payload; in this contract only the cover-photo Model method uses it.
         */
        interface Callback {
            void onSuccess(String url);

            void onFailed();
        }

        /**
         * These methods mirror the Model ones but return nothing and take no callback.
         */
        void submitDiscussEditText(Map<String, Object> params);

        void submitDiscussEditPhoto(List<File> files, long pkid);

        void submitDiscussEditCoverPhoto(List<File> files, long pkid);

        void submitDiscussEditVideo(List<String> filePaths, long pkid);

        void submitDiscussEditVideoToAli(List<String> filePaths);
    }

    /**
     * Callback without payload, used by the text, photo and video Model submissions.
     */
    interface Callback {
        void onSuccess();

        void onFailed();
    }
}
