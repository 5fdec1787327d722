/*
 * Binds a list of chat group beans to RecyclerView rows and turns a tap on a row into a launch of
 * GroupActivity. The constructor keeps a reference to the list along with five values that every
 * row shares. onCreateViewHolder inflates item_class_group, and ViewHolder looks up the row's
 * views once. onBindViewHolder fills in the points, the info hint and the name, then attaches a
 * click handler that packs the row's bean fields and the shared values into Intent extras.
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
import net.renvonia.haoyixue.ecp.android.activity.Group.GroupActivity;
import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;

/**
 * RecyclerView adapter listing chat groups; tapping a row opens GroupActivity for that group with
 * the chat room id, the ifcan flag and the class's workshop, the user's person and the class start
 * passed through unchanged.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    Context context;
    List<ClassManagent.DataBean.ChatGroupsBean> list;
    /**
     * These values go unchanged into every row's Intent; the adapter does not read or modify them
     * anywhere else.
     */
    boolean ifcan;
    int chatid;
    int workshop;
    int mypkperson;
    long timeof_begin;

    public GroupAdapter(Context context, List<ClassManagent.DataBean.ChatGroupsBean> list, int chatid, boolean ifcan, int workshop, int mypkperson, long timeof_begin) {
        this.context = context;
        this.list = list;
        this.chatid=chatid;
        this.ifcan=ifcan;
        this.workshop = workshop;
        this.mypkperson = mypkperson;
        this.timeof_begin = timeof_begin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View views = LayoutInflater.from(context).inflate(R.layout.item_class_group, parent, false);
        return new ViewHolder(views);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The point value is cast to int before it is shown between 积 and 分, and the same int is
        // sent as the grouppoints extra.
        holder.tv_jifen.setText("积" + (int)list.get(position).getGroup_point() + "分");
        // Group info is set as a hint, so it is visible only while the TextView has no text.
        holder.tv_message.setHint(list.get(position).getGourp_info());
        holder.tv_group.setText(list.get(position).getGroupname());
        // Only the last row hides its divider. The else branch is needed because a recycled holder
        // may have been the last row earlier and would still have its divider hidden.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, so the extras describe
                // the row as it was at bind time.
                Intent it=new Intent(context, GroupActivity.class);
                it.putExtra("pk_chatroom",chatid);
                it.putExtra("pk_group",list.get(position).getPkid());
                it.putExtra("groupname",list.get(position).getGroupname());
                it.putExtra("quanxian",ifcan);
                it.putExtra("grouppoints",(int)list.get(position).getGroup_point());
                it.putExtra("position",position);
                it.putExtra("pk_workshop",workshop);
                it.putExtra("mypk_person",mypkperson);
                it.putExtra("time",timeof_begin);
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the list directly, so any change made to the list elsewhere must be
        // followed by a notify call to keep rows in step.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View layout;
        private TextView tv_message;
        private TextView tv_group;
        private TextView tv_jifen;
        private View line;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_group = (TextView) itemView.findViewById(R.id.groupss);
            tv_message = (TextView) itemView.findViewById(R.id.tv_messagess);
            tv_jifen = (TextView) itemView.findViewById(R.id.tv_jifen);
            layout = itemView.findViewById(R.id.grouplayout);
            line = itemView.findViewById(R.id.lines);

        }
    }
}
