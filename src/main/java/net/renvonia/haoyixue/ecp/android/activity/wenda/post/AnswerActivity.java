/*
 * Lets the user write a text answer or comment on an existing post, attach up to nine photos, and
 * publish it in two stages. A submit click sends the text through AnswerQuestionPresenter. When
 * the server returns the new post's id, the photos are compressed and uploaded against that id.
 * The screen closes with RESULT_OK only after both stages succeed. Album and camera clicks go
 * through a storage-then-camera permission chain before PhotoPicker opens, and picked photos
 * return through onActivityResult into SinglePhotoAdapter. The pkid field and isTextHadSubmit are
 * shared state between clicks and server replies, so a retry after a photo failure uploads only
 * the photos.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.post;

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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.PhotoEmptyListener;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.adapter.SinglePhotoAdapter;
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

public class AnswerActivity extends BaseActivity implements View.OnClickListener
    ,SinglePhotoAdapter.DeleteClickListener,PostQuestionContract.View
{
    /**
     * Values for the type extra; type is compared against them to choose the top title, the
     * object_type sent to the server and the code that onCreate passes on.
     */
    public static final String GROUP_DISCUSS = "GroupDiscuss";
    public static final String WENDA = "wenda";

    private RecyclerView recyclerView;

    private TextView titleView;
    private SmartEditText answerContent;
    private TextView topTitle;
    private SinglePhotoAdapter adapter;

    private AnswerQuestionPresenter presenter;


    /**
     * Holds the parent post id from the intent (default -1) until the text is published. It is
     * then overwritten with the id of the new post, so later photo retries attach to the new post
     * rather than the parent.
     */
    private long pkid;

    // parameter from last activity
    private String title;
    /**
     * Camera output location chosen in togoTakePhoto and read back in onActivityResult when the
     * camera returns.
     */
    private Uri uri;

    /**
     * initData and getType call equals on this value, so the launcher must always put a type extra
     * in the intent.
     */
    private String type;


    /**
     * Both launchers put the same three extras under the keys that getDataFromLastActivity reads.
     * Use startActivityForResult when the caller needs to know the answer was published, because
     * successfulExit sets RESULT_OK.
     */
    public static void startActivity(Activity context,
                                     String title,
                                     long pkid,
                                     String type)
    {
        Intent intent = new Intent(context,AnswerActivity.class);

        intent.putExtra("title",title);
        intent.putExtra("pkid",pkid);
        intent.putExtra("type",type);

        context.startActivity(intent);
    }
    public static void startActivityForResult(Activity context,
                                     int requestCode,
                                     String title,
                                     long pkid,
                                     String type)
    {
        Intent intent = new Intent(context,AnswerActivity.class);

        intent.putExtra("title",title);
        intent.putExtra("pkid",pkid);
        intent.putExtra("type",type);

        context.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aitivity_answer_layout);

        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("uri");
        }


        // findViews must run first, because initData, initRecyclerView and the click handling all
        // write into the views it looks up.
        findViews();

        presenter = new AnswerQuestionPresenter(this);

        // The intent must be read before initData, because initData uses title and type, and the
        // request below uses pkid and type.
        getDataFromLastActivity();


        initData();

        initRecyclerView();


        // Passes the post id and the code from getCodeId; for any type other than wenda or
        // GroupDiscuss the code is null.
        requestMemoryToServer(pkid,"","回答",getCodeId());

    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        // The adapter starts empty and is the only store of selected photos; the free-slot count
        // and the photo upload both read from it.
        adapter = new SinglePhotoAdapter(new ArrayList<Photo>(),this);

        adapter.setListener(this);

        recyclerView.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 10), false
                ,false,true,false));

        recyclerView.setAdapter(adapter);

    }

    private void initData() {

        titleView.setText(title);

        // Only group discussions replace the top title; every other type keeps the layout's text.
        if(type.equals(GROUP_DISCUSS)){

            topTitle.setText("发表看法");
        }


    }

    private void getDataFromLastActivity() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // -1 marks a missing id, and that value would be sent unchanged as pk_parent.
        pkid = intent.getLongExtra("pkid",-1);
        type = intent.getStringExtra("type");
    }

    private void findViews() {
        View back = findViewById(R.id.btnBack);
        View answerSubmit = findViewById(R.id.answer_submit);
        answerContent = (SmartEditText) findViewById(R.id.answer_content);
        titleView = (TextView) findViewById(R.id.title);

        topTitle = (TextView) findViewById(R.id.txtTopTitle);

        View album = findViewById(R.id.album);
        View camera = findViewById(R.id.take_photo);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view_photo);

        TextView answerLength = (TextView) findViewById(R.id.answer_length);

        // Caps the answer at 3000 characters and shows the running count in answerLength.
        answerContent.addTextChangedListener(new LimitMaxTextLengthWatcher(answerContent
                ,answerLength,3000));

        back.setOnClickListener(this);
        answerSubmit.setOnClickListener(this);
        album.setOnClickListener(this);
        camera.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.btnBack:

                // Back asks for confirmation instead of closing, the same as onBackPressed.
                showPromptDialog();

                break;

            case R.id.answer_submit:

                // isCanSubmit trims the text first, so an answer of only spaces gets the toast and
                // nothing is sent.
                if(isCanSubmit()){

                    // text is submitted first; once it has succeeded, only the photos are resubmitted
                    if(!isTextHadSubmit){

                        // The trimmed text goes out with the parent id and the server object type
                        // from getType.
                        String content = answerContent.getText().toString().trim();
                        Map<String, Object> param = new HashMap<>();
                        param.put("pk_parent", pkid);
                        param.put("object_type", getType());
                        param.put("content", content);

                        presenter.submitAskQuestionText(param);
                    }else {

                        // Retry path: the text already exists on the server, so only the photos
                        // are uploaded, against the new post id now held in pkid.
                        submitPhoto(adapter.getPhotos(), pkid);
                    }

                }else{

                    ToastUtil.showText(this,"请输入回答内容");
                }
                break;

            case R.id.album:

                // This flag tells the permission callback where to go once storage access is
                // granted: straight to the album, or on to the camera permission.
                isOnlyNeedStoragePermission = true;

                checkAndRequestStoragePermission();

                break;
            case R.id.take_photo:

                isOnlyNeedStoragePermission = false;

                checkAndRequestStoragePermission();

                break;

        }

    }


    private void togoTakePhoto(){

        if(isCanGotoSelect()){


            // A new temp location is taken for each shot; onActivityResult reads this field to add
            // the photo.
            uri = FileUtil.getTempUri();
            PhotoPicker.with(HowPicker.CAMERA)
                    .setUri(uri)
                    .pickPhoto(this);

        }
    }

    private void togoAlbum(){

        if(isCanGotoSelect()){

            // The album may return at most the number of free slots, so the total never passes
            // nine.
            PhotoPicker.with(HowPicker.ALBUM)
                    .setMaxNum(getCanSelectPhotoItemCount())
                    .pickPhoto(this);
        }
    }

    /**
     * Returns false and shows a toast when no slots are left, which blocks both the album and the
     * camera.
     */
    private boolean isCanGotoSelect() {

        int canSelectPhotoItemCount = getCanSelectPhotoItemCount();

        boolean b=true;

        if(canSelectPhotoItemCount<=0){
            b = false;
            ToastUtil.showText(this,"您最多可选取9张照片");
        }
        return b;
    }

    private int getCanSelectPhotoItemCount() {
        // Free slots out of nine. For example, 6 items leave 3, so the album limit becomes 3; with
        // 9 items the result is 0 and both pickers are blocked.
        return 9 - adapter.getItemCount();
    }




    // Permission
    private boolean isOnlyNeedStoragePermission;

    /**
     * Continues the chain when PermissionCheckUtil reports a request code. Code 100 (storage)
     * leads to the album or to the camera request; code 101 (camera) opens the camera. Taking a
     * photo therefore needs both permissions, in that order.
     */
    private PermissionCheckUtil.Callback callback = new PermissionCheckUtil.Callback() {
        @Override
        public void hadRequestPermission(int requestCode) {

            switch (requestCode){

                case 100:

                    if(isOnlyNeedStoragePermission)
                        togoAlbum();
                    else
                        checkAndRequestCameraPermission();

                    break;
                case 101:

                    togoTakePhoto();

                    break;
            }
        }
    };

    private void checkAndRequestStoragePermission() {

        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, 100,callback);
    }

    private void checkAndRequestCameraPermission() {
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA, 101,callback);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CAMERA_REQUEST_CODE is handled as the camera result, whose file is at uri.
        // ALBUM_REQUEST_CODE is handled as the album result, whose photos arrive as a parcelable
        // list under the key photo. Other codes and cancelled results are ignored.
        if (requestCode == FilePickerConst.CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {

            try {

                // Asks the media scanner to index the new file. A failure is only logged and does
                // not stop the photo from being added.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                sendBroadcast(intent);// 发送广播

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Camera photos are built from the local file path, with 0 and an empty string for the
            // other constructor arguments.
            Photo photo = new Photo(0,"",uri.getPath());
            adapter.addPhoto(photo);

        }else if(requestCode == FilePickerConst.ALBUM_REQUEST_CODE && resultCode == RESULT_OK){

            ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
            adapter.addPhoto(photos);
        }

    }

    /**
     * Reached only when the whole answer is stored: directly when there are no photos, or after
     * the photo upload succeeds.
     */
    private void successfulExit() {
        setResult(RESULT_OK);
        ToastUtil.showText(this,"发表成功");
        finish();
    }

    @Override
    public void onBackPressed() {

        showPromptDialog();
    }

    private void showPromptDialog() {

        // Confirm finishes without keeping any draft; cancel only closes the dialog.
        DialogUtil.showChooseDialog(this, "放弃回答吗？", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                finish();
            }

            @Override
            public void cancel(Dialog dialog) {

                dialog.dismiss();
            }
        });
    }

    private String getType() {
        // Maps type to the server object_type: wenda becomes ecp_wenda, GroupDiscuss becomes
        // ecp_group_discuss, dap_article passes through unchanged, and anything else becomes null.
        return type.equals(WENDA)?"ecp_wenda":(type.equals(GROUP_DISCUSS)?"ecp_group_discuss":(type.equals("dap_article")?"dap_article":null));

    }
    private String getCodeId() {
        // Only wenda and GroupDiscuss have codes; every other type, including dap_article, gives
        // null.
        return type.equals(WENDA)?"0502":(type.equals(GROUP_DISCUSS)?"060201":null);
    }

    private boolean isCanSubmit() {
        String content = answerContent.getText().toString().trim();
        return !TextUtils.isEmpty(content);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's view, so replies that arrive after this never reach the
        // destroyed activity. The compressed copies made for upload are then deleted.
        presenter.detach();
        FileUtil.clearCompressFile();
    }


    // delete a photo that user do not want anymore
    @Override
    public void delete(final Photo photo, int position) {

        // The photo is removed only after the user confirms. The empty-list listener does nothing,
        // so removing the last photo needs no extra handling.
        DialogUtil.showChooseDialog(this, "确定删除此照片么?", new DialogUtil.ClickListener() {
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

    // whether the text content has already been submitted successfully
    private boolean isTextHadSubmit;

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
        // Replies can arrive after the user has left the screen, so a finishing or destroyed
        // activity ignores them.
        if(isFinishing() || isDestroyed()) return;

        // From here on, pkid is the new post's id rather than the parent's. Setting the flag makes
        // the next submit click upload photos only.
        this.pkid = pkid;
        isTextHadSubmit = true;

        // An empty list means the answer is complete with text alone.
        List<String> photos = adapter.getPhotos();

        // content and no photo
        if(photos.size() == 0){
            successfulExit();

        }else {
            submitPhoto(photos,pkid);
        }
    }

    /**
     * The callback captures the pkid parameter, not the field, and sends it as pk_object.
     */
    private void submitPhoto(List<String> photos,long pkid) {

        if(isFinishing() || isDestroyed()) return;

        // The presenter does not show loading for the photo stage, so it is shown here; the
        // presenter's photo callbacks hide it.
        showLoading();

        // Compression runs first. Each compressed file becomes a file part, followed by
        // object_type ecp_post and the id of the owning post.
        FileUtil.CompressCallback callback = new FileUtil.CompressCallback() {
            @Override
            public void hasDone(List<File> files) {

                List<NameValuePair> params = new ArrayList<>();

                for(File file:files){
                    params.add(new NameValuePair("file",file));
                }
                params.add(new NameValuePair("object_type", "ecp_post"));
                params.add(new NameValuePair("pk_object", pkid));

                presenter.submitAskQuestionPhoto(params);
            }
        };

        FileUtil.compressPicture(photos,callback);
    }

    @Override
    public void submitTextFailed() {

        // The text was not stored, so isTextHadSubmit stays false and the next click sends the
        // text again.
        if(isFinishing() || isDestroyed()) return;
        ToastUtil.showMessage("回答发表失败");
    }

    @Override
    public void submitPhotoSuccess() {

        successfulExit();
    }

    @Override
    public void submitPhotoFailed() {

        // isTextHadSubmit is already true, so tapping submit again re-uploads every current photo
        // without posting the text again.
        if(isFinishing() || isDestroyed()) return;

        ToastUtil.showText(this,"图片发表失败，点击发表重新上传");
    }

    @Override
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        // Taps outside an input field close the soft keyboard.
        return true;
    }

}
