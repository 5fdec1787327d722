/*
 * Lists InsertUser.DataBean users as rows with an avatar, a name, department-plus-company text and
 * a checkbox, and lets the user toggle a row's selection by tapping it. Selected users collect in
 * listbean, which getLists hands out, so the caller reads the current selection once the user is
 * done.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.InsertUser;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class InsertStudentAdapter extends RecyclerView.Adapter<InsertStudentAdapter.ViewHolder> {
    Context context;
    List<InsertUser.DataBean> list;
    /**
     * Selection is kept apart from the checkbox views. Those views are recycled, and their checked
     * state is restored from this list on bind.
     */
    List<InsertUser.DataBean> listbean = new ArrayList<>();

    public InsertStudentAdapter(Context context, List<InsertUser.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_student_insert, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The empty-string prefix turns the name into a String, so a null name shows as the text
        // "null".
        holder.tvUsername.setText("" + list.get(position).getPsnname());
        ImageLoaderUtils.loadCircleImageIntoCircle(context, list.get(position).getImg_url(), R.drawable.avartar_male_ss, holder.imageView);
        // Department and company are joined with no separator, and the line stays blank unless
        // both are non-null.
        if (list.get(position).getDepartment() != null && list.get(position).getCorp_name() != null) {
            holder.tvUserjob.setText(list.get(position).getDepartment() + list.get(position).getCorp_name());
        } else {
            holder.tvUserjob.setText("");
        }
        // Membership is tested with List.contains, so it depends on DataBean's equals.
        holder.checkUser.setChecked(listbean.contains(list.get(position)));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision reads the checkbox state, which is set from listbean on bind.
                if (holder.checkUser.isChecked()) {
                    holder.checkUser.setChecked(false);
                    // List.remove(Object) drops the first equal element. add runs only while the
                    // box is unchecked, which keeps one entry per selected user.
                    listbean.remove(list.get(position));
                } else {
                    holder.checkUser.setChecked(true);
                    listbean.add(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.item_imgview)
        ImageView imageView;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_userjob)
        TextView tvUserjob;
        @BindView(R.id.check_user)
        CheckBox checkUser;
        @BindView(R.id.layout_insert)
        View layout;
    }

    /**
     * Returns the selection list itself, not a copy, so it keeps changing with later taps, and any
     * change the caller makes affects the adapter.
     */
    public List<InsertUser.DataBean> getLists() {
        return listbean;
    }
}
