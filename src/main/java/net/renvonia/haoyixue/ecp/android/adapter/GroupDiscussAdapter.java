/*
 * Feeds a grid of group discussion topics from a list of GroupDiscussModel. The last position is
 * reserved for a "new topic" cell, and every other position is drawn as a topic card.
 * getItemViewType decides which of the two layouts getView builds. Topic cards reuse convertView
 * through a tag-stored ViewHolder, take their cover either from a fixed table of sixteen preset
 * drawables or from a URL, and load the author's avatar. Taps on either kind of cell go to one
 * OnItemClickListener: null stands for the new-topic cell and the bound model for a card.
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
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class GroupDiscussAdapter extends BaseAdapter {
    /**
     * These are the view type ids. BaseAdapter needs them to lie in 0..getViewTypeCount()-1, so 0
     * and 1 match the count of 2 returned below.
     */
    private static final int CREATE = 0;
    private static final int DETAILED = 1;
    private int defaultImage = R.mipmap.avartar_male;
    private int defaultCoverImage = R.mipmap.groupdiscuss_cover1;
    private Context context;
    private List<GroupDiscussModel> groupDiscusses;
    private int check_id;
    private List<Integer> coverPhoto;
    /**
     * Both setters replace the backing list without calling notifyDataSetChanged, so the caller
     * must do that for the grid to redraw.
     */
    public void setGroupDiscusses(List<GroupDiscussModel> groupDiscusses) {
        this.groupDiscusses = groupDiscusses;
    }
    public void setGroupDiscusses(List<GroupDiscussModel> groupDiscusses,int checkid) {
        this.groupDiscusses = groupDiscusses;
        check_id=checkid;
    }

    /**
     * coverPhoto maps a model's preset_cover_index from 0..15 to a drawable; for example, index 2
     * gives groupdiscuss_cover3. check_id is only ever compared with zero, in getView.
     */
    public GroupDiscussAdapter(Context context,List<GroupDiscussModel> groupDiscusses,int checkid) {
        this.context=context;
        this.groupDiscusses=groupDiscusses;
        check_id=checkid;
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
        return groupDiscusses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the create cell, so a list of n models yields n-1 topic cards
        // plus that cell. A one-item list yields only the create cell.
        return (position == groupDiscusses.size()-1)?CREATE: DETAILED;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int i) {
        return groupDiscusses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int currentType = getItemViewType(position);

        if (currentType==CREATE){//如果是创建新的专题，则使用创建的视图布局
            // The create cell is inflated fresh on every call and any convertView is ignored, so
            // no holder tag is ever set on it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_new_gridview,viewGroup,false);

            View llNewGroupDiscuss = convertView.findViewById(R.id.llNewGroupDiscuss);
            llNewGroupDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing null tells the listener the tap came from the create cell rather
                    // than from a topic.
                    if (listener!=null){
                        listener.click(null);
                    }
                }
            });
            if (check_id==0){
                convertView.setVisibility(View.GONE);
            }else {
                convertView.setVisibility(View.GONE);
            }
        }else {//如果是专题详情，则使用专题详情的视图布局
            ViewHolder holder;
            // With two view types, ListView hands back a recycled view only for the same type, so
            // a non-null convertView here carries a ViewHolder tag.
            if (convertView==null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_gridview,viewGroup,false);
                holder.rimgGroupDiscussCover = (ImageView)convertView.findViewById(R.id.rimgGroupDiscussCover);
                holder.txtGroupDiscussTitle=(TextView)convertView.findViewById(R.id.txtGroupDiscussTitle);
                holder.cimgCreatorAvartar=(CircularImageView)convertView.findViewById(R.id.cimgCreatorAvartar);
                holder.txtCreatorName=(TextView)convertView.findViewById(R.id.txtCreatorName);
                holder.layout=convertView.findViewById(R.id.layout);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            final GroupDiscussModel groupDiscuss = groupDiscusses.get(position);
            final int cover_src = groupDiscuss.getCover_src();
            if (cover_src==0){
                //使用预置的专题图片
                int index = groupDiscuss.getPreset_cover_index();
                // The preset index must lie within 0..15, or coverPhoto.get throws
                // IndexOutOfBoundsException.
                int resourceId = coverPhoto.get(index);
                Glide.with(context).load(resourceId).asBitmap().into(holder.rimgGroupDiscussCover);
            }else if (cover_src==1){
                //使用网络地址的专题图片
                ImageLoaderUtils.loadImage(context,groupDiscuss.getCover_img_url(),holder.rimgGroupDiscussCover,defaultCoverImage);
            }
            holder.txtGroupDiscussTitle.setText(groupDiscuss.getTitle());
            ImageLoaderUtils.loadCircleImageIntoCircle(context,groupDiscuss.getAuthor_img(),defaultImage,holder.cimgCreatorAvartar);
            holder.txtCreatorName.setText(groupDiscuss.getAuthor_name());
            // The listener field is read at tap time, so a listener set after binding still takes
            // effect. groupDiscuss is captured here so the tap reports the model this card was
            // bound to.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.click(groupDiscuss);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView rimgGroupDiscussCover;
        public TextView txtGroupDiscussTitle; //标题
        public CircularImageView cimgCreatorAvartar;//发起者头像
        public TextView txtCreatorName; //发起者昵称

        public View layout;
    }
    public interface OnItemClickListener{
        void click(GroupDiscussModel groupDiscussModel);
    }
    /**
     * This stays null until setOnItemClickListener is called, and taps do nothing until then.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
