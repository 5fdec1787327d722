/*
 * Shows the user's certificates as a strip of round icons with no titles, one per
 * CertificationIcon in the list. Each bind greys the icon when the item's grey flag is set, loads
 * its small icon, and sets a click that only non-grey items act on. A tap opens the certificate
 * detail activity with the item's pkid.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.certificateInformation.CertificateInformationActivity;
import net.renvonia.haoyixue.ecp.android.bean.MineBean;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class MyCertificationAdapter extends RecyclerView.Adapter<MyCertificationAdapter.ViewHolder> {

    List<MineBean.DataBean.CertificationIcon> list;

    Context context;

    /**
     * The list must be non-null; count and binding read it directly.
     */
    public MyCertificationAdapter(List<MineBean.DataBean.CertificationIcon> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This adapter inflates the icon-only row layout, not the layout with a title, and leaves
        // attaching to RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_certificate_icon, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps every colour to grey.
        cm.setSaturation(0);
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        final MineBean.DataBean.CertificationIcon certificationIcon = list.get(position);
        if(certificationIcon.isShowGray()){
            holder.imageIcon.setColorFilter(grayColorFilter);
        }else {
            // Because holders are recycled, the filter is cleared for coloured items so an earlier
            // grey state does not stay on the icon.
            holder.imageIcon.setColorFilter(null);
        }
        ImageLoaderUtils.loadCircleImageIntoCircle(context, certificationIcon.getSmall_icon(),R.drawable.avartar_male_ss, holder.imageIcon);
        // The listener is replaced on each bind and holds this position's item, so taps follow the
        // certificate currently shown.
        holder.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only certificates that are not grey start the detail screen, passing their pkid
                // as the "pkid" extra.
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

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills imageIcon through the generated binding class; the Unbinder is not
            // stored.
            ButterKnife.bind(this, view);
        }
    }
}
