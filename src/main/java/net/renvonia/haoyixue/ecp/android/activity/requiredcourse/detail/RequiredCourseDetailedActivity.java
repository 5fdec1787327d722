/*
 * Shows the detail screen of one required course, opened with a course pkid and name through the
 * static launcher. onCreate shows a default cover and the passed title, then asks
 * RequireCoursePresenter to load the course. The presenter answers through the view callbacks.
 * showNormalView, reached directly or from the SharedPreferences cache in showErrorView, stores
 * the course, loads its cover and builds three tab fragments in a ViewPager hosted by a
 * SuspendedLayout. The play button opens the first episode as an article page, a video or a
 * downloaded PDF, asking for confirmation when not on Wi-Fi. The course and fragment fields stay
 * null until showNormalView has run, so the play click and refreshScore rely on data having
 * arrived first.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.simple.SimpleFragmentPagerAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.fragment.requiredcourse.EveryoneSpeaksFragment;
import net.renvonia.haoyixue.ecp.android.fragment.requiredcourse.ExaminationFragment;
import net.renvonia.haoyixue.ecp.android.fragment.requiredcourse.OverviewFragment;
import net.renvonia.haoyixue.ecp.android.manager.TabLayoutManager;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;
import net.renvonia.haoyixue.ecp.android.utils.videoplay.PlayVideoWithUri;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;
import net.renvonia.haoyixue.ecp.android.widget.SoftKeyBoardListener;
import net.renvonia.haoyixue.ecp.android.widget.SuspendedLayout;

/**
 * 必修课详情界面
 */
public class RequiredCourseDetailedActivity extends BaseActivity implements RequireCourseContract.View,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener {


    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.video_play)
    ImageView videoPlay;

    /**
     * Tab titles are matched to pages by index, so their order must follow the fragment order
     * built in initView: overview, everyone speaks, then test.
     */
    String[] tabTitle = {"概述", "体会大家讲", "测试"};
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.videoPager)
    ViewPager videoPager;
    /**
     * Built in initView and read by index. refreshScore expects the last element to be the
     * ExaminationFragment, and updateScrollableLayoutHelpStatus casts every element to
     * ScrollableContainer.
     */
    private List<Fragment> fragment;
    /**
     * Null until showNormalView stores the loaded or cached course.
     */
    private CompulsoryCourse course;
    private RequireCoursePresenter presenter;
    @BindView(R.id.suspendedLayout)
    SuspendedLayout suspendedLayout;
    @BindView(R.id.error_view)
    LinearLayout errorView;

    public CompulsoryCourse getCourse() {
        return course;
    }

    /**
     * The pkid and courseName extras put here are read back by getCoursePkid, setDefaultViewAttr
     * and initView.
     */
    public static void startActivity(Context context, long pkid, String courseName) {
        Intent intent = new Intent(context, RequiredCourseDetailedActivity.class);
        intent.putExtra("pkid", pkid);
        intent.putExtra("courseName", courseName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages the system restored read the course, which is only loaded again below, so they are
        // removed now, before their views are made; showNormalView builds the pages anew.
        removeRestoredPages();
        setContentView(R.layout.activity_require_course_detailed);
        ButterKnife.bind(this);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older devices keep the normal
        // opaque status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Fills the header from the intent before any network result, so the screen is not blank
        // while the presenter loads.
        setDefaultViewAttr();
        initData();
    }

    private void initData() {
        // The presenter is created once and reused, since the error view's retry calls loadData on
        // the same instance.
        if (presenter == null) {
            presenter = new RequireCoursePresenter(this);
        }
        presenter.loadData(getCoursePkid());
    }

    private void setDefaultViewAttr() {
        Glide.with(this).load(R.drawable.default_party_course_corver).asBitmap().into(image);
        title.setText(getIntent().getStringExtra("courseName"));
    }

    public long getCoursePkid() {
        // Returns 0 when the extra is missing, and that value is then used both for loading and in
        // the cache key.
        return getIntent().getLongExtra("pkid", 0);
    }

    /**
     * Runs on every showNormalView call, including the cache fallback and retries. Each call
     * builds a new fragment list and adapter and adds another page-change listener and keyboard
     * listener.
     */
    private void initView() {
        SoftKeyBoardListener.setListener(this, this);
        fragment = new ArrayList<>();
        fragment.add(new OverviewFragment());
        fragment.add(new EveryoneSpeaksFragment(this));
        fragment.add(new ExaminationFragment(getIntent().getStringExtra("courseName")));
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), tabTitle,
                fragment);
        videoPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive, so the instances held
        // in the fragment list stay the ones being shown.
        videoPager.setOffscreenPageLimit(fragment.size());
        tabs.setupWithViewPager(videoPager);

        // ViewPager does not report the initially selected page to a listener, so page 0 is
        // registered with the SuspendedLayout helper explicitly.
        updateScrollableLayoutHelpStatus(0);
        videoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateScrollableLayoutHelpStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        TabLayoutManager.setUpIndicatorWidth(this, tabs, 90);
    }

    private void updateScrollableLayoutHelpStatus(int index) {
        // Tells the SuspendedLayout which page's scrollable content to coordinate with. A fragment
        // that does not implement ScrollableContainer would fail this cast.
        suspendedLayout.getHelper().setCurrentScrollableContainer((MultiScrollableViewHelper.ScrollableContainer) fragment.get(index));
    }

    @OnClick({R.id.video_play, R.id.btnBack, R.id.error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_play:
                // Requires course to be set already.
                List<CompulsoryCourse.EpisodesBean> episodes = course.getEpisodes();
                if (episodes.size() == 0)
                    return;
                // Only the first episode is ever opened from this button.
                CompulsoryCourse.EpisodesBean bean = episodes.get(0);
                // contentFormat 0 opens an article page, 1 plays a video and 2 downloads a file
                // after the storage permission is granted. Any other value does nothing.
                switch (bean.getContentFormat()) {
                    case 0:
                        int pkArticle = bean.getPkArticle();
                        if (pkArticle != 0) {
                            // For example, pkArticle 15 gives the server URL +
                            // "/mvc/page/article/15.htm?ck=" + the CK value.
                            String url = Utils.getServerUrl() + "/mvc/page/article/" + pkArticle + ".htm?ck=" + Utils.getCK();
                            CommonWebViewActivity.start(this, url);
                        } else {
                            ToastUtil.showMessage("暂时没有文章可供阅读");
                        }
                        break;
                    case 1:
                        preparePlayVideo(bean.getUrl());
                        break;
                    case 2:
                        requestPermission(this, bean.getUrl());
                        break;
                }
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.error_view:
                // Retries the same load, and the presenter again reports back through
                // showNormalView or showErrorView.
                presenter.loadData(getCoursePkid());
                break;
        }
    }

    /**
     * 请求储存权限
     * * @param activity
     *        * @param url
     */
    private void requestPermission(Activity activity, String url) {
        // Request code 101 identifies this storage request. Network availability is checked only
        // inside the callback, after permission is held.
        PermissionCheckUtil.checkAndRequest(activity, Permission.STORAGE, 101,
                new PermissionCheckUtil.Callback() {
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

    private void prepareDownloadFile(Activity activity, String url) {
        // On Wi-Fi the download starts at once. Otherwise it starts only when the user confirms
        // the dialog.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(activity, url);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(activity, info, new DialogUtil.Update() {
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

    private void downloadFile(final Activity activity, String url) {
        // The loading mask stays up until one of the download callbacks hides it.
        showLoading();
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                hideLoading();
                // If the activity is finishing or destroyed, the reader is not opened, because it
                // cannot start another screen.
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
            public void onDownloadFailed(String error) {
                // Here the lifecycle check comes before hideLoading, so a finished activity
                // neither hides its mask nor shows the toast.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                hideLoading();
                // Shows the downloader's error text, or a generic open-failed message when that
                // text is null or empty.
                ToastUtil.showMessage(TextUtils.isEmpty(error) ? "文件打开失败" : error);
            }
        });
    }

    /**
     * A null or empty URL shows an invalid-video toast instead of playing.
     */
    private void preparePlayVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (NetworkUtil.isWifiConnect()) {
                PlayVideoWithUri.play(Uri.parse(url), this);
            } else {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                normalDialog.setTitle("温馨提示：");
                normalDialog.setMessage("您当前不处于wifi网络，确定继续播放吗？");
                // Kept in a local because inside the anonymous listener, this refers to the
                // listener, not the activity.
                Activity activity = this;
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                PlayVideoWithUri.play(Uri.parse(url), activity);
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                // The dialog cannot be dismissed by back or an outside tap, so the user must pick
                // play or cancel.
                normalDialog.setCancelable(false);
                normalDialog.show();
            }
        } else {
            ToastUtil.showMessage("视频文件有误");
        }
    }

    @Override
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        return true;
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showErrorView() {
        // The cache key is the class's simple name followed by the pkid. For pkid 42 it is
        // "RequiredCourseDetailedActivity42", the same key saveHttpCache writes.
        String cache = SharedPreferencesUtil.getHttpCache(this, getClass()
                .getSimpleName().concat(String.valueOf(getCoursePkid())));
        // With no cached copy, the content is hidden and the clickable error view offers a retry.
        // Otherwise the cached JSON is shown as if freshly loaded.
        if (TextUtils.isEmpty(cache)) {
            suspendedLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            showNormalView(JSON.parseObject(cache, CompulsoryCourse.class));
        }
    }

    @Override
    public void showNormalView(CompulsoryCourse compulsoryCourse) {
        errorView.setVisibility(View.GONE);
        suspendedLayout.setVisibility(View.VISIBLE);
        this.course = compulsoryCourse;
        // Assumes getCourse() is non-null. The cover falls back to the default drawable through
        // ImageLoaderUtils.
        String coverImage = compulsoryCourse.getCourse().getCoverImage();
        ImageLoaderUtils.loadImage(this, coverImage, image, R.drawable.default_party_course_corver);
        initView();
    }

    @Override
    public void refreshScore(CompulsoryCourse compulsoryCourse) {
        // Relies on the test page being the last fragment and on initView having already built the
        // list.
        ExaminationFragment fragment = (ExaminationFragment) this.fragment.get(this.fragment.size() - 1);
        fragment.refreshScore(compulsoryCourse.getTestRecord().getScore());
    }

    @Override
    public void saveHttpCache(CompulsoryCourse bean) {
        // Stores the course as fastjson JSON under the same pkid-specific key that showErrorView
        // reads back.
        SharedPreferencesUtil.saveHttpCache(this, getClass()
                .getSimpleName().concat(String.valueOf(getCoursePkid())), JSON.toJSONString(bean));
    }

    @Override
    public void showErrorToast(BusiException e) {
        ToastUtil.showMessage(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so later load results are not delivered to this destroyed view.
        presenter.detach();
    }

    @Override
    public void keyBoardShow(int height) {
        // Keyboard events come from the listener registered in initView. Showing the keyboard
        // scrolls the SuspendedLayout to its top, and hiding it does nothing.
        suspendedLayout.scrollToTop();
    }

    @Override
    public void keyBoardHide(int height) {


    }
}
