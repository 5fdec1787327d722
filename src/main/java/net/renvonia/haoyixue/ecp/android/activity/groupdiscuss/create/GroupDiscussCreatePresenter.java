/*
 * Sits between the screen and GroupDiscussCreateModel. Each submit method calls the matching model
 * method and turns its callback into a view call that first hides the loading indicator and then
 * reports success or failure. Text, video and external video uploads call showLoading before the
 * request. Photo and cover photo submits do not call showLoading, yet they still call hideLoading
 * when they finish. The presenter creates its own model and keeps the view for its whole lifetime.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.create;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public class GroupDiscussCreatePresenter implements DiscussCreateContract.Presenter {

    /**
     * Package-private and set once in the constructor; the model is always a fresh
     * GroupDiscussCreateModel, so it cannot be swapped from outside.
     */
    DiscussCreateContract.View view;
    DiscussCreateContract.Model model;

    public GroupDiscussCreatePresenter(DiscussCreateContract.View view) {
        this.view = view;
        this.model = new GroupDiscussCreateModel();
    }

    @Override
    public void submitDiscussCreateText(Map<String, Object> param) {
        view.showLoading();
        // This unqualified Callback is the presenter-side one, carrying a pkid or a message,
        // unlike the argument-less DiscussCreateContract.Callback used by the attachment methods.
        model.submitDiscussCreateText(param, new Callback() {
            @Override
            public void onSuccess(long pkid) {
                view.hideLoading();
                // The view receives the pkid that the photo, cover and video submits need as their
                // pkid argument.
                view.submitTextSuccess(pkid);
            }
            @Override
            public void onFailed(String msg) {
                view.hideLoading();
                view.submitTextFailed(msg);
            }
        });
    }

    @Override
    public void submitDiscussCreatePhoto(List<File> param, long pkid) {
        // No showLoading here; hideLoading still runs on both outcomes.
        model.submitDiscussCreatePhoto(param, pkid, new DiscussCreateContract.Callback() {
            @Override
            public void onSuccess() {
                view.hideLoading();
                view.submitPhotoSuccess();
            }
            @Override
            public void onFailed() {
                view.hideLoading();
                view.submitPhotoFailed();
            }
        });
    }

    @Override
    public void submitDiscussCreateCoverPhoto(List<File> param, long pkid) {
        // Same flow as the photo submit, reporting through the cover-photo view methods instead.
        model.submitDiscussCreateCoverPhoto(param, pkid, new DiscussCreateContract.Callback() {
            @Override
            public void onSuccess() {
                view.hideLoading();
                view.submitCoverPhotoSuccess();
            }
            @Override
            public void onFailed() {
                view.hideLoading();
                view.submitCoverPhotoFailed();
            }
        });
    }

    @Override
    public void submitDiscussCreateVideo(List<String> url, long pkid) {
        view.showLoading();
        model.submitDiscussCreateVideo(url, pkid, new DiscussCreateContract.Callback() {
            @Override
            public void onSuccess() {
                view.hideLoading();
                view.submitVideoSuccess();
            }

            @Override
            public void onFailed() {
                view.hideLoading();
                view.submitVideoFailed();
            }
        });
    }

    @Override
    public void submitDiscussCreateVideoToAli(List<String> param) {
        view.showLoading();
        // onUploading is left empty, so upload progress never reaches the view; only the final
        // outcome does.
        model.submitDiscussCreateVideoToAli(param, new HttpMultiFileUploadListener() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                view.hideLoading();
                view.submitVideoToAliSuccess(urls);
            }

            @Override
            public void onUploading(long progress) {
            }

            @Override
            public void onUploadFailed(boolean isCauseByClient) {
                view.hideLoading();
                // The isCauseByClient flag from the upload library is forwarded unchanged, so the
                // view can react differently to the two failure kinds.
                view.submitVideoToAliFailed(isCauseByClient);
            }
        });
    }
}
