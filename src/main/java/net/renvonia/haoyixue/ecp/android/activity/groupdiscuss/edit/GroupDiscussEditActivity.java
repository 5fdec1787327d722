/*
 * Edits an existing group discussion that arrives in the launching intent. The screen shows title
 * and description editors, a horizontal cover picker and a horizontal list of photos and videos,
 * and it saves changes when the user leaves. Back, from the button or the system, starts an upload
 * chain: text and cover parameters first, then a new custom cover file, then compressed photos,
 * then videos sent through submitVideoToAli with the resulting URLs sent to the server. Each
 * DiscussEditContract.View callback starts the next step or ends the screen. Permission checks run
 * through one shared callback keyed by model codes 100 to 104, and two boolean fields record which
 * path the user began.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.alibaba.fastjson.JSONObject;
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
import net.renvonia.haoyixue.ecp.android.bean.GroupDiscussForEditModel;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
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

/**
 * 修改联合攻关信息
 */

public class GroupDiscussEditActivity extends BaseActivity implements SinglePhotoAdapter.DeleteClickListener,
        DiscussEditContract.View, GroupDiscussCoverPhotoAdapter.FirstItemClickListener {

    @BindView(R.id.recycleViewPhoto)
    RecyclerView recycleViewPhoto;

    /**
     * Request code for CameraActivity. Its results come back with the custom result codes 100 for
     * a photo and 101 for a video, not RESULT_OK.
     */
    private final int REQUEST_CODE = 1000;
    /**
     * Holds existing and newly added photos and videos. Its item count enforces the total of 9,
     * and its getPhotos and getVideos lists decide whether the photo and video upload steps run.
     */
    private SinglePhotoAdapter photoVideoAdapter;

    //相册权限
    private boolean isOnlyNeedStoragePermission;

    @BindView(R.id.recycleViewPhotoCover)
    RecyclerView recycleViewPhotoCover;
    /**
     * Cover adapter in which position 0 is the custom-image slot (camera, album or network URL)
     * and positions 1 onward are presets, so a preset index is always the position minus one.
     */
    private GroupDiscussCoverPhotoAdapter coverPhotoAdapter;
    @BindView(R.id.questionTitle)
    SmartEditText questionTitle;
    @BindView(R.id.questionDescription)
    SmartEditText questionDescription;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.album)
    ImageView album;
    @BindView(R.id.take_photo)
    ImageView takePhoto;
    @BindView(R.id.discussTitleLength)
    TextView discussTitleLength;
    @BindView(R.id.discussContentLength)
    TextView discussContentLength;
    /**
     * Parceled from the "groupDiscuss" extra and dereferenced directly in onCreate, so the extra
     * must be present. Its title, content and cover fields are the baseline that isTextHadChanged
     * and isCoverImageChanged compare against.
     */
    private GroupDiscussForEditModel discussForEditModel;
    /**
     * Local path of a custom cover picked during this session. It stays null until a cover camera
     * or album result arrives, so non-null together with position 0 means a cover file still has
     * to be uploaded.
     */
    private String imageCoverPath;
    //true代表管理相机权限 false代表只要访问相册权限
    private boolean coverImageClickNeedCamera;
    /**
     * Output URI for the cover camera, created just before launching it with request code 20. It
     * is read back in onActivityResult because that branch does not use the result intent.
     */
    private Uri uri;
    /**
     * Set once a submission starts, so any later back press finishes at once instead of starting a
     * second upload chain.
     */
    private boolean isSubmitting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_discuss_edit);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("uri");
        }
        discussForEditModel = getIntent().getParcelableExtra("groupDiscuss");
        initTitleContent();
        initCoverRecyclerView();
        initRecyclerView();
        requestMemoryToServer(discussForEditModel.getPkid(), "", "编辑联合攻关", "0601");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    /**
     * 初始化封面图片列表
     */
    private void initCoverRecyclerView() {
        recycleViewPhotoCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The initial selection is the stored preset index plus one because slot 0 is reserved.
        // For example, stored preset 2 selects adapter position 3.
        coverPhotoAdapter = new GroupDiscussCoverPhotoAdapter(
                discussForEditModel.getCoverImageLocalPosition() + 1, this);
        coverPhotoAdapter.setFirstItemClickListener(this);
        recycleViewPhotoCover.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 6), true, false, false, false));
        recycleViewPhotoCover.setAdapter(coverPhotoAdapter);
        // A network cover puts its URL into slot 0. Otherwise the list scrolls to the selected
        // position minus one: with position 3 it scrolls to 2, leaving one item before the
        // selected preset.
        if (discussForEditModel.isCoverImageFromNet()) {
            coverPhotoAdapter.toggleFirstCover(discussForEditModel.getCoverImageUrl());
        } else {
            recycleViewPhotoCover.scrollToPosition(coverPhotoAdapter.getSelectPosition() - 1);
        }
    }


    /**
     * 初始化标题内容
     */
    private void initTitleContent() {
        // The title is capped at 500 characters and the description at 3000, and each watcher is
        // given its own counter view.
        questionTitle.addTextChangedListener(new LimitMaxTextLengthWatcher(questionTitle, discussTitleLength, 500));
        questionDescription.addTextChangedListener(new LimitMaxTextLengthWatcher(questionDescription, discussContentLength, 3000));
        // Text is set after the watchers are attached so that they also see the initial content.
        questionTitle.setText(discussForEditModel.getTitle());
        questionDescription.setText(discussForEditModel.getContent());
    }

    /**
     * 照片列表
     */
    private void initRecyclerView() {
        recycleViewPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<Photo> photos = discussForEditModel.getPhotoVideos();
        // A null or empty list from the model falls back to a new empty list, so the adapter
        // always gets a non-null list it can add to.
        boolean hasPhoto = (photos != null && photos.size() != 0);

        if (hasPhoto) {
            photoVideoAdapter = new SinglePhotoAdapter(photos, this);
        } else {
            photoVideoAdapter = new SinglePhotoAdapter(new ArrayList<Photo>(), this);
        }
        photoVideoAdapter.setListener(this);
        recycleViewPhoto.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 10), false, false, true, false));
        recycleViewPhoto.setAdapter(photoVideoAdapter);
    }

    @Override
    public void onBackPressed() {
        // System back does not leave directly; it runs the same save chain as the back button.
        dealWithBack();
    }

    @Override
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        return true;
    }

    /**
     * Both album and camera begin with the storage check under model 100.
     * isOnlyNeedStoragePermission then decides in the callback whether to open the album or
     * continue to the camera and microphone checks.
     */
    @OnClick({R.id.btnBack, R.id.album, R.id.take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnBack:
                dealWithBack();

                break;
            case R.id.album:
                //相册
                isOnlyNeedStoragePermission = true;
                checkAndRequestStoragePermission(100);
                break;
            case R.id.take_photo:
                //拍照
                isOnlyNeedStoragePermission = false;
                checkAndRequestStoragePermission(100);
                break;
        }
    }

    /**
     * 验证存储权限
     */
    private void checkAndRequestStoragePermission(int model) {
        // All three checks share one callback, and the model code passed here comes back in
        // hadRequestPermission to choose the next step.
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, model, callback);
    }

    /**
     * 验证相机权限
     */
    private void checkAndRequestCameraPermission(int model) {
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA, model, callback);
    }

    /**
     * 验证录音权限
     */
    private void checkAndRequestAudioPermission(int model) {
        PermissionCheckUtil.checkAndRequest(this, Permission.MICROPHONE, model, callback);
    }

    /**
     * 打开拍照界面
     */
    private void togoTakePhotoOrVideo() {
        // Shows a toast and does nothing when no slots remain. Otherwise the capture result
        // returns under REQUEST_CODE.
        if (isCanGotoSelect()) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private int getCanSelectPhotoItemCount() {
        // Remaining slots out of 9. For example, 6 items leave 3, and that number also caps the
        // album picker.
        return 9 - photoVideoAdapter.getItemCount();
    }

    private void togoAlbum() {

        if (isCanGotoSelect()) {
            // Videos are offered too, and the picker maximum equals the remaining slots, so one
            // pick cannot push the total past 9. onActivityResult treats request code 2000 with
            // RESULT_OK as this picker's result.
            PhotoPicker.with(HowPicker.ALBUM).needShowVideo(true).setMaxNum(getCanSelectPhotoItemCount()).pickPhoto(this);
        }
    }

    /**
     * 照片视频数量最大限制9
     *
     * @return 能继续进行选择照片视频
     */
    private boolean isCanGotoSelect() {
        boolean gotoSelect = true;
        int itemCount = getCanSelectPhotoItemCount();
        // Uses <= 0 so that a list already holding more than 9 items also blocks selection.
        if (itemCount <= 0) {
            gotoSelect = false;
            ToastUtil.showText(GroupDiscussEditActivity.this, "照片和视频数量和最大为9，无法继续选择");
        }
        return gotoSelect;
    }

    /**
     * 权限验证回调
     */
    private PermissionCheckUtil.Callback callback = new PermissionCheckUtil.Callback() {
        // Runs once a requested permission is held. Media path: 100 storage leads to the album, or
        // to 101 camera, then 102 microphone, then CameraActivity. Cover path: 103 camera, then
        // 104 storage, then the cover camera (code 20) or the album (code 10). The cover album
        // option enters directly at 104.
        @Override
        public void hadRequestPermission(int model) {
            switch (model) {
                case 100://相册权限验证成功
                    if (isOnlyNeedStoragePermission) {
                        //去相册
                        togoAlbum();
                    } else {
                        //需要验证摄像机和录音权限
                        checkAndRequestCameraPermission(101);
                    }

                    break;
                case 101://相机权限验证成功

                    checkAndRequestAudioPermission(102);

                    break;
                case 102:
                    //录音权限验证成功
                    togoTakePhotoOrVideo();
                    break;


                case 103://封面图片相机权限验证成功
                    checkAndRequestStoragePermission(104);
                    break;
                case 104://封面图片存储权限验证成功
                    if (coverImageClickNeedCamera) {
                        //去相机拍摄
                        uri = FileUtil.getTempUri();
                        PhotoPicker.with(HowPicker.CAMERA).setUri(uri).setRequestCode(20).pickPhoto(GroupDiscussEditActivity.this);
                    } else {
                        //去相册选择
                        PhotoPicker.with(HowPicker.ALBUM).setMaxNum(1).setRequestCode(10).pickPhoto(GroupDiscussEditActivity.this);
                    }
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The captured file comes from the data URI. Each item is built with id 0L, an empty
        // second argument and only the path, then appended to the adapter.
        if (requestCode == REQUEST_CODE) {
            //界面拍摄回调
            if (data != null) {
                if (resultCode == CameraActivity.PHOTO) {
                    //拍摄的图片
                    Uri uri = data.getData();
                    try {
                        // The media scanner broadcast makes the new file visible to other apps. If
                        // it throws, only the stack trace is printed and the item is still added.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Photo photo = new Photo(0L, "", uri.getPath());
                    photoVideoAdapter.addPhoto(photo);

                }
                if (resultCode == CameraActivity.VIDEO) {
                    //拍摄的视频
                    Uri uri = data.getData();
                    try {
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The leading true in this constructor marks the item as a video.
                    Photo photo = new Photo(true, 0L, "", uri.getPath());
                    photoVideoAdapter.addPhoto(photo);
                }
            }
        } else if (requestCode == FilePickerConst.ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //照片相册回调
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
            // Album picks are appended after the existing items.
            photoVideoAdapter.addPhoto(photos);
        } else {


            //封面图片的选择
            if (resultCode == Activity.RESULT_OK) {
                // Every other request code counts as a cover selection, and only RESULT_OK is
                // handled. A cancelled cover pick leaves imageCoverPath and slot 0 unchanged.
                if (requestCode == 20) {
                    //封面图片相机选择照片
                    try {
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Uses the path of the URI stored in the field, since the camera wrote there.
                    // toggleFirstCover places it in slot 0.
                    imageCoverPath = uri.getPath();
                    coverPhotoAdapter.toggleFirstCover(imageCoverPath);
                } else if (requestCode == 10) {
                    //封面图片相册选择照片
                    ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
                    // Only the first entry is used, matching setMaxNum(1) when the album was
                    // opened.
                    Photo photo = photos.get(0);
                    imageCoverPath = photo.getPath();
                    coverPhotoAdapter.toggleFirstCover(imageCoverPath);
                }
            }
        }
    }

    /**
     * 上传文字到服务器
     */
    public void submitDiscussText(long pkid, String title, String content) {

        Map<String, Object> param = new HashMap<>();
        param.put("title", title);
        param.put("content", content);
        param.put("pkid", pkid);
        // Position 0 sends cover_src 1. Any other position sends cover_src 0 with
        // preset_cover_index equal to the position minus one, so position 4 sends index 3. A new
        // custom cover file is uploaded later, from submitTextSuccess.
        int selectPosition = coverPhotoAdapter.getSelectPosition();
        if (selectPosition == 0) {
            param.put("cover_src", 1);
        } else {
            param.put("preset_cover_index", selectPosition - 1);
            param.put("cover_src", 0);
        }
        // A new presenter is created for each call. Its result arrives through submitTextSuccess
        // or submitTextFailed.
        GroupDiscussEditPresenter presenter = new GroupDiscussEditPresenter(this);
        presenter.submitDiscussEditText(param);
    }

    private boolean isCanSubmitDiscuss() {
        // The title is checked first, so with both fields empty only the title toast shows.
        // Because of trim, text made only of whitespace counts as empty.
        boolean canSubmit = false;
        String title = questionTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showText(this, "请输入问题");
        } else {
            String description = questionDescription.getText().toString().trim();
            if (TextUtils.isEmpty(description)) {
                ToastUtil.showText(this, "请输入问题描述");
            } else {
                canSubmit = true;
            }
        }
        return canSubmit;
    }

    private void dealWithBack() {
        if (!isSubmitting) {
            // When validation fails the screen stays open, so back cannot leave while the title or
            // description is empty.
            if (isCanSubmitDiscuss()) {
                // Set before branching, so even the path that finishes immediately marks a
                // submission as started.
                isSubmitting = true;
                // Text goes first because submitTextSuccess continues with the cover, photos and
                // videos. If only media changed, the text and cover steps are skipped and the
                // chain starts at photos or videos.
                if (isTextHadChanged()) {
                    //文字或封面有更改
                    String title = questionTitle.getText().toString().trim();
                    String content = questionDescription.getText().toString().trim();
                    submitDiscussText(discussForEditModel.getPkid(), title, content);
                } else {
                    //是否修改图片和视频
                    List<String> photos = photoVideoAdapter.getPhotos();
                    // Photos take priority over videos. A non-empty photo list uploads photos, and
                    // submitPhotoSuccess handles videos afterwards.
                    if (photos.size() == 0) {
                        List<String> videos = photoVideoAdapter.getVideos();
                        if (videos.size() == 0) {
                            //无视频和图片被改变
                            finish();
                        } else {
                            //上传视频
                            submitVideoToAli(videos);
                        }
                    } else {
                        //上传图片
                        submitPhoto(photos, discussForEditModel.getPkid());
                    }
                }
            }
        } else {
            // A second press during an upload leaves without waiting. Callbacks that arrive later
            // do nothing, because of their isFinishing and isDestroyed checks.
            finish();
        }
    }

    /**
     * @return 文字或封面是否改变
     */
    private boolean isTextHadChanged() {
        boolean changed = false;
        String title = questionTitle.getText().toString().trim();
        String content = questionDescription.getText().toString().trim();
        // Only the edited text is trimmed before comparing. For example, a stored title "abc "
        // compared with an untouched editor trims to "abc" and counts as changed.
        boolean titleChanged = !title.equals(discussForEditModel.getTitle());
        boolean contentChanged = !content.equals(discussForEditModel.getContent());
        boolean coverImageChanged = isCoverImageChanged();
        if (titleChanged || contentChanged || coverImageChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * 封面图片是否改变
     */

    private boolean isCoverImageChanged() {
        boolean coverImageChanged = false;
        int selectPosition = coverPhotoAdapter.getSelectPosition();
        // With a network cover, slot 0 counts as changed only if a new image was picked here, and
        // choosing any preset always counts. With a preset cover, slot 0 always counts, and a
        // preset counts only if its index differs: stored 2 with position 3 gives 3 - 1 = 2, which
        // is unchanged.
        if (discussForEditModel.isCoverImageFromNet()) {
            if (selectPosition == 0) {
                if (imageCoverPath != null) {
                    coverImageChanged = true;
                }
            } else {
                coverImageChanged = true;
            }
        } else {
            if (selectPosition == 0) {
                coverImageChanged = true;
            } else {
                //比较本地预置的下标是否一致
                if (selectPosition - 1 != discussForEditModel.getCoverImageLocalPosition()) {
                    coverImageChanged = true;
                }
            }
        }
        return coverImageChanged;
    }

    //点击事件
    @Override
    public void firstCoverItemClick() {
        coverImageFirstClick();
    }


    /**
     * 封面图片第一个Item视图相机点击
     */
    private void coverImageFirstClick() {
        // Top opens the camera starting at check 103 and then storage 104. Middle opens the album
        // and goes straight to storage check 104. Bottom only dismisses. The flag set in each
        // branch is read at step 104.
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

    @Override
    public void delete(final Photo photo, int position) {
        //点击删除
        DialogUtil.showChooseDialog(this, "确定删除此照片/视频么?", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                dialog.cancel();
                // Server items are deleted through fileService.deleteFile by id before they leave
                // the list, while local items are removed at once. A successful server delete sets
                // RESULT_OK right away, since the stored discussion has already changed even if
                // nothing else is saved.
                if (photo.isNetResource()) {
                    showLoading();
                    Map<String, Object> param = new HashMap<>();
                    param.put("pkid", photo.getId());
                    ServiceCaller.callCommonService("fileService", "deleteFile", param, Method.POST, new SimpleServiceCallback(GroupDiscussEditActivity.this) {
                        @Override
                        public void onSuccess(JSONObject rawJSON) {
                            hideLoading();
                            //结果码指定为成功
                            setResult(Activity.RESULT_OK);
                            deleteFileSuccess(photo);
                        }


                        @Override
                        public void onFailure(JSONObject rawJSON, BusiException exception) {
                            super.onFailure(rawJSON, exception);
                            hideLoading();
                            // On failure the item stays in the list.
                            ToastUtil.showText(context, "删除失败");
                        }
                    });
                } else {
                    deleteFileSuccess(photo);
                }
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.cancel();
            }
        });

    }

    private void deleteFileSuccess(Photo photo) {
        // Guards against the delete response arriving after the screen has closed. The empty-list
        // listener does nothing.
        if (!isFinishing() && !isDestroyed()) {
            photoVideoAdapter.removePhoto(photo, new PhotoEmptyListener() {
                @Override
                public void isEmpty() {

                }
            });
        }
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    /**
     * 上传封面图片
     */
    private void submitCoverPhoto(@NonNull String imageCoverPath) {
        showLoading();
        // Compresses the single cover synchronously, unlike the batch call with a callback in
        // submitPhoto. The result arrives through submitCoverPhotoSuccess or
        // submitCoverPhotoFailed.
        File file = FileUtil.compressPicture(imageCoverPath);
        GroupDiscussEditPresenter presenter = new GroupDiscussEditPresenter(this);
        List<File> param = new ArrayList<>();
        param.add(file);
        long pkid = discussForEditModel.getPkid();
        presenter.submitDiscussEditCoverPhoto(param, pkid);
    }

    /**
     * 上传图片到服务器
     */
    private void submitPhoto(List<String> photos, final long pkid) {
        showLoading();
        if (!isFinishing() && !isDestroyed()) {
            showLoading();


            // Compression of the batch reports through this callback. The upload starts in hasDone
            // with the compressed files and the captured pkid, and its result arrives through
            // submitPhotoSuccess or submitPhotoFailed.
            FileUtil.CompressCallback callback = new FileUtil.CompressCallback() {

                @Override
                public void hasDone(List<File> files) {
                    GroupDiscussEditPresenter presenter = new GroupDiscussEditPresenter(GroupDiscussEditActivity.this);
                    presenter.submitDiscussEditPhoto(files, pkid);
                }
            };
            FileUtil.compressPicture(photos, callback);
        }
    }

    /**
     * 上传视频到阿里服务器
     */
    private void submitVideoToAli(List<String> videos) {
        // First of two video steps: the presenter uploads the local paths and returns URLs to
        // submitVideoToAliSuccess, which hands them to submitVideoToServer.
        GroupDiscussEditPresenter presenter = new GroupDiscussEditPresenter(GroupDiscussEditActivity.this);
        presenter.submitDiscussEditVideoToAli(videos);
    }

    /**
     * 上传阿里视频路径到服务器
     */
    private void submitVideoToServer(List<String> url) {
        if (!isFinishing() && !isDestroyed()) {
            GroupDiscussEditPresenter presenter = new GroupDiscussEditPresenter(GroupDiscussEditActivity.this);
            // Sends the returned URLs with the discussion id. The result arrives through
            // submitVideoSuccess or submitVideoFailed.
            presenter.submitDiscussEditVideo(url, discussForEditModel.getPkid());
        }
    }


    @Override
    public void submitTextSuccess() {
        // Every presenter callback checks isFinishing and isDestroyed, because a response may come
        // back after a second back press has closed the screen.
        if (!isFinishing() && !isDestroyed()) {
            int selectPosition = coverPhotoAdapter.getSelectPosition();
            //代表封面图片改变了
            if (selectPosition == 0 && imageCoverPath != null) {
                submitCoverPhoto(imageCoverPath);
            } else {
                //是否修改图片和视频
                List<String> photos = photoVideoAdapter.getPhotos();
                if (photos.size() == 0) {
                    List<String> videos = photoVideoAdapter.getVideos();
                    if (videos.size() == 0) {
                        //无视频和图片被改变
                        successfulExit();
                    } else {
                        //上传视频
                        submitVideoToAli(videos);
                    }
                } else {
                    //上传图片
                    submitPhoto(photos, discussForEditModel.getPkid());
                }
            }
        }
    }

    @Override
    public void submitTextFailed() {
        if (!isFinishing() && !isDestroyed()) {
            ToastUtil.showText(this, "修改失败，请稍后重试");
            // A text failure finishes without setting a result, so none of the later steps run.
            finish();
        }
    }

    @Override
    public void submitCoverPhotoSuccess(String url) {

        if (!isFinishing() && !isDestroyed()) {
            //封面修改成功
            setResult(Activity.RESULT_OK);
            //是否修改图片和视频
            List<String> photos = photoVideoAdapter.getPhotos();
            if (photos.size() == 0) {
                List<String> videos = photoVideoAdapter.getVideos();
                if (videos.size() == 0) {
                    //无视频和图片被改变
                    successfulExit();
                } else {
                    //上传视频
                    submitVideoToAli(videos);
                }
            } else {
                //上传图片
                submitPhoto(photos, discussForEditModel.getPkid());
            }
        }
    }

    @Override
    public void submitCoverPhotoFailed() {
        if (!isFinishing() && !isDestroyed()) {
            // The text step already succeeded, so the chain continues with photos and videos.
            ToastUtil.showText(this, "封面图片上传失败");
            submitCoverPhotoSuccess(null);
        }
    }

    @Override
    public void submitPhotoSuccess() {

        if (!isFinishing() && !isDestroyed()) {
            //照片修改成功
            List<String> videos = photoVideoAdapter.getVideos();
            if (videos.size() == 0) {
                //无视频被改变
                successfulExit();
            } else {
                //上传视频
                submitVideoToAli(videos);
            }
        }
    }

    @Override
    public void submitPhotoFailed() {
        if (!isFinishing() && !isDestroyed()) {
            ToastUtil.showText(this, "上传图片失败");
            // isTextHadChanged is recomputed from the current editors. Because the text step ran
            // exactly when it was true, it tells whether the server copy had already changed.
            if (isTextHadChanged()) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void submitVideoToAliSuccess(List<String> url) {
        if (!isFinishing() && !isDestroyed()) {
            //上传到阿里视频成功
            submitVideoToServer(url);
        }
    }

    @Override
    public void submitVideoToAliFailed(boolean isCauseByClient) {
        if (!isFinishing() && !isDestroyed()) {
            // Reaching the video step with a non-empty photo list means the photos were already
            // uploaded, so that also counts as a change worth reporting.
            if (isTextHadChanged() || photoVideoAdapter.getPhotos().size() != 0) {
                setResult(Activity.RESULT_OK);
            }
            ToastUtil.showText(this, "视频上传失败");
            finish();
        }
    }


    @Override
    public void submitVideoSuccess() {

        if (!isFinishing() && !isDestroyed()) {
            //上传视频成功
            successfulExit();
        }
    }


    @Override
    public void submitVideoFailed() {
        if (!isFinishing() && !isDestroyed()) {
            // Same rule as the first video step: earlier text or photo success still reports
            // RESULT_OK before finishing.
            if (isTextHadChanged() || photoVideoAdapter.getPhotos().size() != 0) {
                setResult(Activity.RESULT_OK);
            }
            ToastUtil.showText(this, "视频上传失败");
            finish();
        }
    }

    private void successfulExit() {
        // Common end of a chain in which every needed step succeeded.
        ToastUtil.showText(this, "修改成功");
        //结果码指定为成功
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Compressed copies made for cover and photo uploads are cleared when the screen is
        // destroyed.
        super.onDestroy();
        //清理压缩文件,清理相关缓存
        FileUtil.clearCompressFile();
    }
}
