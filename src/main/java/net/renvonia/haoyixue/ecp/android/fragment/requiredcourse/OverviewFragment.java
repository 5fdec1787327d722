/*
 * Shows the overview tab of a required course: an end-time line, a highlights text and a list of
 * extra reading items, all filled from the course held by the hosting
 * RequiredCourseDetailedActivity. Views are bound by ButterKnife in onCreateView and released in
 * onDestroyView, so setData must run between those two; onActivityCreated does this. Tapping a
 * reading item goes through click. Articles open as a server web page. PDFs pass a storage
 * permission check, a network check and, off Wi-Fi, a mobile-data confirmation, then a download
 * whose file opens in the PDF reader. The host activity's loading indicator covers the download.
 */
package net.renvonia.haoyixue.ecp.android.fragment.requiredcourse;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail.RequiredCourseDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.RequiredCourseAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.manager.NoAllowScrollRecycleManager;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

/**
 * Serves as the scrollable container, so a multi-scroll helper can reach normalView, and as the
 * adapter's item click listener for the reading list.
 */
public class OverviewFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer, RequiredCourseAdapter.ItemClickListener {

    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.Knowledge_point_layout)
    LinearLayout KnowledgePointLayout;
    @BindView(R.id.read_more_recycler_view)
    RecyclerView readMoreRecyclerView;
    @BindView(R.id.read_more_layout)
    LinearLayout readMoreLayout;
    @BindView(R.id.normal_view)
    ScrollView normalView;
    /**
     * Set in onCreateView and called in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.knowledge_point)
    TextView knowledgePoint;
    /**
     * Assigned just before setData builds the adapter, so it is already set when the adapter can
     * deliver clicks; the click handlers and download callbacks use it as context and loading
     * controller.
     */
    private RequiredCourseDetailedActivity activity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_requierd_course_orerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast means this fragment only works inside RequiredCourseDetailedActivity; any other
        // host throws ClassCastException here.
        activity = (RequiredCourseDetailedActivity) getActivity();
        setData(activity.getCourse());
    }

    @Override
    public View getScrollableView() {
        return normalView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The course, its getCourse() result and its readmores list are dereferenced without checks,
     * so all must be non-null.
     */
    public void setData(final CompulsoryCourse compulsoryCourse) {
        setEndTime (compulsoryCourse.getCourse().getEndTime());
        setKnowledgePoint(compulsoryCourse.getCourse().getHighlights());
        setExtendReading(compulsoryCourse.getReadmores());
    }

    private void setExtendReading(final List<CompulsoryCourse.ReadmoresBean> readmores) {
        // An empty list hides the whole reading section; otherwise a fresh adapter is built over
        // the list and this fragment receives its item clicks.
        if (readmores.size() == 0){
            readMoreLayout.setVisibility(View.GONE);
        }else{
            Context context = getContext();
            readMoreRecyclerView.setLayoutManager(new NoAllowScrollRecycleManager(context));
            RequiredCourseAdapter adapter = new RequiredCourseAdapter(readmores, context);
            readMoreRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    private void setKnowledgePoint(String highlights) {
        if (!TextUtils.isEmpty(highlights)) {
            // Only literal "<br>" tags are removed and nothing replaces them, e.g. "A<br>B" shows
            // as "AB"; null or empty highlights hide the whole section instead.
            String knowledgePoint = highlights.replace("<br>", "");
            this.knowledgePoint.setText(knowledgePoint);
        } else {
            KnowledgePointLayout.setVisibility(View.GONE);
        }
    }

    private void setEndTime(long endTimeMil) {
        // Only an end time strictly before now picks the "ended on" wording; an end time equal to
        // now, or later, shows the plain end-time label.
        boolean finish = System.currentTimeMillis() > endTimeMil ? true : false;
        String endTime = StringUtil.timeStamp2Date(endTimeMil);
        if (finish) {
            this.endTime.setText("已于" + endTime + "结束");
        } else {
            this.endTime.setText("结束时间：" + endTime);
        }
    }

    @Override
    public void click(CompulsoryCourse.ReadmoresBean readMore) {
        // content_format 0 is an article and 2 a PDF; any other value matches no case, so the tap
        // does nothing.
        int type = readMore.getContent_format();
        switch (type) {
            // article opened in a web view
            case 0:
                int pkArticle = readMore.getPkArticle();
                // A pkArticle of 0 means no article and gives a toast; otherwise the page URL
                // carries the article id in its path and Utils.getCK() as the ck parameter.
                if (pkArticle != 0){
                    String url = Utils.getServerUrl() + "/mvc/page/article/" + pkArticle + ".htm?ck=" + Utils.getCK();
                    CommonWebViewActivity.start(activity,url);
                }else{
                    ToastUtil.showMessage("暂时没有文章可供阅读");
                }
                break;
            // PDF file downloaded and opened in the reader
            case 2:
                requestPermission(activity,readMore.getUrl());
                break;
        }
    }

    private void requestPermission(final RequiredCourseDetailedActivity activity, final String url) {
        // Requests storage permission with request code 101; only the granted path is defined
        // here, and it checks that some network is available before preparing the download.
        PermissionCheckUtil.checkAndRequest(activity, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {

            @Override
            public void hadRequestPermission(int requestCode) {
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    prepareDownloadFile(activity, url);
                } else {
                    ToastUtil.showMessage("您当前没有网络连接");
                }
            }
        });

    }

    private void prepareDownloadFile(final RequiredCourseDetailedActivity activity, final String url) {
        // On Wi-Fi the download starts at once; otherwise a dialog warns about mobile data, and
        // only its confirm button starts the download, while both buttons close the dialog.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(activity, url);
        } else {
            String updateInfo = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(activity, updateInfo, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    downloadFile(activity, url);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
    }

    private void downloadFile(final RequiredCourseDetailedActivity activity, String url) {
        // Loading is shown before the request and hidden in both result callbacks; "pdf" is passed
        // to HttpFileDownload along with the URL.
        activity.showLoading();
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                activity.hideLoading();
                // The loading indicator is hidden first, but the reader is started only if the
                // activity is neither finishing nor destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Uri uri = Uri.fromFile(file);
                PDFReaderActivity.startActivity(activity, uri);
            }

            @Override
            public void onDownloading(long progress) {
            }

            @Override
            public void onDownloadFailed(String exception) {
                // A dead activity returns before any UI work; an empty error text is replaced with
                // a generic file-open failure message before it is toasted.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.hideLoading();
                if (TextUtils.isEmpty(exception)) {
                    exception = "文件打开失败";
                }
                ToastUtil.showMessage(exception);
            }
        });

    }

}
