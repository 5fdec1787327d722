/*
 * Binds a list of expert studios to a RecyclerView. Each row loads a picture and fills the studio
 * name, the leading person's name and the company name, hiding any text view whose value is empty.
 * Taps on a row are passed to an optional listener, together with the row position and its model.
 * setList replaces the backing list without refreshing anything, so the caller has to notify the
 * adapter afterwards.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.fragment.studio.ExpertStudioListItemClickListener;
import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class ExpertStudioListAdapter extends RecyclerView.Adapter {

    private List<ExpertStudioListLocalModel> list;
    /**
     * Set to the application context in the constructor and used both for inflating rows and for
     * loading images.
     */
    private Context context;


    /**
     * Registers the row-click callback. If none is set, taps do nothing.
     */
    public void expertStudioListItemClickListener(ExpertStudioListItemClickListener listener) {
        this.listener = listener;
    }

    private ExpertStudioListItemClickListener listener;

    /**
     * Only swaps the reference. Rows change once the caller calls a notify method on the adapter.
     */
    public void setList(List<ExpertStudioListLocalModel> list) {
        this.list = list;
    }

    public ExpertStudioListAdapter(List<ExpertStudioListLocalModel> list, Context context) {
        this.list = list;
        // The adapter holds the application context instead of the one passed in, so it does not
        // keep the passed context itself.
        this.context = context.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView without attaching the row to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_studio_list, parent, false);
        return new ExpertStudioListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast always holds, because onCreateViewHolder only ever creates this adapter's
        // ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ExpertStudioListLocalModel model = list.get(position);
        String pictureUrl = model.getPictureUrl();
        ImageLoaderUtils.loadImage(context, pictureUrl, viewHolder.imageView, R.mipmap.default_cover);
        String studioName = model.getStudioName();
        // Visibility is set in both branches because holders are recycled. Without that, a row
        // with an empty name could show a name left over from another row, or stay hidden.
        if (TextUtils.isEmpty(studioName)) {
            viewHolder.studioName.setVisibility(View.GONE);
        } else {
            viewHolder.studioName.setVisibility(View.VISIBLE);
            viewHolder.studioName.setText(studioName);
        }
        String personName = model.getPersonName();
        if (!TextUtils.isEmpty(personName)) {
            viewHolder.personName.setVisibility(View.VISIBLE);
            // A name such as "X" is shown as "X领衔", and the row is hidden when the name is empty
            // or null.
            viewHolder.personName.setText(personName + "领衔");
        } else {
            viewHolder.personName.setVisibility(View.GONE);
        }
        String companyName = model.getCompanyName();
        if (TextUtils.isEmpty(companyName)) {
            viewHolder.companyName.setVisibility(View.GONE);
        } else {
            viewHolder.companyName.setVisibility(View.VISIBLE);
            viewHolder.companyName.setText(companyName);
        }

        // The listener field is read at tap time, so a listener registered after binding still
        // receives clicks. The position passed on is the one captured at bind time.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(position, model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null here and wherever a row is bound.
        return list.size();
    }

    /**
     * Caches the row's views, so findViewById runs once per inflated row and not on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView studioName;
        private final TextView personName;
        private final TextView companyName;
        private final LinearLayout view;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            studioName = (TextView) itemView.findViewById(R.id.name_studio);
            personName = (TextView) itemView.findViewById(R.id.person_name);
            companyName = (TextView) itemView.findViewById(R.id.company_name);
            view = (LinearLayout) itemView.findViewById(R.id.content_layout);
        }
    }
}
