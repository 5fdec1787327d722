/*
 * Shows required certificates as round icons with titles, one row per NecessaryBean in the given
 * list. Each bind greys the icon when the item asks for it. Only items that are not grey open the
 * certificate detail screen, passing the item's pkid, when the icon is tapped. The list and
 * context are kept as given, and they are read on every bind and count.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.certificateInformation.CertificateInformationActivity;
import net.renvonia.haoyixue.ecp.android.bean.MyCertificatesBean;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class MyCerNecessaryAdapter extends RecyclerView.Adapter<MyCerNecessaryAdapter.ViewHolder> {

    List<MyCertificatesBean.DataBean.NecessaryBean> list;

    Context context;

    /**
     * The list must not be null, since getItemCount and onBindViewHolder use it directly.
     */
    public MyCerNecessaryAdapter(List<MyCertificatesBean.DataBean.NecessaryBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_certificate_icons, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 removes all colour, so the filter turns the icon greyscale.
        cm.setSaturation(0);
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        final MyCertificatesBean.DataBean.NecessaryBean certificationIcon = list.get(position);
        if(certificationIcon.isShowGray()){
            holder.imageIcon.setColorFilter(grayColorFilter);
        }else {
            // Holders are reused, so the filter must be cleared here; otherwise an active item
            // could keep the grey of an item bound earlier.
            holder.imageIcon.setColorFilter(null);
        }
        holder.tvtitle.setText(certificationIcon.getTitle());
        ImageLoaderUtils.loadCircleImageIntoCircle(context, certificationIcon.getSmall_icon(),R.drawable.avartar_male_ss, holder.imageIcon);
        // A new listener replaces the old one on every bind and captures this position's item, so
        // a recycled icon acts for the certificate it now shows.
        holder.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on grey items are ignored; only active certificates start the detail
                // activity with the item's pkid under the key "pkid".
                if(!certificationIcon.isShowGray()){
                    Intent it = new Intent(context,CertificateInformationActivity.class);
                    it.putExtra("pkid",certificationIcon.getPkid());
                    context.startActivity(it);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_icon)
        CircularImageView imageIcon;
        @BindView(R.id.tvtitle)
        TextView tvtitle;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills imageIcon and tvtitle through the generated binding class;
            // the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
