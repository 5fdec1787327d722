/*
 * Supplies the cover choices for a group discussion. Position 0 is a cell for a user-picked photo,
 * and positions 1 to 16 show the preset cover drawables. selectPosition marks which cell shows the
 * yellow checkbox. Tapping a preset cell, or the checkbox of a filled photo cell, moves the
 * selection and redraws every row. Tapping the photo cell's image only calls
 * FirstItemClickListener, while toggleFirstCover stores a file path for that cell and selects it.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;

public class GroupDiscussCoverPhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private int selectPosition;

    private List<Integer> coverPhoto;
    private FirstItemClickListener listener;
    private String firstCoverFilePath;


    public void setFirstItemClickListener(FirstItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * selectPosition sets the cell that starts out checked: 0 for the photo cell, or k for preset
     * cover k.
     */
    public GroupDiscussCoverPhotoAdapter(int selectPosition,Context context){
        this.context=context;
        this.selectPosition=selectPosition;
        addPhoto();
    }

    private void addPhoto() {
        coverPhoto = new ArrayList<>(17);
        // The null placeholder keeps list index equal to adapter position, so getItemCount
        // includes the photo cell and position k loads groupdiscuss_cover k.
        coverPhoto.add(null);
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both view types inflate the same layout; the type only decides which holder class wraps
        // it, and onBindViewHolder casts by position to match.
        if (viewType== DETAILED){
            View view = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_cover_photo,parent,false);
            holder = new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.item_groupdiscuss_cover_photo,parent,false);
            holder = new CameraViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (position==0) {
            final CameraViewHolder cameraViewHolder = (CameraViewHolder) viewHolder;
            // The checkbox image reflects the current selection. Every selection change calls
            // notifyDataSetChanged, so each cell rebinds and redraws its checkbox.
            Glide.with(context).load(position==selectPosition?R.drawable.checkbox_yellow:R.drawable.checkbox_un).asBitmap().into(cameraViewHolder.checked);
            cameraViewHolder.cameraIcon.setVisibility(View.VISIBLE);
            // With no file path, the cell shows only a stroke outline, and its checkbox gets no
            // click handler of its own.
            if (firstCoverFilePath==null){
                cameraViewHolder.imageView.setBackgroundResource(R.drawable.shape_view_stroke);
            }else{
                // If the file fails to load, Glide shows the first preset cover instead.
                Glide.with(context).load(firstCoverFilePath).asBitmap().error(R.mipmap.groupdiscuss_cover1).into(cameraViewHolder.imageView);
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
            final ViewHolder holder = (ViewHolder) viewHolder;
            Glide.with(context).load(position==selectPosition?R.drawable.checkbox_yellow:R.drawable.checkbox_un).asBitmap().into(holder.checked);
            holder.cameraIcon.setVisibility(View.GONE);
            Glide.with(context).load(coverPhoto.get(position)).asBitmap().into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at tap time rather than captured at
                    // bind time, so it follows the holder if it has been rebound.
                    int adapterPosition = holder.getAdapterPosition();
                    itemClickOfOther(adapterPosition);
                }
            });
        }
    }

    private void itemClickOfOther(int position){
        // Tapping the cell that is already selected does nothing, which avoids a full redraw.
        if (position!=selectPosition){
            selectPosition=position;
            notifyDataSetChanged();
        }
    }

    public void toggleFirstCover(String filePath){
        // The selection is forced to 0 along with the new path. For example, with cover 5
        // selected, toggleFirstCover(path) makes getSelectPosition return 0.
        this.selectPosition=0;
        this.firstCoverFilePath = filePath;
        notifyDataSetChanged();
    }
    /**
     * 获取被选中的位置
     */
    public int getSelectPosition(){
        // 0 means the user's photo; 1 to 16 mean the preset cover of that number.
        return selectPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?CAMERA:DETAILED;
    }

    @Override
    public int getItemCount() {
        return coverPhoto.size();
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
     * 预置封面图片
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

}
