/*
 * Shows question-and-answer entries in a RecyclerView, one row per entry. Each row has the asker's
 * avatar, a description built from the name and an optional ask time, the question text, and the
 * first answer when there is one. When ifquestion is true, each row also shows either the reward
 * score or an end marker, depending on the entry's status. A tap on a row hands its position and
 * the entry's pkid, status and reward to the optional ItemClickListener, all read from the content
 * list at tap time.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.Wenda;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

public class WenDaAdapter extends RecyclerView.Adapter {
    private List<Wenda.DataBean.WenDaList> content;
    private Context context;
    /**
     * The two-argument constructor leaves this false, and then the score, the end marker and their
     * label are hidden on every row.
     */
    private boolean ifquestion = false;

    public interface ItemClickListener {
        /**
         * The id, status and reward are read from the entry at that position when the row is
         * tapped.
         */
        void click(int position, long id,int status,double reward);
    }

    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public WenDaAdapter(Context context,
                        List<Wenda.DataBean.WenDaList> content) {
        this.context = context;
        this.content = content;
    }

    public WenDaAdapter(List<Wenda.DataBean.WenDaList> content, Context context, boolean ifquestion) {
        this.content = content;
        this.context = context;
        this.ifquestion = ifquestion;
    }

    /**
     * Replaces only the list; the caller must notify the adapter, and later taps read from the new
     * list.
     */
    public void setContent(List<Wenda.DataBean.WenDaList> content) {
        this.content = content;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ask_question_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Wenda.DataBean.WenDaList wenDaList = content.get(position);
        String time = StringUtil.timeStamp2Date(wenDaList.getAskTime());


        String name = wenDaList.getPersonName();

        String askDescription = "";
        // When the converted time is null or empty, the description leaves out the time part and
        // keeps only the name and the ask label.
        if (!TextUtils.isEmpty(time)) {
            askDescription = name + "于" + time + "提问：";
        } else {
            askDescription = name + "提问：";
        }
        holder.questionDescription.setText(askDescription);
        ImageLoaderUtils.loadCircleImageIntoCircle(context, wenDaList.getPersonImage(), R.mipmap.avartar_male, holder.questionImage);
        holder.questionContent.setText(StringUtil.getString(wenDaList.getQuestionContent()));



        // All three views are set in every branch, so a recycled row keeps no state from the entry
        // it showed before.
        if (ifquestion) {
            // Status 4 shows only the end marker; any other status shows the reward, formatted by
            // DoubleTrans and followed by 分.
            if(wenDaList.getStatus()==4){
                holder.tv_s.setVisibility(View.GONE);
                holder.tv_score.setVisibility(View.GONE);
                holder.tv_end.setVisibility(View.VISIBLE);
            }else{
                holder.tv_s.setVisibility(View.VISIBLE);
                holder.tv_score.setVisibility(View.VISIBLE);
                holder.tv_end.setVisibility(View.GONE);
                holder.tv_score.setText(DoubleTrans.doubleTrans(wenDaList.getReward())+"分");
            }
        } else {
            holder.tv_s.setVisibility(View.GONE);
            holder.tv_score.setVisibility(View.GONE);
            holder.tv_end.setVisibility(View.GONE);
        }
        List<Wenda.DataBean.WenDaList.PostBean> post = wenDaList.getPost();
        // A null or empty post list shows the no-answer view; otherwise only the first post is
        // shown and any later ones are ignored.
        if (post == null || post.size() == 0) {
            holder.noAnswer.setVisibility(View.VISIBLE);
            holder.haveAnswer.setVisibility(View.GONE);
        } else {
            Wenda.DataBean.WenDaList.PostBean postBean = post.get(0);
            holder.noAnswer.setVisibility(View.GONE);
            holder.haveAnswer.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadCircleImageIntoCircle(context, postBean.getPersonImage(), R.mipmap.avartar_male,
                    holder.answerImage);
            String answerTime = StringUtil.timeStamp2Date(postBean.getAnswerTime());



            String answerName = postBean.getPersonName();

            String answerDescription = "";
            // The answer line follows the same rule as the question: with an empty answer time it
            // keeps only the name and the answer label.
            if (!TextUtils.isEmpty(answerTime)) {
                answerDescription = answerName + "于" + answerTime + "回答：";
            } else {
                answerDescription = answerName + "回答：";
            }
            holder.answerDescription.setText(answerDescription);
            holder.answerContent.setText(StringUtil.getString(postBean.getAnswerContent()));
        }

        // Kept for the click handler, which looks up the entry at this index in content when the
        // row is tapped.
        final int currentPosition = position;
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.click(currentPosition,content.get(currentPosition).getPkid(),content.get(currentPosition).getStatus(),content.get(currentPosition).getReward());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per entry, with no header or footer.
        return content.size();
    }

    /**
     * Holds the views of item_ask_question_answer, including the score, marker and answer blocks
     * that binding switches on and off.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView questionImage;
        private final TextView questionDescription;
        private final TextView questionContent;
        private final ImageView answerImage;
        private final TextView answerDescription;
        private final TextView answerContent;
        private final View haveAnswer;
        private final View noAnswer;
        private final View layout;

        private final TextView tv_s,tv_score,tv_end;

        public ViewHolder(View itemView) {
            super(itemView);
            questionImage = (ImageView) itemView.findViewById(R.id.question_image);
            questionDescription = (TextView) itemView.findViewById(R.id.question_description);
            questionContent = (TextView) itemView.findViewById(R.id.questionContent);
            answerImage = (ImageView) itemView.findViewById(R.id.answer_image);
            answerDescription = (TextView) itemView.findViewById(R.id.answer_description);
            answerContent = (TextView) itemView.findViewById(R.id.answer_content);
            haveAnswer = itemView.findViewById(R.id.answer_layout);
            noAnswer = itemView.findViewById(R.id.no_answer);
            layout = itemView.findViewById(R.id.item_ask_question);

            tv_s= (TextView) itemView.findViewById(R.id.tv_s);
            tv_score= (TextView) itemView.findViewById(R.id.tv_score);
            tv_end= (TextView) itemView.findViewById(R.id.tv_end);
        }
    }
}
