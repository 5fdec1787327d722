/*
 * Turns MembersUser entries into rows that reuse the group-member layout, showing avatar, nickname
 * and a role label, but no class hours. For roles other than 3, 4 and 5, the row also shows the
 * sign-in note, integer points, group name and class role. Each visibility is set on every bind to
 * undo the state of recycled holders. Tapping a row opens StudengDetailActivity with the member's
 * pkid, image URL, ifcan and workshop. The tap also passes the viewing person's id and
 * begainof_time, all taken at construction.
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
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class MembersUserAdapter extends RecyclerView.Adapter<MembersUserAdapter.ViewHolder> {
    private List<MembersUser.DataBean.MembersBean> list;
    private Context context;
    boolean ifcan;
    /**
     * workshop is sent as the "pk_workshop" extra and mypk_person under its own name; neither
     * affects binding.
     */
    int workshop,mypk_person;
    /**
     * Only forwarded to the detail screen as the "time" extra.
     */
    long begainof_time;

    public MembersUserAdapter(Context context, List<MembersUser.DataBean.MembersBean> list,boolean ifcan,int workshop,int mypk_person,long begainof_time) {
        this.context = context;
        this.list = list;
        this.ifcan=ifcan;
        this.workshop=workshop;
        this.mypk_person=mypk_person;
        this.begainof_time=begainof_time;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_s, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ImageLoaderUtils.loadCircleImageIntoCircle(context,list.get(position).getImg_url(),R.drawable.avartar_male_ss,holder.img);
        holder.tv_name.setText(list.get(position).getNickname());

        // Roles 3, 4 and 5 carry none of the member-only fields, so all four are hidden.
        if (list.get(position).getMember_role() == 3 || list.get(position).getMember_role() == 4 || list.get(position).getMember_role() == 5) {
            holder.tv_qiandao.setVisibility(View.GONE);
            holder.tv_jifen.setVisibility(View.GONE);
            holder.tv_groups.setVisibility(View.GONE);
            holder.tv_weiyuan.setVisibility(View.GONE);
        } else {
            // The note appears only for members not yet signed in today.
            if (!list.get(position).isIs_attend()) {
                holder.tv_qiandao.setVisibility(View.VISIBLE);
                holder.tv_qiandao.setText("今日未签到 ");
            } else {
                holder.tv_qiandao.setVisibility(View.GONE);
            }

            holder.tv_jifen.setVisibility(View.VISIBLE);
            holder.tv_groups.setVisibility(View.VISIBLE);
            // Unlike MemberAdapter, having a group is judged by a non-null groupname; the empty
            // text clears any name left by a recycled row.
            if (list.get(position).getGroupname() != null) {
                holder.tv_groups.setText(list.get(position).getGroupname());
            } else {
                holder.tv_groups.setText("");
            }
            if (list.get(position).getClass_role() != null) {
                holder.tv_weiyuan.setVisibility(View.VISIBLE);
                holder.tv_weiyuan.setText(list.get(position).getClass_role());
            } else {
                holder.tv_weiyuan.setVisibility(View.GONE);
            }
            // The int cast truncates points: 7.8 shows "积7分".
            holder.tv_jifen.setText("积" + (int) list.get(position).getPoint() + "分");
        }


        // Role 2 is labelled too; a role outside 0 to 5 leaves the label as the recycled holder
        // had it.
        if (list.get(position).getMember_role() == 5) {
            holder.types.setVisibility(View.VISIBLE);
            holder.types.setText("班主任");
        } else if (list.get(position).getMember_role() == 4) {
            holder.types.setVisibility(View.VISIBLE);
            holder.types.setText("群主");
        } else if (list.get(position).getMember_role() == 3) {
            holder.types.setVisibility(View.VISIBLE);
            holder.types.setText("讲师");
        } else if (list.get(position).getMember_role() == 2) {
            holder.types.setVisibility(View.VISIBLE);
            holder.types.setText("机器人");
        }
        // Roles 0 and 1 carry no label.
        if (list.get(position).getMember_role() == 0 || list.get(position).getMember_role() == 1) {
            holder.types.setVisibility(View.GONE);
        }


        // Besides the extras MemberAdapter sends, this also passes the viewer's person id and
        // begainof_time.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, StudengDetailActivity.class);

                it.putExtra("detailid",list.get(position).getPkid());
                it.putExtra("imgurl",list.get(position).getImg_url());
                it.putExtra("quanxian",ifcan);
                it.putExtra("pk_workshop",workshop);
                it.putExtra("mypk_person",mypk_person);
                it.putExtra("time",begainof_time);
                context.startActivity(it);
            }
        });


    }




    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The class-hour view in the shared layout is not looked up, so this adapter never writes it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView tv_name;
        private final TextView tv_jifen;
        private final TextView tv_weiyuan;
        private final TextView tv_groups;
        private final TextView tv_qiandao;
        private final TextView types;
        private final View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_names);
            tv_jifen = (TextView) itemView.findViewById(R.id.tv_jifen);
            tv_weiyuan = (TextView) itemView.findViewById(R.id.tv_weiyuan);
            tv_groups = (TextView) itemView.findViewById(R.id.tv_groups);
            tv_qiandao = (TextView) itemView.findViewById(R.id.tv_qiandao);
            types = (TextView) itemView.findViewById(R.id.typess);
            layout = itemView.findViewById(R.id.relative_layout);
        }
    }
}
