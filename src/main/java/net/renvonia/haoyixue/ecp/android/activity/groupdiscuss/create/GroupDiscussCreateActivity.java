/*
 * Screen for composing a group discussion: a title, a description, a cover (either a preset or a
 * custom image) and up to nine photos or videos in total. Submission runs as a chain of network
 * stages, each triggered from the previous stage's View callback. The text is sent first and
 * yields a pkid. Then the cover image is uploaded, unless a preset was chosen. Then the photos,
 * then the videos to Aliyun, and finally the returned video URLs are registered. Boolean flags
 * record which stages are done, so pressing the keep button after a failure resumes at the first
 * unfinished stage.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.create;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CameraActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.PhotoEmptyListener;
import net.renvonia.haoyixue.ecp.android.adapter.GroupDiscussCoverPhotoAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.adapter.SinglePhotoAdapter;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.photo.FilePickerConst;
import net.renvonia.haoyixue.ecp.android.utils.photo.HowPicker;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;
import net.renvonia.haoyixue.ecp.android.utils.photo.PhotoPicker;
import net.renvonia.haoyixue.ecp.android.widget.SmartEditText;

public class GroupDiscussCreateActivity extends BaseActivity implements SinglePhotoAdapter
        .DeleteClickListener, DiscussCreateContract.View, GroupDiscussCoverPhotoAdapter.FirstItemClickListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.keep)
    TextView keep;
    @BindView(R.id.recycleViewPhoto)
    RecyclerView recycleViewPhoto;
    @BindView(R.id.recycleViewPhotoCover)
    RecyclerView recycleViewPhotoCover;
    @BindView(R.id.album)
    ImageView album;
    @BindView(R.id.take_photo)
    ImageView takePhoto;
    @BindView(R.id.item_question_description)
    SmartEditText questionDescription;
    @BindView(R.id.item_question_title)
    SmartEditText questionTitle;
    @BindView(R.id.title_length)
    TextView titleLength;
    @BindView(R.id.content_length)
    TextView contentLength;
    private SinglePhotoAdapter photoVideoAdapter;
    private GroupDiscussCoverPhotoAdapter coverPhotoAdapter;
    /**
     * Temporary URI handed to the camera picker for a custom cover. It is kept in a field because
     * onActivityResult for request code 20 reads the captured file back from here.
     */
    private Uri uri;
    /**
     * -1 means the text has not been accepted yet. Any other value is the server's id and switches
     * the keep button and the exit dialog into resume mode.
     */
    private long pkid = -1;
    /**
     * Read from the launching intent, defaulting to 0, and sent as pk_catalog with the text.
     */
    private int check_id;
    /**
     * Path of the custom cover chosen through request code 20 or 10. It is uploaded in the cover
     * stage only when cover position 0 is selected.
     */
    private String imageCoverPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_discuss_creat);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("uri");
        }
        addListenerForEditText();
        initCoverRecyclerView();
        initRecyclerView();
        check_id = getIntent().getIntExtra("check_id", 0);
        requestMemoryToServer(0L, "", "创建联合攻关", "0601");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    private void addListenerForEditText() {
        // Passes 500 for the title and 3000 for the description, together with the label each
        // watcher reports to.
        questionTitle.addTextChangedListener(new LimitMaxTextLengthWatcher(questionTitle, titleLength, 500));
        questionDescription.addTextChangedListener(new LimitMaxTextLengthWatcher(questionDescription,
                contentLength, 3000));
    }


    private void initCoverRecyclerView() {
        recycleViewPhotoCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        coverPhotoAdapter = new GroupDiscussCoverPhotoAdapter(1, this);
        // Position 0 of this adapter is the custom-cover item: clicking it opens the camera or
        // album chooser, and selecting it makes submitDiscussText send cover_src 1.
        coverPhotoAdapter.setFirstItemClickListener(this);
        recycleViewPhotoCover
                .addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 6f),
                        true, false, false, false));
        recycleViewPhotoCover.setAdapter(coverPhotoAdapter);
    }

    private void initRecyclerView() {
        recycleViewPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty. Its item count drives the nine-item limit in getCanSelectPhotoItemCount.
        photoVideoAdapter = new SinglePhotoAdapter(new ArrayList<Photo>(), this);
        photoVideoAdapter.setListener(this);
        recycleViewPhoto.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 10.0F),
                false,
                false,
                true,
                false));
        recycleViewPhoto.setAdapter(photoVideoAdapter);
    }

    /**
     * Back is routed through the same confirmation as the back button, so the screen never closes
     * without a prompt.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        return true;
    }

    @OnClick({R.id.btnBack, R.id.keep, R.id.album, R.id.take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                showExitDialog();
                break;
            case R.id.keep:
                // Once pkid is set, pressing keep again resumes at the first unfinished stage.
                // Example: if the cover upload failed, the cover is retried. If the cover and
                // photos succeeded but the Aliyun upload failed, the videos are uploaded again. If
                // that upload succeeded, only the stored URLs are re-registered.
                if (pkid != -1) {
                    if (submitCoverPhotoSuccess) {
                        List<String> photos = photoVideoAdapter.getPhotos();
                        // Photos are resent only if there are some and their stage has not yet
                        // succeeded. Otherwise control falls through to the video stages.
                        if (photos.size() != 0 && !submitPhotoSuccess) {
                            submitPhoto(photos, pkid);
                        } else if (!submitVideoToAliSuccess) {
                            List<String> videos = photoVideoAdapter.getVideos();
                            submitVideoToAli(videos);
                        } else {
                            // url was saved by submitVideoToAliSuccess, so the upload itself is
                            // not repeated.
                            submitVideoToServer(url);
                        }
                    } else {
                        submitCoverPhoto(imageCoverPath);
                    }
                } else {
                    // First press: nothing exists on the server yet, so validate the fields and
                    // create the discussion text.
                    if (isCanSubmitDiscuss()) {
                        String title = questionTitle.getText().toString().trim();
                        String content = questionDescription.getText().toString().trim();
                        submitDiscussText(title, content);
                    }

                }
                break;
            case R.id.album:
                // The album needs only storage. Taking a photo also chains camera and microphone
                // requests through the permission callback.
                isOnlyNeedStoragePermission = true;
                checkAndRequestStoragePermission(100);
                break;
            case R.id.take_photo:
                isOnlyNeedStoragePermission = false;
                checkAndRequestStoragePermission(100);
                break;
        }
    }

    /**
     * Three-button chooser for the custom cover. Top asks for camera (103) and then storage (104).
     * Middle asks for storage (104) directly. Bottom only closes the dialog.
     * coverImageClickNeedCamera tells code 104 which picker to open.
     */
    private void coverImageFirstClick() {
        DialogUtil.showThreeVerticalDialog(this, new DialogUtil.ThreeChooseListener() {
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
     * Request code for CameraActivity. Its results arrive with custom result codes 100 and 101
     * instead of RESULT_OK.
     */
    private final int REQUEST_CODE = 1000;

    /**
     * Set by the album and take-photo buttons just before requesting code 100, and read when that
     * code is granted.
     */
    private boolean isOnlyNeedStoragePermission;

    private void checkAndRequestStoragePermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE,
                requestCode, callback);
    }

    private void checkAndRequestCameraPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA,
                requestCode, callback);
    }

    private void checkAndRequestAudioPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.MICROPHONE,
                requestCode, callback);
    }

    /**
     * Each granted request code either starts the next permission request or opens a picker,
     * forming chains. Take photo: 100 → 101 camera → 102 microphone → CameraActivity. Album: 100 →
     * album picker. Cover via camera: 103 → 104 → camera picker with code 20. Cover via album: 104
     * → album picker with code 10.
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
                        // A fresh temp URI is stored in the field before launching, so the result
                        // handler for code 20 knows where the picture was written.
                        uri = FileUtil.getTempUri();
                        PhotoPicker.with(HowPicker.CAMERA)
                                .setUri(uri)
                                .setRequestCode(20)
                                .pickPhoto(GroupDiscussCreateActivity.this);
                    } else {
                        PhotoPicker.with(HowPicker.ALBUM)
                                .setMaxNum(1)
                                .setRequestCode(10)
                                .pickPhoto(GroupDiscussCreateActivity.this);
                    }
                    break;
            }
        }
    };

    private void togoTakePhotoOrVideo() {
        if (isCanGotoSelect()) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Nine slots are shared by photos and videos. For example, 7 items already added leaves 2.
     */
    private int getCanSelectPhotoItemCount() {
        return 9 - photoVideoAdapter.getItemCount();
    }

    private void togoAlbum() {
        if (isCanGotoSelect()) {
            PhotoPicker.with(HowPicker.ALBUM)
                    .needShowVideo(true)
                    .setMaxNum(getCanSelectPhotoItemCount())
                    .pickPhoto(this);
        }
    }

    /**
     * Blocks opening either picker when no slots remain, showing a toast instead.
     */
    private boolean isCanGotoSelect() {
        boolean result = true;
        int canSelectPhotoItemCount = getCanSelectPhotoItemCount();
        if (canSelectPhotoItemCount <= 0) {
            ToastUtil.showText(this, "照片和视频数量和最大为9，无法继续选择");
            result = false;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraActivity results are matched on its own result codes and only when data is
        // present. 100 adds a plain Photo, while 101 builds it with a leading true flag.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                if (resultCode == CameraActivity.PHOTO) {
                    Uri uri = data.getData();
                    try {
                        // Asks the media scanner to index the new file. Any exception is only
                        // printed, so the item is still added.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Photo photo = new Photo(0L, "", uri.getPath());
                    photoVideoAdapter.addPhoto(photo);
                }
                if (resultCode == CameraActivity.VIDEO) {
                    Uri uri = data.getData();
                    try {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Photo photo = new Photo(true, 0L, "", uri.getPath());
                    photoVideoAdapter.addPhoto(photo);
                }
            }
        } else if (requestCode == FilePickerConst.ALBUM_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
                photoVideoAdapter.addPhoto(photos);
            }
        } else {
            // The remaining codes are the cover pickers: 20 for the camera and 10 for the album.
            // Both are ignored unless the result is RESULT_OK.
            if (resultCode == RESULT_OK) {
                if (requestCode == 20) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The path comes from the field uri given to the camera, not from data. The
                    // local uri in the camera branch above shadows this field only within that
                    // block.
                    String photoPath = uri.getPath();
                    imageCoverPath = photoPath;
                    coverPhotoAdapter.toggleFirstCover(photoPath);
                } else if (requestCode == 10) {
                    Photo photo = (Photo) data.getParcelableArrayListExtra("photo")
                            .get(0);
                    String path = photo.getPath();
                    imageCoverPath = path;
                    coverPhotoAdapter.toggleFirstCover(path);
                }
            }
        }
    }

    /**
     * Builds the text request. Example: with the cover adapter's position at 3, preset_cover_index
     * is 2 and cover_src is 0. At position 0 (the custom item), no index is sent and cover_src is
     * 1.
     */
    public void submitDiscussText(String title, String content) {
        Map<String, Object> param = new HashMap<>();
        param.put("title", title);
        param.put("content", content);
        param.put("pk_catalog", check_id);
        int selectPosition = coverPhotoAdapter.getSelectPosition();
        if (selectPosition != 0) {
            param.put("preset_cover_index", selectPosition - 1);
            param.put("cover_src", 0);
        } else {
            param.put("cover_src", 1);
        }
        // A new presenter is made per call. Its result comes back through this activity's View
        // methods, such as submitTextSuccess or submitTextFailed.
        GroupDiscussCreatePresenter presenter = new GroupDiscussCreatePresenter(this);
        presenter.submitDiscussCreateText(param);
    }

    /**
     * The title is checked before the description, so only the first missing field is reported.
     */
    private boolean isCanSubmitDiscuss() {
        boolean result = false;
        String title = questionTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showText(this, "请输入问题");
        } else {
            String content = questionDescription.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showText(this, "请输入问题描述");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Before the text exists, confirming simply finishes the activity. After it exists, the title
     * names the pending stage: photos if they remain unsent, otherwise video. Confirming then
     * calls successfulExit, returning RESULT_OK because the discussion was already created.
     */
    private void showExitDialog() {
        String title = "放弃创建联合攻关吗？";
        if (pkid != -1) {
            if (!submitPhotoSuccess && photoVideoAdapter.getPhotos().size() != 0) {
                title = "放弃提交图片吗？";
            } else {
                title = "放弃提交视频吗？";
            }
        }
        final String finalTitle = title;
        DialogUtil.showChooseDialog(this, title, new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                // The choice is made by comparing against the default title, so both strings must
                // stay identical.
                if (finalTitle.equals("放弃创建联合攻关吗？")) {
                    finish();
                } else {
                    successfulExit();
                }
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void firstCoverItemClick() {
        coverImageFirstClick();
    }

    @Override
    public void delete(final Photo photo, int position) {
        DialogUtil.showChooseDialog(this, "确定删除此照片/视频么?", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                dialog.cancel();
                // The empty-list callback does nothing here. An empty list needs no further UI
                // change on this screen.
                photoVideoAdapter.removePhoto(photo, new PhotoEmptyListener() {
                    @Override
                    public void isEmpty() {

                    }
                });
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.cancel();
            }
        });
    }

    /**
     * Stage flags. Each is set only by the matching success callback and never reset, so a retry
     * via keep skips the stages already done.
     */
    private boolean submitCoverPhotoSuccess;
    private boolean submitPhotoSuccess;
    private boolean submitVideoToAliSuccess;
    /**
     * Video URLs returned by the Aliyun upload, kept so a failed registration can be retried
     * without uploading again.
     */
    private List<String> url;
    private boolean coverImageClickNeedCamera;

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    /**
     * The single cover file is compressed synchronously and wrapped in a one-element list,
     * matching the list-based presenter call.
     */
    private void submitCoverPhoto(String imageCoverPath) {
        showLoading();
        File file = FileUtil.compressPicture(imageCoverPath);
        GroupDiscussCreatePresenter presenter = new GroupDiscussCreatePresenter(this);
        List<File> param = new ArrayList<>();
        param.add(file);
        presenter.submitDiscussCreateCoverPhoto(param, pkid);
    }

    /**
     * Compression runs through a callback, and the upload starts only in hasDone with the
     * compressed files. pkid is captured as final for that inner class.
     */
    private void submitPhoto(List<String> photos, final long pkid) {
        showLoading();
        if (isFinishing() || isDestroyed()) return;
        showLoading();
        FileUtil.CompressCallback callback = new FileUtil.CompressCallback() {

            @Override
            public void hasDone(List<File> files) {
                GroupDiscussCreatePresenter presenter = new GroupDiscussCreatePresenter(GroupDiscussCreateActivity.this);
                presenter.submitDiscussCreatePhoto(files, pkid);
            }
        };
        FileUtil.compressPicture(photos, callback);
    }

    private void submitVideoToAli(List<String> videos) {
        GroupDiscussCreatePresenter presenter = new GroupDiscussCreatePresenter(this);
        presenter.submitDiscussCreateVideoToAli(videos);
    }

    /**
     * Last stage: registers the Aliyun URLs against pkid. Success ends the flow in
     * submitVideoSuccess.
     */
    private void submitVideoToServer(List<String> url) {
        if (isFinishing() || isDestroyed()) return;
        GroupDiscussCreatePresenter presenter = new GroupDiscussCreatePresenter(this);
        presenter.submitDiscussCreateVideo(url, pkid);
    }

    /**
     * Stores the new id, which switches keep into resume mode. A preset cover needs no upload, so
     * its stage counts as done immediately. The chain then continues with photos, else videos,
     * else exits when both lists are empty.
     */
    @Override
    public void submitTextSuccess(long pkid) {
        // Network callbacks can arrive after the user has left. This check drops them so no UI
        // work or further stage starts on a closing activity.
        if (isFinishing() || isDestroyed()) return;
        this.pkid = pkid;
        int selectPosition = coverPhotoAdapter.getSelectPosition();
        boolean selectPhotoIsRes = selectPosition != 0;
        if (selectPhotoIsRes) {
            submitCoverPhotoSuccess = true;
            List<String> photos = photoVideoAdapter.getPhotos();
            if (photos.size() == 0) {
                List<String> videos = photoVideoAdapter.getVideos();
                if (videos.size() == 0) {
                    successfulExit();
                } else {
                    submitVideoToAli(videos);
                }
            } else {
                submitPhoto(photos, pkid);
            }
        } else {
            submitCoverPhoto(imageCoverPath);
        }
    }

    @Override
    public void submitTextFailed(String msg) {
        if (isFinishing() || isDestroyed()) return;
        // An empty server message is replaced by a generic network hint.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showText(this, msg);
        } else {
            ToastUtil.showText(this, "请检查您的网络连接");
        }
    }

    /**
     * After the cover, photos are uploaded first, then videos. If both lists are empty, the
     * creation is complete.
     */
    @Override
    public void submitCoverPhotoSuccess() {
        if (isFinishing() || isDestroyed()) return;
        submitCoverPhotoSuccess = true;
        List<String> photos = photoVideoAdapter.getPhotos();
        if (photos.size() == 0) {
            List<String> videos = photoVideoAdapter.getVideos();
            if (videos.size() == 0) {
                successfulExit();
            } else {
                submitVideoToAli(videos);
            }
        } else {
            submitPhoto(photos, pkid);
        }
    }

    /**
     * Failure leaves the flags unchanged, so the next keep press retries this same stage.
     */
    @Override
    public void submitCoverPhotoFailed() {
        if (isFinishing() || isDestroyed()) return;
        ToastUtil.showText(this, "封面图片上传失败");
    }

    /**
     * With photos done, the chain moves to videos if any exist, otherwise it finishes.
     */
    @Override
    public void submitPhotoSuccess() {
        if (isFinishing() || isDestroyed()) return;
        submitPhotoSuccess = true;
        List<String> videos = photoVideoAdapter.getVideos();
        if (videos.size() == 0) {
            successfulExit();
        } else {
            submitVideoToAli(videos);
        }
    }

    @Override
    public void submitPhotoFailed() {
        if (isFinishing() || isDestroyed()) return;
        ToastUtil.showText(this, "上传图片失败");
    }

    /**
     * Saves the URLs and marks the upload done before registering them, so a registration failure
     * retries only submitVideoToServer.
     */
    @Override
    public void submitVideoToAliSuccess(List<String> url) {
        if (isFinishing() || isDestroyed()) return;
        this.url = url;
        submitVideoToAliSuccess = true;
        submitVideoToServer(url);
    }

    @Override
    public void submitVideoToAliFailed(boolean isCauseByClient) {
        if (isFinishing() || isDestroyed()) return;
        ToastUtil.showText(this, "上传视频失败");
    }

    @Override
    public void submitVideoSuccess() {
        if (isFinishing() || isDestroyed()) return;
        successfulExit();
    }

    @Override
    public void submitVideoFailed() {
        if (isFinishing() || isDestroyed()) return;
        ToastUtil.showText(this, "上传视频失败");
    }

    /**
     * The only path that returns RESULT_OK. It is reached when every needed stage has finished, or
     * when the user abandons the remaining stages after the text was created.
     */
    private void successfulExit() {
        ToastUtil.showText(this, "创建成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Asks FileUtil to clear the compressed files that were made for upload once the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtil.clearCompressFile();
    }

}
