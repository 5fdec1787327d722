/*
 * Lists a required course's extended-reading items in the shared title/sub rows, showing each
 * title above its view count with the prefix 阅读. It hands the whole tapped item to an optional
 * listener, so the receiver can read any of its fields.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;

/**
 * Extended reading of a required course, one title and read count per row; a tap reports the
 * reading item.
 */
public class RequiredCourseAdapter extends TitleSubRowAdapter<CompulsoryCourse.ReadmoresBean> {
    /**
     * While this is null, taps on a row do nothing.
     */
    private ItemClickListener listener;

    /**
     * Takes the list before the context, the reverse of the superclass constructor's order.
     */
    public RequiredCourseAdapter(List<CompulsoryCourse.ReadmoresBean> list, Context context) {
        super(context, list);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    String title(CompulsoryCourse.ReadmoresBean readMore) {
        return readMore.getTitle();
    }

    @Override
    String sub(CompulsoryCourse.ReadmoresBean readMore) {
        return "阅读 " + readMore.getView_count();
    }

    @Override
    void onRowClick(CompulsoryCourse.ReadmoresBean readMore) {
        if (listener != null) {
            listener.click(readMore);
        }
    }

    public interface ItemClickListener {
        void click(CompulsoryCourse.ReadmoresBean readMore);
    }
}
