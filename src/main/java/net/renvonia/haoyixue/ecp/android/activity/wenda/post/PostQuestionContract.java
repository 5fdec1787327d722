/*
 * Defines the three roles of the answer-posting screen: the Model talks to the server, the
 * presenter drives it, and the View shows progress and outcome. Both submissions share Callback,
 * and its pkid carries meaning only for the text stage, where it is the id of the new post.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.post;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

public interface PostQuestionContract
{
    interface Model{

        void submitAskQuestionText(Map<String, Object> param,presenter.Callback callback);

        void submitAskQuestionPhoto(List<NameValuePair> param,presenter.Callback callback);
    }

    interface presenter{

        void submitAskQuestionText(Map<String, Object> param);
        void submitAskQuestionPhoto(List<NameValuePair> param);


        interface Callback{

            void onSuccess(long pkid);
            void onFailed();
        }
    }

    interface View{

        void showLoading();
        void hideLoading();

        void submitTextSuccess(long pkid);
        void submitTextFailed();

        void submitPhotoSuccess();
        void submitPhotoFailed();
    }
}
