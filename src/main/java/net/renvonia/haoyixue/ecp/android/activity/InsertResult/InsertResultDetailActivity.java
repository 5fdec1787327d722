/*
 * Lets the user attach one content item (a video recorded or picked from the album) and a cover
 * image to the record given by the "title_pkid" extra, then view, delete or rename it. onCreate
 * reads the intent extras, sets up the single-slot content adapter and asks the presenter for the
 * cover list. showPicList then builds the cover adapter, where slot 0 is a custom-cover
 * placeholder. Buttons run a chain of permission checks that the shared callback keys by request
 * codes 100 to 104, and then launch the camera or a picker. onActivityResult adds a thumbnail and
 * uploads the video, and the presenter callbacks (submitVideoToAliSuccess, then
 * showpostvideosuccess) store Pk_courseware, whose nonzero value marks content as present.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsertResult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CamerasActivity;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.ScanActivity;
import net.renvonia.haoyixue.ecp.android.activity.UpdateTitle.UpdateTitleActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GroupDiscussCoverPhotossAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.adapter.SinglePhotossAdapter;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.bean.TitleResult;
import net.renvonia.haoyixue.ecp.android.bean.VideoContent;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;
import net.renvonia.haoyixue.ecp.android.utils.photo.FilePickerConst;
import net.renvonia.haoyixue.ecp.android.utils.photo.HowPicker;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;
import net.renvonia.haoyixue.ecp.android.utils.photo.PhotoPicker;

import player.IJKVideoPlayActivity;

public class InsertResultDetailActivity extends BaseActivity implements GroupDiscussCoverPhotossAdapter.FirstItemClickListener
        , SinglePhotossAdapter.DeleteClickListener,InsertResultContractss.View{
    @BindView(R.id.recycle_view_photo_cover)
    RecyclerView recycleViewPhotoCover;
    @BindView(R.id.recycle_view_photo)
    RecyclerView recycleViewPhoto;
    /**
     * Created only in showPicList, so it stays null until the cover list arrives; every result
     * handler that reads its selected position depends on that having happened.
     */
    GroupDiscussCoverPhotossAdapter coverPhotoAdapter;
    /**
     * Holds at most one item, because getCanSelectPhotoItemCount caps the content at a single
     * entry.
     */
    SinglePhotossAdapter photoVideoAdapter;
    @BindView(R.id.tv_video_s)
    TextView tvVideoss;

    private final int REQUEST_CODE = 1000;
    private static final int REQUEST_CODE_COVER_ALBUM = 10;
    private static final int REQUEST_CODE_COVER_CAMERA = 20;
    @BindView(value = R.id.album)
    RelativeLayout album;
    @BindView(R.id.detele_content)
    TextView deteleContent;
    @BindView(R.id.tv_result_name)
    TextView tvResultName;
    @BindView(R.id.tv_ppt)
    RelativeLayout tvPpt;
    int pkid;
    InsertResultPresenter presenters;
    String state;
    int state_s;
    int isedit;
    private String title_name;

    /**
     * Temporary file URI for a cover taken with the camera; callback step 104 sets it and the
     * REQUEST_CODE_COVER_CAMERA result reads the captured file path back from it.
     */
    private Uri uri;
    /**
     * Chooses where permission step 100 goes next: straight to the album when true, or on through
     * camera and microphone checks when false.
     */
    private boolean isOnlyNeedStoragePermission;
    @BindView(R.id.take_photo)
    RelativeLayout takePhoto;
    /**
     * Set by the cover dialog before the permission chain starts; permission step 104 reads it to
     * pick camera or album for the cover.
     */
    private boolean coverImageClickNeedCamera;
    /**
     * Local path of a user-made cover; it is used as the thumbnail for cover slot 0 when not in
     * edit mode.
     */
    private String imageCoverPath;
    /**
     * Zero means no content is attached; any nonzero value lets the delete button through, and
     * showDeleteSuccess resets it to zero.
     */
    private int Pk_courseware = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultdetail_insert);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("uri");
        }
        // Missing int extras default to 0, so isedit is 0 (create mode) unless the caller passes
        // 1.
        pkid = getIntent().getIntExtra("title_pkid", 0);
        isedit = getIntent().getIntExtra("isedit", 0);
        state_s = getIntent().getIntExtra("state_s", 0);
        state = getIntent().getStringExtra("state");
        recycleViewPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoVideoAdapter = new SinglePhotossAdapter(new ArrayList<Photo>(), this);
        //回调
        photoVideoAdapter.setListener(this);
        recycleViewPhoto.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 10), false, false, true, false));
        recycleViewPhoto.setAdapter(photoVideoAdapter);

        // In edit mode with existing courseware, the stored cover is shown as a network thumbnail
        // and Pk_courseware is set nonzero so delete works before any upload; contentFormat and
        // urlvideo are kept for playall.
        if (isedit == 1) {
            title_name = getIntent().getStringExtra("edit_title");
            edit_img_url = getIntent().getStringExtra("img_url");
            course = getIntent().getIntExtra("iscoureware", 0);
            if(course==1) {
                Photo photos = new Photo(true, 0, "", edit_img_url);
                photos.setNetResource(true);
                photoVideoAdapter.addPhoto(photos);
                tvVideoss.setVisibility(View.GONE);
                Pk_courseware = 300;
                contentFormat = getIntent().getIntExtra("contentFormat", 0);
                urlvideo = getIntent().getStringExtra("vedio_url");
            }
        } else {
            title_name = getIntent().getStringExtra("title_name");
        }
        tvResultName.setText(title_name);
        presenters = new InsertResultPresenter(this);
        // The presenter answers through showPicList, which builds the cover adapter the rest of
        // the screen relies on.
        presenters.getpics("ss");
    }

    /**
     * 点击封面图回调
     */
    @Override
    public void firstCoverItemClick() {
        coverImageFirstClick();
    }

    /**
     * 点击封面
     */
    private void coverImageFirstClick() {
        // Top option runs camera permission 103 and then storage 104; the middle option goes
        // straight to storage 104; the bottom option only closes the dialog.
        DialogUtil.showThreeVerticalDialog(this,
                new DialogUtil.ThreeChooseListener() {
                    @Override
                    public void top(Dialog dialog) {
                        dialog.dismiss();
                        coverImageClickNeedCamera = true;
                        checkAndRequestCameraPermission(103);
                    }

                    @Override
                    public void mid(Dialog dialog) {
                        dialog.dismiss();
                        coverImageClickNeedCamera = false;
                        checkAndRequestStoragePermission(104);
                    }

                    @Override
                    public void bottom(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * All three helpers share one callback, so the request code alone decides the next step in the
     * chain.
     */
    private void checkAndRequestStoragePermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, requestCode, callback);
    }

    private void checkAndRequestCameraPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA, requestCode, callback);
    }

    private void checkAndRequestAudioPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.MICROPHONE, requestCode, callback);
    }

    private void togoTakePhotoOrVideo() {
        if (isCanGotoSelect()) {
            Intent intent = new Intent(this, CamerasActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private void togoAlbum() {
        if (isCanGotoSelect()) {
            PhotoPicker.with(HowPicker.ELSE)
                    .needShowVideo(true)
                    .setMaxNum(getCanSelectPhotoItemCount())
                    .pickPhoto(this);
        }
    }

    /**
     * Shows a toast and refuses when the single content slot is already taken, so a second item
     * can never be added.
     */
    private boolean isCanGotoSelect() {
        int itemCount = getCanSelectPhotoItemCount();
        if (itemCount <= 0) {
            ToastUtil.showMessage("已有上传内容，请先清除内容再继续上传");
            return false;
        }
        return true;
    }

    /**
     * Capacity is one: an empty adapter gives 1 - 0 = 1, and one existing item gives 1 - 1 = 0,
     * which blocks selection.
     */
    private int getCanSelectPhotoItemCount() {
        return 1 - photoVideoAdapter.getItemCount();
    }

    @OnClick({R.id.btnBack, R.id.album, R.id.take_photo, R.id.detele_content, R.id.complete, R.id.tv_ppt, R.id.relative_title, R.id.recycle_view_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.album:
                // Both album and capture start with storage permission 100; the flag set here
                // decides whether the callback opens the album or moves on to the camera (101) and
                // microphone (102) checks.
                isOnlyNeedStoragePermission = true;
                checkAndRequestStoragePermission(100);
                break;
            case R.id.take_photo:
                isOnlyNeedStoragePermission = false;
                checkAndRequestStoragePermission(100);
                break;
            case R.id.detele_content:
                // Only runs when content is tracked. The dialog's cancel callback calls
                // deleteContents and its confirm callback only dismisses; showDeleteSuccess clears
                // the thumbnail afterwards.
                if (Pk_courseware != 0) {
                    DialogUtil.showAlterDialog(this, "是否确认删除内容", "再想想", "确定",
                            new DialogUtil.ClickListener() {
                                @Override
                                public void confirm(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancel(Dialog dialog) {
                                    presenters.deleteContents(pkid);
                                    dialog.dismiss();
                                }
                            });
                } else {
                    ToastUtil.showMessage("暂无视频内容");
                }
                break;
            case R.id.complete:
                // The server's answer arrives in showRefreshSuccess, which may add a thumbnail for
                // content uploaded by other means.
                presenters.refreshResultDatas(pkid);
                break;
            case R.id.tv_ppt:
                String urlss = "http://203.0.113.10:88/portal";
                // The prompt shows the login page built from the saved server address, or the
                // fixed fallback when none is saved; the scanned text is handled at the end of
                // onActivityResult.
                String serverAddress = SharedPreferencesUtil.getServerAddress(AppContext.getContext());
                if (!TextUtils.isEmpty(serverAddress)) {
                    urlss = "http://" + serverAddress + "/templates/default/login.html?qr=true";
                }
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.setPrompt("请在电脑端登陆下方网址扫描二维码\n" + urlss);//底部的提示文字，设为""可以置空
                integrator.setCameraId(0);//前置或者后置摄像头
                integrator.setBeepEnabled(true);//扫描成功的［哔哔］声，默认开启
                integrator.setBarcodeImageEnabled(true);//是否保留扫码成功时的截图
                integrator.initiateScan();
                break;
            case R.id.relative_title:
                // UpdateTitleActivity answers with result code 600 for request 500, which sets the
                // new title below.
                Intent it = new Intent(this, UpdateTitleActivity.class);
                it.putExtra("pkid", pkid);
                it.putExtra("title", title_name);
                startActivityForResult(it, 500);
                break;
            case R.id.recycle_view_photo:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {

            if (data != null) {
                // Result code 101 from CamerasActivity carries the recorded file URI in getData;
                // result code 100 only shows a toast.
                if (resultCode == CamerasActivity.PHOTO) {
                    ToastUtil.showMessage("请上传视频以及课件");
                }
                if (resultCode == CamerasActivity.VIDEO) {
                    Uri uri = data.getData();
                    try {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Picks the thumbnail from the selected cover. Slot 0 means a custom cover:
                    // the local imageCoverPath when creating, or the edit URL marked as a network
                    // resource when editing. Any other slot uses that list entry's URL, for
                    // example slot 2 gives lists.get(2).getUrl().
                    Photo photos = new Photo(0, "", "");
                    int selectPosition = coverPhotoAdapter != null ? coverPhotoAdapter.getSelectPosition() : 0;
                    if (selectPosition == 0) {
                        if (isedit != 1) {
                            photos = new Photo(true, 0, "", imageCoverPath);
                        } else {
                            photos = new Photo(true, 1, "", edit_img_url);
                            photos.setNetResource(true);
                        }
                    } else {
                        String url = lists.get(selectPosition).getUrl();
                        photos = new Photo(true, 1, "", url);
                        photos.setNetResource(true);
                    }
                    // The thumbnail is added before the upload finishes; showErroMessage removes
                    // it again if the upload fails.
                    photoVideoAdapter.addPhoto(photos);
                    tvVideoss.setVisibility(View.GONE);
                    // Wraps the recorded path in a one-item list so the adapter's getVideos can
                    // filter it; the upload runs only when that filter returns something.
                    Photo photoss = new Photo(true, 0, "", uri.getPath());
                    List<Photo> phototss = new ArrayList<>();
                    phototss.add(photoss);
                    List<String> videos = photoVideoAdapter.getVideos(phototss);
                    if (videos.size() > 0) {
                        presenters.submitDiscussCreateVideoToAli(videos);
                    }
                }
            }
        } else if (requestCode == FilePickerConst.ALBUM_REQUEST_CODE && (resultCode == RESULT_OK)) {
            // Request 2000 with RESULT_OK carries the picked album items under the "photo" extra;
            // the thumbnail is chosen the same way as for a recorded video.
            ArrayList<Photo> photo = data.getParcelableArrayListExtra("photo");
            Photo photos = new Photo(0, "", "");
            int selectPosition = coverPhotoAdapter != null ? coverPhotoAdapter.getSelectPosition() : 0;
            if (selectPosition == 0) {
                if (isedit != 1) {
                    photos = new Photo(true, 0, "", imageCoverPath);
                } else {
                    photos = new Photo(true, 1, "", edit_img_url);
                    photos.setNetResource(true);
                }
            } else {
                String url = lists.get(selectPosition).getUrl();
                photos = new Photo(true, 1, "", url);
                photos.setNetResource(true);
            }
            List<String> videos = photoVideoAdapter.getVideos(photo);
            if (videos.size() > 0) {
                photoVideoAdapter.addPhoto(photos);
                tvVideoss.setVisibility(View.GONE);
                presenters.submitDiscussCreateVideoToAli(videos);
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CODE_COVER_CAMERA) {
                    try {
                        // Request REQUEST_CODE_COVER_CAMERA is the camera cover from permission step 104;
                        // the captured file at the temporary uri becomes the custom cover, is
                        // shown in slot 0 and is uploaded.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String photoPath = uri.getPath();
                    imageCoverPath = photoPath;
                    // After recreation the cover list may not be loaded yet; showPicList applies it.
                    if (coverPhotoAdapter != null) {
                        coverPhotoAdapter.toggleFirstCover(imageCoverPath);
                    }
                    submitCoverPhoto(imageCoverPath);


                } else if (requestCode == REQUEST_CODE_COVER_ALBUM) {
                    // Request REQUEST_CODE_COVER_ALBUM is the album cover picker limited to one item, so
                    // the first entry's path is the new custom cover.
                    ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
                    imageCoverPath = photos.get(0).getPath();
                    coverPhotoAdapter.toggleFirstCover(imageCoverPath);
                    submitCoverPhoto(imageCoverPath);
                }
            }
        }

        // Runs for every result; parseActivityResult returns null unless the request code belongs
        // to the scanner, so only real scans reach the presenter.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String result = scanResult.getContents();
            // A non-empty scanned string is posted with pkid; null or empty content is ignored.
            if (result != null && !result.equals("")) {
                presenters.postqrcodes("redirect", "/mvc/page/courseware/upload.htm", result, pkid);
            }
        }
        // Only the rename screen's result code 600 updates the title text; other results from
        // request 500 leave it unchanged.
        if (requestCode == 500 && resultCode == 600) {
            String titlename = data.getStringExtra("titlename");
            tvResultName.setText(titlename);
        }

    }

    /**
     * Permission steps chain by request code. 100 is storage, leading to the album or to 101. 101
     * is camera, leading to 102. 102 is microphone, leading to CamerasActivity. 103 is camera for
     * the cover, leading to 104. 104 is storage, leading to the cover camera or cover album.
     */
    private PermissionCheckUtil.Callback callback = new PermissionCheckUtil.Callback() {
        @Override
        public void hadRequestPermission(int requestCode) {
            switch (requestCode) {
                case 100:
                    if (isOnlyNeedStoragePermission) {
                        togoAlbum();
                    } else {
                        checkAndRequestCameraPermission(101);
                    }
                    break;
                case 101:
                    checkAndRequestAudioPermission(102);
                    break;
                case 102:
                    togoTakePhotoOrVideo();
                    break;
                case 103:
                    checkAndRequestStoragePermission(104);
                    break;
                case 104:
                    if (coverImageClickNeedCamera) {
                        // The URI is stored in the field before launching so the REQUEST_CODE_COVER_CAMERA
                        // result can read the captured file back.
                        uri = FileUtil.getTempUri();
                        PhotoPicker.with(HowPicker.CAMERA)
                                .setUri(uri)
                                .setRequestCode(REQUEST_CODE_COVER_CAMERA)
                                .pickPhoto(InsertResultDetailActivity.this);
                    } else {
                        PhotoPicker.with(HowPicker.ALBUM).setMaxNum(1).setRequestCode(REQUEST_CODE_COVER_ALBUM).pickPhoto(InsertResultDetailActivity.this);
                    }
                    break;
            }
        }
    };

    @Override
    public void delete(Photo photo, int position) {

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
    public void showSuccess(TitleResult result) {

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
        // Only this exact failure message (image address upload failed) rolls back the early
        // thumbnail and shows the empty-content hint again; other errors only show a toast.
        if (message.equals("上传图片地址失败")) {
            photoVideoAdapter.removePhoto();
            tvVideoss.setVisibility(View.VISIBLE);
        }
    }

    List<PicList.DataBean> lists;

    @Override
    public void showPicList(PicList result) {
        // An empty DataBean is inserted at index 0 as the custom-cover slot, so server images
        // start at index 1.
        List<PicList.DataBean> data = result.getData();
        lists = new ArrayList<>();
        lists.add(new PicList.DataBean());
        lists.addAll(data);
        recycleViewPhotoCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        coverPhotoAdapter = new GroupDiscussCoverPhotossAdapter(1, this, lists);
        //回调
        coverPhotoAdapter.setFirstItemClickListener(this);
        recycleViewPhotoCover.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 6), true, false, false, false));
        recycleViewPhotoCover.setAdapter(coverPhotoAdapter);
        // In edit mode a blank stored URL selects index 1. Otherwise the stored URL's index is
        // selected, and the 1000 not-found value from getposition shows the stored URL as a custom
        // first image instead.
        if (isedit == 1) {
            int getposition;
            if (edit_img_url == null || edit_img_url.equals("")) {
                getposition = 1;
            } else {
                getposition = getposition(lists, edit_img_url);
            }
            if (getposition != 1000) {
                coverPhotoAdapter.setSelectPosition(getposition);
            } else {
                coverPhotoAdapter.toggleFirstImage(edit_img_url);
            }
        } else if (imageCoverPath != null) {
            // A cover taken before the list arrived (activity recreated meanwhile) is kept.
            coverPhotoAdapter.toggleFirstCover(imageCoverPath);
        } else {
            // A new record gets the first server image (index 1) posted as its default cover, or
            // an empty URL when the list holds only the placeholder.
            String url = "";
            if (lists.size() > 1) {
                url = lists.get(1).getUrl();
            }
            PicFile.FileBean filebean = new PicFile.FileBean("lms_works", pkid, url);
            PicFile file = new PicFile();
            file.setFile(filebean);
            Gson gson = new Gson();
            String json = gson.toJson(file);

            InsertResultPresenter presenter = new InsertResultPresenter(this);
            presenter.postPicfile(json);

        }

        // Tapping any server image posts it as the record's cover at once; slot 0 is left to
        // firstCoverItemClick, which opens the camera or album dialog.
        coverPhotoAdapter.setOnItemClickListener(new GroupDiscussCoverPhotossAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                if (position != 0) {
                    String url = lists.get(position).getUrl();
                    PicFile.FileBean filebean = new PicFile.FileBean("lms_works", pkid, url);
                    PicFile file = new PicFile();
                    file.setFile(filebean);
                    Gson gson = new Gson();
                    String json = gson.toJson(file);
                    Log.e("jsonss", json);

                    InsertResultPresenter presenter = new InsertResultPresenter(InsertResultDetailActivity.this);
                    presenter.postPicfile(json);
                }

            }
        });
    }

    @Override
    public void showPicSuccess() {

    }

    String edit_img_url = "";

    @Override
    public void submitVideoToAliSuccess(List<String> url) {
        // Only the first returned URL is used; setting contentFormat to 1 makes playall use the
        // video player branch.
        urlvideo = url.get(0);
        contentFormat = 1;
        presenters.postVideo(pkid, 1, urlvideo, state);

    }

    @Override
    public void submitVideoToAliFailed(boolean isCauseByClient) {

    }

    @Override
    public void showpostvideosuccess(VideoContent result) {
        ToastUtil.showMessage("上传成功");
        // Stores the server's courseware id, which lets the delete button run.
        Pk_courseware = result.getData().getPk_courseware();

    }

    @Override
    public void showpostqrcodesuccess() {
        ToastUtil.showMessage("扫描成功");
    }

    @Override
    public void showDeleteSuccess() {
        photoVideoAdapter.removePhoto();
        Pk_courseware = 0;
        tvVideoss.setVisibility(View.VISIBLE);
        ToastUtil.showMessage("删除成功");
    }

    int course;

    @Override
    public void showRefreshSuccess(ResultDetailShow result) {
        ResultDetailShow.DataBean data = result.getData();
        if (data.getCourseware() != null) {
            urlvideo = data.getCourseware().getUrl();
            contentFormat = data.getCourseware().getContent_format();
            // Adds a thumbnail only when none is tracked yet, using the same cover choice as
            // onActivityResult, and sets Pk_courseware nonzero so a second refresh adds no
            // duplicate.
            if (Pk_courseware == 0) {
                Photo photos = new Photo(0, "", "");
                int selectPosition = coverPhotoAdapter != null ? coverPhotoAdapter.getSelectPosition() : 0;
                if (selectPosition == 0) {
                    if (isedit != 1) {
                        photos = new Photo(true, 0, "", imageCoverPath);
                    } else {
                        photos = new Photo(true, 1, "", edit_img_url);
                        photos.setNetResource(true);
                    }
                } else {
                    String url = lists.get(selectPosition).getUrl();
                    photos = new Photo(true, 1, "", url);
                    photos.setNetResource(true);
                }
                photoVideoAdapter.addPhoto(photos);
                Pk_courseware = 300;
                tvVideoss.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    private void submitCoverPhoto(String photoPath) {
        // Compresses the picture before upload; a new presenter is made for each call.
        File file = FileUtil.compressPicture(photoPath);
        InsertResultPresenter presenter = new InsertResultPresenter(this);
        List<File> param = new ArrayList<>();
        param.add(file);
        presenter.submitDiscussCreateCoverPhoto(param, pkid);
    }

    public int getposition(List<PicList.DataBean> list, String s) {
        // Linear search that returns the first index whose URL equals s; 1000 means no match and
        // is checked for by showPicList.
        for (int i = 0; i < list.size(); i++) {
            if (s.equals(list.get(i).getUrl())) {
                return i;
            }
        }
        return 1000;
    }

    String urlvideo;
    int contentFormat;

    public void playall() {
        playvideo(contentFormat, urlvideo);
    }

    public void playvideo(int contentFormat, String url) {
        // Format 1 opens the video player after a network check. Format 2 asks for storage
        // permission and then downloads the file as a PDF. Any other value opens the URL in
        // H5Activity.
        switch (contentFormat) {
            case 1:
                if (!TextUtils.isEmpty(url)) {
                    preparePlayVideo(url, 0);
                } else {
                    ToastUtil.showMessage("数据源未准备好，试试看其他视频吧");
                }
                break;
            case 2:
                PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
                    @Override
                    public void hadRequestPermission(int requestCode) {
                        if (NetworkUtil.isNetworkAvailable(InsertResultDetailActivity.this)) {
                            prepareDownloadFile(url, 0);
                        } else {
                            ToastUtil.showNetworkError();
                        }
                    }
                });
                break;
            default:
                H5Activity.start(this, url);
                break;
        }
    }

    private void preparePlayVideo(final String url, final int position) {
        // Wi-Fi plays at once; other networks ask for confirmation because of data use; no network
        // only shows an error toast.
        if (NetworkUtil.isWifiConnect()) {
            startToVideoActivity(url, position);
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                String info = "您当前不处于wifi网络，播放视频会消耗您的流量，确定继续吗？";
                DialogUtil.showUpdateDialog(this, info, new DialogUtil.Update() {
                    @Override
                    public void confirm(DialogInterface dialog) {
                        dialog.cancel();
                        startToVideoActivity(url, position);
                    }

                    @Override
                    public void cancel(DialogInterface dialog) {
                        dialog.cancel();
                    }
                });
            } else {
                ToastUtil.showNetworkError();
            }
        }
    }

    private void prepareDownloadFile(final String url, final int position) {
        // This method does not check that a network is there; the format 2 branch of playvideo
        // checks before calling it.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url, position);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(this, info,
                    new DialogUtil.Update() {
                        @Override
                        public void confirm(DialogInterface dialog) {
                            dialog.cancel();
                            downloadFile(url, position);
                        }

                        @Override
                        public void cancel(DialogInterface dialog) {
                            dialog.cancel();
                        }
                    });
        }
    }

    private void downloadFile(String url, final int position) {
        // The mask stays up until the download either succeeds or fails, and both listener paths
        // hide it.
        showMask();
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                hideMask();
                Uri uri = Uri.fromFile(file);
                // The downloaded file opens in PDFReaderActivity with request code 100 and the
                // given position.
                PDFReaderActivity.startActivityForResult(InsertResultDetailActivity.this, uri, 100, position, 0);
            }

            @Override
            public void onDownloading(long progress) {
            }

            @Override
            public void onDownloadFailed(String message) {
                hideMask();
                // An empty failure message is replaced by a generic "file open failed" toast.
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showMessage("文件打开失败!");
                } else {
                    ToastUtil.showMessage(message);
                }
            }
        });
    }

    public void startToVideoActivity(String url, int position) {
        Intent intent = new Intent(this, IJKVideoPlayActivity.class);
        // The video URL goes in as the intent data and position as a start extra; the player
        // starts with request code 100.
        intent.setData(Uri.parse(url));
        intent.putExtra("position", position);
        IJKVideoPlayActivity.startActivityForResult(this, intent, 100);
    }

    public void clearPhoto() {
        // Empties the single content slot and shows the empty-content hint again, the same UI
        // reset that showDeleteSuccess does without clearing Pk_courseware.
        photoVideoAdapter.removePhoto();
        tvVideoss.setVisibility(View.VISIBLE);
    }
}
