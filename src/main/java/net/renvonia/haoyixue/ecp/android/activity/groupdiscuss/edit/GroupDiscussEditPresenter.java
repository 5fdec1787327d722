/*
 * Connects the edit screen to the model: each submit method forwards its arguments to the model
 * and converts the async result into one matching view call. Text, video and the raw video upload
 * show loading first, and every outcome hides it. The presenter holds the view for its whole life
 * and builds its own model.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.edit;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public class GroupDiscussEditPresenter implements DiscussEditContract.Presenter {

    /**
     * Kept for every callback, so results that arrive late still reach this view.
     */
    DiscussEditContract.View view;
    DiscussEditContract.Model model;

    public GroupDiscussEditPresenter(DiscussEditContract.View view) {
        this.view = view;
        // The model is built here rather than injected, so this presenter always uses
        // GroupDiscussEditModel.
        model = new GroupDiscussEditModel();
    }

    @Override
    public void submitDiscussEditText(Map<String, Object> param) {
        // Every path that shows loading here is matched by hideLoading in both the success and the
        // failure callback.
        view.showLoading();

        model.submitDiscussEditText(param, new DiscussEditContract.Callback() {
            @Override
            public void onSuccess() {
                view.hideLoading();
                view.submitTextSuccess();
            }

            @Override
            public void onFailed() {
                view.hideLoading();
                view.submitTextFailed();
            }
        });
    }

    @Override
    public void submitDiscussEditPhoto(List<File> param, long pkid) {
        // No showLoading call is made here, but both outcomes still call hideLoading.
        model.submitDiscussEditPhoto(param, pkid, new DiscussEditContract.Callback() {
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
    public void submitDiscussEditCoverPhoto(List<File> param, long pkid) {
        model.submitDiscussEditCoverPhoto(param, pkid, new DiscussEditContract.Presenter.Callback() {
            @Override
            public void onSuccess(String url) {
                view.hideLoading();
                // The URL may be null when the server response lacked a result bean.
                view.submitCoverPhotoSuccess(url);
            }

            @Override
            public void onFailed() {
                view.hideLoading();
                view.submitCoverPhotoFailed();
            }
        });
    }

    @Override
    public void submitDiscussEditVideo(List<String> param, long pkid) {
        view.showLoading();

        model.submitDiscussEditVideo(param,pkid, new DiscussEditContract.Callback() {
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
    public void submitDiscussEditVideoToAli(List<String> param) {
        view.showLoading();

        model.submitDiscussEditVideoToAli(param, new HttpMultiFileUploadListener() {
            @Override
            public void onUploading(long percent) {

            }

            @Override
            public void onUploadSuccess(List<String> url) {
                view.hideLoading();
                view.submitVideoToAliSuccess(url);
            }

            @Override
            public void onUploadFailed(boolean isCauseByClient) {
                view.hideLoading();
                // The flag from the uploader is passed through unchanged, so the view can tell a
                // client-side failure from any other.
                view.submitVideoToAliFailed(isCauseByClient);
            }
        });
    }
}
