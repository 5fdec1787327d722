/*
 * Binds Photo items to grid cells that show a thumbnail, a checkbox image, a selection mask and a
 * video badge, and keeps the user's picks in its own list. A tap on a thumbnail asks needToggle
 * whether the limit allows the change. toggle then flips the item's flag, rebinds the cell and
 * adds the item to or drops it from selectPhoto. AlbumActivity reads that list through
 * getSelectPhoto when the user confirms.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

class AlbumPhotoAdapter extends RecyclerView.Adapter {
    private List<Photo> fileList;
    private AlbumActivity activity;
    private int maxNum;

    AlbumPhotoAdapter(List<Photo> files, AlbumActivity activity, int maxNum) {
        // The list is held by reference, so addPhoto grows the caller's list.
        fileList = files;
        this.activity = activity;
        this.maxNum = maxNum;
    }

    /**
     * Appends to the held list without notifying. AlbumActivity calls it before attaching the
     * adapter, so the first layout already counts the new items.
     */
    public void addPhoto(List<Photo> list) {
        if (fileList != null) {
            fileList.addAll(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_select, null);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        final Photo photo = fileList.get(position);
        String path = photo.getPath();
        //加载图片
        Glide.with(activity)
                .load(new File(path))
                .asBitmap()
                .placeholder(R.drawable.image_holder)
                .error(R.drawable.image_holder)
                .into(photoViewHolder.imageView);

        // The checkbox drawable is chosen from the item's flag on every bind, so a recycled cell
        // never keeps the previous item's state.
        int finalShouldShow = photo.isSelect() ? R.drawable.checkbox_yellow : R.drawable.checkbox_un;
        //判断是否为勾选状态
        Glide.with(activity)
                .load(finalShouldShow)
                .asBitmap()
                .placeholder(finalShouldShow)
                .into(photoViewHolder.checkbox);
        // The mask shows only on selected items.
        int visibility = photo.isSelect() ? View.VISIBLE : View.GONE;
        photoViewHolder.maskingView.setVisibility(visibility);
        //判断是否是视频,是视频时显示视频图标
        int videoVisibility = photo.isVideo() ? View.VISIBLE : View.GONE;
        photoViewHolder.videoIcon.setVisibility(videoVisibility);
        photoViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refused tap shows a toast naming maxNum and leaves the selection unchanged.
                if (needToggle(photo)) {
                    toggle(photo, position);
                } else {
                    ToastUtil.showText(activity, "您目前最多可选取" + maxNum + "张图片");
                }
            }
        });
    }


    /**
     * 判断是否需要该变状态
     */
    private boolean needToggle(Photo photo) {
        // Any change is allowed while fewer than maxNum items are picked; at the limit, only
        // unpicking one is allowed. For example, with maxNum 3 and three picked, tapping a fourth
        // is refused, but tapping one of the three clears it.
        return selectPhoto.size() < maxNum || (selectPhoto.size() == maxNum && selectPhoto.contains(photo));
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    private void toggle(Photo photo, int position) {
        // The flag is flipped before refreshSelectList, which reads the new value to decide
        // whether to add or remove.
        photo.setSelect(!photo.isSelect());
        notifyItemChanged(position);
        refreshSelectList(photo);
    }

    /**
     * Holds the picked items in tap order. getSelectPhoto returns this same list, not a copy.
     */
    private ArrayList<Photo> selectPhoto = new ArrayList<>();

    /**
     * 刷新选中集合
     */
    private void refreshSelectList(Photo photo) {
        if (photo.isSelect()) {
            selectPhoto.add(photo);
        } else {
            selectPhoto.remove(photo);
        }
    }

    public ArrayList<Photo> getSelectPhoto() {
        return selectPhoto;
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View maskingView;
        public View videoIcon;
        public ImageView checkbox;

        PhotoViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.photo);
            maskingView = view.findViewById(R.id.transparent_bg);
            videoIcon = view.findViewById(R.id.video_icon);
            checkbox = (ImageView) view.findViewById(R.id.checkbox);
        }
    }
}
