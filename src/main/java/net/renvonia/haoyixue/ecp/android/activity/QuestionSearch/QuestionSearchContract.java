/*
 * Defines the three roles of the question search screen as nested interfaces: View for what the
 * screen can show, Model for the network calls and Presenter for the calls the screen makes. Most
 * Presenter methods match a Model method but take no callback, so results are meant to come back
 * to the screen through View methods such as showData and showErroMessage. Presenter.getTimeNow
 * has no Model counterpart, and its result corresponds to View.showTimeNow.
 */
package net.renvonia.haoyixue.ecp.android.activity.QuestionSearch;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.PracticExamBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface QuestionSearchContract {
  interface View {
    void showloading();

    void hideloading();

    void showData(PracticExamBean data);

    void showTimeNow(long time);

    void showPostSuccess();

    void showlogoutSuccess();

    void showpostAwardSuccess();

    void showErroMessage(String msg);

    void showCheckSuccess(IntBean error_code);
  }

  /**
   * Each method starts an asynchronous request and reports its outcome only through the supplied
   * callback.
   */
  interface Model {
    void loadData(int pk_casess, HttpCallback<PracticExamBean> callback);

    void loadExamData(int pk_casess, HttpCallback<PracticExamBean> callback);

    void loadSurveyData(int pk_casess, HttpCallback<PracticExamBean> callback);

    void loadNewSurveyData(int type, HttpCallback<PracticExamBean> callback);

    void loadCoursePracticeInfo(int type, int pk_course, HttpCallback<PracticExamBean> callback);

    /**
     * Takes a raw HttpCallback, so the success value it delivers has no declared type.
     */
    void postPhoto(List<File> imgPath, int pkid, HttpCallback callback);

    /**
     * The only method that takes the HTTP library's own callback type instead of HttpCallback.
     */
    void logout(int pkid, String username, BaseHttpRequestCallback callback);

    void postAward(HashMap<String, String> map, HttpCallback<HttpResult> callback);

    void checkCode(String code, HttpCallback<IntBean> callback);
  }

  interface Presenter {
    void loadData(int pk_casess);

    void loadExamData(int pk_casess);

    void loadSurveyData(int pk_casess);

    void loadNewSurveyData(int type);

    void loadCoursePracticeInfo(int type, int pk_course);

    void postPhoto(List<File> imgPath, int pkid);

    /**
     * Present only on the Presenter, which suggests it is where a presenter drops its reference to
     * the View.
     */
    void detach();

    void logout(int pkid, String username);

    void postAward(HashMap<String, String> map);

    void getTimeNow(int pk_paper);

    void checkCode(String code);
  }
}
