/*
 * Lists optional certificates as round icons with titles, one row per NotNecessaryBean. On each
 * bind the icon is greyed or restored from the item's grey flag. The title and small icon are
 * loaded into the row. A tap on an icon that is not grey opens the certificate detail activity
 * with that item's pkid. The adapter holds the list and context passed to it and reads them on
 * every bind.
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

public class MyCerNotnecessaryAdapter extends RecyclerView.Adapter<MyCerNotnecessaryAdapter.ViewHolder> {

    List<MyCertificatesBean.DataBean.NotNecessaryBean> list;

    Context context;

    /**
     * The list must be non-null, because its size and elements are read without checks.
     */
    public MyCerNotnecessaryAdapter(List<MyCertificatesBean.DataBean.NotNecessaryBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, as
        // RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_certificate_icons, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 drains every colour channel, so the resulting filter draws the icon in
        // grey.
        cm.setSaturation(0);
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        final MyCertificatesBean.DataBean.NotNecessaryBean certificationIcon = list.get(position);
        if(certificationIcon.isShowGray()){
            holder.imageIcon.setColorFilter(grayColorFilter);
        }else {
            // The filter is removed explicitly because a reused holder may still carry the grey
            // filter from its previous item.
            holder.imageIcon.setColorFilter(null);
        }
        holder.tvtitle.setText(certificationIcon.getTitle());
        ImageLoaderUtils.loadCircleImageIntoCircle(context, certificationIcon.getSmall_icon(),R.drawable.avartar_male_ss, holder.imageIcon);
        // Each bind installs a fresh listener that captures the current item, so the click always
        // refers to what the row shows now.
        holder.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grey certificates do nothing on tap; the rest launch the detail screen with
                // "pkid" set to the item's pkid.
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
            // Binding goes through ButterKnife's generated class, which fills imageIcon and
            // tvtitle; the Unbinder it returns is dropped.
            ButterKnife.bind(this, view);
        }
    }
}
