/*
 * Inflates item_adapter_image_title rows, sets each course name, and loads the cover from img_url
 * through ImageLoaderUtils.loadImage with default_cover passed alongside. Taps on the row's layout
 * view go to the listener set by setListener, carrying the bound course bean; without a listener a
 * tap does nothing.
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
import net.renvonia.haoyixue.ecp.android.bean.CourseListByTeacherBean;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

/**
 * Courses taught by one expert: cover and course name per row; a tap reports the course.
 */
public class CourseListByTeacherAdapter extends RecyclerView.Adapter<CourseListByTeacherAdapter.ViewHolder> {
    private Context context;
    private List<CourseListByTeacherBean.DataBean> list;
    /**
     * Optional; taps are ignored until setListener is called.
     */
    private ItemClickListener listener;

    public CourseListByTeacherAdapter(Context context, List<CourseListByTeacherBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_image_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured final so the click listener, which runs after binding, reports the course of
        // this bind; rebinding a recycled holder installs a new listener holding its own course.
        final CourseListByTeacherBean.DataBean course = list.get(position);
        holder.title.setText(course.getCourse_name());
        ImageLoaderUtils.loadImage(context, course.getImg_url(), holder.image, R.drawable.default_cover);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The whole bean is handed over, so the receiver needs no position lookup in
                    // its own list.
                    listener.onclick(course);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the three views found by id in item_adapter_image_title, so binding only sets values
     * and the listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final ImageView image;
        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface ItemClickListener {
        void onclick(CourseListByTeacherBean.DataBean dataBean);
    }
}
