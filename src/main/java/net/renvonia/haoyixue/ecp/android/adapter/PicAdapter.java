/*
 * Shows chat members as avatar cells with a nickname and a role badge, and opens
 * StudengDetailActivity for the tapped member. Each cell's height comes from the screen width, and
 * the avatar is loaded as a circle with a default image. The click passes the member's id and
 * image URL, plus the permission flag, workshop, viewer id and begin time the adapter was built
 * with.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.StudengDetail.StudengDetailActivity;
import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    Context context;
    List<ClassManagent.DataBean.ChatMembersBeanX> list;
   boolean ifcan;
   int workshop;
   int mypkperson;
   long timeof_begin;

    /**
     * Leaves list null and the other fields at their defaults. getItemCount and binding both read
     * list, so this constructor alone does not give a usable adapter.
     */
    public PicAdapter(Context context) {
        this.context = context;
    }
    public PicAdapter(Context context, List<ClassManagent.DataBean.ChatMembersBeanX> list, boolean ifcan, int workshop, int mypkperson, long timeof_begin) {
        this.context = context;
        this.list = list;
        this.ifcan = ifcan;
        this.workshop = workshop;
        this.mypkperson = mypkperson;
        this.timeof_begin = timeof_begin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  v = LayoutInflater.from(context).inflate(R.layout.item_pic_five, parent, false);
        // Sets the height to a fifth of the screen width in pixels. For example, a screen 1080 px
        // wide gives cells 216 px tall.
        v.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 5;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PicAdapter.ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).getNickname());
        ImageLoaderUtils.loadCircleImageIntoCircle(context, list.get(position).getImg_url(),R.drawable.avartar_male_ss,holder.img);
        // 成员角色：2-机器人 3-讲师 4-群主 5-班主任，其余不显示标记
        if (list.get(position).getMember_role() == 5) {
            // Each badge branch sets VISIBLE explicitly because a recycled holder may have been
            // set to GONE by an earlier member that had no badge.
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setText("班主任");
        } else if (list.get(position).getMember_role() == 4) {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setText("群主");
        } else if (list.get(position).getMember_role() == 3) {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setText("讲师");
        } else if (list.get(position).getMember_role() == 2) {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setText("机器人");
        }
        else {
           holder.type.setVisibility(View.GONE);
        }
// The listener captures the position at bind time and reads the member from list when the click
// happens.
holder.layout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent it = new Intent(context, StudengDetailActivity.class);
        it.putExtra("detailid", list.get(position).getPkid());
        it.putExtra("imgurl",  list.get(position).getImg_url());
        // ifcan, workshop, mypkperson and timeof_begin are the same for every row. Only detailid
        // and imgurl vary per member.
        it.putExtra("quanxian",  ifcan);
        it.putExtra("pk_workshop",  workshop);
        it.putExtra("mypk_person",  mypkperson);
        it.putExtra("time",  timeof_begin);
        context.startActivity(it);
    }
});
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View layout;
        private ImageView img;
        private TextView type;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.imgs);
            type = (TextView) itemView.findViewById(R.id.types);
            name = (TextView) itemView.findViewById(R.id.tv_names);
            layout = itemView.findViewById(R.id.layoutpic);
        }
    }
}
