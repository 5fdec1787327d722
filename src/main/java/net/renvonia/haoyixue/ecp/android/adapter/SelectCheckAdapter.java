/*
 * Shows one tag group as checkboxes and keeps its own record of checked pkids. Every bind reads
 * that record to restore a recycled cell, and every user change updates it before the listener is
 * told. The record starts empty, so all tags show unchecked until the user checks them, and
 * replacing the list does not clear it. Each adapter has its own record and listener, so separate
 * groups with separate adapters keep separate states.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CourseTagBean;

/**
 * Checkable course tags of one tag group; every check or uncheck reports the tag's pkid and new
 * state.
 */
public class SelectCheckAdapter extends RecyclerView.Adapter<SelectCheckAdapter.ViewHolder> {
    private Context context;
    private List<CourseTagBean.DataBean.CourseTagsBean> list;
    /**
     * pkids of the tags checked in this adapter, so recycled cells show the right state.
     */
    private List<Integer> checked = new ArrayList<>();
    /**
     * Optional; while it is null, changes still update the checked record but are not reported.
     */
    private OnCheckChangeLisnters listener;

    public SelectCheckAdapter(Context context, List<CourseTagBean.DataBean.CourseTagsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnCheckChangeLisnters(OnCheckChangeLisnters listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_check_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseTagBean.DataBean.CourseTagsBean tag = list.get(position);
        holder.check.setText(tag.getCode_name());
        // The old listener is removed first so that restoring the state does not report it.
        holder.check.setOnCheckedChangeListener(null);
        // Membership is by pkid, so a tag checked at one position shows checked wherever it is
        // bound again.
        holder.check.setChecked(checked.contains(tag.getPkid()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The listener is detached while a saved state is restored, so rebinding a
                    // checked cell never adds its pkid a second time.
                    checked.add(tag.getPkid());
                } else {
                    // Integer.valueOf makes remove drop the pkid by value; a plain int would be
                    // taken as a list index instead.
                    checked.remove(Integer.valueOf(tag.getPkid()));
                }
                if (listener != null) {
                    // Fires for every change the user makes, whether checking or unchecking.
                    listener.onchange(tag.getPkid(), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }

    public interface OnCheckChangeLisnters {
        /**
         * ischecked is the new state: true after checking, false after unchecking.
         */
        void onchange(int pkid, boolean ischecked);
    }
}
