/*
 * Shows HomeTypeTwoAndThree items as article rows with an avatar, a title, an optional subtitle
 * and an author-and-date line. Tapping a row opens the article page in CommonWebViewActivity. The
 * list can be replaced or extended after construction, but neither method notifies the
 * RecyclerView, so callers must signal the change themselves before new rows appear.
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
import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeTwoAndThree;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class HomeTypeTwoAdapter extends RecyclerView.Adapter {
    private List<HomeTypeTwoAndThree> articlesBeen;
    private Context context;

    public HomeTypeTwoAdapter(List<HomeTypeTwoAndThree> articlesBeen, Context context) {
        this.articlesBeen = articlesBeen;
        this.context = context;
    }

    public void setArticlesBeen(List<HomeTypeTwoAndThree> articlesBeen) {
        this.articlesBeen = articlesBeen;
    }

    /**
     * Appends to the list object itself, which is the one passed to the constructor or to
     * setArticlesBeen. That list must therefore be mutable, and the caller sees the added items
     * too.
     */
    public void addArticlesBeen(List<HomeTypeTwoAndThree> moreData) {
        this.articlesBeen.addAll(moreData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_type_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeTypeTwoAndThree articlesBean = articlesBeen.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        String title = articlesBean.getTitle();
        // The author line is the name and a comma, followed by the approve time as converted by
        // StringUtil.timeStamp2Date. With a null name only the date text remains; a name N gives
        // "N," followed by the date.
        StringBuffer buffer = new StringBuffer();
        String name = articlesBean.getAuthorPsnname();
        if (name != null) {
            buffer.append(name);
            buffer.append(",");
        }
        buffer.append(StringUtil.timeStamp2Date(articlesBean.getApproveTime()));
        ImageLoaderUtils.loadCircleImageIntoCircle(context, articlesBean.getImgUrl(), R.mipmap.avartar_male, viewHolder.image);

        viewHolder.authorTime.setText(buffer);
        viewHolder.content.setText(title);
        String sub_title = articlesBean.getSubTitle();
        // The subtitle view is hidden for a null or empty subtitle and shown otherwise. This runs
        // on every bind because a recycled row may carry the previous row's state.
        if (!TextUtils.isEmpty(sub_title)) {
            viewHolder.subTitle.setVisibility(View.VISIBLE);
            viewHolder.subTitle.setText(sub_title);
        } else {
            viewHolder.subTitle.setVisibility(View.GONE);
        }

        // The divider is hidden only on the last row: with 5 items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        viewHolder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL is built from the server URL, the article pkid and the ck value,
                // all read at tap time. For example, pkid 42 gives
                // <server>/mvc/page/article/42.htm?ck=<ck>.
                String url = Utils.getServerUrl() + "/mvc/page/article/" + articlesBean.getPkid() + ".htm?ck=" + Utils.getCK();
                CommonWebViewActivity.start(context, url);
            }
        });

    }

    @Override
    public int getItemCount() {
        return articlesBeen.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView content;
        private final TextView authorTime;
        private final TextView subTitle;
        private final ImageView image;
        private final View line;
        private final View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            authorTime = (TextView) itemView.findViewById(R.id.author_time);
            subTitle = (TextView) itemView.findViewById(R.id.sub_title);
            image = (ImageView) itemView.findViewById(R.id.image);
            line = itemView.findViewById(R.id.line);
            layout = itemView.findViewById(R.id.layout);

        }
    }
}
