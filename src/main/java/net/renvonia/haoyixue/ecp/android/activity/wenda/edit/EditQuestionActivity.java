/*
 * Lets the user edit an existing question: its title, description and attached photos and videos
 * arrive in the intent's "question" extra and are shown for editing. New media come from the album
 * picker, or from CameraActivity after a chain of storage, camera and microphone permission
 * requests, and the strip never holds more than nine items. Saving starts on back. Changed text is
 * sent first through EditQuestionPresenter, then photos are compressed and uploaded, then videos
 * are uploaded by HttpFileUpload and their URLs registered on the server, each success callback
 * starting the next step. The activity returns RESULT_OK whenever something on the server changed.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.permission.Permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CameraActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.PhotoEmptyListener;
import net.renvonia.haoyixue.ecp.android.activity.wenda.ask.AskQuestionContract;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.adapter.SinglePhotoAdapter;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
import net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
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
 * 问答编辑提问。
 */
public class EditQuestionActivity extends BaseActivity implements View.OnClickListener, SinglePhotoAdapter.DeleteClickListener
        , AskQuestionContract.View {
    private SmartEditText questionTitle;
    private SmartEditText questionDescription;
    private SinglePhotoAdapter adapter;
    /**
     * The question being edited, read once from the intent. Its title and content are the baseline
     * for isTextHadChanged, and its pkid ties every upload to the question.
     */
    private WenDaDetailed model;
    private RecyclerView recyclerView;

    private EditQuestionPresenter presenter;

    /**
     * Set by onClick before the permission chain starts, and read by callback at request code 100
     * to choose between the album and the camera path.
     */
    private boolean isOnlyNeedStoragePermission;

    /**
     * Request code for CameraActivity results. Album picker results come back under 2000 instead.
     */
    private final int REQUEST_CODE = 1000;
    /**
     * Set once a save begins and never reset, so a later back press closes the page instead of
     * starting a second save.
     */
    private boolean isSubmitting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_question);
        findViews();
        presenter = new EditQuestionPresenter(this);
        // Must run before initEditText and initRecyclerView, which both read model.
        getQuestionModel();
        initEditText();
        initRecyclerView();
        // The "type" extra defaults to -10, which matches no case in prepareRequestMemoryToServer
        // and leaves codeid null.
        prepareRequestMemoryToServer(getIntent().getIntExtra("type",-10));
    }

    /**
     * Server media become Photo items carrying the media pkid and marked as network resources, so
     * delete() also removes them on the server. With no media the adapter starts from an empty
     * list.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<Media> media = model.getMedia();
        if (media != null && media.size() != 0) {
            ArrayList<Photo> photos = new ArrayList<>();
            for (Media medias : media) {
                Photo photo = new Photo(medias.getPkid(), "", medias.getUrl());
                photo.setVideo(medias.isVideo());
                photo.setNetResource(true);
                photo.setSelect(true);
                photos.add(photo);
            }
            adapter = new SinglePhotoAdapter(photos, EditQuestionActivity.this);
        } else {
            adapter = new SinglePhotoAdapter(new ArrayList<>(), EditQuestionActivity.this);
        }
        adapter.setListener(this);
        // Adds a 10dp gap, converted to pixels for the current screen, between items in the
        // horizontal strip.
        recyclerView.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(EditQuestionActivity.this, 10), false, false, true, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化光标位置.
     */
    private void initEditText() {
        String title = model.getTitle();
        questionTitle.setText(title);
        // Puts the cursor after the last character of the title; a 12-character title gives
        // selection 12.
        questionTitle.setSelection(title.length());

        String content = model.getContent();
        questionDescription.setText(content);
    }

    /**
     * 获取问答数据模型。
     */
    private void getQuestionModel() {
        model = getIntent().getParcelableExtra("question");
    }

    private void findViews() {
        View btnBack = findViewById(R.id.btnBack);
        questionTitle = findViewById(R.id.question_title);
        questionDescription = findViewById(R.id.question_description);
        View album = findViewById(R.id.album);
        View takePhoto = findViewById(R.id.take_photo);
        recyclerView = findViewById(R.id.recycle_view_photo);
        TextView titleLength = findViewById(R.id.title_length);
        TextView contentLength = findViewById(R.id.content_length);

        // Each field is paired with its counter view and a limit: 500 characters for the title,
        // 3000 for the description.
        questionTitle.addTextChangedListener(new LimitMaxTextLengthWatcher(questionTitle, titleLength, 500));
        questionDescription.addTextChangedListener(new LimitMaxTextLengthWatcher(questionDescription, contentLength, 3000));
        album.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        dealWithBack();
    }

    @Override
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both this button and the system back key lead to dealWithBack, so leaving the page is
        // what saves the edit.
        if (id == R.id.btnBack) {//返回按钮
            dealWithBack();
        } else if (id == R.id.album) {//图片选择
            // The album needs only storage permission. The camera path goes on to ask for camera
            // and microphone permission as well.
            isOnlyNeedStoragePermission = true;
            checkAndRequestStoragePermission();
        } else if (id == R.id.take_photo) {//拍照选择
            isOnlyNeedStoragePermission = false;
            checkAndRequestStoragePermission();
        }
    }

    /**
     * 点击返回整理提交逻辑。
     */
    private void dealWithBack() {
        if (!isSubmitting) {
            if (isCanSubmitQuestion()) {//是否可以提问
                isSubmitting = true;
                if (isTextHadChanged()) {//文字部分有改变，需要先提交文字
                    String title = questionTitle.getText().toString().trim();
                    String content = questionDescription.getText().toString().trim();
                    submitEditQuestion(model.getPkid(), title, content);
                } else {//没有任何改变，则直接提交照片或者视频，如果没有，直接关闭页面
                    List<String> photos = adapter.getPhotos();
                    if (photos.size() == 0) {
                        List<String> videos = adapter.getVideos();
                        if(videos.size()==0){
                            finish();
                        }else{
                            submitVideoToAli(videos);
                        }
                    } else {
                        submitPhoto(photos, model.getPkid());
                    }
                }
            }
        } else {
            // A back press during a save closes the page at once. Pending responses are then
            // dropped by the isFinishing checks in the callbacks.
            finish();
        }
    }

    /**
     * 问答标题或者问答描述是否改变。
     *
     * @return 改变了返回true
     */
    private boolean isTextHadChanged() {
        String title = questionTitle.getText().toString().trim();
        String content = questionDescription.getText().toString().trim();
        // Both sides are trimmed, so edits that only add or remove outer spaces do not count. For
        // example, "abc " against a stored "abc" is unchanged.
        return !title.equals(model.getTitle()) || !content.equals(model.getContent());
    }

    /**
     * 第一步，检查是否有存储读写权限。
     */
    private void checkAndRequestStoragePermission() {
        // Request codes 100, 101 and 102 tie each permission request to its next step in callback.
        PermissionCheckUtil.checkAndRequest(this,
                Permission.STORAGE,
                100,
                callback);
    }

    /**
     * 第二步，请求是否有相机权限。
     */
    private void checkAndRequestCameraPermission() {
        PermissionCheckUtil.checkAndRequest(this,
                Permission.CAMERA,
                101,
                callback);
    }

    /**
     * 第三步，请求是否有麦克风权限(录制声音)。
     */
    private void checkAndRequestAudioPermission() {
        PermissionCheckUtil.checkAndRequest(this,
                Permission.MICROPHONE,
                102,
                callback);
    }

    /**
     * 跳转到拍照录像界面。
     */
    private void togoTakePhotoOrVideo() {
        // The nine-item limit is checked only at the end of the permission chain, just before
        // leaving for the camera.
        if (isCanGotoSelect()) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 获取可以选择的照片(视频)数量。
     */
    private int getCanSelectPhotoItemCount() {
        // Counts existing and newly added items together. With 6 in the strip, 3 more may be
        // chosen. At 9 this returns 0 and isCanGotoSelect refuses.
        return 9 - adapter.getItemCount();
    }

    /**
     * 跳转到相册选取。
     */
    private void togoAlbum() {
        if (isCanGotoSelect()) {
            PhotoPicker.with(HowPicker.ALBUM)
                    .needShowVideo(true)
                    .setMaxNum(getCanSelectPhotoItemCount())
                    .pickPhoto(this);
        }
    }

    /**
     * 判断是否可以跳转到照片选取页面。
     */
    private boolean isCanGotoSelect() {
        boolean result = true;
        int itemCount = getCanSelectPhotoItemCount();
        if (itemCount <= 0) {
            ToastUtil.showMessage("照片和视频数量和最大为9，无法继续选择");
            result = false;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // Result code PHOTO from CameraActivity is handled as a photo and VIDEO as a video. A
                // failed media-scanner broadcast is only logged, and the item is still added.
                if (resultCode == CameraActivity.PHOTO) {
                    Uri uri = data.getData();
                    try {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(mediaScanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Local items get id 0 and are not network resources, so deleting them never
                    // calls the server.
                    Photo photo = new Photo(0, "", uri.getPath());
                    adapter.addPhoto(photo);
                }
                if (resultCode == CameraActivity.VIDEO) {//视频
                    Uri uri = data.getData();

                    try {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(mediaScanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Photo photo = new Photo(true, 0, "", uri.getPath());
                    adapter.addPhoto(photo);
                }
            }
            // Returns so that a camera result is not also checked against the album request code.
            return;
        }
        // 2000 is the request code under which PhotoPicker album results arrive. The "photo" list
        // is read only on RESULT_OK.
        if (requestCode == FilePickerConst.ALBUM_REQUEST_CODE) {//相册选取
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
                adapter.addPhoto(photos);
            }
        }
    }


    /**
     * Receives each reported permission request code and starts the next step. The album stops
     * after storage, while the camera path goes storage, then camera, then microphone, then
     * CameraActivity.
     */
    private PermissionCheckUtil.Callback callback = new PermissionCheckUtil.Callback() {
        @Override
        public void hadRequestPermission(int requestCode) {
            switch (requestCode) {
                case 100://存储读写权限
                    if (isOnlyNeedStoragePermission) {//直接跳到相册
                        togoAlbum();
                    } else {//拍照或视频,请求相机权限
                        checkAndRequestCameraPermission();
                    }
                    break;
                case 101://相机权限
                    checkAndRequestAudioPermission();
                    break;
                case 102://麦克风权限
                    togoTakePhotoOrVideo();
                    break;
            }
        }
    };

    /**
     * 请求网络修改问答。
     */
    private void submitEditQuestion(long pkid, String title, String content) {
        // The map keys title, content and pkid form the payload the presenter posts to
        // updateWenda.
        showMask();
        Map<String, Object> param = new HashMap<>();
        param.put("title", title);
        param.put("content", content);
        param.put("pkid", pkid);
        presenter.submitEditQuestionText(param);
    }

    /**
     * 提交图片。
     */
    private void submitPhoto(List<String> photos, final long pkid) {
        showLoading();
        // The upload starts only in hasDone, once compression yields files. Every file is sent
        // under the same "file" key, along with object_type and pk_object that link the files to
        // this question.
        FileUtil.CompressCallback callback = new FileUtil.CompressCallback() {
            @Override
            public void hasDone(List<File> files) {
                if (presenter == null) {
                    return;
                }
                List<NameValuePair> params = new ArrayList<>();
                for (File f : files) {
                    params.add(new NameValuePair("file", f));
                }
                params.add(new NameValuePair("object_type", "ecp_wenda"));
                params.add(new NameValuePair("pk_object", pkid));
                presenter.submitEditQuestionPhoto(params);
            }
        };
        FileUtil.compressPicture(photos, callback);
    }

    /**
     * 提交视频。
     */
    private void submitVideoToAli(List<String> videos) {
        // The presenter reports back through submitVideoToAliSuccess or submitVideoToAliFailed.
        // Only success goes on to submitVideoToServer.
        presenter.submitEditQuestionVideoToAli(videos);
    }

    /**
     * 所上传视频阿里云成功，提交给服务器存储。
     */
    private void submitVideoToServer(List<String> url){
        presenter.submitEditQuestionVideo(url,model.getPkid());
    }

    /**
     * 问答是否可以提交。
     */
    private boolean isCanSubmitQuestion() {
        // The title is checked before the description, so only the first empty field is toasted.
        // Input made only of whitespace counts as empty after trim.
        boolean result = false;
        String title = questionTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showMessage("请输入问题");
            return false;
        } else {
            String content = questionDescription.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showMessage("请输入问题描述");
                return false;
            }
        }
        result = true;
        return result;
    }

    /**
     * 处理提问类型。
     *
     * @param type 提问的类型
     */
    private void prepareRequestMemoryToServer(int type) {
        String codeid = null;
        // Any type other than -1, 0 or 1 leaves codeid null.
        switch (type) {
            case -1:
                codeid = "08010301";
                break;
            case 0:
                codeid = "0502";
                break;
            case 1:
                codeid = "03010301";
                break;
        }
        String pkid = getIntent().getStringExtra("keyID");
        long id = 0;
        try {
            // A missing or non-numeric "keyID" makes parseLong throw NumberFormatException. The
            // error is logged and id stays 0.
            id = Long.parseLong(pkid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        requestMemoryToServer(id, "", "提问", codeid);
    }

    @Override
    public void delete(final Photo photo, int position) {
        // Deletion always asks for confirmation first. Only items loaded from the server need a
        // network call; local items are just removed from the adapter.
        DialogUtil.showChooseDialog(this, "确定删除此照片/视频么?", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                dialog.cancel();
                if (photo.isNetResource()) {
                    showLoading();
                    ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
                    Observable<DXHttpResult<HttpResult>> observable = apiService.deleteFile(photo.getId());
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                                @Override
                                public void accept(DXHttpResult<HttpResult> httpResultDXHttpResult) throws Exception {
                                    // The response can arrive after the page has closed, so it is
                                    // ignored then.
                                    if (isFinishing() || isDestroyed()) return;
                                    HttpResult bean = httpResultDXHttpResult.getResultBean();
                                    hideLoading();
                                    if (bean.isSuccessful()) {
                                        // The server copy is already gone, so the caller must
                                        // reload even if the user then leaves without saving
                                        // anything else.
                                        setResult(Activity.RESULT_OK);
                                        deleteFileSuccess(photo);
                                    } else {
                                        ToastUtil.showMessage(bean.getMessage());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (isFinishing() || isDestroyed()) return;
                                    hideLoading();
                                    ToastUtil.showMessage(throwable.getMessage());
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

    /**
     * 删除附件成功。
     */
    private void deleteFileSuccess(Photo photo) {
        // Removal is skipped once the page is finishing. The empty-list listener does nothing
        // here.
        if (isFinishing() || isDestroyed()) return;
        adapter.removePhoto(photo, new PhotoEmptyListener() {
            @Override
            public void isEmpty() {
            }
        });
    }

    @Override
    public void showLoading() {
        if (isFinishing() || isDestroyed()) return;
        showMask();
    }

    @Override
    public void hideLoading() {
        if (isFinishing() || isDestroyed()) return;
        hideMask();
    }

    @Override
    public void submitTextSuccess(long pkid) {
        if (isFinishing() || isDestroyed()) return;
        List<String> photos = adapter.getPhotos();
        if (photos.size() == 0) {
            List<String> videos = adapter.getVideos();
            if (videos.size() == 0) {//没有上传照片和视频
                setResult(Activity.RESULT_OK);
                finish();
            } else {//上传视频
                submitVideoToAli(videos);
            }
        } else {
            submitPhoto(photos, model.getPkid());
        }
    }

    @Override
    public void submitTextFailed() {
        if (isFinishing() || isDestroyed()) return;
        ToastUtil.showMessage("编辑失败");
        finish();
    }

    @Override
    public void submitPhotoSuccess() {
        if (isFinishing() || isDestroyed()) return;
        // Photos are saved, so only videos remain before the page can close with RESULT_OK.
        List<String> videos = adapter.getVideos();
        if (videos.size() == 0) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            submitVideoToAli(videos);
        }
    }

    @Override
    public void submitPhotoFailed() {
        if (isFinishing() || isDestroyed()) return;
        ToastUtil.showMessage("图片上传失败");
        // The text was already saved before the photo step, so the caller still needs to reload.
        // model is never updated, so this check stays true after a successful text save.
        if (isTextHadChanged()) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void submitVideoSuccess() {
        if (isFinishing() || isDestroyed()) return;
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void submitVideoFailed() {
        if (isFinishing() || isDestroyed()) return;
        // Reports RESULT_OK if earlier steps had already saved text or photos before the video
        // step failed.
        if (isTextHadChanged() || adapter.getPhotos().size() != 0) {
            setResult(Activity.RESULT_OK);
        }
        ToastUtil.showMessage("视频上传失败");
        finish();
    }

    @Override
    public void submitVideoToAliSuccess(List<String> url) {
        if (isFinishing() || isDestroyed()) return;
        submitVideoToServer(url);
    }

    @Override
    public void submitVideoToAliFailed(boolean isCauseByClient) {
        if (isFinishing() || isDestroyed()) return;
        // Same rule as submitVideoFailed: earlier saved text or photos still require the caller to
        // reload.
        if (isTextHadChanged() || adapter.getPhotos().size() != 0) {
            setResult(Activity.RESULT_OK);
        }
        ToastUtil.showMessage("视频上传失败");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching nulls the presenter's view, so network callbacks that finish after this point
        // skip the activity.
        presenter.detach();
        presenter = null;
        FileUtil.clearCompressFile();
    }
}
