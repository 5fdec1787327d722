/*
 * Shows device photos, and videos when asked, in a three-column grid and returns the user's
 * selection to the caller. onCreate reads the launch extras and then asks MediaStoreHelper to load
 * photos, plus videos when needShowVideo is set. Each load reports back through onResultCallback,
 * which builds the AlbumPhotoAdapter and attaches it to the RecyclerView. The confirm button reads
 * the chosen items back from that adapter and returns them as a parcelable list under
 * FilePickerConst.PHOTO_RESULT with RESULT_OK.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class AlbumActivity extends BaseActivity implements View.OnClickListener, FileResultCallback<Photo> {

    private RecyclerView recycleView;
    private int maxNum;
    private boolean needShowVideo;
    /**
     * Set by the first of the two load results when videos are shown, so that the second result
     * appends to the adapter instead of replacing it.
     */
    private boolean oneOfPhotoOrVideoLoadFinish;
    private AlbumPhotoAdapter adapter;
    /**
     * 1 keeps only video items in the grid; any other value keeps every item passed in.
     */
    private int onlyvideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        findViews();
        // Must run before getPicture, because needShowVideo decides whether the video load starts
        // at all.
        getDataFromIntent();
        getPicture();
    }

    private void getPicture() {
        Bundle bundle = new Bundle();
        // Hands the video flag to both loaders as their args bundle.
        bundle.putBoolean(FilePickerConst.EXTRA_FILE_TYPE, needShowVideo);
        MediaStoreHelper.getAllPhoto(this, bundle, this);
        if (needShowVideo) {
            MediaStoreHelper.getAllVideo(this, bundle, this);
        }
    }

    private void findViews() {
        View back = findViewById(R.id.btnBack);
        View confirm = findViewById(R.id.confirm);
        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.confirm:
                // Reads the adapter back from the RecyclerView, so this does nothing until
                // onResultCallback has attached one.
                AlbumPhotoAdapter photoAdapter = getPhotoAdapter();
                if (photoAdapter == null) {
                    break;
                }
                ArrayList<Photo> selectPhoto = photoAdapter.getSelectPhoto();
                if (selectPhoto.size() == 0) {
                    ToastUtil.showText(this, "您没有选中的照片");
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(FilePickerConst.PHOTO_RESULT, selectPhoto);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        // Defaults are one selectable item, no videos, and every item type kept.
        maxNum = intent.getIntExtra("maxNum", 1);
        needShowVideo = intent.getBooleanExtra("needShowVideo", false);
        onlyvideo = intent.getIntExtra("onlyvideo", 0);
    }

    @Override
    public void onResultCallback(List<Photo> files) {
        // In photo-only mode a single load result arrives, so the grid is built at once.
        if (!needShowVideo) {
            adapter = new AlbumPhotoAdapter(files, this, maxNum);
            recycleView.setLayoutManager(new GridLayoutManager(this, 3));
            recycleView.addItemDecoration(new SpacesItemDecoration(3, DensityUtils.dip2px(this, 5), true));
            ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            recycleView.setAdapter(adapter);
        } else {
            List<Photo> filephoto = new ArrayList<>();
            // With onlyvideo 1, each batch keeps only the items whose isVideo is true, so a photo
            // batch adds nothing.
            if (onlyvideo == 1) {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).isVideo()) {
                        filephoto.add(files.get(i));
                    }
                }
            } else {
                filephoto = files;
            }
            // The photo and video loads can finish in either order. The first result only creates
            // the adapter; the second appends its items and then attaches the adapter, so the grid
            // appears once both are in.
            if (!oneOfPhotoOrVideoLoadFinish) {
                oneOfPhotoOrVideoLoadFinish = true;
                adapter = new AlbumPhotoAdapter(filephoto, this, maxNum);
            } else {
                adapter.addPhoto(filephoto);
                recycleView.setLayoutManager(new GridLayoutManager(this, 3));
                recycleView.addItemDecoration(new SpacesItemDecoration(3, DensityUtils.dip2px(this, 5), true));
                ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
                recycleView.setAdapter(adapter);
            }
        }
    }

    private AlbumPhotoAdapter getPhotoAdapter() {
        // The cast is needed because RecyclerView holds a plain adapter type.
        return (AlbumPhotoAdapter) recycleView.getAdapter();
    }
}
