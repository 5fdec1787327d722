/*
 * Shows name/value pairs as settings rows. In the default mode, tapping certain rows opens a
 * detail screen chosen by the row's name. setIfpoint switches to a read-only style with no arrow,
 * no click handler and black text; the flag is read during binding, so it affects rows bound after
 * it changes. The list given to setPoints is only passed on to PointH5Activity when the 年积分 row is
 * tapped.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PointH5Activity;
import net.renvonia.haoyixue.ecp.android.activity.coursetime.CoursetimeActivity;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class SettingCountAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NameValuePair> pairs;
    /**
     * Extra data handed to PointH5Activity; it is null until setPoints is called.
     */
    private List<NameValuePair> points;
    // when set: no arrow, no click handling, black text
    private boolean ifpoint = false;

    public void setPoints(List<NameValuePair> points) {
        this.points = points;
    }

    public SettingCountAdapter(Context context, List<NameValuePair> pair) {
        this.context = context;
        this.pairs = pair;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_persen_board, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final NameValuePair pair = pairs.get(position);
        final String name = pair.getName();
        // In the default mode the 年积分 label is padded with six spaces on each side; in read-only
        // mode it is shown unchanged.
        if (name.equals("年积分") && !ifpoint) viewHolder.name.setText("      年积分      ");
        else viewHolder.name.setText(name);
        viewHolder.value.setText(pair.getStringValue());

        // The arrow is hidden in read-only mode and shown otherwise. It is set on every bind so
        // recycled rows match the current mode.
        final int i = ifpoint ? View.GONE : View.VISIBLE;
        viewHolder.image.setVisibility(i);

        if (!ifpoint) {
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch is by exact label text, so a row with any other name does nothing
                    // on tap. 年积分 opens the point page on the server with the ck value as a query
                    // parameter. The two duration rows both open CoursetimeActivity, and the live
                    // one adds tags=1.
                    if (name.equals("年积分")) {
                        PointH5Activity.start(context, Utils.getServerUrl() + "/templates/default/wap/point.html?ck=" + Utils.getCK(), false, points);
                    } else if (name.equals("本年课程时长")) {
                        Intent it = new Intent(context, CoursetimeActivity.class);
                        context.startActivity(it);
                    } else if (name.equals("本年直播时长")) {
                        Intent it = new Intent(context, CoursetimeActivity.class);
                        it.putExtra("tags", 1);
                        context.startActivity(it);
                    }
                }
            });
        }


        // Text colour is only changed in read-only mode; default rows keep the colour from the
        // layout.
        if (ifpoint) {
            viewHolder.name.setTextColor(Color.BLACK);
            viewHolder.value.setTextColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        return pairs.size();
    }

    /**
     * Swaps the list without a notify call, so the caller must refresh the view.
     */
    public void setPair(List<NameValuePair> arrayList) {
        this.pairs = arrayList;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView value;
        private final View image;
        private final View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            value = (TextView) itemView.findViewById(R.id.value);
            image = itemView.findViewById(R.id.image_arrow_down);
            layout = itemView.findViewById(R.id.layout);

        }
    }

    public void setIfpoint(boolean ifpoint) {
        this.ifpoint = ifpoint;
    }
}
