/*
 * Turns a list of attendance entries into grid cells that show only each person's name, using
 * item_adapter_cell and its tv_name view. The adapter holds the caller's list by reference, so a
 * caller that changes the list must notify the adapter itself. Cells react to no taps.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.PersonAttendBean;

/**
 * Names of the members who did (or did not) sign in to a session, one grid cell each.
 */
public class SignInformationAdapter extends RecyclerView.Adapter<SignInformationAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case the grid shows no cells.
     */
    private List<PersonAttendBean.DataBean> list;

    public SignInformationAdapter(Context context, List<PersonAttendBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is read from the entry; every other field is ignored here.
        holder.name.setText(list.get(position).getPsnname());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        /**
         * Looks up tv_name once per holder, so binding does not search the view tree again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
