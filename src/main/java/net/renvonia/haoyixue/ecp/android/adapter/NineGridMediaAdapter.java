/*
 * Fills a grid with a mixed list of images and videos. getView reuses row views through a tagged
 * ViewHolder. Images are loaded from their URL, and videos get a play mark plus a thumbnail
 * generated asynchronously. A tap on a video opens the IJK player for that URL. A tap on an image
 * opens PhotoActivity over only the image URLs, with the tapped index adjusted for any videos
 * before it. The context must be a QuestionDetailedActivity for video taps, because it is cast to
 * one.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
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
import net.renvonia.haoyixue.ecp.android.activity.wenda.QuestionDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.MyVideoThumbLoader;

import player.IJKVideoPlayActivity;

public class NineGridMediaAdapter extends BaseAdapter {
    private List<Media> medias;
    private Context context;

    /**
     * Holds the child views of one grid cell so recycled cells skip findViewById.
     */
    static class ViewHolder {
        public View view;
        public ImageView image;
        public ImageView mark;
    }

    public NineGridMediaAdapter(Context context, List<Media> media) {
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
        // The position doubles as the item id, so ids are stable only while the list order does
        // not change.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled cell is available: inflate one and store its holder in the
        // tag. Otherwise reuse the holder that was stored earlier.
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

        // The mark is set in both directions because a recycled cell may have shown a video
        // before.
        holder.mark.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (!isVideo) {
            ImageLoaderUtils.loadImage(context, media.getUrl(), holder.image, R.mipmap.default_cover);
        } else {

            try {
                // Tags the image view with the video URL before starting the asynchronous
                // thumbnail load for that URL.
                holder.image.setTag(media.getUrl());
                MyVideoThumbLoader myVideoThumbLoader = new MyVideoThumbLoader();
                myVideoThumbLoader.showThumbByAsynctack(media.getUrl(), holder.image);
            } catch (Exception e) {
                // If starting the thumbnail load throws, the cell shows the default cover through
                // Glide instead.
                Glide.with(context).load(R.mipmap.default_cover).asBitmap().into(holder.image);
            }
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo) {
                    Intent intent = new Intent(context, IJKVideoPlayActivity.class);
                    intent.setData(Uri.parse(media.getUrl()));
                    // Starts playback at position 0. The result comes back to the hosting activity
                    // under request code 101.
                    intent.putExtra("position", 0);
                    IJKVideoPlayActivity.startActivityForResult((QuestionDetailedActivity) context, intent, 101);
                } else {
                    //图片列表不含视频，当前位置之前的视频不计入下标
                    ArrayList<String> urlList = new ArrayList<>();
                    // Example: for image, video, image, video, image and a tap on position 4, two
                    // videos come before it, so realPosition is 2. urlList then holds the three
                    // image URLs, and index 2 is the tapped image. Videos after the tap are
                    // skipped without changing the index.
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
