/*
 * Runs the settings screen of the main activity: it shows the signed-in person's profile and study
 * counts, and it handles avatar upload, phone binding, cache clearing, logout and in-app update.
 * Profile fields come in through EventBus as User events, and the counts and logout permission
 * come from SettingPresenter calls to showMineData or showloadData. Avatar photos come back
 * through onActivityResult, are compressed and uploaded, and the returned URL is loaded into the
 * head image. An update check through the Pgyer SDK can enqueue an APK with DownloadManager. A
 * ContentObserver then feeds download progress to a main-thread Handler, and a completion
 * broadcast triggers installation.
 */
package net.renvonia.haoyixue.ecp.android.fragment.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.yanzhenjie.permission.Permission;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.ModifyPasswordActivity;
import net.renvonia.haoyixue.ecp.android.activity.banrecord.BanRecordActivity;
import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.mycertificate.MyCertificateActivity;
import net.renvonia.haoyixue.ecp.android.activity.myjobtype.MyJobTypeActivity;
import net.renvonia.haoyixue.ecp.android.activity.register.RegActivity;
import net.renvonia.haoyixue.ecp.android.activity.splash.LoadingActivity;
import net.renvonia.haoyixue.ecp.android.activity.surveyset.SurveySetActivity;
import net.renvonia.haoyixue.ecp.android.adapter.SettingCountAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;
import net.renvonia.haoyixue.ecp.android.bean.MineBean;
import net.renvonia.haoyixue.ecp.android.bean.SumpointBean;
import net.renvonia.haoyixue.ecp.android.bean.User;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.photo.FilePickerConst;
import net.renvonia.haoyixue.ecp.android.utils.photo.HowPicker;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;
import net.renvonia.haoyixue.ecp.android.utils.photo.PhotoPicker;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment and presenter view in one class; every clickable row on the screen routes to onClick,
 * and presenter results arrive through the SettingContract.View callbacks below.
 */
public class SettingFragment extends Fragment implements View.OnClickListener, SettingContract.View {
    private CircularImageView headImage;
    private TextView personNameTextView;
    private MainActivity activity;
    private Uri uri;

    private RecyclerView recyclerView;

    /**
     * Latest profile delivered by onEvent; the phone row and onActivityResult read it, so it is
     * set only after a User event has arrived.
     */
    private User user;

    private TextView usernameTextView, address, phone, tv_nulljobtype, tv_nullcertificate, tv_record;
    SettingPresenter presenter;
    User users;
    Dialog dialogs1;
    TextView logout, content, confirm, cancel;
    private View lines_certifacate;
    RecyclerView recycler_mycertificate;
    /**
     * Logout permission read from shared preferences by initData.
     */
    Home.DataBean.LogoutPermission getlogout;
    private RelativeLayout relative_jobtype, banrecord;
    ProgressBar updateProgressBar;
    LinearLayout linear_button;
    /**
     * Binds the views, shows the version as "name [build:code]", wires click handling and starts
     * the first data load; e.g. version name 2.1 with code 15 shows "2.1 [build:15]".
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        String versionName = SystemTool.getAppVersionName(getContext());
        String versionCode = SystemTool.getAppVersionCode(getContext()) + "";

        headImage = (CircularImageView) rootView.findViewById(R.id.head_image);
        personNameTextView = (TextView) rootView.findViewById(R.id.person_name);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        recycler_mycertificate = (RecyclerView) rootView.findViewById(R.id.recycler_mycertificate);

        TextView txtVersion = (TextView) rootView.findViewById(R.id.version);
        View changePassword = rootView.findViewById(R.id.change_password_layout);
        View surveySetting = rootView.findViewById(R.id.survey_set_layout);
        View checkVersion = rootView.findViewById(R.id.check_version_layout);
        View mycertificate = rootView.findViewById(R.id.relative_certificate);
        banrecord = (RelativeLayout) rootView.findViewById(R.id.relative_banrecord);
        logout = (TextView) rootView.findViewById(R.id.logout);
        usernameTextView = (TextView) rootView.findViewById(R.id.usernameTextView);
        address = (TextView) rootView.findViewById(R.id.address);
        phone = (TextView) rootView.findViewById(R.id.dial_phone);
        tv_nulljobtype = (TextView) rootView.findViewById(R.id.tv_nulljobtype);
        View dialPhone = rootView.findViewById(R.id.phone_layout);
        View clearCache = rootView.findViewById(R.id.clear_cache_layout);
        tv_nullcertificate = (TextView) rootView.findViewById(R.id.tv_nullcertificate);
        tv_record = (TextView) rootView.findViewById(R.id.tv_record);
        relative_jobtype = (RelativeLayout) rootView.findViewById(R.id.relative_jobtype);
        lines_certifacate = rootView.findViewById(R.id.line_certificate);

        txtVersion.setText(versionName.concat(" [build:").concat(versionCode).concat("]"));

        changePassword.setOnClickListener(this);
        surveySetting.setOnClickListener(this);
        headImage.setOnClickListener(this);
        checkVersion.setOnClickListener(this);
        dialPhone.setOnClickListener(this);
        mycertificate.setOnClickListener(this);
        logout.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        relative_jobtype.setOnClickListener(this);
        banrecord.setOnClickListener(this);
        loadData();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts the plain string "home_load_data" to the default bus; this fragment itself only
        // subscribes to User events, which arrive through onEvent.
        EventBus.getDefault().post("home_load_data");
        setCacheSettings();
    }

    private void setCacheSettings() {

    }

    /**
     * Each branch compares the clicked view id against one row; the ids are distinct, so at most
     * one branch runs per click even though they are separate ifs.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.head_image) {
            toChooseWayGetPhoto();
        }
        if (id == R.id.logout) {
            showRemindDialog();
        }

        if (id == R.id.check_version_layout) {
            updatePgy();
        }

        if (id == R.id.change_password_layout) {

            Intent intent = new Intent(activity, ModifyPasswordActivity.class);
            intent.putExtra("policy", true);
            startActivity(intent);
        }
        if (id == R.id.phone_layout) {
            // With no phone bound, RegActivity opens in "phone" mode; otherwise it opens in
            // "rephone" mode with the current number. Both use request code 666, which
            // onActivityResult pairs with result code 321.
            if (user.getPhone() == null || user.getPhone().equals("")) {
                Intent it = new Intent(activity, RegActivity.class);
                it.putExtra("type", "phone");
                startActivityForResult(it, 666);
            } else {
                Intent intent = new Intent(activity, RegActivity.class);
                intent.putExtra("type", "rephone");
                intent.putExtra("phone", user.getPhone());
                startActivityForResult(intent, 666);
            }
        }
        if (id == R.id.clear_cache_layout) {
            showClearCacheDialog();
        }
        if (id == R.id.survey_set_layout) {
            Intent intent = new Intent(activity, SurveySetActivity.class);
            startActivity(intent);
        }

        if (id == R.id.relative_certificate) {
            Intent intent = new Intent(activity, MyCertificateActivity.class);
            startActivity(intent);
        }
        // Started for a result so the chosen job type name can come back through result code 10 in
        // onActivityResult.
        if (id == R.id.relative_jobtype) {
            Intent intent = new Intent(activity, MyJobTypeActivity.class);
            startActivityForResult(intent, 0);
        }
        if (id == R.id.relative_banrecord) {
            Intent it = new Intent(activity, BanRecordActivity.class);
            startActivity(it);
        }
    }

    /**
     * A new presenter is built on every call; this runs from onCreateView and again from each
     * onResume, so the counts refresh whenever the screen comes back.
     */
    private void loadData() {
        presenter = new SettingPresenter(this);
        presenter.getMine();

    }


    /**
     * 弹出清除缓存的对话框
     */
    private void showClearCacheDialog() {
        String info = "确定清理所有缓存么？";
        DialogUtil.showUpdateDialog(activity, info, new DialogUtil.Update() {
            @Override
            public void confirm(DialogInterface dialog) {
                // The toast depends only on the boolean that clearHttpCache returns; nothing on
                // screen is reloaded here.
                boolean flag = SharedPreferencesUtil.clearHttpCache(activity);
                if (flag) {
                    ToastUtil.showMessage("清除成功");
                } else {
                    ToastUtil.showMessage("清除失败，请稍后再试");
                }
            }

            @Override
            public void cancel(DialogInterface dialog) {
                dialog.cancel();
            }
        });
    }

    /**
     * 弹出呼叫的对话框
     */
    private void showPhoneDialog() {
        // Reads the number from the phone TextView, so it reflects whatever setPersonInfo or
        // onActivityResult last wrote there.
        String phoneNumber = phone.getText().toString().trim();
        // Example: "13800000000" passes because its first char is a digit, while placeholder text
        // starting with a letter or Chinese character falls into the toast branch.
        if (TextUtils.isEmpty(phoneNumber) || !Character.isDigit(phoneNumber.charAt(0))) {
            //如果电话号码为空，或者电话号码第一个字符不是数字，就提示该电话暂未上传
            ToastUtil.showMessage("电话暂未上传，请耐心等待");
        } else {
            DialogUtil.showAlterDialog(activity, phoneNumber, "呼叫", "取消", new DialogUtil.ClickListener() {
                @Override
                public void confirm(Dialog dialog) {
                    dialog.dismiss();
                    makeACall(phoneNumber);
                }

                @Override
                public void cancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still has to press
     * call.
     */
    private void makeACall(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showRemindDialog() {
        DialogUtil.showChooseDialog(activity, "确定退出账号吗？", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                //执行退出方法
                dialog.dismiss();
                // The signed-in person, saved at login: the cached home data is gone after "clear cache".
                int pkid = (int) SharedPreferencesUtil.getPersonpkid(activity);
                // The presenter answers through showlogoutSuccess or showErroMessage.
                presenter.logout(pkid, SharedPreferencesUtil.getUserName(activity));
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择照片获取方式
     */
    private void toChooseWayGetPhoto() {
        // The top, mid and bottom choices map to camera, album and dismiss-only.
        DialogUtil.showThreeVerticalDialog(getActivity(), new DialogUtil.ThreeChooseListener() {
            @Override
            public void top(Dialog dialog) {
                dialog.dismiss();
                // Camera capture needs both permissions, so the storage request (code 102) is
                // chained inside the camera callback (code 100), and the picker starts only after
                // both pass.
                PermissionCheckUtil.checkAndRequest(activity, Permission.CAMERA, 100, new PermissionCheckUtil.Callback() {
                    @Override
                    public void hadRequestPermission(int requestCode) {
                        PermissionCheckUtil.checkAndRequest(activity, Permission.STORAGE, 102, new PermissionCheckUtil.Callback() {
                            @Override
                            public void hadRequestPermission(int requestCode) {
                                // The capture target URI is kept in a field because the camera
                                // result arrives later in onActivityResult, and
                                // onSaveInstanceState persists it across recreation.
                                uri = FileUtil.getTempUri();
                                PhotoPicker.with(HowPicker.CAMERA).setUri(uri).pickPhoto(SettingFragment.this);
                            }
                        });
                    }
                });
            }

            @Override
            public void bottom(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void mid(Dialog dialog) {
                dialog.dismiss();
                PermissionCheckUtil.checkAndRequest(activity, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
                    @Override
                    public void hadRequestPermission(int requestCode) {
                        // Album picking is limited to one photo, which matches onActivityResult
                        // reading only index 0.
                        PhotoPicker.with(HowPicker.ALBUM).setMaxNum(1).pickPhoto(SettingFragment.this);
                    }
                });
            }
        });
    }

    /**
     * Hands the URL to any app that accepts ACTION_VIEW for it.
     */
    private void openUrlBySys(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * A null permission or an allowed one leaves the logout button as it is; only a denied one
     * swaps in its message and the grey background.
     */
    private void initData() {
        getlogout = SharedPreferencesUtil.getlogout(activity);
        if (getlogout == null || getlogout.isAllowde()) {

        } else {
            logout.setText(getlogout.getMessage());
            logout.setBackgroundResource(R.drawable.shape_5_corner_huise);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Successful results are photo picks; every other result code goes to the phone and job
        // type branch below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FilePickerConst.CAMERA_REQUEST_CODE:
                    try {
                        //拍完照之后刷新相册的照片，好让用户直接能在相册中看到拍摄的照片
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        // The scan broadcast runs inside try/catch, so a failure there is only
                        // logged and never stops the upload that follows.
                        activity.sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The camera path checks the network before uploading, using the URI path
                    // stored when the camera was launched.
                    if (NetworkUtil.isNetworkAvailable(activity)) {
                        submitResultToServer(uri.getPath());
                    } else {
                        ToastUtil.showMessage("网络不佳，请稍后重试");
                    }
                    break;
                case FilePickerConst.ALBUM_REQUEST_CODE:
                    // When the extra is absent nothing is uploaded.
                    ArrayList<Photo> photo = data.getParcelableArrayListExtra("photo");
                    if (null != photo) {
                        Photo backPhoto = photo.get(0);
                        submitResultToServer(backPhoto.getPath());
                    }
                    break;
                default:
                    break;
            }
        } else {

            // Result code 321 from request 666 carries the newly bound phone; it updates both the
            // cached User and the visible text.
            if (requestCode == 666 && resultCode == 321) {
                String phone = data.getStringExtra("phone");
                user.setPhone(phone);

                this.phone.setText(phone);
            } else if (resultCode == 10) {
                // Result code 10 is matched without checking the request code; only codename is
                // shown, and codeid is read but not used.
                String codeid = data.getStringExtra("codeid");
                String codename = data.getStringExtra("codename");
                tv_nulljobtype.setText(codename);
            }
        }
    }

    /**
     * 图片上传
     */
    private void submitResultToServer(String filePath) {

        // The mask stays up until one of the two callbacks hides it.
        activity.showMask();
        // The picture is compressed before upload, and the compressed file is what gets sent as
        // the "file" part.
        File file = FileUtil.compressPicture(filePath);

        // The upload is tagged as a dap_person object keyed by the stored person id, so the server
        // attaches it to this person.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("object_type", "dap_person"));
        params.add(new NameValuePair("pk_object", SharedPreferencesUtil.getPersonpkid(activity) + ""));
        params.add(new NameValuePair("file", file));

        String url = Utils.getServerUrl() + "/mvc/service/file/uploadfile";
        ServiceCaller.callCommonService(params, url, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                activity.hideMask();
                super.onSuccess(rawJSON);
                // The new avatar URL sits at resultBean.data; if resultBean is missing, no image
                // or toast is shown, though the mask is already hidden.
                JSONObject object = rawJSON.getJSONObject("resultBean");
                if (object != null) {
                    String url = object.getString("data");

                    ImageLoaderUtils.loadCircleImageIntoCircle(getActivity(), url, R.mipmap.avartar_male, headImage);
                    ToastUtil.showMessage("上传成功");
                }
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                activity.hideMask();
                // A non-empty server message wins; otherwise a generic upload-failed toast is
                // shown.
                String msg = exception.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showMessage("上传失败");
                } else {
                    ToastUtil.showMessage(msg);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so setPersonInfo can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(User user) {
        this.user = user;
        setPersonInfo(user);
    }

    private void setPersonInfo(User user) {
        personNameTextView.setText(user.getPersonName());
        usernameTextView.setText(user.getUserName());
        ImageLoaderUtils.loadCircleImageIntoCircle(activity, user.getImage_url(), R.mipmap.avartar_male, headImage);
        String address = user.getAddress();
        // Address and phone are written only when non-empty, so the layout's default text stays in
        // place otherwise.
        if (!TextUtils.isEmpty(address)) {
            this.address.setText(address);
        }

        String phone = user.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            this.phone.setText(phone);
        }
        // A non-zero study point shows the ban record row with the value plus the unit, e.g. 5
        // shows "5分"; zero hides the row.
        if (user.getStudypoint()!=0) {
            banrecord.setVisibility(View.VISIBLE);
            tv_record.setText(user.getStudypoint()+"分");
        } else {
            banrecord.setVisibility(View.GONE);
        }
        // Visibility here depends on the app_name string resource. One build name hides the job
        // type row; every other name shows it.
        if (getResources().getString(R.string.app_name).equals("技能中油")) {
            relative_jobtype.setVisibility(View.GONE);
        } else {
            relative_jobtype.setVisibility(View.VISIBLE);
        }
        // Checked after the study point rule, so for this build name the ban record row stays
        // hidden even with non-zero points.
        if (getResources().getString(R.string.app_name).equals("昆仑燃气学院")) {
            banrecord.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target URI so a capture finished after the fragment was recreated
        // still knows which file to scan and upload.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("uri");
        }
        // Registered in onCreate and unregistered in onDestroy, so User events are received for
        // the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putParcelable("uri", uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes any download observer or receiver still registered, so neither outlives the
        // fragment.
        releaseDownloadListeners();
    }

    /**
     * Unregisters and nulls each listener, so calling this again is a no-op. It runs before a new
     * download registers, when the download completes, and in onDestroy.
     */
    private void releaseDownloadListeners() {
        if (downloadChangeObserver != null) {
            activity.getContentResolver().unregisterContentObserver(downloadChangeObserver);
            downloadChangeObserver = null;
        }
        if (downloadReceiver != null) {
            activity.unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    /**
     * Builds a Pgyer update check and starts it with register(); the listener decides between the
     * no-update toast, the custom update dialog, and logging a failure.
     */
    private void updatePgy() {

        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制更新,非自定义回调更新接口此方法有用
                .setUserCanRetry(false)         //失败后是否提示重新下载，非自定义下载 apk 回调此方法有用
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk ， 默认为true
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        ToastUtil.showMessage("已经是最新版本了");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        //有更新时回调此方法
                        updateDialog(appBean.getReleaseNote(), "暂不更新", "更新", new DialogUtil.ClickListener() {
                            @Override
                            public void confirm(Dialog dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                // Wired to the right-hand button, so this branch starts the
                                // download despite its name.
                                String downloadURL = appBean.getDownloadURL();

                                mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURL));
                                //通知栏显示
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setTitle("下载");
                                request.setDescription("apk正在下载");

                                //在app的下载文件夹
                                apkname = "nmg_" + appBean.getVersionName() + System.currentTimeMillis() + ".apk";
                                // The file goes to the app's external Downloads dir, the same
                                // place installApk looks. The name joins the version and millis
                                // with no separator, so version 2.1 at millis 123 gives
                                // nmg_2.1123.apk.
                                request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, apkname);
                                // The enqueue id is kept in mId so the progress observer can query
                                // this download alone.
                                mId = mDownloadManager.enqueue(request);
                                // Clears listeners from any earlier download before registering
                                // new ones, so at most one observer and one receiver are active.
                                releaseDownloadListeners();
                                // The observer is built on updatehandler, so onChange and its
                                // progress message both run on the main thread.
                                downloadChangeObserver = new MyContentObserver(updatehandler);
                                // Watches every change under the downloads provider with
                                // descendants included; onChange filters to mId itself.
                                activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadChangeObserver);
                                listener(mId);
                                // Swaps the dialog buttons for the progress bar; both views are
                                // the fields set by updateDialog.
                                linear_button.setVisibility(View.GONE);
                                updateProgressBar.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //更新检测失败回调
                        Log.e("pgyer", "check update failed ", e);
                    }
                })
                .register();
    }

    /**
     * Builds the update dialog and stores its views in fields so the download callbacks can later
     * hide the buttons, drive the progress bar and dismiss it.
     */
    private void updateDialog(
            String title,
            String leftTitle,
            String rightTitle,
            final DialogUtil.ClickListener listener) {
        dialogs1 = new Dialog(activity, R.style.ActionBottomDialogStyle);
        View view = View.inflate(activity, R.layout.dialog_confirm_update, null);
        confirm = (TextView) view.findViewById(R.id.confirm);
        cancel = (TextView) view.findViewById(R.id.cancel);
        content = (TextView) view.findViewById(R.id.tv_dialog_make_sure_content);
        updateProgressBar = (ProgressBar) view.findViewById(R.id.updateloading_progress);
        linear_button = (LinearLayout) view.findViewById(R.id.linear_button);
        // A null text keeps the layout's default for that view.
        if (title != null) {
            content.setText(title);
        }
        if (leftTitle != null) {
            confirm.setText(leftTitle);
        }
        if (rightTitle != null) {
            cancel.setText(rightTitle);
        }
        dialogs1.setContentView(view);
        Window dialogWindow = dialogs1.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(0);
        // Touches outside the dialog do not dismiss it; only the buttons or a finished download
        // close it.
        dialogs1.setCanceledOnTouchOutside(false);
        dialogs1.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.confirm(dialogs1);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancel(dialogs1);
            }
        });
    }

    /**
     * Registers a completion receiver that reacts only to the download whose id was passed in.
     */
    private void listener(final long id) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is the fallback when the broadcast has no id, and it never matches a real
                // enqueue id.
                long longExtra = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == longExtra) {
                    //安装
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    File apkFile = activity.getExternalFilesDir("DownLoad/" + apkname);
                    // Listeners are released before installing, so a later completion broadcast
                    // cannot start the install again.
                    releaseDownloadListeners();
                    installApk();
                }
            }
        };
        //注册广播
        activity.registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * Rebuilds the path from getExternalFilesDir(DIRECTORY_DOWNLOADS) and apkname, so it matches
     * only while apkname still holds the name of this download.
     */
    private void installApk() {
        File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkname);// 获取输出的路径

        String s = activity.getApplication().getPackageName() + ".fileProvider";
        Uri apkUri = FileProvider.getUriForFile(activity, s, apkFile);//参数2--->Manifet的内容提供者的字符串
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Utils.installApk(activity, apkFile);
            Log.e("tag", "1");
        } else {
            PgyUpdateManager.installApk(Uri.fromFile(apkFile));
            Log.e("tag", "2");
        }
        Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showloading() {
        activity.showMask();
    }

    @Override
    public void hideloading() {
        activity.hideMask();
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * Updates the horizontal counts list; the first call builds the adapter, layout manager and
     * white divider, and later calls only swap the pairs and refresh, so the divider is added
     * once.
     */
    @Override
    public void showloadData(SumpointBean result) {

        List<NameValuePair> data = result.getData();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (null == adapter) {
            adapter = new SettingCountAdapter(activity, data);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration.Builder(activity)
                    .color(Color.WHITE)
                    .build();
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(adapter);
        } else {
            ((SettingCountAdapter) adapter).setPair(data);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Uses the same adapter reuse as showloadData, but feeds the study info as pairs and the board
     * as points, then applies the logout permission and the job type.
     */
    @Override
    public void showMineData(MineBean result) {
        List<NameValuePair> data = result.getData().getPerson_board();
        List<NameValuePair> datas = result.getData().getPerson_study_info();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (null == adapter) {
            adapter = new SettingCountAdapter(activity, datas);
            ((SettingCountAdapter) adapter).setPoints(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration.Builder(activity)
                    .color(Color.WHITE)
                    .build();
            recyclerView.addItemDecoration(divider);

            recyclerView.setAdapter(adapter);
        } else {
            ((SettingCountAdapter) adapter).setPair(datas);
            ((SettingCountAdapter) adapter).setPoints(data);
            adapter.notifyDataSetChanged();
        }
        // An allowed logout gets the fixed label, orange background and clicks; otherwise the
        // server message shows on grey and clicks are turned off.
        if (result.getData().getLogout_permission().isAllowed()) {
            logout.setText("退 出 登 陆");
            logout.setBackgroundResource(R.drawable.shape_5_corner_orange);
            logout.setClickable(true);
        } else {
            logout.setText(result.getData().getLogout_permission().getMessageX());
            logout.setBackgroundResource(R.drawable.shape_5_corner_huise);
            logout.setClickable(false);

        }
        // A missing job type is swapped for an empty bean, so its null code name shows the
        // not-chosen label.
        jobtype = result.getData().getPositionType();
        if(jobtype==null){
            jobtype=new JobTypeBean.DataBean();
        }
        tv_nulljobtype.setText(jobtype.getCode_name() != null ? jobtype.getCode_name() : "未选择");

    }

    @Override
    public void showlogoutSuccess() {
        ToastUtil.showMessage("注销成功");
        // Removes the push alias and tags keyed by this person before the stored ids are reset,
        // because both calls read them from preferences.
        JPushInterface.deleteAlias(activity, SharedPreferencesUtil.getPersonpk_person(activity));
        // The tag is the host URL with every "/" removed, followed by the domain key, e.g. "a/b/"
        // with domain 7 gives "ab7".
        String tags = Utils.getHostUrl().replace("/", "") + SharedPreferencesUtil.getPkDomain(activity);
        JPushInterface.deleteTags(activity, SharedPreferencesUtil.getPersonpk_person(activity), LoadingActivity.setUserTags(tags));
        // Resets the stored login state: empty cookie string, person id -1, class id 0, empty
        // domain, then clears the HTTP cache.
        SharedPreferencesUtil.saveCK(activity, "");
        SharedPreferencesUtil.savePersonpkid(activity, -1L);
        SharedPreferencesUtil.saveClassid(activity, 0);
        SharedPreferencesUtil.savePkDomain(activity, "");
        SharedPreferencesUtil.clearHttpCache(activity);
        // The login screen opens with CLEAR_TOP and this activity finishes, so back does not
        // return to the signed-in screens.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        activity.finish();
    }

    /**
     * Reloads on every return to the screen, e.g. after changing the password or the job type.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Reports download progress: each content change reads this download's row, stores the
     * percentage in the shared fields and pings the handler.
     */
    class MyContentObserver extends ContentObserver {
        private Handler handler;

        public MyContentObserver(Handler handler) {
            super(handler);
            this.handler = handler;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onChange(boolean selfChange) {
            // Filters by mId, so only the most recently enqueued download is read.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mId);
            DownloadManager dManager = (DownloadManager) activity.getSystemService(Service.DOWNLOAD_SERVICE);
            Cursor cursor = dManager.query(query);
            // Nothing is sent when the query returns no row.
            if (cursor != null && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);
                // Progress is floored to a whole percent; e.g. 2500000 of 10000000 bytes gives
                // 0.25, then 25. A zero size on either side gives 0.
                if (currentSize > 0 && totalSize > 0) {
                    percent = (float) currentSize / totalSize;

                    progress = (float) Math.floor(percent * 100);

                } else {
                    percent = 0;

                    progress = 0;
                }
                Log.e("update", percent + "----percent" + progress + "----progress");
                // Empty message 0 only signals the handler; the values travel through the progress
                // and percent fields.
                handler.sendEmptyMessage(0);
            }
            // The cursor is closed whether or not a row was read.
            if (cursor != null) {
                cursor.close();
            }
        }


    }

    /**
     * Set when a download starts and reused by nothing else.
     */
    private DownloadManager mDownloadManager;
    /**
     * Each non-null listener is registered and is removed by releaseDownloadListeners.
     */
    private MyContentObserver downloadChangeObserver;
    private BroadcastReceiver downloadReceiver;

    /**
     * Written by the enqueue call and read by MyContentObserver's query.
     */
    private long mId;              //download Id
    /**
     * Whole percent 0 to 100, written by the observer and read by updatehandler.
     */
    float progress;
    float percent;
    /**
     * Shared by enqueue, installApk and the receiver, so a newer download replaces the name the
     * install step uses.
     */
    String apkname;
    /**
     * Job type from the last showMineData, never null after that call.
     */
    JobTypeBean.DataBean   jobtype;
    /**
     * Created during field init on the main thread, so it handles messages there and can update
     * the progress bar directly.
     */
    private Handler updatehandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateProgressBar.setProgress((int) progress);
            // The dialog closes only when the floored progress reaches exactly 100, which happens
            // once every byte is downloaded.
            if (progress == 100) {
                dialogs1.dismiss();
            }
        }
    };
}
