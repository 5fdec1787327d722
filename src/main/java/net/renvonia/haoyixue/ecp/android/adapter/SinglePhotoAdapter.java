/*
 * Shows a list of photos and videos, each with a thumbnail, a video marker and a delete button.
 * Server items are loaded by URL through ImageLoaderUtils and local files through Glide, both
 * falling back to the default cover. Delete taps are only reported to the DeleteClickListener; the
 * list itself changes through removePhoto, which reports an emptied list through
 * PhotoEmptyListener. getPhotos and getVideos return paths of local items only, split by whether
 * they are videos.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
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
import net.renvonia.haoyixue.ecp.android.activity.wenda.PhotoEmptyListener;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;

public class SinglePhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, so addPhoto and removePhoto also change the list the caller passed in.
     */
    private ArrayList<Photo> photos;
    private DeleteClickListener listener;

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    public void setListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public SinglePhotoAdapter(ArrayList<Photo> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_photo, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final Photo photo = photos.get(position);

        if (photo.isNetResource()) {
            ImageLoaderUtils.loadImage(context, photo.getPath(), holder.imageView, R.mipmap.default_cover);
        } else {
            Glide.with(context).load(new File(photo.getPath())).asBitmap().placeholder(R.mipmap.default_cover).error(R.mipmap.default_cover).into(holder.imageView);
        }

        holder.videoIcon.setVisibility(photo.isVideo() ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition gives the position at tap time rather than the bound one,
                    // so it stays correct after earlier items are removed. It is
                    // RecyclerView.NO_POSITION while the item has no current position.
                    listener.delete(photo, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Appends in place; the photos field must be non-null here even though getItemCount tolerates
     * null.
     */
    public void addPhoto(List<Photo> photos) {
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
        notifyDataSetChanged();
    }

    public void removePhoto(Photo photo, PhotoEmptyListener listener) {
        // remove drops only the first element equal to photo. The empty callback fires after the
        // refresh and only when the list ends up empty, so listener is not used in other cases.
        photos.remove(photo);
        notifyDataSetChanged();
        if (photos.size() == 0) {
            listener.isEmpty();
        }
    }

    /**
     * Collects local still images only; videos and server items are skipped. Example: a local
     * picture, a local video and a server picture give a one-element list holding the local
     * picture's path.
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
     * Counterpart of getPhotos that keeps local videos only and skips server items.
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
        // A null list yields zero items, so the adapter can be attached before setPhotos is
        // called.
        return photos == null ? 0 : photos.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView delete;
        private final ImageView videoIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
        }
    }

    public interface DeleteClickListener {
        void delete(Photo photo, int position);
    }
}
