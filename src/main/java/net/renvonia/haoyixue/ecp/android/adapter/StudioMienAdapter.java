/*
 * Feeds a BaseAdapter grid with studio pictures. getView reuses a row view when the grid offers
 * one, keeping its child views in a ViewHolder stored as the view's tag. It then fills the caption
 * and image from the model at that position, loading the image through ImageLoaderUtils with
 * default_cover passed as the default. Each bind replaces the tap listener, which hands the
 * position and the model's URL to the optional listener.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioMineLocalModel;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

/**
 * Gallery of a studio for a grid view: image and caption per cell; a tap reports the position
 * and the image URL.
 */
public class StudioMienAdapter extends BaseAdapter {
    private Context context;
    private List<StudioMineLocalModel> list;
    /**
     * Optional; with none set, taps do nothing.
     */
    private ItemClickListener listener;

    public StudioMienAdapter(Context context, List<StudioMineLocalModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItenClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the place in the list, not the model.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no view to recycle, so one is inflated and its
        // children are looked up once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_grid_cell, parent, false);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.layout);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the click listener below captures the model bound to this view at this
        // moment.
        final StudioMineLocalModel mien = list.get(position);
        holder.title.setText(mien.getIntroduce());
        ImageLoaderUtils.loadImage(context, mien.getUrl(), holder.image, R.drawable.default_cover);
        // Replaced on every getView, so a reused view reports its current cell, not the one it
        // showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(position, mien.getUrl());
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        View layout;
        ImageView image;
        TextView title;
    }

    public interface ItemClickListener {
        void click(int position, String url);
    }
}
