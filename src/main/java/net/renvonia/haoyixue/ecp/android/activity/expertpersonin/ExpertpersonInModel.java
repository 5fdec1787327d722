/*
 * Fetches one person's teacher schedule list over the REST API and hands the unwrapped payload to
 * a callback. The request runs on the IO scheduler and results arrive on the Android main thread,
 * so the callback may touch views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.expertpersonin;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.TeacherScheduleList;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ExpertpersonInModel implements ExpertPersonInContract.Model{
    @Override
    public void getData(int pk_person, final HttpCallback<TeacherScheduleList> callback) {
        // The API service is built anew on every call rather than kept in a field.
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<TeacherScheduleList>> teacherSchedule = service.getTeacherScheduleList(pk_person);
        teacherSchedule.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<TeacherScheduleList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<TeacherScheduleList> teacherScheduleListDXHttpResult) {
                        // Only the inner result bean reaches the callback; the DXHttpResult
                        // wrapper is dropped here.
                        callback.onSuccess(teacherScheduleListDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream goes straight to onFailed with the original
                        // throwable.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
