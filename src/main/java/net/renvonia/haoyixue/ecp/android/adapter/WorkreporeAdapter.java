/*
 * Binds practical-work members into item_adapter_person_action rows. Each row shows the nickname
 * as title, the score formatted by DoubleTrans after a fixed prefix, the comment or a placeholder,
 * and the avatar through ImageLoaderUtils with avartar_male passed as the default. The action
 * label is set from a string resource on every bind. Only the row position reaches the onEditClick
 * listener, so the caller looks the member up in the list it passed in, which the adapter holds by
 * reference.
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
import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

/**
 * Members' results of a practical-work schedule: avatar, nickname, score and comment, with an
 * "编辑" action that reports the row position so the screen can grade the member.
 */
public class WorkreporeAdapter extends RecyclerView.Adapter<WorkreporeAdapter.ViewHolder> {
    private Context context;
    private List<TraindateinforBean.DataBean.ActualoperationMembersBean> list;
    /**
     * Optional; the action does nothing until one is set.
     */
    private onEditClick onEditClick;

    public WorkreporeAdapter(Context context, List<TraindateinforBean.DataBean.ActualoperationMembersBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnEditClick(onEditClick onEditClick) {
        this.onEditClick = onEditClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_person_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TraindateinforBean.DataBean.ActualoperationMembersBean member = list.get(position);
        holder.title.setText(member.getNickname());
        // The score is a double; its text form comes from DoubleTrans.doubleTrans.
        holder.sub.setText("成绩：" + DoubleTrans.doubleTrans(member.getActualoperation_score()));
        String comments = member.getActualoperation_comments();
        // TextUtils.isEmpty is true for both null and "", so a missing comment and an empty one
        // both show the placeholder.
        holder.content.setText(TextUtils.isEmpty(comments) ? "暂无评语" : comments);
        ImageLoaderUtils.loadCircleImageIntoCircle(context, member.getImg_url(), R.mipmap.avartar_male, holder.image);
        holder.action.setText(R.string.adp_edit);
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClick != null) {
                    // The position is taken at tap time, so it matches the member's current index
                    // in the list.
                    onEditClick.onclick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView title;
        private final TextView sub;
        private final TextView content;
        private final TextView action;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            action = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }

    public interface onEditClick {
        void onclick(int position);
    }
}
