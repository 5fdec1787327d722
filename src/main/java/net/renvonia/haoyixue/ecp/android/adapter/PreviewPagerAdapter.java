/*
 * Serves zoomable photos to a ViewPager, one page per URL in photoUrls, and reuses page layouts
 * instead of inflating a new one each time. instantiateItem takes a layout from viewCache, or
 * inflates one when the cache is empty, then loads the photo into its PinchImageView child and
 * adds the layout to the container. destroyItem removes the page, calls reset on its
 * PinchImageView and returns the layout to the cache. Taps on any photo go to the optional
 * ItemClickListener.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.PinchImageView;

public class PreviewPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<String> photoUrls;
    private Context context;
    /**
     * Holds detached page layouts ready for reuse. A layout is inflated only when the cache is
     * empty, so the number of layouts ever created equals the most pages live at once.
     */
    private List<LinearLayout> viewCache;




    public PreviewPagerAdapter(List<String> urlList, Context context) {
        this.photoUrls = urlList;
        this.context = context;
        viewCache = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own layout, because instantiateItem returns the same view it
        // adds to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (viewCache.size() == 0) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_preview_pager_photo_view, null);
            viewCache.add(layout);
        }

        LinearLayout photoView = viewCache.get(0);

        viewCache.remove(0);

        // The cast depends on the PinchImageView being the first child of
        // item_preview_pager_photo_view.
        PinchImageView touchImage = (PinchImageView) photoView.getChildAt(0);


        ImageLoaderUtils.loadImage(context, photoUrls.get(position), touchImage, R.mipmap.default_cover);
        // The adapter itself is the click listener for every photo, so one onClick serves all
        // pages.
        touchImage.setOnClickListener(this);
        container.addView(photoView);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LinearLayout layout = (LinearLayout) object;
        container.removeView(layout);
        PinchImageView photoView = (PinchImageView) layout.getChildAt(0);
        photoView.reset();
        viewCache.add(layout);
    }

    private ItemClickListener itemClickListener;

    @Override
    public void onClick(View v) {
        if(itemClickListener != null){
            itemClickListener.click(v);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void click(View v);
    }
}
