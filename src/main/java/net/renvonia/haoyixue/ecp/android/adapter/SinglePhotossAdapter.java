/*
 * Shows photo and video thumbnails from a mutable list of Photo objects; every add or remove
 * method changes that list and then calls notifyDataSetChanged so the grid redraws. Binding picks
 * an image loader by whether the item is a network resource, shows a video badge only on videos,
 * and routes every tap to the hosting activity's playall. The path getters read the same list and
 * return only local items, split into still images and videos.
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
import net.renvonia.haoyixue.ecp.android.activity.InsertResult.InsertResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.PhotoEmptyListener;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;

public class SinglePhotossAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Backing list shared by binding, the add/remove methods and the path getters; setPhotos swaps
     * the reference without notifying, so the caller must trigger a redraw itself.
     */
    private ArrayList<Photo> photos;
    private DeleteClickListener listener;

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    public void setListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public SinglePhotossAdapter(ArrayList<Photo> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives correct layout params while
        // leaving the attach step to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_photoss, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        Photo photo = photos.get(position);
        // Network items go through ImageLoaderUtils by URL, local ones through Glide as a File;
        // both paths fall back to default_cover while loading and on failure.
        if (photo.isNetResource()) {
            ImageLoaderUtils.loadImage(context, photo.getPath(), holder.imageView, R.mipmap.default_cover);
        } else {
            Glide.with(context).load(new File(photo.getPath())).asBitmap()
                    .placeholder(R.mipmap.default_cover)
                    .error(R.mipmap.default_cover)
                    .into(holder.imageView);
        }
        // Visibility is set in both directions because holders are recycled; a row that showed a
        // video would otherwise keep its badge when rebound to a still photo.
        holder.videoIcon.setVisibility(photo.isVideo() ? View.VISIBLE : View.GONE);
        // The cast requires the adapter to be built with an InsertResultDetailActivity as context;
        // any other context throws ClassCastException on tap.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InsertResultDetailActivity)context).playall();
            }
        });
    }

    public void addPhoto(List<Photo> photo) {
        photos.addAll(photo);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with a new empty one instead of clearing it, so a list the caller passed
     * in earlier keeps its items.
     */
    public void removePhoto() {
        photos = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element; the empty callback fires after the redraw and only when the
     * list ends up with zero items.
     */
    public void removePhoto(Photo photo, PhotoEmptyListener listener) {
        photos.remove(photo);
        notifyDataSetChanged();
        if (photos.size( ) == 0) {
            listener.isEmpty();
        }
    }

    /**
     * For [local photo, local video, network photo] this returns only the first path; videos and
     * network items are skipped.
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

    public List<String> getVideos() {
        List<String> path = new ArrayList<>();
        for (Photo photo : photos) {
            if (photo.isVideo() && !photo.isNetResource()) {
                path.add(photo.getPath());
            }
        }
        return path;
    }


    /**
     * Applies the same filter as getVideos() to the given list and does not read or change the
     * adapter's own list.
     */
    public List<String> getVideos(List<Photo> photos) {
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
        // A null list counts as zero items, so the adapter can be built before data arrives.
        return photos == null ? 0 : photos.size( );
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

    public interface DeleteClickListener{
        void delete(Photo path, int index);
    }
}
