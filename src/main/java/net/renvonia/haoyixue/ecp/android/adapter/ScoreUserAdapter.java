/*
 * Shows the chosen students for a score message, each cell with a round avatar and a name, and the
 * final cell acts as a button that opens the student chooser. The list belongs to the caller:
 * update swaps it in, and getListts hands back the same list. A tap on the final cell starts
 * ChooseUserScoreActivity for a result, so the result comes back to the hosting Activity under
 * request code 200.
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
import net.renvonia.haoyixue.ecp.android.activity.insertscoreuser.ChooseUserScoreActivity;
import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

/**
 * 用户选择 成绩发送 adapter
 */

public class ScoreUserAdapter extends RecyclerView.Adapter<ScoreUserAdapter.ViewHolder> {
    Context context;
    /**
     * Chat room key passed to the chooser as the pk_chatroom extra; it stays 0 when the
     * one-argument constructor is used.
     */
    int pkid;
    List<ChooseScoreStudent.DataBean.RecordListBean> list;
    /**
     * Leaves list null, so a list must be supplied through update before the RecyclerView asks for
     * the item count.
     */
    public ScoreUserAdapter(Context context) {
        this.context = context;
    }

    public ScoreUserAdapter(Context context, List<ChooseScoreStudent.DataBean.RecordListBean> lists,int pkid) {
        this.context = context;
        this.list = lists;
        this.pkid=pkid;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.item_pic_five, parent, false);
        // Sets the row height to one fifth of the screen width in pixels; on a 1080-pixel-wide
        // screen each item is 216 pixels tall.
        v.getLayoutParams().height=context.getResources().getDisplayMetrics().widthPixels/5;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // the last item is the "more" entry that opens the user chooser
        if (position != list.size() - 1) {
            // Regular cells show the avatar, hide the more icon and use black text. Every one of
            // these is set again on each bind because a holder can be reused for either kind of
            // cell.
            holder.img.setVisibility(View.VISIBLE);
            holder.img_more.setVisibility(View.GONE);
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
            holder.name.setText(list.get(position).getPsnname());
            // Loads the avatar URL cropped to a circle, with the male avatar drawable as the
            // fallback.
            ImageLoaderUtils.loadCircleImageIntoCircle(context,list.get(position).getImg_url(), R.drawable.avartar_male_ss, holder.img);
        } else {
            // The name and image of the final list element are never shown, so the list is
            // expected to end with a placeholder entry; its label is drawn in white.
            holder.img.setVisibility(View.GONE);
            holder.img_more.setVisibility(View.VISIBLE);
            holder.name.setText("ceshi");
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so only the cell bound as the last
                // one reacts and other cells ignore taps.
                if (position == list.size() - 1) {
                    // context must be an Activity, because it is cast in order to start the
                    // chooser for a result.
                    Intent it = new Intent(context, ChooseUserScoreActivity.class);
                    it.putExtra("pk_chatroom", pkid);
                    ((Activity) context).startActivityForResult(it, 200);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView img_more;
        private TextView type;
        private TextView name;
        private View layout;


        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imgs);
            type = itemView.findViewById(R.id.types);
            name = itemView.findViewById(R.id.tv_names);
            layout = itemView.findViewById(R.id.layoutpic);
            img_more=itemView.findViewById(R.id.img_more);


        }
    }
/**
 * Replaces the list reference without calling a notify method, so the view refreshes only when the
 * caller triggers one.
 */
public void update(List<ChooseScoreStudent.DataBean.RecordListBean> list){
    this.list = list;

}

    public List<ChooseScoreStudent.DataBean.RecordListBean> getListts() {
        return list;
    }
}
