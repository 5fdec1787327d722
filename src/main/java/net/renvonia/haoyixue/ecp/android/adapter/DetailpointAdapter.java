/*
 * Lists the point records of one student. Each row shows the item name, or "积分项目" when the name is
 * null, with the item value in brackets when it is non-zero, plus the points as a whole number.
 * When ifcan is true, tapping a row opens InsterUserPointActivity with the record's fields as
 * extras, "xiugai" set to 1 and the person's pk; when it is false, taps do nothing and the points
 * text loses its drawables. Long presses are consumed on every row.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.InserUserPoint.InsterUserPointActivity;
import net.renvonia.haoyixue.ecp.android.bean.StudentDetail;

public class DetailpointAdapter  extends RecyclerView.Adapter<DetailpointAdapter.ViewHolder>{
   Context context;
    List<StudentDetail.DataBean.PointsBean> list;
    boolean  ifcan;
    int pk_person;

    /**
     * Sets only the context: list stays null and ifcan false, while getItemCount reads
     * list.size().
     */
    public DetailpointAdapter(Context context) {
        this.context = context;
    }

    public DetailpointAdapter(Context context, List<StudentDetail.DataBean.PointsBean> list,boolean ifcan,int pk_person) {
        this.context = context;
        this.list = list;
        this.ifcan=ifcan;
        this.pk_person=pk_person;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_jifen, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position ) {

        // For example, name "A" with value 3 shows "A[3]", and a null name with value 0 shows
        // "积分项目".
        if(list.get(position).getItem_name()!=null){
            if(list.get(position).getItem_value()!=0){
                holder.tv_campname.setText(list.get(position).getItem_name()+"["+list.get(position).getItem_value()+"]");
            }else {
                holder.tv_campname.setText(list.get(position).getItem_name());
            }

        }else {
            if(list.get(position).getItem_value()!=0){
                holder.tv_campname.setText("积分项目"+"["+list.get(position).getItem_value()+"]");
            }else {
                holder.tv_campname.setText("积分项目");
            }
        }
        // The int cast drops any fraction before "分" is appended.
        holder.tv_point.setText((int)list.get(position).getPoint()+"分");



        // The drawables are cleared only when editing is not allowed. ifcan is fixed per adapter,
        // so recycled rows never need them restored.
        if(!ifcan){
            holder.tv_point.setCompoundDrawables(null,null,null,null);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ifcan){
                    // "id" carries the record's pkid, while "pkid" carries the person's pk_person.
                    Intent it = new Intent(context, InsterUserPointActivity.class);
                    it.putExtra("xiugai",1);
                    it.putExtra("id",list.get(position).getPkid());
                    it.putExtra("time",list.get(position).getCreateon());
                    it.putExtra("itemname",list.get(position).getItem_name());
                    it.putExtra("pkid",pk_person);
                    it.putExtra("item_value",list.get(position).getItem_value());
                    it.putExtra("point",list.get(position).getPoint());
                    context.startActivity(it);
                }

            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it triggers no further handling.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_point, tv_campname;
        private View line,layout;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_point = itemView.findViewById(R.id.tv_jifen);
            tv_campname = itemView.findViewById(R.id.tv_campname);
            line=itemView.findViewById(R.id.view_line);
            layout=itemView.findViewById(R.id.relative_layouts);
        }
    }
}
