/*
 * Turns workshop members into rows with avatar, nickname and completed class hours, plus a role
 * label chosen from member_role. For roles other than 3, 4 and 5, the row also fills in the
 * sign-in note, integer points, group name and class role. Each field's visibility is set on every
 * bind because holders are recycled. Tapping a row opens StudengDetailActivity with the member's
 * pkid and image URL plus the ifcan flag and pk_workshop passed at construction. addList appends
 * another page to the held list in place and redraws everything.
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

import java.math.BigDecimal;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.StudengDetail.StudengDetailActivity;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    private List<Members.DataBean> list;
    private Context context;
    /**
     * Only forwarded to the detail screen as the "quanxian" extra.
     */
    boolean ifcan;
    /**
     * Only forwarded to the detail screen as the "pk_workshop" extra.
     */
    int pk_workshop;

    public MemberAdapter(Context context, List<Members.DataBean> list,boolean ifcan,int pk_workshop) {
        this.context = context;
        this.list = list;
        this.ifcan=ifcan;
        this.pk_workshop=pk_workshop;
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
        // Class hours are rounded to two places by getDoubleString before display.
        holder.tv_classhour.setText("完成课时："+getDoubleString(list.get(position).getClass_hour()));

        // Roles 3, 4 and 5 hide sign-in, points, group and class role.
        if (list.get(position).getMember_role() == 3 || list.get(position).getMember_role() == 4 || list.get(position).getMember_role() == 5) {
            holder.tv_weiyuan.setVisibility(View.GONE);
            holder.tv_qiandao.setVisibility(View.GONE);
            holder.tv_jifen.setVisibility(View.GONE);
            holder.tv_groups.setVisibility(View.GONE);
        } else {
            // Members who have not signed in today get the "今日未签到" note; the rest hide it.
            if (!list.get(position).isIs_attend()) {
                holder.tv_qiandao.setVisibility(View.VISIBLE);
                holder.tv_qiandao.setText("今日未签到 ");
            } else {
                holder.tv_qiandao.setVisibility(View.GONE);
            }

            holder.tv_jifen.setVisibility(View.VISIBLE);
            holder.tv_groups.setVisibility(View.VISIBLE);
            // A pk_group of 0 means no group; the text is cleared so a recycled row does not keep
            // an earlier group name.
            if (list.get(position).getPk_group() != 0) {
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
            // The cast truncates points: 12.9 shows "积12分".
            holder.tv_jifen.setText("积" + (int) list.get(position).getPoint() + "分");
        }


        // Role 2 also gets a label here. A role outside 0 to 5 matches no branch and leaves the
        // label as the holder last had it.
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
        if (list.get(position).getMember_role() == 0 || list.get(position).getMember_role() == 1) {
            holder.types.setVisibility(View.GONE);
        }


        // Reads the list at tap time using the position captured at bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, StudengDetailActivity.class);
                it.putExtra("detailid",list.get(position).getPkid());
                it.putExtra("imgurl",list.get(position).getImg_url());
                it.putExtra("quanxian",ifcan);
                it.putExtra("pk_workshop",pk_workshop);

                context.startActivity(it);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Appends into the same list object given to the constructor, so the caller's list grows too,
     * then redraws every row.
     */
    public void addList(List<Members.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView tv_name;
        private final TextView tv_jifen;
        private final TextView tv_weiyuan;
        private final TextView tv_groups;
        private final TextView tv_qiandao;
        private final TextView types;
        private final View layout;
        private final TextView tv_classhour;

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
            tv_classhour= (TextView) itemView.findViewById(R.id.tv_classhour);
        }
    }

    /**
     * BigDecimal with HALF_UP to 2 places gives 3.456 → 3.46 before DoubleTrans formats it.
     */
    private String getDoubleString(double avg_socre) {
        double score = avg_socre;
        double rounded = new BigDecimal(score).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return DoubleTrans.doubleTrans(rounded);
    }
}
