/*
 * Works like SinglePhotoAdapter for the insert screen, with two additions. Each item shows the
 * photo's name as a caption, and tapping the thumbnail opens PhotoLargesActivity with the path and
 * whether the item is on the server. That tap casts the context to NewpointInsertActivity to turn
 * off the transition animation, so the adapter only works inside that activity. The list is held
 * by reference and changed in place by the add and remove methods, and getPhotolist returns that
 * same list.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PhotoLargesActivity;
import net.renvonia.haoyixue.ecp.android.activity.newpoint.NewpointInsertActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.PhotoEmptyListener;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;

public class SinglePhotoInsertAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller, so every add, remove and deleteAllPhoto call changes the list that
     * was passed in.
     */
    private ArrayList<Photo> photos;
    private DeleteClickListener listener;

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    public void setListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public SinglePhotoInsertAdapter(ArrayList<Photo> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_photo_insert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final Photo photo = photos.get(position);
        // Server items load by URL and local ones from the file path through Glide, both using the
        // default cover as placeholder and on error.
        if (photo.isNetResource()) {
            ImageLoaderUtils.loadImage(context, photo.getPath(), holder.imageView, R.mipmap.default_cover);
        } else {
            Glide.with(context).load(new File(photo.getPath())).asBitmap().placeholder(R.mipmap.default_cover).error(R.mipmap.default_cover).into(holder.imageView);
        }

        holder.videoIcon.setVisibility(photo.isVideo() ? View.VISIBLE : View.GONE);
        holder.tv_des.setText(photo.getName());

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position at tap time, which is RecyclerView.NO_POSITION if the
                    // item has none. Only the tap is reported; the list changes through
                    // removePhoto.
                    listener.delete(photo, holder.getAdapterPosition());
                }
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if_net tells the viewer whether img holds a URL or a local path.
                Intent it = new Intent(context, PhotoLargesActivity.class);
                it.putExtra("if_net", photo.isNetResource());
                it.putExtra("img", photo.getPath());
                context.startActivity(it);
                ((NewpointInsertActivity) context).overridePendingTransition(0, 0);
            }
        });
    }

    public void addPhoto(List<Photo> photos) {
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place by removing every element against itself. Unlike removePhoto, it
     * calls no PhotoEmptyListener.
     */
    public void deleteAllPhoto() {
        photos.removeAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element and refreshes the view. The listener is called only when the
     * list becomes empty, so it must be non-null in that case.
     */
    public void removePhoto(Photo photo, PhotoEmptyListener listener) {
        photos.remove(photo);
        notifyDataSetChanged();
        if (photos.size() == 0) {
            listener.isEmpty();
        }
    }

    /**
     * Paths of local non-video items; server items are excluded. Example: one local picture, one
     * local video and one server picture give a single path.
     */
    public List<String> getPhotos() {
        List<String> path = new ArrayList<>();
        for (Photo photo : photos) {
            if (!photo.isVideo() && !photo.isNetResource()) {
                path.add(photo.getPath());
            }
        }
        return path;
    }

    /**
     * Returns the live list, so the caller's changes show up after the next notify.
     */
    public List<Photo> getPhotolist() {
        return photos;
    }

    /**
     * Paths of local videos only; server items are excluded.
     */
    public List<String> getVideos() {
        List<String> path = new ArrayList<>();
        for (Photo photo : photos) {
            if (photo.isVideo() && !photo.isNetResource()) {
                path.add(photo.getPath());
            }
        }
        return path;
    }

    @Override
    public int getItemCount() {
        // Null-safe count, so the adapter can stay in a RecyclerView even after setPhotos(null).
        return photos == null ? 0 : photos.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView delete;
        private final ImageView videoIcon;
        private final TextView tv_des;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        }
    }

    public interface DeleteClickListener {
        void delete(Photo photo, int position);
    }
}
