/*
 * A RecyclerView adapter for home-page cards of specialist majors. Each card shows a circular
 * image, the major name and an "N位专家" count. Tapping the image opens ExpertListActivity with the
 * card's adapter position. The adapter extends the raw RecyclerView.Adapter, so onBindViewHolder
 * casts the holder back to its own ViewHolder.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.expert.ExpertListActivity;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFour;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class HomeTypeFourAdapter extends RecyclerView.Adapter {
    private List<HomeTypeFour.MajorBean> majorBeen;
    private Context context;

    public HomeTypeFourAdapter(List<HomeTypeFour.MajorBean> majorBeen, Context context) {
        this.majorBeen = majorBeen;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_type_four, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeTypeFour.MajorBean majorBean = majorBeen.get(position);
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoaderUtils.loadCircleImageIntoCircle(context, majorBean.getImageUrl(), R.mipmap.avartar_male, viewHolder.image);
        viewHolder.major.setText(majorBean.getMajorName());
        // For example, a count of 12 shows "12位专家".
        viewHolder.number.setText(String.valueOf(majorBean.getCount()) + "位专家");
        // Only the image takes taps; the rest of the card is not clickable.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //专家列表
                Intent it = new Intent(context, ExpertListActivity.class);
                // Sends the adapter index rather than any field of the major, so the value refers
                // to this list's order.
                it.putExtra("position",position);
                context.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return majorBeen == null ? 0 : majorBeen.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView major;
        private final TextView number;

        public ViewHolder(View itemView) {
            super(itemView);
            major = (TextView) itemView.findViewById(R.id.major);
            number = (TextView) itemView.findViewById(R.id.number);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
