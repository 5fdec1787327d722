/*
 * Declares a Retrofit GET to mlearn/mobi/test/getck.jsp that sends the user name as the username
 * query parameter and emits the reply as an OperatingLog.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import io.reactivex.Observable;

import net.renvonia.haoyixue.ecp.android.bean.OperatingLog;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OldCkService {
    @GET("mlearn/mobi/test/getck.jsp")
    Observable<OperatingLog> getExaminationCk(@Query("username")
                                              String username);
}
