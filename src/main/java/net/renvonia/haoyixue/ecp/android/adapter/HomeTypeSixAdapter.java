/*
 * Binds workshop entries (HomeTypeSix) into rows. Each row shows a title, a cover, a status label
 * picked from a numeric status code, an optional own-workshop label and a sign-in hint. When a
 * chat room is attached, the row also shows the room's last message, unread notice count and last
 * message time. Tapping the notice count opens NoticeActivity for that chat room. Tapping the row
 * opens ChatActivity only for the user's own workshops that have a chat room. addList appends to
 * the shared list and refreshes every row.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.Chat.ChatActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeActivity;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeSix;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class HomeTypeSixAdapter extends RecyclerView.Adapter<HomeTypeSixAdapter.ViewHolder> {

    /**
     * The caller's list reference is stored as is, so addList grows that same list.
     */
    private List<HomeTypeSix> train;

    private Context context;


    public HomeTypeSixAdapter(Context context, List<HomeTypeSix> train) {
        this.context = context;
        this.train = train;
    }

    @Override
    public HomeTypeSixAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_type_six, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeTypeSixAdapter.ViewHolder holder, final int position) {
        final HomeTypeSix workshops = train.get(position);
        holder.tv_course_name.setText(workshops.getTitle());

        // The own-workshop label appears only when isIs_mine is true, drawn in c4_7.
        if (workshops.isIs_mine()) {
            holder.rightLabel.setVisibility(View.VISIBLE);
            holder.rightLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.c4_7));
            holder.rightLabel.setText("我\n的");
        } else {
            holder.rightLabel.setVisibility(View.GONE);
        }
        // With a chat room, the note shows its last message. The notice count appears only for a
        // non-zero unread count; for example, 3 gives the count followed by the unread-notices
        // suffix. A last message time of 0 leaves the time text empty instead of showing the
        // formatted value.
        if (workshops.getChatRoom() != null) {
            final HomeTypeSix.ChatRoomBean chatroom = workshops.getChatRoom();
            holder.tv_note.setText(chatroom.getLast_message());
            Log.e("count", chatroom.getUnread_notice_count() + "---------");
            if (chatroom.getUnread_notice_count() == 0) {
                holder.tv_notice_count.setVisibility(View.GONE);
            } else {
                holder.tv_notice_count.setVisibility(View.VISIBLE);
                String newsCount = chatroom.getUnread_notice_count() + "条通知未读";
                holder.tv_notice_count.setText(newsCount);
            }
            holder.tv_time.setVisibility(View.VISIBLE);
            String timess = StringUtil.getTimeWithlong(chatroom.getLast_message_time());
            if (chatroom.getLast_message_time() != 0) {
                holder.tv_time.setText(timess);
            } else {
                holder.tv_time.setText("");
            }
        } else {
            // Without a chat room, the notice count, the time and the own-workshop label are
            // hidden and the note is cleared. This overrides the own-label choice made above.
            holder.tv_notice_count.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.rightLabel.setVisibility(View.GONE);
            holder.tv_note.setText("");

        }

        ImageLoaderUtils.loadImage(context,workshops.getImg_url(),holder.img, R.drawable.default_cover);
        // Status codes 0 to 4 map to not started (green), then signing up, sign-up closed, in
        // progress and ended, the last four in blue. Code 3 sets only the text and keeps the
        // label's current background. A code outside 0 to 4 changes nothing on the label.
        switch (workshops.getStatus()) {
            case 0:
                holder.leftLabel.setText("未\n开\n始");
                holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_green));
                break;
            case 1:
                holder.leftLabel.setText("报\n名\n中");
                holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_blue));
                break;
            case 2:
                holder.leftLabel.setText("报\n名\n结\n束");
                holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_blue));
                break;
            case 3:
                holder.leftLabel.setText("进\n行\n中");
                break;
            case 4:
                holder.leftLabel.setText("已\n结\n束");
                holder.leftLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.chat_type_blue));
                break;

        }


        // When isSignined is true, the row shows the not-signed-in text. Otherwise that text is
        // hidden and cleared.
        if (workshops.isSignined()) {
            holder.tv_sign.setVisibility(View.VISIBLE);
            holder.tv_sign.setText("未签到");

        } else {
            holder.tv_sign.setVisibility(View.GONE);
            holder.tv_sign.setText("");
        }

        holder.tv_notice_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, NoticeActivity.class);
                // Reads the chat room's pkid when the tap happens. The notice count is only made
                // visible inside the chat-room branch above.
                it.putExtra("pk_chatroom", workshops.getChatRoom().getPkid());
                context.startActivity(it);
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows that have a chat room and belong to the user open the chat; taps on
                // other rows do nothing. The intent carries the workshop pkid, the chat room pkid,
                // the title and a reg text chosen by isSignined.
                if(workshops.getChatRoom() != null && workshops.isIs_mine()) {
                    Intent it = new Intent(context, ChatActivity.class);
                    it.putExtra("pkid", workshops.getPkid());
                    it.putExtra("chatroom", workshops.getChatRoom().getPkid());
                    it.putExtra("title", workshops.getTitle());
                    if (workshops.isSignined()) {
                        it.putExtra("reg", "未签到");
                    } else {
                        it.putExtra("reg", "签到");
                    }
                    context.startActivity(it);
                }
            }
        });

        // Hides the divider on the last row and shows it on every other row.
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
     * Appends in place and then calls notifyDataSetChanged, so every visible row is rebound, not
     * just the new ones.
     */
    public void addList(List<HomeTypeSix> addlist) {
        train.addAll(addlist);
        notifyDataSetChanged();
    }

    /**
     * Row views are found once for each inflated layout and reused on every bind.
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
            line = itemView.findViewById(R.id.line);

        }
    }

}
