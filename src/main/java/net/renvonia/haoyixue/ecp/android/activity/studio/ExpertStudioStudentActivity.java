/*
 * Shows the description of one studio member in a WebView. init reads the member id and the studio
 * key from the launching intent. loadData then requests that member from ApiService on an io
 * thread and receives the result on the main thread. onNext writes either the description or a
 * placeholder into the WebView, or toasts the server's message when the result is not successful;
 * request errors are toasted with their message.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ExpertStudentBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class ExpertStudioStudentActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_content)
    WebView tvContent;

    int pkid;
    String pk_studio;
    private Disposable memberDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_student);
        ButterKnife.bind(this);
        init();

    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (memberDisposable != null) {
            memberDisposable.dispose();
        }
        super.onDestroy();
    }

    private void init() {

        // Falls back to 0 when the intent carries no "pkid" extra.
        pkid = getIntent().getIntExtra("pkid", 0);
        // Null when the extra is missing; it is passed to the request unchanged.
        pk_studio = getIntent().getStringExtra("pk_studio");

        loadData(pkid, pk_studio);


    }

    private void loadData(int pkid, String pk_stuido) {

        // Obtains an ApiService from RetrofitFactory.createRetrofit() every time loadData runs.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Argument order is studio key first, member id second, the reverse of this method's own
        // parameters.
        Observable<DXHttpResult<ExpertStudentBean>> expertMember = apiService.getExpertMember(pk_stuido, pkid);
        // The request runs on the io scheduler and is observed on the Android main thread, where
        // the WebView and toasts must be touched.
        expertMember.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExpertStudentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        memberDisposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<ExpertStudentBean> expertStudentBeanDXHttpResult) {
                        ExpertStudentBean resultBean = expertStudentBeanDXHttpResult.getResultBean();
                        // A successful result with a null description still fills the WebView,
                        // with a fixed placeholder text. An unsuccessful one leaves the WebView
                        // untouched and toasts the server message, or a fixed fallback text when
                        // that message is null.
                        if (resultBean.isSuccessful()) {
                            if (resultBean.getData().getPerson_description() != null) {
                                Utils.setContent(resultBean.getData().getPerson_description(), tvContent);
                            } else {
                                Utils.setContent("暂无数据", tvContent);
                            }
                        } else {
                            if (resultBean.getMessage() != null) {
                                ToastUtil.showMessage(resultBean.getMessage());
                            } else {
                                ToastUtil.showMessage("服务出现点小问题");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
