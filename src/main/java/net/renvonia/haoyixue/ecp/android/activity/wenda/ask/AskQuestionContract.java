/*
 * Defines the two sides of the staged question upload: the presenter's four requests (text,
 * photos, video registration and external video upload) and the view callbacks that report each
 * stage's outcome, including the server id that the later stages attach to.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.ask;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

public interface AskQuestionContract {

    interface Presenter {

        void submitAskQuestionText(Map<String, Object> param);

        void submitAskQuestionPhoto(List<NameValuePair> param);

        void submitAskQuestionVideo(List<String> url, long pkid);

        void submitAskQuestionVideoToAli(List<String> videoPath);

    }

    interface View {
        void showLoading();

        void hideLoading();

        void submitTextSuccess(long pkid);

        void submitTextFailed();

        void submitPhotoSuccess();

        void submitPhotoFailed();

        void submitVideoSuccess();

        void submitVideoFailed();

        void submitVideoToAliSuccess(List<String> url);

        void submitVideoToAliFailed(boolean isCauseByClient);

    }
}
