package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;

/**
 * Extended reading of a required course, one title and read count per row; a tap reports the
 * reading item.
 */
public class RequiredCourseAdapter extends RecyclerView.Adapter<RequiredCourseAdapter.ViewHolder> {
    private List<CompulsoryCourse.ReadmoresBean> list;
    private Context context;
    private ItemClickListener listener;

    public RequiredCourseAdapter(List<CompulsoryCourse.ReadmoresBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CompulsoryCourse.ReadmoresBean readMore = list.get(position);
        holder.title.setText(readMore.getTitle());
        holder.sub.setText("阅读 " + readMore.getView_count());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(readMore);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final TextView title;
        private final TextView sub;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
        }
    }

    public interface ItemClickListener {
        void click(CompulsoryCourse.ReadmoresBean readMore);
    }
}
