/*
 * Creates a work catalog entry or renames one, and sets its cover image. initData reads the intent
 * to choose add or edit mode and asks the presenter for the default covers, which arrive in
 * showPicList and fill a horizontal strip whose first cell is an add-your-own slot. Tapping a
 * listed cover records its URL, while the first cell opens a camera-or-album dialog behind
 * permission requests, and onActivityResult records the local path. On complete the presenter
 * saves the title first; showAddTitleSuccess then sends either the URL as JSON or the compressed
 * local file, and showpostpicsuccess closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.insertfolder;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CamerasActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GroupDiscussCoverPhotossAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.bean.PicFile;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.photo.HowPicker;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;
import net.renvonia.haoyixue.ecp.android.utils.photo.PhotoPicker;

public class InsertFolderActivity extends BaseActivity implements InsertFolderContract.View, GroupDiscussCoverPhotossAdapter.FirstItemClickListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recycleViewPhotoCover)
    RecyclerView recycleViewPhotoCover;
    @BindView(R.id.tvFolderTitle)
    EditText tvFolderTitle;
    @BindView(R.id.title)
    TextView title;
    private String workname;
    private String workimg;
    /**
     * 0 means add mode and any other value means edit mode; read from the "edit" extra in
     * initData, and set to 1 once an added folder is saved.
     */
    private int isedit;
    /**
     * Id of the catalog being edited; in add mode the id comes back from the server through
     * showAddTitleSuccess instead.
     */
    private int workpkid;
    GroupDiscussCoverPhotossAdapter coverPhotoAdapter;
    InsertFolderPresenter presenter;
    List<PicList.DataBean> lists;
    /**
     * Request code for CamerasActivity, kept apart from the 10 and 20 used by the PhotoPicker
     * launches.
     */
    private final int REQUEST_CODE = 1000;
    /**
     * Temp file Uri handed to the camera picker; onActivityResult reads the captured photo's path
     * back from it.
     */
    private Uri uri;
    /**
     * Chosen online cover URL, sent by submitImgurl when tag is 1.
     */
    private String img_url;
    private int tag = 1; // 1 代表线上图片 2代表本地图片
    /**
     * Chosen local image path, compressed and uploaded by submitCoverPhoto when tag is 2.
     */
    private String img_path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("temp_uri");
        }
        setContentView(R.layout.activity_insert_folder);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("temp_uri", uri);
    }

    @OnClick({R.id.btnBack, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.complete:
                // Trimming makes a whitespace-only title count as empty, so it is rejected with a
                // toast.
                String workstitle = tvFolderTitle.getText().toString().trim();
                if (workstitle == null || workstitle.equals("")) {
                    ToastUtil.showMessage("标题不能为空");
                } else {
                    // Only the title is saved here; the cover is sent afterwards, once
                    // showAddTitleSuccess reports the catalog id.
                    if (isedit == 0) {  //新增目录
                        presenter.addWorkCatalog(workstitle);
                    } else {
                        presenter.updateWorkCatalog(workstitle, workpkid);  //编辑目录
                    }
                }
                break;
        }
    }

    private void initData() {
        isedit = getIntent().getIntExtra("edit", 0);
        if (isedit == 0) {   //新增目录
            title.setText("新增目录");
        } else {  //编辑目录
            title.setText("编辑目录");
            workname = getIntent().getStringExtra("work_name");
            workimg = getIntent().getStringExtra("img");
            // Defaults to 0 if the extra is missing.
            workpkid = getIntent().getIntExtra("pkid", 0);
            tvFolderTitle.setText(workname);
            // Puts the cursor after the existing name so typing appends to it.
            tvFolderTitle.setSelection(tvFolderTitle.getText().length());
        }
        presenter = new InsertFolderPresenter(this);
        presenter.getpics("ss");
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    /**
     * Remembers which dialog choice started the permission chain, so the handler for request code
     * 104 knows whether to open the camera or the album.
     */
    private boolean coverImageClickNeedCamera;

    @Override
    public void showPicList(PicList result) {
        List<PicList.DataBean> data = result.getData();
        lists = new ArrayList<>();
        // An empty bean at index 0 is the add-your-own cell. Server covers start at index 1, so
        // every strip position is one more than its index in data.
        lists.add(new PicList.DataBean());
        lists.addAll(data);
        recycleViewPhotoCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        coverPhotoAdapter = new GroupDiscussCoverPhotossAdapter(1, this, lists);
        coverPhotoAdapter.setFirstItemClickListener(this);
        recycleViewPhotoCover.addItemDecoration(new ItemDecoration(DensityUtils.dip2px(this, 6), true, false, false, false));
        recycleViewPhotoCover.setAdapter(coverPhotoAdapter);
        // The first server cover is the default, used when the user never taps another.
        if (lists.size() > 1) {
            img_url = lists.get(1).getUrl();
        }
        if (isedit == 1) {
            int getposition;
            if (workimg == null || workimg.equals("")) {
                // Edit mode without a stored image keeps the first server cover selected, which
                // matches the default img_url.
                getposition = 1;
            } else {
                img_url = workimg;
                getposition = getposition(lists, workimg);
            }
            // 1000 is getposition's not-found value: the stored image is not among the server
            // covers, so it is shown in the first cell as a local image.
            if (getposition != 1000) {
                coverPhotoAdapter.setSelectPosition(getposition);  //有网络路径选中
            } else {
                coverPhotoAdapter.toggleFirstImage(workimg); //有本地路径选中
            }

        }
        // A photo picked before the list arrived (activity recreated meanwhile) is shown now.
        if (tag == 2 && img_path != null) {
            coverPhotoAdapter.toggleFirstCover(img_path);
        }
        coverPhotoAdapter.setOnItemClickListener(new GroupDiscussCoverPhotossAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Position 0 is the add cell, whose clicks go to firstCoverItemClick instead.
                if (position != 0) {
                    String url = lists.get(position).getUrl();
                    img_url = lists.get(position).getUrl();
                    tag = 1;
                }
            }
        });


    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showAddSuccess() {
    }

    @Override
    public void showAddTitleSuccess(int pkid) {
        int works_pkid;
        if (isedit == 0) { //新增
            // New catalog: use the id the server returned for it. Edit: keep the id passed in the
            // intent.
            works_pkid = pkid;
            // The folder now exists: a retry after a failed cover edits it, not a second one.
            isedit = 1;
            workpkid = pkid;
        } else {  //编辑
            works_pkid = workpkid;
        }
        // tag reflects the latest choice: tapping an online cover sets 1, and a successful camera
        // or album result sets 2.
        if (tag == 1) {  //更新网络路径
            submitImgurl(img_url, works_pkid);
        } else if (tag == 2) {   //更新本地路径
            submitCoverPhoto(img_path, works_pkid);
        }
    }

    /**
     * 将第一页点击添加选择的图片上传形参封面
     *
     * @param imageCoverPath
     * @param pkid
     */
    private void submitCoverPhoto(String imageCoverPath, int pkid) {
        // The compressed copy is uploaded, not the original file at imageCoverPath.
        File file = FileUtil.compressPicture(imageCoverPath);
        List<File> param = new ArrayList<>();
        param.add(file);
        presenter.submitDiscussCreateCoverPhoto(param, pkid);
    }

    /**
     * 将第一页点击中的封面url更新
     *
     * @param url
     * @param pkid
     */
    private void submitImgurl(String url, int pkid) {
        String object_type = "dap_codeitem";
        PicFile.FileBean filebean = new PicFile.FileBean(object_type, pkid, url);
        PicFile file = new PicFile();
        file.setFile(filebean);
        Gson gson = new Gson();
        // Serializes the PicFile wrapper holding the object type, catalog id and URL; postPicfile
        // sends this string without further processing.
        String json = gson.toJson(file);
        Log.e("jsonss", json);
        presenter.postPicfile(json);

    }

    @Override
    public void showpostpicsuccess() {
        finish();
    }

    @Override
    public void firstCoverItemClick() {
        coverImageFirstClick();
    }

    private void coverImageFirstClick() {
        DialogUtil.showThreeVerticalDialog(this,
                new DialogUtil.ThreeChooseListener() {
                    @Override
                    public void top(Dialog dialog) {
                        dialog.dismiss();
                        coverImageClickNeedCamera = true;
                        // Camera choice: 103 requests the camera permission first, and the
                        // callback then requests storage under 104 before opening the camera.
                        checkAndRequestCameraPermission(103);
                    }

                    @Override
                    public void mid(Dialog dialog) {
                        dialog.dismiss();
                        coverImageClickNeedCamera = false;
                        // Album choice needs only storage, so it starts directly at 104.
                        checkAndRequestStoragePermission(104);
                    }

                    @Override
                    public void bottom(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void checkAndRequestStoragePermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, requestCode, callback);
    }

    private void checkAndRequestCameraPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA, requestCode, callback);
    }

    private void checkAndRequestAudioPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.MICROPHONE, requestCode, callback);
    }

    /**
     * Each granted request code names the next step. 100, 101 and 102 chain storage, camera and
     * microphone toward CamerasActivity, while 103 and 104 serve the cover picker.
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
                        //需要使用照相机
                        uri = FileUtil.getTempUri();
                        PhotoPicker.with(HowPicker.CAMERA)
                                .setUri(uri)
                                .setRequestCode(20)
                                .pickPhoto(InsertFolderActivity.this);
                    } else {
                        PhotoPicker.with(HowPicker.ALBUM)
                                .setMaxNum(1)
                                .setRequestCode(10)
                                .pickPhoto(InsertFolderActivity.this);
                    }
                    break;
            }
        }
    };
    //只需存储权限时直接打开相册
    private boolean isOnlyNeedStoragePermission;

    private void togoAlbum() {
        if (isCanGotoSelect()) {
            PhotoPicker.with(HowPicker.ELSE)
                    .needShowVideo(true)
                    .setMaxNum(getCanSelectPhotoItemCount())
                    .pickPhoto(this);
        }
    }

    private void togoTakePhotoOrVideo() {
        if (isCanGotoSelect()) {
            Intent intent = new Intent(this, CamerasActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private boolean isCanGotoSelect() {
        // getCanSelectPhotoItemCount returns 1, so this check passes and both launchers go ahead.
        int itemCount = getCanSelectPhotoItemCount();
        if (itemCount <= 0) {
            ToastUtil.showMessage("已有上传内容，请先清除内容再继续上传");
            return false;
        }
        return true;
    }

    private int getCanSelectPhotoItemCount() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any successful result switches the later upload to the local-file path.
            tag = 2;
            if (requestCode == 20) {
                try {
                    // The scan broadcast asks the media scanner to index the new photo so it shows
                    // in the gallery; a failure here is only logged and does not stop the cover
                    // update.
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String photoPath = uri.getPath();
                img_path = photoPath;
                // After recreation the cover list may not be loaded yet; showPicList applies it.
                if (coverPhotoAdapter != null) {
                    coverPhotoAdapter.toggleFirstCover(photoPath);
                }
            } else if (requestCode == 10) {
                // The album was opened with setMaxNum(1), so only index 0 is read.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("photo");
                // 然后可以根据path加载封面图片显示到第一张
                Photo photo = photos.get(0);
                img_path = photo.getPath();
                if (coverPhotoAdapter != null) {
                    coverPhotoAdapter.toggleFirstCover(img_path);
                }
            }
        }
    }

    /**
     * Linear search by exact URL that returns the index of the first match, or 1000 when nothing
     * matches. Example: for [add cell, a, b] and "b" it returns 2. url must be non-null, which
     * showPicList checks before calling.
     */
    public int getposition(List<PicList.DataBean> list, String url) {
        for (int i = 0; i < list.size(); i++) {
            if (url.equals(list.get(i).getUrl())) {
                return i;
            }
        }
        return 1000;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Null-checked in case the activity is destroyed without initData having created the
            // presenter.
            presenter.detach();
        }
    }
}
