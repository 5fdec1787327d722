/*
 * Shows a grid of images and videos. Cells are recycled through a ViewHolder stored in the view
 * tag. Images load from their URL. Videos show a play mark over the default cover and are played
 * through PlayVideoWithUri when tapped. Tapping an image opens PhotoActivity with only the image
 * URLs, and the starting index is shifted down by the number of videos before the tapped cell.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PhotoActivity;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.videoplay.PlayVideoWithUri;

public class NineGridPhotoAdapter extends BaseAdapter {
    private List<Media> medias;
    private Context context;

    /**
     * Caches one cell's child views for reuse across getView calls.
     */
    static class ViewHolder {
        public View view;
        public ImageView image;
        public ImageView mark;
    }

    public NineGridPhotoAdapter(Context context, List<Media> media) {
        this.medias = media;
        this.context = context;
    }

    @Override
    public int getCount() {
        return medias.size();
    }

    @Override
    public Object getItem(int i) {
        return medias.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, which holds only while the list order is fixed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and tags a new holder only when no recycled view is passed in. Otherwise it
        // reads the holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_single_photo_grid_image, viewGroup, false);
            holder.view = view.findViewById(R.id.layout);
            holder.image = (ImageView) view.findViewById(R.id.studio_result_image_content);
            holder.mark = (ImageView) view.findViewById(R.id.video_mark);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final Media media = medias.get(position);
        final boolean isVideo = media.isVideo();

        // Visibility is set in both branches so a recycled cell does not keep a stale play mark.
        holder.mark.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (!isVideo) {
            ImageLoaderUtils.loadImage(context, media.getUrl(), holder.image, R.mipmap.default_cover);
        } else {
            // Videos get no generated thumbnail here. The default cover is loaded as a bitmap.
            Glide.with(context).load(R.mipmap.default_cover).asBitmap().into(holder.image);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo) {
                    // The video URL string is parsed into a Uri and handed to PlayVideoWithUri
                    // with this adapter's context.
                    PlayVideoWithUri.play(Uri.parse(media.getUrl()), context);
                } else {
                    //图片列表不含视频，当前位置之前的视频不计入下标
                    ArrayList<String> urlList = new ArrayList<>();
                    // Each video at an index below position lowers realPosition by one, because
                    // PhotoActivity receives only image URLs. Example: video, image, and a tap on
                    // index 1 gives realPosition 0.
                    int realPosition = position;
                    for (int i = 0; i < medias.size(); i++) {
                        Media m = medias.get(i);
                        if (m.isVideo()) {
                            if (i < position) {
                                realPosition--;
                            }
                        } else {
                            urlList.add(m.getUrl());
                        }
                    }
                    PhotoActivity.startPhotoActivity(context, realPosition, urlList);
                }
            }
        });
        return view;
    }
}
