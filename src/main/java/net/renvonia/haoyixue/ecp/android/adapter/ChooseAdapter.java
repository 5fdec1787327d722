/*
 * Shows a checkable list of members to pick from and keeps the picked members in listbean, which
 * getlists hands back. When a row is bound, a member whose nickname appears in
 * InsterUserActivity.namelist is checked and added to the picks. Other rows take their tick from
 * listbean. Tapping a row flips its checkbox and adds or removes the member to match.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.InsterUser.InsterUserActivity;
import net.renvonia.haoyixue.ecp.android.bean.Members;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ViewHolder> {


    /**
     * The picks, in the order they were made. The list outlives rebinding, so it, and not the
     * checkbox, is the record of the selection.
     */
    List<Members.DataBean> listbean = new ArrayList<>();
    Context context;
    List<Members.DataBean> list;
int pkid ;
    /**
     * Sets only the context and leaves list null, while getItemCount and onBindViewHolder read
     * list.
     */
    public ChooseAdapter(Context context) {
        this.context = context;
    }

    public ChooseAdapter(Context context, List<Members.DataBean> list, int pkid) {
        this.context = context;
        this.list = list;
        this.pkid = pkid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_largechoose, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).getNickname());
        ImageLoaderUtils.loadCircleImageIntoCircle(context, list.get(position).getImg_url(), R.drawable.avartar_male_ss, holder.img);
        // Matches by nickname text rather than by member object, so two members with the same
        // nickname are both pre-checked.
        boolean ifhave = ifhave(InsterUserActivity.namelist, list.get(position).getNickname());
        if (ifhave) {
            holder.checkbox.setChecked(true);
            // This runs on every bind, so the member is added only if it is not already listed.
            if (!listbean.contains(list.get(position))) {
                listbean.add(list.get(position));
            }
        } else {
            // Rows that are not pre-selected take their tick from listbean, so a recycled view
            // does not keep another member's tick.
            holder.checkbox.setChecked(listbean.contains(list.get(position)));
        }
        holder.layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap follows the checkbox as the last bind drew it, which matches listbean
                // for this member.
                if (holder.checkbox.isChecked()){
                    holder.checkbox.setChecked(false);
                    // remove deletes only the first equal entry.
                    listbean.remove(list.get(position));
                }else {
                    holder.checkbox.setChecked(true);
                    listbean.add(list.get(position));
                }
            }
        });

    }

    /**
     * Returns the selection list itself, so later taps keep changing what the caller holds.
     */
    public List<Members.DataBean> getlists() {
        return listbean;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A linear scan with equals: true at the first exact match, false for an empty list or no
     * match. A null entry in ts throws.
     */
    public boolean ifhave(List<String> ts, String s) {
        boolean z;
        for (int st = 0; st < ts.size(); st++) {
            if (ts.get(st).equals(s)) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }


    /**
     * Looks up the item_largechoose views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView type;
        private TextView name;
        private CheckBox checkbox ;
        private View layouts ;
        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.imgs);
            type = (TextView) itemView.findViewById(R.id.types);
            name = (TextView) itemView.findViewById(R.id.tv_names);
            checkbox = (CheckBox) itemView.findViewById(R.id.check_user);
            layouts = itemView.findViewById(R.id.layoutss) ;

        }
    }
}
