/*
 * Drives a screen for creating or editing one score entry: the user picks a score item and then a
 * value in two child screens, writes a note, attaches photos, and then saves the entry or submits
 * it for review. onCreate binds the views and sets up a horizontal photo strip. When the screen is
 * launched with isedit 1, it loads the existing entry through NewpointPresenter, whose callbacks
 * fill the form and switch the buttons. The fields pkids, itempkid, itemscore and work_ids carry
 * the selection between clicks, child-screen results and presenter calls, while state_desc decides
 * which actions are allowed. Locally added photos are compressed and uploaded only after
 * showInserScore delivers the entry id.
 */
package net.renvonia.haoyixue.ecp.android.activity.newpoint;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.Permission;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CameraActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.PhotoEmptyListener;
import net.renvonia.haoyixue.ecp.android.activity.wenda.ask.AskQuestionPresenter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.adapter.SinglePhotoInsertAdapter;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewScoreBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.bean.NewpointItemBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.photo.FilePickerConst;
import net.renvonia.haoyixue.ecp.android.utils.photo.HowPicker;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;
import net.renvonia.haoyixue.ecp.android.utils.photo.PhotoPicker;
import net.renvonia.haoyixue.ecp.android.widget.SmartEditText;

/**
 * Serves both as NewpointContract.View for NewpointPresenter and as the photo adapter's delete
 * listener, so both call back into this activity.
 */
public class NewpointInsertActivity extends BaseActivity implements SinglePhotoInsertAdapter.DeleteClickListener,NewpointContract.View{
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.album)
    ImageView album;
    @BindView(R.id.take_photo)
    ImageView takePhoto;
    @BindView(R.id.recycler_works)
    RecyclerView recyclerWorks;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ed_score)
    EditText edScore;
    @BindView(R.id.linear_reason)
    LinearLayout linearReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    private RecyclerView recyclerView;
    /**
     * Shared by the system camera intent and CameraActivity; onActivityResult treats a result with
     * this code as a captured image stored at mFilePath.
     */
    private final int REQUEST_CODE = 1000;
    private SinglePhotoInsertAdapter adapter;
    /**
     * Set just before the storage request so that the permission callback knows whether to open
     * the album or go on to request the camera.
     */
    private boolean isOnlyNeedStoragePermission;
    private SmartEditText questionTitle;
    private SmartEditText questionDescription;
    private CheckBox checkBox;

    private boolean submitVideoToAliSuccess;
    private boolean submitPhotoSuccess;
    private long pkid = -1;
    private List<String> url;
    private boolean ispublic = true;
    /**
     * Id of the chosen score item; -1 means none, which blocks value selection, saving and
     * submitting.
     */
    int pkids =-1;
    /**
     * Id of the chosen value; -1 means none, and it is reset whenever a different item is picked.
     */
    int itempkid=-1;
    /**
     * Id of the saved entry; -1 means it was never saved, so saving inserts instead of updating
     * and submitting is refused.
     */
    int work_ids=-1;
    double itemscore;
    /**
     * Set to 0 for save and 1 for submit before calling the presenter, so that showInserScore and
     * showPostSuccess know which action finished.
     */
    int state;
    /**
     * Review status: -1 for a new entry, and 0 to 3 as loaded from the server or copied from state
     * after a save; it drives updataState and ifcanEdit.
     */
    int state_desc = -1;
    /**
     * Second-stage status; updataState appends its label after the first-stage label.
     */
    int state_sec = -1;
    int edit;
    String allname;
NewpointPresenter presenter;
    /**
     * Output path for the system camera, written in togoTakePhoto and read back in
     * onActivityResult.
     */
    String mFilePath;
    private Disposable deleteDisposable;
    private AskQuestionPresenter presenters;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFilePath = savedInstanceState.getString("mFilePath");
        }
        setContentView(R.layout.activity_insert_newpoint);
        ButterKnife.bind(this);
        initRecyclerView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mFilePath", mFilePath);
    }

    @OnClick({R.id.btnBack, R.id.tv_delete, R.id.tv_01, R.id.tv_02, R.id.tv_05, R.id.tv_06, R.id.album, R.id.take_photo})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.tv_delete) {
            // Delete is offered only for statuses 0, 1 and 3; for a new entry (-1) the tap does
            // nothing, because no server record exists yet.
            if(state_desc==0||state_desc==1||state_desc==3){
                DialogUtil.showChooseDialog(NewpointInsertActivity.this, "是否确定删除", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        dialog.dismiss();
                        presenter.deleteWorkScore(work_ids);
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (id == R.id.tv_01) {
            if(ifcanEdit()) {
                Intent it = new Intent(this, NewpointChooseActivity.class);
                startActivityForResult(it, 666);
            }else{
                ToastUtil.showMessage("该状态无法编辑");
            }
        } else if (id == R.id.tv_02) {
            if(ifcanEdit()) {
                // Values belong to an item, so the value screen receives the item id and the
                // combined name.
                if (pkids != -1) {
                    Intent it = new Intent(this, NewpointScoreActivity.class);
                    it.putExtra("pkid", pkids);
                    it.putExtra("work_name",allname);
                    startActivityForResult(it, 123);
                } else {
                    ToastUtil.showMessage("请先选择积分项目");
                }
            }else{
                ToastUtil.showMessage("该状态无法编辑");
            }
        } else if (id == R.id.tv_05) {
            state=0;
            String edscore = edScore.getText().toString().trim();
            if (pkids != -1) {
                if (itempkid != -1) {
                    // The first save inserts the entry; every later save updates it using the id
                    // returned by showInserScore.
                    if(work_ids==-1) {

                        presenter.insertWorkScore(pkids,itempkid, itemscore, state,edscore);
                    }else{
                        presenter.updateWorkScore(work_ids,pkids,itempkid,itemscore,state,edscore);
                    }
                } else {
                    ToastUtil.showMessage("请选择积分项目值");
                }
            } else {
                ToastUtil.showMessage("请选择积分项目");
            }
        } else if (id == R.id.tv_06) {
            state=1;
            String edscore = edScore.getText().toString().trim();
            if (pkids != -1) {
                if (itempkid != -1) {
                    // Submitting needs an existing server entry, so an unsaved form only shows a
                    // toast.
                    if(work_ids==-1){
                        ToastUtil.showMessage("请先保存");
                    }else{
                        presenter.updateWorkScore(work_ids,pkids,itempkid,itemscore,state,edscore);
                    }
                } else {
                    ToastUtil.showMessage("请选择积分项目值");
                }
            } else {
                ToastUtil.showMessage("请选择积分项目");
            }
        } else if (id == R.id.album) {
            if (ifcanEdit()) {
                isOnlyNeedStoragePermission = true;
                checkAndRequestStoragePermission();
            }else{
                ToastUtil.showMessage("该状态无法编辑");
            }

        } else if (id == R.id.take_photo) {
            if(ifcanEdit()) {
                isOnlyNeedStoragePermission = false;
                checkAndRequestStoragePermission();
            }else{
                ToastUtil.showMessage("该状态无法编辑");
            }
        }
    }


    private void initRecyclerView() {
        recyclerWorks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SinglePhotoInsertAdapter(new ArrayList<>(), this);
        adapter.setListener(this);
        // Adds 10dp of spacing between photos, converted to pixels for this screen's density.
        recyclerWorks.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 10), false, false, true, false));
        recyclerWorks.setAdapter(adapter);

    }

    private void initData() {

        presenter = new NewpointPresenter(this);
        // With isedit 1 the entry id comes from the "pkid" extra, defaulting to 0 if that extra is
        // absent, and the form is filled asynchronously by showItemDataSuccess.
        edit =getIntent().getIntExtra("isedit",0);
        if(edit==1){
            title.setText("编辑积分项目");
            work_ids = getIntent().getIntExtra("pkid",0);
            presenter.getItemData(work_ids);
        }
    }

    @Override
    public void delete(final Photo photo, int position) {
        if(ifcanEdit()) {
            DialogUtil.showChooseDialog(this, "确定删除此照片/视频么?", new DialogUtil.ClickListener() {
                @Override
                public void confirm(Dialog dialog) {
                    dialog.cancel();
                    if (!photo.isNetResource()) {
                        adapter.removePhoto(photo, new PhotoEmptyListener() {
                            @Override
                            public void isEmpty() {
                            }
                        });
                    } else {
                        deletePhoto(photo);
                    }
                }

                @Override
                public void cancel(Dialog dialog) {
                    dialog.cancel();
                }
            });
        }else{
            ToastUtil.showMessage("该状态下无法删除");
        }
    }

    private void checkAndRequestStoragePermission() {
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, 100, callback);
    }

    private void checkAndRequestCameraPermission() {
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA, 101, callback);
    }

    private void checkAndRequestAudioPermission() {
        PermissionCheckUtil.checkAndRequest(this, Permission.MICROPHONE, 102, callback);
    }

    // Chains storage -> camera -> microphone permission requests before taking a photo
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
                    togoTakePhoto();
                    break;
            }
        }
    };

    private void togoTakePhotoOrVideo() {
        if (isCanGotoSelect()) {
            Intent intent = new Intent(NewpointInsertActivity.this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }


    private void togoTakePhoto() {
        // The file is named after the current time in milliseconds under the external storage root
        // and passed as EXTRA_OUTPUT, so the camera writes the image there instead of returning it
        // in the result intent.
        if (isCanGotoSelect()) {
            mFilePath = Environment.getExternalStorageDirectory().getPath();
            mFilePath = mFilePath + "/" + System.currentTimeMillis() + ".jpg";
            Uri uri = Uri.fromFile(new File(mFilePath));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
            intent.putExtra("fullScreen", false);
            intent.putExtra("showActionIcons", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent,REQUEST_CODE);
        }
    }

    private int getCanSelectPhotoItemCount() {
        // Caps attachments at 100: with 100 items in the adapter this returns 0 and
        // isCanGotoSelect refuses to open a picker.
        return 100 - adapter.getItemCount();
    }

    private void togoAlbum() {
        if (isCanGotoSelect()) {
            // Asks for one image per pick with video hidden, which is why the album result handler
            // reads only the first element.
            PhotoPicker.with(HowPicker.ALBUM)
                    .needShowVideo(false)
                    .setMaxNum(1)
                    .pickPhoto(this);

        }

    }

    private boolean isCanGotoSelect() {
        boolean canSelect = true;
        int itemCount = getCanSelectPhotoItemCount();
        if (itemCount <= 0) {
            ToastUtil.showMessage("照片和视频数量已最大，无法继续选择");
            canSelect = false;
        }

        return canSelect;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A captured image becomes a local Photo at mFilePath and is added only after the user
        // enters a non-empty description; cancelling the dialog discards it.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
            final Photo photo = new Photo(false, 0, "图片", mFilePath);
            photo.setNetResource(false);
            DialogUtil.showNameDialog(NewpointInsertActivity.this, "请输入附件描述", "确认", "取消", new DialogUtil.NameClickListener() {
                @Override
                public void confirm(Dialog dialog, String content) {
                    if(content != null && !content.equals("")) {
                        photo.setName(content);
                        dialog.dismiss();
                        adapter.addPhoto(photo);
                    }else{
                        ToastUtil.showMessage("请输入附件描述");
                    }
                }

                @Override
                public void cancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });


        }else if (requestCode == FilePickerConst.ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
            final Photo photo = photos.get(0);
            photo.setNetResource(false);
            DialogUtil.showNameDialog(NewpointInsertActivity.this, "请输入附件描述", "确认", "取消", new DialogUtil.NameClickListener() {
                @Override
                public void confirm(Dialog dialog, String content) {
                    if(content != null && !content.equals("")) {
                        photo.setName(content);
                        dialog.dismiss();
                        adapter.addPhoto(photo);
                    }else{
                        ToastUtil.showMessage("请输入附件描述");
                    }
                }

                @Override
                public void cancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else if (requestCode == 666 && resultCode == 999) {
            allname = data.getStringExtra("allname");
            pkids = data.getIntExtra("pkid", 0);
            itemscore =0;
            itempkid=-1;
            tv01.setText(allname);
            tv02.setText("选择积分项目值");
            tv03.setText("0");
        } else if (requestCode == 123 && resultCode == 234) {
            // Stores the chosen value's score and id; for example, a score of 5.0 is shown through
            // DoubleTrans.doubleTrans.
            itemscore = data.getDoubleExtra("score", 0);
            itempkid = data.getIntExtra("pkid", 0);
            String item_name = data.getStringExtra("item_name");
            tv02.setText(item_name);
            tv03.setText(DoubleTrans.doubleTrans(itemscore));
        }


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
    public void showData(NewpointBean result) {

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showScoreData(NewScoreBean result) {

    }

    @Override
    public void showChooseScoreData(NewChooseScoreBean result) {

    }

    @Override
    public void showInserScore(int work_id) {
        work_ids=work_id;
        state_desc = state;
        updataState();
        adapter.getPhotos();
        List<Photo> photos = adapter.getPhotolist();
        if(photos.size()>0) {
            submitPhotos(photos,work_ids);
        }else{
            hideMask();

        }
    }

    @Override
    public void showPostSuccess() {
        // A plain save keeps the screen open for further edits, while a successful submit closes
        // it.
        if(state == 0){
            ToastUtil.showMessage("保存成功");
        }else if(state == 1){
            ToastUtil.showMessage("提交审核成功");
            finish();
        }

    }

    @Override
    public void showDeleteSuccess() {
        // Resets the form before finishing, so the fields go back to their unselected values.
        clearData();
        ToastUtil.showMessage("删除成功");
        finish();

    }

    @Override
    public void showItemDataSuccess(NewpointItemBean result) {
        // Copies the server entry into the selection fields so that a later save or submit updates
        // it; the item label joins parent and child names with "-", so "A" and "B" become "A-B".
        NewpointItemBean.DataBean data = result.getData();
        state_desc = data.getStatusX();
        state_sec = data.getStatus1();
        pkids = data.getPk_scoreitem();
        itempkid = data.getPk_scorevalue();
        itemscore =data.getSelf_score();
        allname=data.getParent_name()+"-"+data.getChild_name();
        tv01.setText(allname);
        tv02.setText(data.getValue_name());
        tv03.setText(DoubleTrans.doubleTrans(data.getSelf_score()));
        if(result.getData().getNotes() != null) {
            edScore.setText(result.getData().getNotes());
        }else{
            edScore.setHint("无积分说明");
        }
        // The failure reason row appears only for status 3 with a non-null reason and is hidden in
        // every other case.
        if(state_desc == 3 && result.getData().getFail_reason() != null){
            linearReason.setVisibility(View.VISIBLE);
            tvReason.setText(result.getData().getFail_reason());
        }else{
            linearReason.setVisibility(View.GONE);
        }
        updataState();

        List<NewpointItemBean.DataBean.FilesBean> files = data.getFiles();
        // Server attachments are appended to the strip as network photos, so deleting them goes
        // through the server.
        List<Photo> photoList = getPhotoList(files);
        adapter.addPhoto(photoList);
    }

    private void clearData() {
        tv01.setText("选择积分项目");
        tv02.setText("选择积分项目值");
        tv03.setText("0");
        tv04.setText("未保存");
        tv05.setVisibility(View.VISIBLE);
        tv06.setVisibility(View.VISIBLE);
        adapter.deleteAllPhoto();
        pkids=-1;
        itempkid=-1;
        state_desc=-1;

    }

    /**
     * Each server file becomes a Photo whose id is the file's pkid, whose name is its description
     * and whose path is its url.
     */
    private List<Photo> getPhotoList(List<NewpointItemBean.DataBean.FilesBean> files){
        List<Photo> list = new ArrayList<>();
        for(NewpointItemBean.DataBean.FilesBean filebean :files){
            Photo photo = new Photo(false,filebean.getPkid(),filebean.getFiledesc(),filebean.getUrl());
            photo.setNetResource(true);
            list.add(photo);
        }
       return list;
    }

    private void submitPhoto(List<String> photos,long pkid) {
        if (!isFinishing() && !isDestroyed()) {
            //压缩
            FileUtil.CompressCallback callback = new FileUtil.CompressCallback() {
                @Override
                public void hasDone(List<File> s) {
                    List<NameValuePair> params = new ArrayList<>();
                    for (File file : s) {
                        params.add(new NameValuePair("file", file));
                    }
                    params.add(new NameValuePair("object_type", "lms_psnscore"));
                    params.add(new NameValuePair("pk_object", pkid));
                    presenter.submitAskQuestionPhoto(params);

                }
            };
            FileUtil.compressPicture(photos, callback);
        }
       }

    private void submitPhotos(List<Photo> photos,long pkid) {
        // Only photos not yet on the server are uploaded; those already on the server were
        // attached earlier and are left alone.
        getNetPhoto(photos);
        List<Photo> photos2 = getUnNetPhoto(photos);

        // Skips the upload when the activity is closing, so the compress callback does not start a
        // request for a screen that is going away.
        if (!isFinishing() && !isDestroyed()) {
            //压缩
            FileUtil.CompressCallback callback = new FileUtil.CompressCallback() {
                @Override
                public void hasDone(List<File> s) {
                    // Builds one multipart parameter per compressed file under "file", plus the
                    // object type and the entry id that the upload is linked to.
                    List<NameValuePair> params = new ArrayList<>();
                    for (File file : s) {
                        params.add(new NameValuePair("file", file));
                    }
                    params.add(new NameValuePair("object_type", "lms_psnscore"));
                    params.add(new NameValuePair("pk_object", pkid));
                    presenter.submitAskQuestionPhoto(params);

                }
            };
            // Compression and the upload call are skipped entirely when there is nothing local to
            // send.
            if(photos2.size() > 0) {
                FileUtil.compressPicturess(photos2, callback);
            }
        }
    }

    private List<Photo> getNetPhoto(List<Photo> photos){
        List<Photo> photolist = new ArrayList<>();
        for(Photo photobean:photos){
            if(photobean.isNetResource()){
                photolist.add(photobean);
            }
        }
        return photolist;
    }

    private List<Photo> getUnNetPhoto(List<Photo> photos){
        List<Photo> photolist = new ArrayList<>();
        for(Photo photobean:photos){
            if(!photobean.isNetResource()){
                photolist.add(photobean);
            }
        }
        return photolist;
    }


    private void updataState(){
        // Maps status to a label and to the visibility of the buttons: 0 and 3 keep save, submit
        // and delete; 1 keeps only delete; 2 hides all three; -1 leaves the view as it is.
        if (state_desc == 0) {
            tv04.setText("已保存");
            tv05.setVisibility(View.VISIBLE);
            tv06.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else if (state_desc == 1) {
            tv04.setText("初审中");
            tv05.setVisibility(View.GONE);
            tv06.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);

        } else if (state_desc == 2) {
            tv04.setText("初审通过");
            tv05.setVisibility(View.GONE);
            tv06.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        } else if (state_desc == 3) {
            tv04.setText("初审退回");
            tv05.setVisibility(View.VISIBLE);
            tv06.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Appends the second-stage label, so status 1 with a second-stage value of 2 shows the
        // first-stage label followed by the second.
        if (state_sec == 1) {
            tv04.append(",审核中");
        } else if (state_sec == 2) {
            tv04.append(",审核通过");

        } else if (state_sec == 3) {
            tv04.append(",审核退回");

        }
    }
    private boolean ifcanEdit(){
        boolean canEdit=false;
        // Editing is allowed only for a new entry (-1), a saved entry (0) or a returned entry (3);
        // entries under review or already approved are read-only.
        if(state_desc==0||state_desc==3||state_desc==-1){
            canEdit=true;
        }
        return canEdit;
    }

    private void deletePhoto(final Photo photo){
        showMask();
        // Requests deletion by the photo's server id on an io thread and handles the reply on the
        // main thread, where the adapter and views can be touched.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> result = apiService.deletePicture(photo.getId());
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        deleteDisposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResult) {
                        // The mask is hidden on both the reply and the error path, so a failed
                        // call does not leave the screen blocked.
                        hideMask();
                        // The photo leaves the strip only when the result reports success;
                        // otherwise it stays and a failure toast is shown.
                        if(httpResult.getResultBean().isSuccessful()){
                            adapter.removePhoto(photo, new PhotoEmptyListener() {
                                @Override
                                public void isEmpty() {
                                }
                            });
                        }else{
                            ToastUtil.showMessage("删除失败");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initData never ran, so no presenter was created.
        if(presenter!=null){
            presenter.detach();
        }
        if (deleteDisposable != null) {
            deleteDisposable.dispose();
        }
    }
}
