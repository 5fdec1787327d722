/*
 * Lays out chat room members as cells whose height is a fifth of the screen width. Every position
 * except the last shows a member's avatar and nickname, and the last position is a fixed action
 * cell. Tapping that last cell opens ChooseUserActivity for a result with request code 200,
 * passing the room id given to the constructor; taps on member cells do nothing.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.app.Activity;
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
import net.renvonia.haoyixue.ecp.android.activity.ChooseUser.ChooseUserActivity;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_pic_five, parent, false);
        // The height is one fifth of the display width; for example, 216 px on a 1080 px wide
        // screen.
        v.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 5;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Member cells set visibility and text colour again because a recycled holder may last
        // have been the action cell.
        if (position != list.size() - 1) {
            holder.img.setVisibility(View.VISIBLE);
            holder.img_more.setVisibility(View.GONE);
            holder.name.setTextColor(context.getResources().getColor(R.color.black));

            holder.name.setText(list.get(position).getNickname());
            ImageLoaderUtils.loadCircleImageIntoCircle(context, list.get(position).getImg_url(), R.drawable.avartar_male_ss, holder.img);
        } else {
            holder.img.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);
            holder.name.setText("ceshi");
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the action cell reacts, and the check uses the list size at the time of the
                // click.
                if (position == list.size() - 1) {
                    Intent it = new Intent(context, ChooseUserActivity.class);
                    // pkid comes from the three-argument constructor; the one-argument constructor
                    // leaves it at 0.
                    it.putExtra("pk_chatroom", pkid);
                    ((Activity) context).startActivityForResult(it, 200);
                }

            }
        });

    }

    @Override
    public int getItemCount() {


        // The count includes the trailing action slot. The list has to be non-null, so with the
        // one-argument constructor update must run first.
        return list.size();
    }

    Context context;
    List<Members.DataBean> list;
    int pkid;


    public UsersAdapter(Context context) {
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView type, name;
        private View layout;
        private ImageView img_more;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.imgs);
            type = (TextView) itemView.findViewById(R.id.types);
            name = (TextView) itemView.findViewById(R.id.tv_names);
            img_more = (ImageView) itemView.findViewById(R.id.img_more);
            layout = itemView.findViewById(R.id.layoutpic);
        }
    }

    public UsersAdapter(Context context, List<Members.DataBean> list, int pkid) {
        this.context = context;
        this.list = list;
        this.pkid = pkid;
    }

    /**
     * Replaces only the list reference; the caller has to notify the adapter.
     */
    public void update(List<Members.DataBean> list) {
        this.list = list;
    }

    public List<Members.DataBean> getListts() {
        return list;
    }


}
