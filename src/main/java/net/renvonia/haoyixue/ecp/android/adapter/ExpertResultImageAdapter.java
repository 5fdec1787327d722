/*
 * Shows a grid or list of result media in an AdapterView, where each cell is either an image or a
 * video. The ViewHolder pattern with a view tag lets recycled cells skip their view lookups. A
 * video cell shows a fixed cover and a play mark. An image cell loads its URL. Tapping a video
 * plays it, while tapping an image opens PhotoActivity with only the image URLs, at the tapped
 * image's index within that image-only list.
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
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.videoplay.PlayVideoWithUri;

public class ExpertResultImageAdapter extends BaseAdapter {

	/**
	 * Kept by reference, not copied, and read by getCount, getView and each click handler, so
	 * changes made to it appear on the next bind or tap.
	 */
	private List<StudioResultMedia> medias;

	public ExpertResultImageAdapter(List<StudioResultMedia> medias) {
		this.medias = medias;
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
		// The row position doubles as the item id, so ids are not stable if the list is reordered.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		final Context context = parent.getContext();
		// A cell is inflated and its views looked up only when there is no recycled view.
		// Otherwise the holder stored in the recycled view's tag is reused.
		if (convertView == null) {
			// 通过ViewHolder对控件进行绑定
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_expert_studio_result_image, parent, false);

			viewHolder.view = convertView.findViewById(R.id.layout);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.studio_result_image_content);
			viewHolder.mark = (ImageView) convertView.findViewById(R.id.video_mark);

			// 设置标签
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final StudioResultMedia studioResultMedia = medias.get(position);

		// This value is used only for image loading, while the click handler reads getUrl()
		// directly.
		final String imageUrl = StringUtil.getString(studioResultMedia.getUrl());

		final boolean isVideo = studioResultMedia.isVideo();
		if (isVideo) {
			viewHolder.mark.setVisibility(View.VISIBLE);
			// The cell may be recycled from an image item, so its pending Glide load is cleared
			// first. Without this, that load could finish later and replace the cover with the
			// wrong image.
			Glide.clear(viewHolder.image);
			viewHolder.image.setImageResource(R.mipmap.default_cover);
		} else {
			viewHolder.mark.setVisibility(View.GONE);
			ImageLoaderUtils.loadImage(context, imageUrl, viewHolder.image, R.mipmap.default_cover);
		}

		// A new listener is set on each bind, capturing this position, item and isVideo, so a
		// recycled cell never acts for its previous item.
		viewHolder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isVideo) {
					// 视频播放
					PlayVideoWithUri.play(Uri.parse(studioResultMedia.getUrl()), context);
				} else {

					// Example: for the media [video, image, video, image], tapping position 3
					// builds urlList = [url1, url3]. The videos at i=0 and i=2 lie before the tap,
					// so realPosition = 3 - 2 = 1, the tapped image's index in urlList. Videos
					// after the tapped position do not change the index.
					ArrayList<String> urlList = new ArrayList<>();
					int realPosition = position;
					for (int i = 0; i < medias.size(); i++) {
						StudioResultMedia resultMedia = medias.get(i);
						if (resultMedia.isVideo()) {
							// 图片视频混合的需要减一
							// 如果视频放在图片之前，需要图片位置减一
							if (i < position) {
								realPosition--;
							}
						} else {
							urlList.add(resultMedia.getUrl());
						}
					}
					PhotoActivity.startPhotoActivity(context, realPosition, urlList);
				}
			}
		});

		return convertView;
	}

	/**
	 * Holds the clickable container, the picture and the video mark for one cell, and is stored as
	 * the cell's tag.
	 */
	static class ViewHolder {
		public View view;
		public ImageView image;
		public ImageView mark;
	}
}
