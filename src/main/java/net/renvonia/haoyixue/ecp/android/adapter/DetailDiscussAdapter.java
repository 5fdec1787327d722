/*
 * Binds comments into item_adapter_person_action rows and compares each author with the pk_person
 * given at construction to decide whether the action text appears. A delete tap opens a confirm
 * dialog through DialogUtil; only confirm builds a new presenter on the context and asks it to
 * delete the comment. The list here is not changed, so the row stays until the host reloads and
 * rebinds. The context must therefore be an Activity that also implements ResultShowContract.View,
 * or the casts throw ClassCastException.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow.ResultShowContract;
import net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow.ResultShowPresenter;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Comments under a work: avatar, name, time and text. The user's own comments (pk_author equal to
 * pk_person) offer "删除": after confirmation the comment is deleted through a ResultShowPresenter
 * bound to the hosting ResultShowActivity, whose showDeleteDisscusSuccess reloads the work.
 */
public class DetailDiscussAdapter extends RecyclerView.Adapter<DetailDiscussAdapter.ViewHolder> {
    private Context context;
    private List<ResultDetailShow.DataBean.PostsBean.recordListBean> list;
    /**
     * Person id of the viewer; comments whose author equals it get the delete action.
     */
    private int pk_person;

    public DetailDiscussAdapter(Context context, List<ResultDetailShow.DataBean.PostsBean.recordListBean> list, int pk_person) {
        this.context = context;
        this.list = list;
        this.pk_person = pk_person;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_person_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ResultDetailShow.DataBean.PostsBean.recordListBean post = list.get(position);
        holder.title.setText(post.getPost_author_name());
        holder.sub.setText(StringUtil.timeStamp2Date(post.getCreateon()));
        holder.content.setText(post.getContent());
        ImageLoaderUtils.loadCircleImageIntoCircle(context, post.getPost_author_img(), R.mipmap.avartar_male, holder.image);
        // Only the viewer's own comments show the action text, set to the adp_delete string on
        // each such bind.
        if (post.getPk_author() == pk_person) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(R.string.adp_delete);
            holder.action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the comment's pkid, taken from the bean captured at bind time.
                    confirmDelete(post.getPkid());
                }
            });
        } else {
            holder.action.setVisibility(View.GONE);
            // Clearing the listener as well as hiding the view drops any delete listener a
            // recycled row still holds from an earlier own comment.
            holder.action.setOnClickListener(null);
        }
    }

    /**
     * Both buttons dismiss the dialog first; cancel does nothing more, so nothing is sent unless
     * the user confirms.
     */
    private void confirmDelete(final long pkid) {
        // The adapter is built by ResultShowActivity, which is the presenter's view.
        DialogUtil.showChooseDialog((Activity) context, "是否确认删除？", new DialogUtil.ClickListener() {
            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void confirm(Dialog dialog) {
                dialog.dismiss();
                // A new presenter is built for each confirmed deletion; the pkid is narrowed from
                // long to int, so an id beyond the int range would wrap to a different value.
                new ResultShowPresenter((ResultShowContract.View) context).deleteDisscuss((int) pkid);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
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
}
