/*
 * Lists a domain's child entries by code name and shows a check on the entry whose code id equals
 * the id given at construction. Every row, including the checked one, reports its code id and name
 * to the listener when tapped. The adapter itself never changes currentid, so the check only moves
 * if the caller rebuilds the list with a new id.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.DominGradeBean;

public class DominListAdapter extends RecyclerView.Adapter<DominListAdapter.ViewHolder> {

    Context context;
    List<DominGradeBean.DataBean.DomainChildrenBean> list ;
    /**
     * Compared by string equality, so a null id simply leaves every row unchecked.
     */
    String currentid;
    /**
     * Must be set through setLisnter before any row is tapped, since clicks call it without a null
     * check.
     */
    onDominCilikLisnter lisnter;

    public void setLisnter(onDominCilikLisnter lisnter) {
        this.lisnter = lisnter;
    }

    public interface  onDominCilikLisnter{
        void onclick(String codeId,String codeName);
    }

    public DominListAdapter(Context context, List<DominGradeBean.DataBean.DomainChildrenBean> list,String codeid) {
        this.context = context;
        this.list = list;
        this.currentid=codeid;
    }

    @Override
    public DominListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // It reuses the class-name row layout, so it shares the same three view ids and binding
        // shape as ClassListAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.item_update_classname, parent, false);
        return new DominListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DominListAdapter.ViewHolder holder, final int position) {

        holder.itemClassname.setText(list.get(position).getCode_name());

        // Each entry's code id must be non-null, because equals is called on it.
        if( list.get(position).getCode_id().equals(currentid)){
            holder.imgCheck.setVisibility(View.VISIBLE);
        }else {
            holder.imgCheck.setVisibility(View.GONE);

        }

        // Unlike the check image, the listener is attached to every row, so tapping the current
        // entry reports it again.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisnter.onclick(list.get(position).getCode_id(),list.get(position).getCode_name());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_classname)
        TextView itemClassname;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.item_layout)
        View item_layout;


        ViewHolder(View view) {
            super(view);
            // The bind call fills the @BindView fields through the generated
            // DominListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

    }


}
