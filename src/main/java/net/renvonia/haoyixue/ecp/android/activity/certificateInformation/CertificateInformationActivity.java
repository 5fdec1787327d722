/*
 * Shows one certificate's details. onCreate binds the views and starts the load, and the presenter
 * reports progress, errors and data back through the View callbacks. onDestroy detaches the
 * presenter, so a reply that arrives after the screen closes is ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificateInformation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.CertificateInforBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

/* *
 * 功能：证书详情
 */
public class CertificateInformationActivity extends BaseActivity implements CertificateInformationContract.View {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_during)
    TextView tvDuring;
    CertificateInformationPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_information);
        ButterKnife.bind(this);
        initData();

    }


    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

    private void initData() {
        // The certificate id comes from the pkid extra; when the extra is absent, id 0 is
        // requested.
        int pkid = getIntent().getIntExtra("pkid",0);
        presenter = new CertificateInformationPresenter(this);
        presenter.getData(pkid);
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showMessage(message);

    }

    @Override
    public void showData(CertificateInforBean result) {
        // A reply without a data body shows a generic error toast instead of filling the views.
        if (result != null && result.getData() != null) {
            CertificateInforBean.DataBean data = result.getData();

            ImageLoaderUtils.loadImage(this, data.getBig_icon(), imgIcon, R.drawable.default_cover);
            title.setText(data.getTitle());
            // The acquisition date is formatted by Utils.getdates and used both in this sentence
            // and in the date line below.
            tvTime.setText("您于" + Utils.getdates(data.getGet_datetime()) + "获得" + data.getTitle());

            // A nonzero pk_arrange means the certificate came from an exam, shown with its
            // arrangement name when present and with the pass score. Zero means a training class,
            // shown with the workshop name when present.
            if (data.getPk_arrange()!=0){
                if (data.getArrange_name() != null && !data.getArrange_name().equals("")) {
                    tvExam.setText("获得证书方式： 考试（" + data.getArrange_name() + "） 成绩：" + DoubleTrans.doubleTrans(data.getPass_score()) + "分");
                } else {
                    tvExam.setText("获得证书方式： 考试;  成绩：" + DoubleTrans.doubleTrans(data.getPass_score()) + "分");
                }
            }else{
                if (data.getWorkshop_name() != null && !data.getWorkshop_name().equals("")) {
                    tvExam.setText("获得证书方式： 培训班（" + data.getWorkshop_name() +")" );
                } else {
                    tvExam.setText("获得证书方式： 培训班");
                }
            }

            tvScore.setText("获得证书日期：" + Utils.getdates(data.getGet_datetime()));
            // The validity term is shown as a number of months.
            tvDuring.setText("有效期：" + data.getValidity_term() + "个月");

        } else {
            ToastUtil.showMessage("服务出现点小问题!");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // detach clears the presenter's view, so callbacks still pending return early instead
            // of touching a destroyed screen.
            presenter.detach();
        }
    }
}
