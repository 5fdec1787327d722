/*
 * An adapter for a grid of group discussion tiles, in which the last position of groupDiscusses is
 * drawn as a "create" tile instead of a discussion, so that element's own data is never displayed.
 * The list and check_id come from the constructor or the setters, and check_id decides whether the
 * create tile is visible. Both tile kinds report taps through one listener: the create tile sends
 * null, a discussion tile sends its model. A discussion cover is either one of 16 bundled images
 * picked by index or an image loaded from a URL.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.netmodel.GroupDiscussModel;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class GroupDiscussNewAdapter extends BaseAdapter {
    private Context context;
    private List<GroupDiscussModel> groupDiscusses;

    /**
     * Passed to ImageLoaderUtils as the fallback resource for the author's circular avatar.
     */
    private int defaultImage = R.mipmap.avartar_male;
    private int defaultCoverImage = R.mipmap.groupdiscuss_cover1;

    /**
     * The view type values must stay inside 0..getViewTypeCount()-1, which is 0..1 here.
     */
    private final static int CREATE = 0;
    private final static int DETAILED = 1;

    /**
     * Receives click(null) from the create tile and click(model) from a discussion tile; if it is
     * null, taps do nothing.
     */
    private GroupDiscussAdapter.OnItemClickListener listener;
    /**
     * Zero hides the create tile; any other value shows it.
     */
    private int check_id;
    /**
     * The 16 preset covers in order, so preset index 0 maps to cover1 and 15 to cover16; any other
     * index makes List.get throw IndexOutOfBoundsException.
     */
    private List<Integer> coverPhoto;

    /**
     * Only replaces the reference and keeps the current check_id; the caller has to call
     * notifyDataSetChanged for the grid to redraw.
     */
    public void setGroupDiscusses(List<GroupDiscussModel> groupDiscusses) {
        this.groupDiscusses = groupDiscusses;
    }

    public void setGroupDiscusses(List<GroupDiscussModel> groupDiscusses ,int checkid) {
        this.groupDiscusses = groupDiscusses;
        this.check_id = checkid;
    }

    public GroupDiscussNewAdapter(Context context, List<GroupDiscussModel> groupDiscusses, int checkid) {
        this.context = context;
        this.groupDiscusses = groupDiscusses;
        this.check_id = checkid;
        coverPhoto = new ArrayList<>(16);

        coverPhoto.add(R.mipmap.groupdiscuss_cover1);
        coverPhoto.add(R.mipmap.groupdiscuss_cover2);
        coverPhoto.add(R.mipmap.groupdiscuss_cover3);
        coverPhoto.add(R.mipmap.groupdiscuss_cover4);
        coverPhoto.add(R.mipmap.groupdiscuss_cover5);
        coverPhoto.add(R.mipmap.groupdiscuss_cover6);
        coverPhoto.add(R.mipmap.groupdiscuss_cover7);
        coverPhoto.add(R.mipmap.groupdiscuss_cover8);
        coverPhoto.add(R.mipmap.groupdiscuss_cover9);
        coverPhoto.add(R.mipmap.groupdiscuss_cover10);
        coverPhoto.add(R.mipmap.groupdiscuss_cover11);
        coverPhoto.add(R.mipmap.groupdiscuss_cover12);
        coverPhoto.add(R.mipmap.groupdiscuss_cover13);
        coverPhoto.add(R.mipmap.groupdiscuss_cover14);
        coverPhoto.add(R.mipmap.groupdiscuss_cover15);
        coverPhoto.add(R.mipmap.groupdiscuss_cover16);

    }

    @Override
    public int getCount() {
        // groupDiscusses must be non-null, because the size is read directly.
        return groupDiscusses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 elements, position 4 is CREATE and positions 0 to 3 are DETAILED; with 1 element
        // only the create tile is shown.
        return (position == (groupDiscusses.size() - 1)) ? CREATE : DETAILED;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep the adapter's recycler from handing a create-tile view to a discussion
        // position, or the reverse.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return groupDiscusses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;

        int currentType = getItemViewType(position);

        if (currentType == CREATE) {
            // The create tile is inflated anew on every call and any recycled convertView is
            // discarded, so it carries no ViewHolder tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_new_gridview, viewGroup, false);
            View llNewGroupDiscuss = convertView.findViewById(R.id.llNewGroupDiscuss);
            llNewGroupDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.click(null);
                    }
                }
            });
            // The create entry shows only once a catalog (check_id) is chosen.
            if(check_id == 0)
            {
                convertView.setVisibility(View.GONE);
            }
            else
            {
                convertView.setVisibility(View.VISIBLE);
            }

        } else {

            // Because view types are kept apart, a non-null convertView here always comes from
            // item_groupdiscuss_newgridview and carries a ViewHolder tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_newgridview, viewGroup, false);

                holder.rimgGroupDiscussCover = (ImageView) convertView.findViewById(R.id.rimgGroupDiscussCover);
                holder.txtGroupDiscussTitle = (TextView) convertView.findViewById(R.id.txtGroupDiscussTitle);
                holder.cimgCreatorAvartar = (CircularImageView) convertView.findViewById(R.id.cimgCreatorAvartar);
                holder.txtCreatorName = (TextView) convertView.findViewById(R.id.txtCreatorName);
                holder.layout = convertView.findViewById(R.id.layout);
                holder.comentCount = (TextView) convertView.findViewById(R.id.coment_count);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GroupDiscussModel groupDiscuss = groupDiscusses.get(position);
            int cover_src = groupDiscuss.getCover_src();

            // A cover_src of 0 uses a bundled preset cover and 1 uses the model's URL; other
            // values load no image.
            if (cover_src == 0) {

                int coverIndex = groupDiscuss.getPreset_cover_index();
                int resourceId = coverPhoto.get(coverIndex);
                Glide.with(context).load(resourceId).asBitmap().into(holder.rimgGroupDiscussCover);

            } else if (cover_src == 1) {
                ImageLoaderUtils.loadImage(context, groupDiscuss.getCover_img_url(), holder.rimgGroupDiscussCover, defaultCoverImage);
            }
            holder.txtGroupDiscussTitle.setText(groupDiscuss.getTitle());
            ImageLoaderUtils.loadCircleImageIntoCircle(context, groupDiscuss.getAuthor_img(), defaultImage, holder.cimgCreatorAvartar);
            // This TextView shows the formatted creation time, not a name.
            holder.txtCreatorName.setText(StringUtil.getTimeWithSign2(groupDiscuss.getCreateon()));
            holder.comentCount.setText(groupDiscuss.getComment_count() + "");
            // The listener is set again on every bind, so a recycled tile reports the model of its
            // current position.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.click(groupDiscuss);
                    }
                }
            });
        }
        return convertView;
    }

    public void setOnItemClickListener(GroupDiscussAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void click(GroupDiscussModel post);
    }

    /**
     * Caches the found child views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView rimgGroupDiscussCover;
        public TextView txtGroupDiscussTitle;
        public CircularImageView cimgCreatorAvartar;
        public TextView txtCreatorName;
        public View layout;
        public TextView comentCount;
    }
}
