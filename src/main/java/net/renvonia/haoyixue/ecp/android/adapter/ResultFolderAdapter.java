/*
 * Binds work-summary folders into image rows and opens a folder's works on tap. The click builds
 * an intent for ResultDetailActivity from the folder's fields and the state string given at
 * construction. It starts that activity with plain startActivity, not for a result, so this list
 * is not told when the detail screen closes. The adapter only reads its list, and getItemCount
 * treats null as zero.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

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
import net.renvonia.haoyixue.ecp.android.activity.Result.ResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.bean.ResultFolder;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

/**
 * Work-summary folders: cover, name, number of works and votes. A tap opens the folder's works
 * in ResultDetailActivity in folder mode (state_s 1), passing the folder's name, cover and counts
 * and the module state ("statecrazy") of the list screen.
 */
public class ResultFolderAdapter extends RecyclerView.Adapter<ResultFolderAdapter.ViewHolder> {
    private Context context;
    private List<ResultFolder.DataBean.RecordListBean> list;
    /**
     * Module state from the list screen, forwarded unchanged as the state extra of every folder
     * opened.
     */
    private String state;

    public ResultFolderAdapter(Context context, List<ResultFolder.DataBean.RecordListBean> list, String state) {
        this.context = context;
        this.list = list;
        this.state = state;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_image_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ResultFolder.DataBean.RecordListBean folder = list.get(position);
        holder.title.setText(folder.getCode_name());
        holder.sub.setText("作品数：" + folder.getCount());
        holder.state.setText("投票数：" + folder.getThumbupcount());
        // Folders fall back to the folder drawable, where works use default_cover.
        ImageLoaderUtils.loadImage(context, folder.getImg_url(), holder.image, R.drawable.folder);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResultDetailActivity.class);
                intent.putExtra("pkid", folder.getPkid());
                // Every folder opens the detail screen with state_s fixed at 1, alongside its own
                // pkid.
                intent.putExtra("state_s", 1);
                intent.putExtra("state", state);
                // Name, cover URL and both counts travel under the keys work_name, img, work_num
                // and thump_num, which the detail screen must read by exactly these names.
                intent.putExtra("work_name", folder.getCode_name());
                intent.putExtra("img", folder.getImg_url());
                intent.putExtra("work_num", folder.getCount());
                intent.putExtra("thump_num", folder.getThumbupcount());
                // No request code is used, so nothing returns to the list screen when the folder's
                // works are closed.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final ImageView image;
        private final TextView title;
        private final TextView sub;
        private final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
            state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
