/*
 * Collects a question's title, description, optional reward and public flag, plus up to nine
 * photos or videos, and submits them in stages through AskQuestionPresenter. The text goes first
 * and the server returns an id in pkid. Photos are then compressed and uploaded against that id.
 * Videos are uploaded to external storage, and the returned URLs are registered with the server.
 * The fields pkid, submitPhotoSuccess, submitVideoToAliSuccess and url record how far the upload
 * got, so pressing submit again resumes at the stage that failed instead of creating the question
 * again. Media selection first walks a chain of permission requests, storage then camera then
 * microphone, and then opens the album or the camera screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.ask;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.adapter.SinglePhotoAdapter;
import net.renvonia.haoyixue.ecp.android.fragment.expert.QuestionFragment;
import net.renvonia.haoyixue.ecp.android.helper.edittext.LimitMaxTextLengthWatcher;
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

public class AskQuestionActivity extends BaseActivity implements View.OnClickListener, SinglePhotoAdapter.DeleteClickListener,
        AskQuestionContract.View,
        CompoundButton.OnCheckedChangeListener {

    /**
     * The request code togoTakePhotoOrVideo passes to startActivityForResult; onActivityResult
     * uses it to pick out results from the camera screen.
     */
    private final int REQUEST_CODE = 1000;

    private SmartEditText questionTitle;
    private EditText questionScore;
    private SmartEditText questionDescription;
    private RecyclerView recyclerView;
    private SinglePhotoAdapter adapter;
    private CheckBox checkBox;
    private AskQuestionPresenter presenter;
    /**
     * Stays -1 until submitTextSuccess stores the server id. Any other value makes submit and the
     * exit dialog treat the question as already created.
     */
    private long pkid = -1;//上传文字获取的server id
    /**
     * Starts true to match checkBox.setChecked(true) in findViews, which runs before the listener
     * is attached and so never calls onCheckedChanged.
     */
    private boolean ispublic = true;
    /**
     * Set only in submitPhotoSuccess, so a repeated submit skips the photo stage once it has
     * finished.
     */
    private boolean submitPhotoSuccess;


    /**
     * The external URLs returned for the videos. They are kept so that, if registering them with
     * the server fails, a retry sends them again without uploading the files again.
     */
    private List<String> url;
    private boolean submitVideoToAliSuccess;

    /**
     * Read by the storage-permission callback: true opens the album straight away, false goes on
     * to request camera and microphone.
     */
    private boolean isOnlyNeedStoragePermission;

    /**
     * Only the value "PROBSO" changes behaviour: it selects the layout with the reward field and
     * the reward-checking branch of submit.
     */
    String action = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action =  getIntent().getStringExtra("action");
        if(action.equals("PROBSO")) {
            setContentView(R.layout.activity_ask_questions);
        }else {
            setContentView(R.layout.activity_ask_question);
        }
        // findViews must run before initRecyclerView, because it assigns the recyclerView field
        // that initRecyclerView configures.
        findViews();
        initRecyclerView();

        // The activity is passed both as the View that receives callbacks and as the context.
        presenter = new AskQuestionPresenter(this, this);


    }

    private void initRecyclerView() {
        // Horizontal strip of selected media. The adapter starts empty, and its item count drives
        // the limit of nine.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SinglePhotoAdapter(new ArrayList<>(), this);
        adapter.setListener(this);
        recyclerView.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 10), false, false, true, false));
        recyclerView.setAdapter(adapter);
    }

    private void findViews() {
        View btnBack = findViewById(R.id.btnBack);
        View submit = findViewById(R.id.submit);

        questionTitle = (SmartEditText) findViewById(R.id.question_title);
        questionDescription = (SmartEditText) findViewById(R.id.question_description);
        questionScore = (EditText) findViewById(R.id.question_score);

        View album = findViewById(R.id.album);
        View takePhoto = findViewById(R.id.take_photo);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view_photo);

        TextView titleLength = (TextView) findViewById(R.id.title_length);
        TextView contentLength = (TextView) findViewById(R.id.content_length);

        checkBox = (CheckBox) findViewById(R.id.check_ispublic);

        // Each watcher gets the field, its counter TextView and a limit: 500 for the title and
        // 3000 for the description.
        questionTitle.addTextChangedListener(new LimitMaxTextLengthWatcher(questionTitle, titleLength, 500));
        questionDescription.addTextChangedListener(new LimitMaxTextLengthWatcher(questionDescription, contentLength, 3000));

        album.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Checked before the listener is attached, so this initial state never reaches
        // onCheckedChanged.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(this);
        //设置输入模式为纯数字
        questionScore.setInputType(InputType.TYPE_CLASS_PHONE);
        // The phone input type brings up a numeric keypad; the key listener then accepts only the
        // characters 0 to 9, so no sign or decimal point can be typed.
        questionScore.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
    }


    @Override
    public void onBackPressed() {
        // Hardware back goes through the same confirmation as the on-screen back button.
        showExitDialog();
    }

    @Override
    public void onClick(View view1) {

        int id = view1.getId();
        if (id == R.id.btnBack) {
            showExitDialog();
        } else if (id == R.id.submit) {
            // Once the text is on the server, submit only retries the media. Pending photos that
            // were not uploaded are sent again. Otherwise, if video URLs were already obtained,
            // only their registration is repeated; if not, the video upload starts again.
            if (pkid != -1) {
                List<String> photos = adapter.getPhotos();
                if (photos.size() != 0 && submitPhotoSuccess == false) {
                    //photo has not  upload success before, retry upload photo
                    submitPhoto(photos, pkid);
                } else {
                    if (submitVideoToAliSuccess) {
                        //video has uploaded to Ali
                        submitVideoToServer(url);
                    } else {
                        //video has not upload,now begin upload
                        submitVideoToAli(adapter.getVideos());
                    }
                }
                return;
            }
            // Title and description are validated only on the first submission, before any server
            // id exists.
            if (isCanSubmitQuestion() == false) {
                return;
            }
            String title = questionTitle.getText().toString().trim();
            String content = questionDescription.getText().toString().trim();
            String score = questionScore.getText().toString().trim();
            // The default -10 matches no case in the submit methods, so object_type is then left
            // out of the request.
            int type = getIntent().getIntExtra("type", -10);
            String keyID = getIntent().getStringExtra("keyID");

            // Reward path: the score must be non-empty and at most 50. For example, "50" parses to
            // 50.0 and is submitted, while "51" is rejected with a toast.
            if (action.equals("PROBSO")) {
                if (score == null || score.equals("")) {
                    ToastUtil.showMessage("悬赏不能为空");
                } else if (!isNumber(score)) {
                    ToastUtil.showMessage("请输入正确的悬赏分");
                } else if (Double.parseDouble(score) <= 50) {//setting score for wenda
                    submitAskQuestionTexts(type, keyID, title, content, score);
                } else {
                    ToastUtil.showMessage("悬赏分最多为50");
                }

            } else {
                submitAskQuestionText(type, keyID, title, content);
            }


        } else if (id == R.id.album) {
            // Album needs only storage permission, so the callback stops after code 100.
            isOnlyNeedStoragePermission = true;
            checkAndRequestStoragePermission();

        } else if (id == R.id.take_photo) {
            // Taking a photo or video continues from storage to camera (101) and then microphone
            // (102) before opening the camera screen.
            isOnlyNeedStoragePermission = false;
            checkAndRequestStoragePermission();
        }
    }


    /**
     * Whether the text parses as a number, e.g. "30" or "2.5" but not "." or "abc".
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * PermissionCheckUtil calls back with the request code it was given. Each code starts the next
     * step of the chain, so the camera screen opens only after all three requests have come back.
     */
    private PermissionCheckUtil.Callback callback = new PermissionCheckUtil.Callback() {
        @Override
        public void hadRequestPermission(int requestCode) {
            switch (requestCode) {
                case 100:
                    if (isOnlyNeedStoragePermission) {
                        togoAlbum();
                    } else {
                        checkAndRequestCameraPermission();
                    }
                    break;
                case 101:
                    checkAndRequestAudioPermission();
                    break;
                case 102:
                    togoTakePhotoOrVideo();
                    break;
            }
        }
    };

    private void checkAndRequestStoragePermission() {
        PermissionCheckUtil.checkAndRequest(AskQuestionActivity.this, Permission.STORAGE, 100, callback);
    }

    private void checkAndRequestCameraPermission() {
        PermissionCheckUtil.checkAndRequest(AskQuestionActivity.this, Permission.CAMERA, 101, callback);
    }

    private void checkAndRequestAudioPermission() {
        PermissionCheckUtil.checkAndRequest(AskQuestionActivity.this, Permission.MICROPHONE, 102, callback);
    }


    private void togoTakePhotoOrVideo() {
        if (isCanGotoSelect() == false) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * Nine minus the items already in the strip. For example, with 7 items the album picker is
     * capped at 2.
     */
    private int getCanSelectPhotoItemCount() {
        return 9 - adapter.getItemCount();
    }


    private void togoAlbum() {
        if (isCanGotoSelect() == false) {
            return;
        }
        PhotoPicker.with(HowPicker.ALBUM)
                .needShowVideo(true)
                .setMaxNum(getCanSelectPhotoItemCount())
                .pickPhoto(this);
    }

    /**
     * Blocks both the album and the camera once the strip holds nine items, and shows a toast
     * explaining the limit.
     */
    private boolean isCanGotoSelect() {
        boolean canGoto = true;
        int itemCount = getCanSelectPhotoItemCount();
        if (itemCount <= 0) {
            ToastUtil.showMessage("照片和视频数量和最大为9，无法继续选择");
            canGoto = false;
        }
        return canGoto;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the camera screen, resultCode PHOTO carries a photo URI and VIDEO a video URI. The
        // video is built with the Photo constructor that takes the leading true flag. Each file is
        // announced to the media scanner so the gallery sees it, and its path comes from
        // uri.getPath().
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                if (resultCode == CameraActivity.PHOTO) {
                    Uri uri1 = data.getData();
                    try {
                        //通知相机相册更新缓存
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
                        sendBroadcast(mediaScanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Photo photo1 = new Photo(0, "", uri1.getPath());
                    adapter.addPhoto(photo1);
                }
                if (resultCode == CameraActivity.VIDEO) {
                    Uri uri2 = data.getData();
                    try {
                        //通知相机相册更新缓存
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri2);
                        sendBroadcast(mediaScanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Photo photo2 = new Photo(true, 0, "", uri2.getPath());
                    adapter.addPhoto(photo2);

                }
            }
        } else if (requestCode == FilePickerConst.ALBUM_REQUEST_CODE && resultCode == RESULT_OK) { // 返回所选择的图片

            ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
            adapter.addPhoto(photos);
        }
    }


    /**
     * Maps type to object_type: PERSON_QUESTION gives ecp_expert, HOME_QUESTION ecp_main,
     * EXPERT_QUESTION ecp_studio and PRO_ANSWER hard_question. Any other value adds no object_type.
     * keyID from the intent becomes pk_object, and is_public mirrors the checkbox.
     */
    public void submitAskQuestionText(int type, final String keyID, String title, String content) {
        Map<String, Object> param = new HashMap<>();
        param.put("pk_object", keyID);
        switch (type) {
            case QuestionFragment.PERSON_QUESTION:
                param.put("object_type", "ecp_expert");
                break;
            case QuestionFragment.HOME_QUESTION:
                param.put("object_type", "ecp_main");
                break;
            case QuestionFragment.EXPERT_QUESTION:
                param.put("object_type", "ecp_studio");
                break;
            case QuestionFragment.PRO_ANSWER:
                param.put("object_type", "hard_question");
                break;
        }
        param.put("title", title);
        param.put("content", content);
        param.put("is_public", ispublic);
        presenter.submitAskQuestionText(param);
    }

    /**
     * Same request as submitAskQuestionText, plus "reward" holding the trimmed score as a string.
     */
    public void submitAskQuestionTexts(int type, final String keyID, String title, String content, String score) {
        Map<String, Object> param = new HashMap<>();
        param.put("pk_object", keyID);

        switch (type) {
            case QuestionFragment.PERSON_QUESTION:
                param.put("object_type", "ecp_expert");
                break;
            case QuestionFragment.HOME_QUESTION:
                param.put("object_type", "ecp_main");
                break;
            case QuestionFragment.EXPERT_QUESTION:
                param.put("object_type", "ecp_studio");
                break;
            case QuestionFragment.PRO_ANSWER:
                param.put("object_type", "hard_question");
                break;
        }
        param.put("title", title);
        param.put("content", content);
        param.put("is_public", ispublic);
        param.put("reward", score);
        presenter.submitAskQuestionText(param);
    }

    /**
     * The title is checked before the content, so only the first missing field is reported.
     */
    private boolean isCanSubmitQuestion() {
        String title = questionTitle.getText().toString().trim();
        String content = questionDescription.getText().toString().trim();
        boolean canSubmit = false;
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showMessage("请输入问题");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("请输入问题描述");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    /**
     * show exit dialog
     */
    private void showExitDialog() {
        // The title doubles as state. Before the question exists, confirming simply finishes.
        // Afterwards, the prompt names photos if any are still unuploaded, and videos otherwise.
        String title = "放弃提问题吗？";
        if (pkid != -1) {
            if (submitPhotoSuccess == false && adapter.getPhotos().size() != 0) {
                title = "放弃提交图片吗？";
            } else {
                title = "放弃提交视频吗？";
            }
        }
        final String finalTitle = title;
        DialogUtil.showChooseDialog(AskQuestionActivity.this, title, new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                // Decided by comparing the title text. Once the question has been created, leaving
                // is reported as success, with a toast and RESULT_OK, even though media remain
                // unsent.
                if (finalTitle.equals("放弃提问题吗？") == false) {
                    successfulExit();
                } else {
                    finish();
                }
            }

            @Override
            public void cancel(Dialog dialog) {

                dialog.dismiss();
            }
        });

    }

    /**
     * Maps type to a code: PERSON_QUESTION, HOME_QUESTION and EXPERT_QUESTION each have one, and
     * any other type, including PRO_ANSWER, passes null. Called from submitTextSuccess with the
     * new id.
     */
    private void prepareRequestMemoryToServer(int type, long pkid) {
        String codeid = null;
        switch (type) {
            case QuestionFragment.PERSON_QUESTION:
                codeid = "08010301";
                break;
            case QuestionFragment.HOME_QUESTION:
                codeid = "0502";
                break;
            case QuestionFragment.EXPERT_QUESTION:
                codeid = "03010301";
                break;
        }
        requestMemoryToServer(pkid, "", "提问", codeid);
    }

    @Override
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        return true;
    }

    @Override
    public void delete(final Photo photo, int position) {
        DialogUtil.showChooseDialog(this, "确定删除此照片/视频么?", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                dialog.cancel();
                adapter.removePhoto(photo, new PhotoEmptyListener() {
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

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void submitTextSuccess(long pkid) {
        // Results from the network can arrive after the activity has finished, so every callback
        // stops early in that case.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Uses the id from the parameter, before it is stored in the field.
        prepareRequestMemoryToServer(getIntent().getIntExtra("type", -10), pkid);
        this.pkid = pkid;
        List<String> photos = adapter.getPhotos();
        // Order is fixed: photos first, then videos from submitPhotoSuccess. With no media at all,
        // creating the text completes the question.
        if (photos.size() == 0) {// 图片数量是0的情况下,检查视频数量
            List<String> videos = adapter.getVideos();
            if (videos.size() == 0) {//图片和视频都为0的话，那么就在服务器存储一份数据就完成了
                successfulExit();
            } else {//提交视频
                submitVideoToAli(videos);
            }
        } else {
            submitPhoto(photos, pkid);
        }
    }

    @Override
    public void submitTextFailed() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        ToastUtil.showMessage("提问失败");
    }

    /**
     * Compression is asynchronous. The callback builds one multipart "file" entry per compressed
     * file, then adds object_type "ecp_wenda" and this question's pk_object.
     */
    private void submitPhoto(List<String> photos, final long pkid) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Loading is shown here because the presenter's photo upload only hides it.
        showLoading();
        FileUtil.CompressCallback callback = new FileUtil.CompressCallback() {
            @Override
            public void hasDone(List<File> files) {
                if (presenter == null || isFinishing() || isDestroyed()) {
                    return;
                }
                List<NameValuePair> params = new ArrayList<>();
                for (File file : files) {
                    params.add(new NameValuePair("file", file));
                }
                params.add(new NameValuePair("object_type", "ecp_wenda"));
                params.add(new NameValuePair("pk_object", pkid));
                presenter.submitAskQuestionPhoto(params);
            }
        };

        FileUtil.compressPicture(photos, callback);
    }

    @Override
    public void submitPhotoSuccess() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Recorded before the video stage, so a later retry of submit goes straight to videos.
        submitPhotoSuccess = true;
        List<String> videos = adapter.getVideos();
        if (videos.size() == 0) {// 图片提交成功,判断视频数量
            successfulExit();
        } else {
            submitVideoToAli(videos);
        }
    }

    private void submitVideoToAli(List<String> videos) {
        presenter.submitAskQuestionVideoToAli(videos);
    }

    @Override
    public void submitPhotoFailed() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        ToastUtil.showMessage("上传图片失败");
    }

    @Override
    public void submitVideoSuccess() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        successfulExit();
    }

    @Override
    public void submitVideoFailed() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        ToastUtil.showMessage("上传视频失败");
    }

    @Override
    public void submitVideoToAliSuccess(List<String> url) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Both are stored before registration, so if registration fails the retry path in onClick
        // reuses these URLs.
        this.url = url;
        submitVideoToAliSuccess = true;
        submitVideoToServer(url);
    }

    private void submitVideoToServer(List<String> url) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Registers the videos against the stored pkid, which is set by this point because this
        // stage follows text creation.
        presenter.submitAskQuestionVideo(url, pkid);
    }

    @Override
    public void submitVideoToAliFailed(boolean isCauseByClient) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        ToastUtil.showMessage("上传视频失败");
    }


    /**
     * 退出当前界面
     */
    private void successfulExit() {
        ToastUtil.showMessage("提问成功");
        // RESULT_OK tells the caller that the question was created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // After detach, any late presenter callback finds a null view and does nothing.
            presenter.detach();
            presenter = null;
        }
        // Deletes the compressed copies that FileUtil made for the photo upload.
        FileUtil.clearCompressFile();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ispublic = isChecked;
    }
}
