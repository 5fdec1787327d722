/*
 * Binds live-broadcast entries into RecyclerView rows. onCreateViewHolder inflates a row layout
 * and caches its child views in ViewHolder, and onBindViewHolder fills those views from the entry
 * at the given position. The left status label is picked by comparing the entry's start and end
 * times with the current clock. Row taps are handed to the OnLiveItemClick listener, which is
 * expected to be set through setOnLiveItemClick before any row is tapped.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeLive;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class HomeTypeLiveAdapter extends RecyclerView.Adapter<HomeTypeLiveAdapter.ViewHolder> {

    /**
     * The caller's list reference is kept, not copied, so getItemCount and every bind read
     * whatever that list holds at the time.
     */
    private List<HomeTypeLive> train;

    private Context context;

    private OnLiveItemClick onLiveItemClick;

    public HomeTypeLiveAdapter(Context context, List<HomeTypeLive> train) {
        this.context = context;
        this.train = train;
    }

    public void setOnLiveItemClick(OnLiveItemClick onLiveItemClick) {
        this.onLiveItemClick = onLiveItemClick;
    }

    @Override
    public HomeTypeLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_livebroadcast, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeTypeLiveAdapter.ViewHolder holder, final int position) {
        final HomeTypeLive workshops = train.get(position);
        holder.tv_course_name.setText(workshops.getTitle());

        // This row type never shows the right label, the notice count or the sign text, so each
        // bind hides them.
        holder.rightLabel.setVisibility(View.GONE);

        holder.tv_notice_count.setVisibility(View.GONE);

        holder.tv_time.setVisibility(View.VISIBLE);
        // The start time, a long, is formatted by StringUtil.getTimeWithlong for display. The same
        // value also drives the status test below.
        holder.tv_time.setText(StringUtil.getTimeWithlong(workshops.getStart_datetime()));

        ImageLoaderUtils.loadImage(context,workshops.getCover_img(),holder.img, R.drawable.default_cover);

        // The first matching test wins, in this order. A start still ahead means not started
        // (green). Otherwise an end still ahead means live (blue). Otherwise a playback flag with
        // a non-null, non-empty URL means replay (blue). Anything else means ended (green).
        // Example: a start one hour ago and an end one hour from now give the live label. Each
        // label text is stacked one character per line.
        if (workshops.getStart_datetime() > System.currentTimeMillis()) {
            holder.leftLabel.setText("未\n开\n始");
            holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_green));

        } else if (workshops.getEnd_datetime() > System.currentTimeMillis()) {
            holder.leftLabel.setText("直\n播\n中");
            holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_blue));

        } else if(workshops.isPlayback() && workshops.getPlayback_url() != null && !workshops.getPlayback_url().equals("")) {
            holder.leftLabel.setText("回\n放");
            holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_blue));
        } else {
            holder.leftLabel.setText("已\n结\n束");
            holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_green));
        }


        holder.tv_sign.setVisibility(View.GONE);
        holder.tv_sign.setText("");

        // Shows the maximum number of participants, turned into a string by concatenating it with
        // an empty string.
        holder.tv_count.setText(workshops.getMax_person_number() + "");

        // position is captured when the row is bound. A tap therefore looks up whichever entry
        // sits at that index of the list when the tap happens.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLiveItemClick.onclick(train.get(position));
            }
        });

        // Hides the divider for the last row and shows it on every other row, so a recycled holder
        // that was once last gets its line back.
        if (position == train.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return train.size();
    }

    /**
     * Looks up the row's child views once for each inflated layout, so later binds reuse them
     * without searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View line;
        private final View layout;
        private final TextView tv_course_name;
        private final TextView tv_note;
        private final LabelTriangleView leftLabel;
        private final LabelTriangleView rightLabel;
        private final TextView tv_notice_count;
        private final TextView tv_time;
        private final ImageView img;
        private final TextView tv_sign;
        private final TextView tv_count;


        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.image);
            layout = itemView.findViewById(R.id.layout);

            leftLabel = (LabelTriangleView) itemView.findViewById(R.id.label_left);

            rightLabel = (LabelTriangleView) itemView.findViewById(R.id.label_right);

            tv_course_name = (TextView) itemView.findViewById(R.id.name);
            tv_notice_count = (TextView) itemView.findViewById(R.id.notice);
            tv_sign = (TextView) itemView.findViewById(R.id.not_sign_in);
            tv_note = (TextView) itemView.findViewById(R.id.example);
            tv_time = (TextView) itemView.findViewById(R.id.time);
            tv_count = (TextView) itemView.findViewById(R.id.tv_counts);
            line = itemView.findViewById(R.id.line);

        }
    }

    /**
     * Callback for row taps. It receives the entry found at the row's bound position.
     */
    public interface OnLiveItemClick {
        void onclick(HomeTypeLive item);
    }

}
