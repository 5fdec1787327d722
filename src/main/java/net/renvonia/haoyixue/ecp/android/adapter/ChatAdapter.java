/*
 * Binds a list of chat messages to a RecyclerView. Messages whose author id equals the stored
 * personal id use the right-hand layout, and all others use the left-hand layout. getItemViewType
 * picks the side, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it
 * by message type: image, video, survey or emoji text. Click handlers open a large photo, start
 * video playback through the hosting ChatActivity, or open the survey screen, so the context
 * passed in must be a ChatActivity. The message list is shared with the caller, who grows it
 * through addMoreMessage and updateMessage and then has to notify the adapter.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.Chat.ChatActivity;
import net.renvonia.haoyixue.ecp.android.activity.PhotoLargeActivity;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.bean.Message;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.MyVideoThumbLoader;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int rightViewType = 1;
    /**
     * Used for inflating, image loading and reading the stored personal id; the video and photo
     * click handlers cast it to ChatActivity.
     */
    private Context context;
    /**
     * Held by reference and not copied: the caller's list, getMessage and both add methods all act
     * on this same object, so positions match what the RecyclerView shows only after a notify
     * call.
     */
    private List<Message.MessageData.MessagesBean> message;

    public ChatAdapter(Context context, List<Message.MessageData.MessagesBean> message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_right, parent, false);
            holder = new RightViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_left, parent, false);
            holder = new LeftViewHolder(view);

        }
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Recomputed here so the cast below matches the holder that onCreateViewHolder made; 0
        // means the left layout.
        final int viewType = getItemViewType(position);
        // Declared final so the click listeners below capture this row's message rather than
        // whatever the holder shows later.
        final Message.MessageData.MessagesBean messagess = message.get(position);
        if (viewType == 0) {
            //  左侧
            LeftViewHolder viewHolder = (LeftViewHolder) holder;
            viewHolder.messges.setText(messagess.getStr_content());
            viewHolder.tv_name.setText(messagess.getAuthor_nick());
            //member_role 角色int（ 2机器人 3讲师 4群主 5班主任）
            if (messagess.getMember_role() == 5) {
                viewHolder.type.setVisibility(View.VISIBLE);
                viewHolder.type.setText("班主任");
            } else if (messagess.getMember_role() == 4) {
                viewHolder.type.setVisibility(View.VISIBLE);
                viewHolder.type.setText("群主");
            } else if (messagess.getMember_role() == 3) {
                viewHolder.type.setVisibility(View.VISIBLE);
                viewHolder.type.setText("讲师");
            } else if (messagess.getMember_role() == 2) {
                viewHolder.type.setVisibility(View.VISIBLE);
                viewHolder.type.setText("机器人");
            } else {
                // Any other role, including ordinary members, hides the label so a recycled row
                // does not keep an old title.
                viewHolder.type.setVisibility(View.GONE);
            }

            ImageLoaderUtils.loadCircleImageIntoCircle(context, messagess.getSender_thumb_url(), R.drawable.avartar_male_ss, viewHolder.img);
            // Only messages flagged with splittime 1 show a timestamp. The text is cleared
            // otherwise so a recycled row drops the old time.
            if (messagess.getSplittime() == 1) {
                String timess = StringUtil.getTimeWithlongs(messagess.getCreateon());
                viewHolder.tv_times.setText(timess);
            } else {
                viewHolder.tv_times.setText("");
            }

            // Type 1 is an image: only the picture view is shown, and a small version of
            // url_content is loaded with default_cover passed to the loader.
            if (messagess.getMessage_type() == 1) {
                viewHolder.messges.setVisibility(View.GONE);
                viewHolder.message_img.setVisibility(View.VISIBLE);
                viewHolder.img_play.setVisibility(View.GONE);
                viewHolder.video_message.setVisibility(View.GONE);
                viewHolder.linear_survey.setVisibility(View.GONE);
                ImageLoaderUtils.loadImagesmall(context, messagess.getUrl_content(), viewHolder.message_img, R.drawable.default_cover);
            } else if (messagess.getMessage_type() == 2) {
                viewHolder.messges.setVisibility(View.GONE);
                viewHolder.message_img.setVisibility(View.GONE);
                viewHolder.img_play.setVisibility(View.VISIBLE);
                viewHolder.video_message.setVisibility(View.VISIBLE);
                viewHolder.linear_survey.setVisibility(View.GONE);
                // The URL is stored as the view's tag before the loader receives the same view.
                viewHolder.video_message.setTag(messagess.getUrl_content());
                MyVideoThumbLoader myVideoThumbLoader = new MyVideoThumbLoader() ;
                myVideoThumbLoader.showThumbByAsynctack(messagess.getUrl_content(), viewHolder.video_message);

            } else if (messagess.getMessage_type() == 5) {
                viewHolder.messges.setVisibility(View.GONE);
                viewHolder.message_img.setVisibility(View.GONE);
                viewHolder.img_play.setVisibility(View.GONE);
                viewHolder.video_message.setVisibility(View.GONE);
                viewHolder.linear_survey.setVisibility(View.VISIBLE);
                viewHolder.tv_survey.setText(messagess.getStr_content());
            } else {
                viewHolder.messges.setVisibility(View.VISIBLE);
                viewHolder.message_img.setVisibility(View.GONE);
                viewHolder.img_play.setVisibility(View.GONE);
                viewHolder.video_message.setVisibility(View.GONE);
                viewHolder.linear_survey.setVisibility(View.GONE);
                try {
                    ChatActivity.handlerEmojiText(viewHolder.messges, messagess.getStr_content(), context);
                } catch (Exception e) {

                }
            }
            // The play icon is visible only for type 2. A null URL makes the tap do nothing;
            // otherwise preparePlayVideo on the hosting ChatActivity receives the URL and 0.
            viewHolder.img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (messagess.getUrl_content() != null) {
                        ((ChatActivity) context).preparePlayVideo(messagess.getUrl_content(),0);
                    }
                }
            });
            // Set for every row but acts only on image messages: it opens PhotoLargeActivity with
            // the URL under the key img and no transition animation.
            viewHolder.message_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (messagess.getMessage_type() == 1) {
                        Intent it = new Intent(context, PhotoLargeActivity.class);
                        it.putExtra("img", messagess.getUrl_content());
                        context.startActivity(it);
                        ((ChatActivity) context).overridePendingTransition(0,0);
                    }

                }
            });
            // Opens QuestionSearchActivity for this survey, with refid as exam_id, str_content as
            // exam_name, exam_status 0, exam_type 1 and an empty exam_tishi.
            viewHolder.linear_survey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, QuestionSearchActivity.class);
                    it.putExtra("exam_status", 0);
                    it.putExtra("exam_name", messagess.getStr_content());
                    it.putExtra("exam_tishi", "");
                    it.putExtra("exam_id", messagess.getRefid());
                    it.putExtra("exam_type", 1);
                    context.startActivity(it);
                }
            });
        } else {

            // Right-hand rows are the user's own messages and have no name or role label; the
            // remaining steps match the left branch.
            RightViewHolder viewHolder = (RightViewHolder) holder;
            viewHolder.messges.setText(messagess.getStr_content());
            ImageLoaderUtils.loadCircleImageIntoCircle(context, messagess.getSender_thumb_url(), R.drawable.avartar_male_ss, viewHolder.img);
            if (messagess.getSplittime() == 1) {
                String timess = StringUtil.getTimeWithlongs(messagess.getCreateon());
                // The elapsed days are only logged, and the shown text is still timess. For
                // example, a message created 36 hours ago gives 129600000 ms, and integer division
                // by 86400000 gives 1.
                long times = System.currentTimeMillis() - messagess.getCreateon();
                long timessss = times / (24 * 60 * 60 * 1000);
                Log.e("times", timessss + "------times");
                viewHolder.tv_times.setText(timess);
            } else {
                viewHolder.tv_times.setText("");
            }
            // The type handling below follows the same four cases as the left branch: 1 image, 2
            // video, 5 survey, anything else text.
            if (messagess.getMessage_type() == 1) {
                viewHolder.messges.setVisibility(View.GONE);
                viewHolder.message_img.setVisibility(View.VISIBLE);
                viewHolder.img_play.setVisibility(View.GONE);
                viewHolder.video_message.setVisibility(View.GONE);
                viewHolder.linear_survey.setVisibility(View.GONE);

                ImageLoaderUtils.loadImagesmall(context, messagess.getUrl_content(), viewHolder.message_img, R.drawable.default_cover);
            } else if (messagess.getMessage_type() == 2) {
                viewHolder.messges.setVisibility(View.GONE);
                viewHolder.message_img.setVisibility(View.GONE);
                viewHolder.img_play.setVisibility(View.VISIBLE);
                viewHolder.video_message.setVisibility(View.VISIBLE);
                viewHolder.linear_survey.setVisibility(View.GONE);

                viewHolder.video_message.setTag(messagess.getUrl_content());
                MyVideoThumbLoader myVideoThumbLoader = new MyVideoThumbLoader() ;
                myVideoThumbLoader.showThumbByAsynctack(messagess.getUrl_content(), viewHolder.video_message);
            } else if (messagess.getMessage_type() == 5) {
                viewHolder.messges.setVisibility(View.GONE);
                viewHolder.message_img.setVisibility(View.GONE);
                viewHolder.img_play.setVisibility(View.GONE);
                viewHolder.video_message.setVisibility(View.GONE);
                viewHolder.linear_survey.setVisibility(View.VISIBLE);
                viewHolder.tv_survey.setText(messagess.getStr_content());
            } else {
                viewHolder.messges.setVisibility(View.VISIBLE);
                viewHolder.message_img.setVisibility(View.GONE);
                viewHolder.img_play.setVisibility(View.GONE);
                viewHolder.video_message.setVisibility(View.GONE);
                viewHolder.linear_survey.setVisibility(View.GONE);
                try {
                    ChatActivity.handlerEmojiText(viewHolder.messges, messagess.getStr_content(), context);
                } catch (Exception e) {

                }
            }
            // The same three handlers as the left branch, rebuilt on each bind so they point at
            // this row's message.
            viewHolder.img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (messagess.getUrl_content() != null) {
                        ((ChatActivity) context).preparePlayVideo(messagess.getUrl_content(),0);
                    }
                }
            });
            viewHolder.message_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (messagess.getMessage_type() == 1) {
                        Intent it = new Intent(context, PhotoLargeActivity.class);
                        it.putExtra("img", messagess.getUrl_content());
                        context.startActivity(it);
                        ((ChatActivity) context).overridePendingTransition(0,0);
                    }

                }
            });
            viewHolder.linear_survey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, QuestionSearchActivity.class);
                    it.putExtra("exam_status", 0);
                    it.putExtra("exam_name", messagess.getStr_content());
                    it.putExtra("exam_tishi", "");
                    it.putExtra("exam_id", messagess.getRefid());
                    it.putExtra("exam_type", 1);
                    context.startActivity(it);

                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count changes as soon as the list does, even
        // before the adapter is notified.
        return message.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 when the message author equals the personal id stored in SharedPreferences,
        // which selects the right layout, and 0 otherwise. The stored id is read again for every
        // position.
        return message.get(position).getPk_author() == SharedPreferencesUtil.getPersonpkid(context) ? 1 : 0;

    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter binds.
     */
    public List<Message.MessageData.MessagesBean> getMessage() {
        return message;
    }

    /**
     * Holds the left layout's views, looked up once per inflated row, including the sender name
     * and role label that RightViewHolder does not have.
     */
    static class LeftViewHolder extends RecyclerView.ViewHolder {
        private View layout;
        private ImageView img;
        private TextView tv_name;
        private TextView type;
        private TextView messges;
        private TextView tv_times;
        private ImageView message_img;
        private ImageView img_play;
        private ImageView video_message;
        private TextView tv_survey;
        private LinearLayout linear_survey;

        public LeftViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.message_layout);
            img = (ImageView) itemView.findViewById(R.id.img_mes);
            tv_name = (TextView) itemView.findViewById(R.id.tvname_mes);
            messges = (TextView) itemView.findViewById(R.id.tv_mes);
            tv_times = (TextView) itemView.findViewById(R.id.tv_messagetimes);
            type = (TextView) itemView.findViewById(R.id.types);
            message_img = (ImageView) itemView.findViewById(R.id.message_img);
            img_play = (ImageView) itemView.findViewById(R.id.video_play);
            video_message = (ImageView) itemView.findViewById(R.id.video_message);
            tv_survey = (TextView) itemView.findViewById(R.id.tv_surveyname);
            linear_survey = (LinearLayout) itemView.findViewById(R.id.linear_survey);
        }
    }

    /**
     * Looks up the same ids as LeftViewHolder except tvname_mes and types.
     */
    static class RightViewHolder extends RecyclerView.ViewHolder {
        private View layout;
        private ImageView img;
        private TextView messges;
        private TextView tv_times;
        private ImageView message_img;
        private ImageView img_play;
        private ImageView video_message;
        private TextView tv_survey;
        private LinearLayout linear_survey;

        public RightViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.message_layout);
            img = (ImageView) itemView.findViewById(R.id.img_mes);
            messges = (TextView) itemView.findViewById(R.id.tv_mes);
            tv_times = (TextView) itemView.findViewById(R.id.tv_messagetimes);
            message_img = (ImageView) itemView.findViewById(R.id.message_img);
            img_play = (ImageView) itemView.findViewById(R.id.video_play);
            video_message = (ImageView) itemView.findViewById(R.id.video_message);
            tv_survey = (TextView) itemView.findViewById(R.id.tv_surveyname);
            linear_survey = (LinearLayout) itemView.findViewById(R.id.linear_survey);
        }
    }

    /**
     * Inserts older messages at the front, which shifts every existing index by the batch size. It
     * does not notify the adapter, so the caller must do so, for example with
     * notifyItemRangeInserted(0, messages.size()).
     */
    public void addMoreMessage(List<Message.MessageData.MessagesBean> messages) {
        message.addAll(0, messages);
    }

    /**
     * Appends newer messages at the end without notifying the adapter, so the caller has to
     * refresh the view.
     */
    public void updateMessage(List<Message.MessageData.MessagesBean> messages) {
        message.addAll(messages);
    }


    //  取网络视频的一帧作为缩略图
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // release sits in its own try because it declares IOException here; a failure
                // there is only printed, and the bitmap is still returned.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
