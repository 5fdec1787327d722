/*
 * Shows a PDF from the Intent's data Uri in a PDFView with horizontal paging, starting at a
 * 1-based "position" extra. It tracks whether the last page was ever reached. On back it returns
 * the page reached and a state code to the caller. A popup from chooseModel switches between
 * horizontal and vertical paging and, for some documents, offers sharing. Sharing fetches share
 * data by pkid and passes it to WxShareUtils.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ShareDataBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.WxShareUtils;

public class PDFReaderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as a field because the mode popup is anchored below it.
     */
    private View chooseModel;
    /**
     * Set once the last page has been shown and never reset, so later scrolling back still reports
     * the document as finished.
     */
    private boolean hasFinishByUser;
    private PDFView pdfView;
    /**
     * Read with getIntExtra and defaults to 0; a value of 0 hides the share option.
     */
    private long pkid;

    /**
     * Passes neither position nor pkid, so the reader opens at the first page and the share option
     * is hidden.
     */
    public static void startActivity(Context context, Uri uri) {
        Intent intent = new Intent(context, PDFReaderActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Fragment fragment, Uri uri, int requestCode, int pkid) {
        // Builds the Intent from the application context, but starts it through the fragment so
        // the result returns to that fragment.
        Intent intent = new Intent(fragment.getActivity().getApplicationContext(), PDFReaderActivity.class);
        intent.setData(uri);
        intent.putExtra("pkid", pkid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Uri uri, int requestCode, int position, int pkid) {
        Intent intent = new Intent(fragment.getActivity().getApplicationContext(), PDFReaderActivity.class);
        intent.setData(uri);
        intent.putExtra("position", position);
        intent.putExtra("pkid", pkid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Uri uri, int requestCode, int position, int pkid) {
        Intent intent = new Intent(activity, PDFReaderActivity.class);
        intent.setData(uri);
        intent.putExtra("position", position);
        intent.putExtra("pkid", pkid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        View back = findViewById(R.id.btnBack);
        chooseModel = findViewById(R.id.choose_model);
        pdfView = (PDFView) findViewById(R.id.pdf_view);

        back.setOnClickListener(this);
        chooseModel.setOnClickListener(this);

        Uri uri = this.getIntent().getData();
        // position is 1-based. The default of -1, or any value below 1, is clamped to 1, so
        // defaultPage gets 0. A position of 5 opens page index 4.
        int position = this.getIntent().getIntExtra("position", -1);
        pkid = this.getIntent().getIntExtra("pkid", 0);
        if (position < 1) {
            position = 1;
        }
        // Without a Uri the activity finishes at once and never calls setResult, so the caller
        // receives the default canceled result.
        if (uri == null) {
            finish();
        } else {
            pdfView.fromUri(uri)
                    .swipeHorizontal(true)
                    .defaultPage(position - 1)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // page is 0-based. With pageCount 10, reaching page 9 marks the
                            // document as finished.
                            if (page + 1 == pageCount) {
                                hasFinishByUser = true;
                            }
                        }
                    })
                    .load();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.choose_model:
                // A new popup is inflated on every tap.
                final View contentView = LayoutInflater.from(this).inflate(R.layout.item_pdf_choose_mode, null);
                final PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.setContentView(contentView);
                popupWindow.setWidth(DensityUtils.dip2px(this, 150));
                String appname = getResources().getString(R.string.app_name);
                // The share row is shown only when pkid is non-zero and app_name equals that fixed
                // value. The popup height is 120dp when the row is shown and 80dp when it is
                // hidden.
                if (pkid == 0 || !appname.equals("示例应用")) {
                    popupWindow.setHeight(DensityUtils.dip2px(this, 80));
                } else {
                    popupWindow.setHeight(DensityUtils.dip2px(this, 120));
                }
                // Lets a touch outside the popup dismiss it.
                popupWindow.setOutsideTouchable(true);
                View horizontal = contentView.findViewById(R.id.horizontal_tv);
                View vertical = contentView.findViewById(R.id.vertical_tv);
                View share = contentView.findViewById(R.id.share);

                if (pkid == 0 || !appname.equals("示例应用")) {
                    share.setVisibility(View.GONE);
                }
                horizontal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        makePDFShowVertical(false);
                    }
                });
                vertical.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        makePDFShowVertical(true);
                    }
                });
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShareData(pkid);
                    }
                });
                popupWindow.showAsDropDown(chooseModel);
                break;
        }
    }

    private void makePDFShowVertical(boolean isShowVertical) {
        // Returns early when the requested direction is already active, so re-selecting the
        // current mode does not re-layout.
        if ((isShowVertical && pdfView.isSwipeVertical()) || (!isShowVertical && !pdfView.isSwipeVertical())) {
            return;
        }
        // The page is captured before the direction changes, and fitToWidth uses it so the reader
        // stays on the same page.
        int currentPageIndex = pdfView.getCurrentPage();
        pdfView.setSwipeVertical(isShowVertical);
        pdfView.fitToWidth(currentPageIndex);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Finished readers report the last page number, others report the 1-based current page. In
        // a 10-page document, finishing gives position 10 and state 2; backing out at index 3
        // without finishing gives 4 and state 1.
        int position = hasFinishByUser ? pdfView.getPageCount() : pdfView.getCurrentPage() + 1;
        intent.putExtra("position", position);
        intent.putExtra("state", hasFinishByUser ? 2 : 1);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the mask, fetches share data for pkid on an IO thread, and handles the reply on the
     * main thread. The mask is hidden in both onNext and onError.
     */
    private void getShareData(long pkid) {

        showMask();
        ApiService caller = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ShareDataBean>> share = caller.getShare(pkid);

        share.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ShareDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ShareDataBean> datas) {
                        hideMask();
                        // On success, the share URL, title and abstract are handed to
                        // WxShareUtils.shareWeb. A non-successful reply shows the server's message
                        // instead.
                        if (datas.getResultBean().isSuccessful()) {
                            ShareDataBean.DataBean data = datas.getResultBean().getData();
                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher4);

                            WxShareUtils.shareWeb(PDFReaderActivity.this, "YOUR_WECHAT_APP_ID",
                                    data.getShareurl(), data.getTitle(), data.getAbstrac(), null);

                        } else {
                            ToastUtil.showMessage(datas.getResultBean().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideMask();
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
