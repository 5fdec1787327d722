/*
 * Starts Glide loads of image URLs into ImageViews, showing the given resource while loading and
 * on failure. The rectangular loaders first pass the URL through EscapeUtils.unescape, and their
 * Context versions wrap the call in a try/catch that logs failures. The circle loaders use the raw
 * URL and catch nothing. Circles come either from a GlideCircleTransform applied to the bitmap or
 * from a RoundedBitmapDrawable set circular when the bitmap arrives.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import net.renvonia.haoyixue.ecp.android.net.GlideRoundTransform;

public class ImageLoaderUtils {
    /*
     * 加载图片
     * imageView
     * default=0; 
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Placeholder id 0 means no placeholder or error image is shown.
        loadImage(context,url,imageView,0);
    }
    /**
     * Java picks this overload for an Activity-typed argument, so such callers get the plain load
     * below, without CenterCrop, GlideRoundTransform or the try/catch.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView) {
        loadImage(activity,url,imageView,0);
    }   

    public static void loadImage(Context context, String url, ImageView imageView, int placeHoderImgId) {

    	try {
            // Exceptions raised while starting the request, such as from unescape or Glide.with,
            // are logged rather than thrown to the caller.
            String imgUrl = EscapeUtils.unescape(url);
            // 圆角
            Glide.with(context).load(imgUrl).asBitmap().transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context, 5)}).placeholder(placeHoderImgId).error(placeHoderImgId).into(imageView);

        } catch (Exception e) {
            Log.e("ImageLoaderUtils", e.getMessage());
        }
    }
    /**
     * Uses FitCenter, so the whole image stays visible before GlideRoundTransform runs, whereas
     * loadImage crops it to fill the view.
     */
    public static void loadImagecourse(Context context, String url, ImageView imageView, int placeHoderImgId) {

        try {
            String imgUrl = EscapeUtils.unescape(url);
            // 圆角
            Glide.with(context).load(imgUrl).asBitmap().transform(new BitmapTransformation[]{new FitCenter(context),new GlideRoundTransform(context, 5)}).placeholder(placeHoderImgId).error(placeHoderImgId).into(imageView);

        } catch (Exception e) {
            Log.e("ImageLoaderUtils", e.getMessage());
        }
    }

    
    
    public static void loadImage(Activity activity, String url, ImageView imageView,int placeHoderImgId) {
     
		String imgUrl = EscapeUtils.unescape(url);
		

        	 // No transform is applied and nothing is caught, so errors from Glide.with reach the
        	 // caller.
        	 Glide.with(activity).load(imgUrl).asBitmap().placeholder(placeHoderImgId).error(placeHoderImgId).into(imageView);


    }



    /*
     * 以限定尺寸(400x800)加载图片
     */

    public static void loadImagesmall(Context context, String url, ImageView imageView, int placeHoderImgId) {

        try {
            String imgUrl = EscapeUtils.unescape(url);
            // override makes Glide decode to this fixed size instead of the view's measured size.
            Glide.with(context).load(imgUrl).asBitmap().placeholder(placeHoderImgId).override(400,800).error(placeHoderImgId).into(imageView);

        } catch (Exception e) {
            Log.e("ImageLoaderUtils", e.getMessage());
        }
    }
    /**
     * 加载圆形图片
     * @param context
     * @param url
     * @param imageView
     * @param defaultID
     */
    public static void loadCircleImage(Context context,String url,int defaultID,ImageView imageView) {
        // GlideCircleTransform is passed as the bitmap transformation after centerCrop().
        Glide
                .with(context)
                .load(url)
                .centerCrop()
                .placeholder(defaultID)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .error(defaultID)
                .into(imageView);
    }

    public static void loadCircleImage(Activity activity,String url,int defaultID,ImageView imageView) {
        Glide
                .with(activity)
                .load(url)
                .centerCrop()
                .placeholder(defaultID)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(activity)})
                .error(defaultID)
                .into(imageView);
    }


    /**
     * 把图片裁剪成圆形显示
     * @param context
     * @param url
     * @param defaultID
     * @param imageView
     */
    public static void loadCircleImageIntoCircle(final Context context, String url, int defaultID, final ImageView imageView){
        // The bitmap itself is not reshaped; setResource wraps it in a RoundedBitmapDrawable
        // marked circular, so the circle appears when the view draws.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(defaultID).error(defaultID)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // context is final because the anonymous target reads its Resources only
                        // when the load completes.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Same as the Context version, with the activity supplying the Resources.
     */
    public static void loadCircleImageIntoCircle(final Activity activity, String url, int defaultID, final ImageView imageView){
        Glide.with(activity).load(url).asBitmap().centerCrop().placeholder(defaultID).error(defaultID)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
