/*
 * Carries a fetched ck, the raw exam-list text, or a failure back from the model.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

public interface TestHttpCallback {
    void onSuccessCk(String ck);
    void onSuccessTest(String testContent);
    void onFailed(Throwable e);
}
