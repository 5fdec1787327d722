/*
 * Shows a list of class names and marks the current class, the one whose pkid equals currentid,
 * with a check image. Tapping any other row reports that row's pkid and title to the hosting
 * UpdateclassNameActivity, makes that row current and redraws every row so the check moves. The
 * context passed in must be that activity, because the click handler casts to it.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.updateclassname.UpdateclassNameActivity;
import net.renvonia.haoyixue.ecp.android.bean.ClassListName;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {

    Context context;
    List<ClassListName.DataBean.RecordListBean> list ;

    /**
     * pkid picks the class that starts with the check mark.
     */
    public ClassListAdapter(Context context, List<ClassListName.DataBean.RecordListBean> list,int pkid) {
        this.context = context;
        this.list = list;
        this.currentid =pkid;
    }

    @Override
    public ClassListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_update_classname, parent, false);
        return new ClassListAdapter.ViewHolder(view);
    }

    /**
     * Shared by every bind and changed by clicks, so it always names the single checked row.
     */
    int currentid;
    @Override
    public void onBindViewHolder(final ClassListAdapter.ViewHolder holder, final int position) {

        holder.itemClassname.setText(list.get(position).getTitle());
        // Both branches set visibility and listener, because a recycled holder may still carry the
        // state of another row.
        if( list.get(position).getPkid()==currentid){
            holder.imgCheck.setVisibility(View.VISIBLE);
            // The current row gets no listener, so tapping it again does nothing.
            holder.item_layout.setOnClickListener(null);
        }else {
            holder.imgCheck.setVisibility(View.GONE);
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UpdateclassNameActivity) context).updateClass(list.get(position).getPkid(),list.get(position).getTitle());
                    // Set after the activity is told, then notifyDataSetChanged rebinds all rows.
                    // For example, with currentid 3, tapping the row with pkid 5 checks that row,
                    // unchecks row 3 and makes row 3 tappable.
                    currentid= list.get(position).getPkid();
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_classname)
        TextView itemClassname;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.item_layout)
        View item_layout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
