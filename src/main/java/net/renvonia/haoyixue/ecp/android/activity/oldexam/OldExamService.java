/*
 * Declares a Retrofit GET to delearn/eval.service.f that sends ck as a query parameter and emits
 * the raw, unparsed response body.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OldExamService {
    @GET("delearn/eval.service.f")
    Observable<ResponseBody> getExaminationList(@Query("ck") String ck);
}
