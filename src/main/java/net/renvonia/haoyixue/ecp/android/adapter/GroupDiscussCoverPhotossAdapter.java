/*
 * Shows a list of picture choices. Position 0 is a cell for a user-supplied image, and every later
 * position loads the URL of the matching entry in a list of PicList beans. The camera cell works
 * as in the preset-cover picker, but it can get its image either from a file path through Glide
 * or, after toggleFirstImage, through ImageLoaderUtils. selectPosition marks the checked cell.
 * Tapping a picture moves the selection, redraws all rows and then reports the bound position to
 * OnItemClickListener.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class GroupDiscussCoverPhotossAdapter extends RecyclerView.Adapter {
    private Context context;
    private int selectPosition;
    //预置图片
    private List<Integer> coverPhoto;
    //图片列表
    private List<PicList.DataBean> list;
    private FirstItemClickListener listener;
    private String firstCoverFilePath;
    OnItemClickListener mOnItemClickListener;


    /**
     * The list is kept as given, and the row count equals its size. Entry 0 sits under the camera
     * cell, so its URL is never loaded.
     */
    public GroupDiscussCoverPhotossAdapter(int selectPosition, Context context,List<PicList.DataBean> list) {

        this.context=context;
        this.selectPosition=selectPosition;
        this.list=list;

    }

    public void setFirstItemClickListener(FirstItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType== DETAILED){
            View view = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_cover_photo,parent,false);
            holder = new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_cover_photo,parent,false);
            holder = new CameraViewHolder(view);
        }
        return holder;
    }
    /**
     * This is set only by toggleFirstImage. Once it is non-null it takes precedence over
     * firstCoverFilePath when the camera cell is drawn, even after a later toggleFirstCover.
     */
    private String firstloadImage=null;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (position==0){
            final CameraViewHolder cameraViewHolder = (CameraViewHolder) viewHolder;
            Glide.with(context).load(position==selectPosition?R.drawable.checkbox_yellow:R.drawable.checkbox_un).asBitmap().into(cameraViewHolder.checked);
            cameraViewHolder.cameraIcon.setVisibility(View.VISIBLE);
            if (firstCoverFilePath==null){
                cameraViewHolder.imageView.setBackgroundResource(R.drawable.shape_view_stroke);
            }else{
                // When firstloadImage is set, it is loaded through ImageLoaderUtils. A path set
                // only by toggleFirstCover goes through Glide, with the first preset cover as the
                // error image.
                if (firstloadImage==null){
                    Glide.with(context).load(firstCoverFilePath).asBitmap().error(R.mipmap.groupdiscuss_cover1).into(cameraViewHolder.imageView);
                }else{
                    ImageLoaderUtils.loadImage(context,firstloadImage,cameraViewHolder.imageView);
                }

                cameraViewHolder.checked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickOfOther(0);
                    }
                });
            }

            cameraViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.firstCoverItemClick();
                    }
                }
            });
        }else{
            // Row k shows list entry k's URL, with groupdiscuss_cover2 as the fallback image.
            final ViewHolder holder = (ViewHolder) viewHolder;
            Glide.with(context).load(position==selectPosition?R.drawable.checkbox_yellow:R.drawable.checkbox_un).asBitmap().into(holder.checked);
            holder.cameraIcon.setVisibility(View.GONE);
            // 加载图片
            ImageLoaderUtils.loadImage(context, list.get(position).getUrl(),holder.imageView,R.mipmap.groupdiscuss_cover2);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection uses the adapter position at tap time, but the listener
                    // receives the position captured at bind time. mOnItemClickListener is called
                    // without a null check, so it must be set before any picture row can be
                    // tapped.
                    int adapterPosition = holder.getAdapterPosition();
                    itemClickOfOther(adapterPosition);
                    mOnItemClickListener.onClick(position);
                }
            });
        }
    }

    private void itemClickOfOther(int position){
        // Re-selecting the current cell skips the full redraw.
        if (position!=selectPosition){
            selectPosition=position;
            notifyDataSetChanged();
        }
    }

    /**
     * This selects the camera cell and stores the path. firstloadImage is left alone, so a value
     * set earlier by toggleFirstImage still decides what the cell shows.
     */
    public void toggleFirstCover(String filePath){
        this.selectPosition=0;
        this.firstCoverFilePath = filePath;
        notifyDataSetChanged();
    }
    /**
     * Both fields get the same path, so the camera cell counts as filled, its checkbox gets a
     * click handler, and the image is loaded through ImageLoaderUtils.
     */
    public void toggleFirstImage(String filePath){
        this.selectPosition=0;
        this.firstloadImage=filePath;
        this.firstCoverFilePath = filePath;
        notifyDataSetChanged();
    }


    /**
     * No notify call is made, so the checkbox images change only at the next rebind.
     */
    public void setSelectPosition(int position){this.selectPosition=position;}

    /**
     * 获取被选中的位置
     */
    public int getSelectPosition(){
        return selectPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?CAMERA:DETAILED;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the camera cell.
        return list.size();
    }
    //拍照（相册也包含在内）
    private static final int CAMERA = 0;
    //详细信息
    private static final int DETAILED = 1;


    /**
     * 拍照（相册也在其内）
     */
    private static class CameraViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        private final ImageView checked;
        private final View cameraIcon;


        public CameraViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.image);
            checked=(ImageView)itemView.findViewById(R.id.check_box);
            cameraIcon=itemView.findViewById(R.id.camera_icon);
        }
    }

    /**
     * 列表图片
     */
    private static class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        private final ImageView checked;
        private final View cameraIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.image);
            checked=(ImageView)itemView.findViewById(R.id.check_box);
            cameraIcon=itemView.findViewById(R.id.camera_icon);
        }
    }


    public interface FirstItemClickListener{
        void firstCoverItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
       mOnItemClickListener=onItemClickListener;
    }

    public static interface OnItemClickListener{
        void onClick(int position);
    }



}
