/*
 * Shows a checkable list of students to pick from, in the same way as ChooseAdapter but for score
 * records. Names come from getPsnname, and pre-selection comes from InsterScoreActivity.namelist.
 * Binding checks and records any student whose name is already in namelist, and tapping a row
 * flips its checkbox and updates listbean to match. getlists returns the picked records, and
 * addList appends further pages and redraws the list.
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
import net.renvonia.haoyixue.ecp.android.activity.insertscoreuser.InsterScoreActivity;
import net.renvonia.haoyixue.ecp.android.bean.ChooseScoreStudent;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class ChoosessAdapter extends RecyclerView.Adapter<ChoosessAdapter.ViewHolder> {


    /**
     * The chosen records. The list persists across rebinds and added pages, so it decides the tick
     * on rows that are not pre-selected.
     */
    List<ChooseScoreStudent.DataBean.RecordListBean> listbean = new ArrayList<>();
    Context context;
    List<ChooseScoreStudent.DataBean.RecordListBean> list;
int pkid ;
    /**
     * Leaves list null, but getItemCount, onBindViewHolder and addList all read it, so the list
     * comes from the other constructor.
     */
    public ChoosessAdapter(Context context) {
        this.context = context;
    }

    public ChoosessAdapter(Context context, List<ChooseScoreStudent.DataBean.RecordListBean> list, int pkid) {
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
        holder.name.setText(list.get(position).getPsnname());
        ImageLoaderUtils.loadCircleImageIntoCircle(context, list.get(position).getImg_url(), R.drawable.avartar_male_ss, holder.img);
        // Compares by name text, so students who share a name are all pre-checked.
        boolean ifhave = ifhave(InsterScoreActivity.namelist, list.get(position).getPsnname());
        if (ifhave) {
            holder.checkbox.setChecked(true);
            // This runs on every bind, so a pre-checked row is added to listbean only if it is
            // not already there.
            if (!listbean.contains(list.get(position))) {
                listbean.add(list.get(position));
            }
        } else {
            // Restores the tick from listbean so a recycled row shows this student's state and not
            // the previous one's.
            holder.checkbox.setChecked(listbean.contains(list.get(position)));
        }
        holder.layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the checkbox as the last bind set it to decide whether this tap removes or
                // adds the student.
                if (holder.checkbox.isChecked()){
                    holder.checkbox.setChecked(false);
                    // Only one matching entry is removed; binding adds each student at most once.
                    listbean.remove(list.get(position));
                }else {
                    holder.checkbox.setChecked(true);
                    listbean.add(list.get(position));
                }
            }
        });

    }

    /**
     * Returns the live selection list rather than a copy.
     */
    public List<ChooseScoreStudent.DataBean.RecordListBean> getlists() {
        return listbean;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns true at the first equal name and false for an empty list or no match; a null entry
     * in ts throws.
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
     * Appends a page of students and redraws every row. The rebinding does not add pre-checked
     * rows to listbean again.
     */
    public void addList(List<ChooseScoreStudent.DataBean.RecordListBean> addlist) {

            // New rows follow the old ones: adding 10 records to 20 places them at positions 20 to
            // 29, and all rows are then rebound.
            list.addAll(addlist);
            notifyDataSetChanged();
        }

    /**
     * Holds the item_largechoose views, looked up once per inflated row.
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
