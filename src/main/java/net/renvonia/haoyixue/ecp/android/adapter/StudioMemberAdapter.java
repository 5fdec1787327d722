/*
 * Shows a list of studio members in a RecyclerView, one row per entry, with each member's name,
 * while the introduction view and the last row's divider stay hidden. A tap on a row's layout
 * passes that row's position to the ItemsClickListener given through setListener, so the listener
 * needs to be set before any row is tapped.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioMemberLocalModel;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

public class StudioMemberAdapter extends RecyclerView.Adapter {

    /**
     * Holds the views of one item_expert_studio_member row so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView introduce;
        public View line;
        public LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            introduce = (TextView) itemView.findViewById(R.id.introduce);
            line = itemView.findViewById(R.id.line);
            layout = (LinearLayout) itemView.findViewById(R.id.layouts);
        }
    }

    private List<StudioMemberLocalModel> list;
    private Context context;
    /**
     * Compared against each member's name to pick out the studio's lead expert.
     */
    private String masterName;
    private ItemsClickListener listener;

    public StudioMemberAdapter(Context context, String masterName, List<StudioMemberLocalModel> list) {
        this.context = context;
        this.masterName = masterName;
        this.list = list;
    }

    public void setListener(ItemsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_studio_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position indexes the list directly, because there is no header row and getItemCount
        // equals the list size.
        StudioMemberLocalModel person = list.get(position);
        String name = StringUtil.getString(person.getName());
        viewHolder.name.setText(name);
        String introduce = person.getIntroduce();
        // The introduction gets a prefix only for the member whose name equals masterName, and
        // only when it is non-empty; an empty introduction is left as it is.
        if (name.equals(masterName)) {
            if (!TextUtils.isEmpty(introduce)) {
                introduce = "工作室领航专家，" + introduce;
            }
        }
        // This runs on every bind, so no row ever shows its introduction view.
        viewHolder.introduce.setVisibility(View.GONE);
        // Only the last row hides its divider; every other row sets it back to visible, so a
        // recycled holder does not keep that GONE state when bound to another position.
        if (position == list.size() - 1) {
            ((ViewHolder) holder).line.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).line.setVisibility(View.VISIBLE);
        }

        // The handler keeps this bind's position, and a holder rebound at another position gets a
        // new handler.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ItemsClickListener {
        void click(int positon);
    }

}
