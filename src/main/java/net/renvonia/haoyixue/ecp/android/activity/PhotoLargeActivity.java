/*
 * Opens one image full screen and closes on a tap or a back press, with no exit animation. The
 * "img" extra picks the mode. The literal string "img" leaves the layout's image_large view
 * showing. Any other value is treated as a URL and loaded into img_message, through
 * ImageLoaderUtils or, when the "gif" extra is true, through Glide after unescaping.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.utils.EscapeUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class PhotoLargeActivity extends BaseActivity {

    @BindView(R.id.image_large)
    ImageView imageLarge;
    String img_url;
    @BindView(R.id.img_message)
    ImageView imagemessage;

    boolean gif;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_large);
        ButterKnife.bind(this);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        img_url = getIntent().getStringExtra("img");
        gif = getIntent().getBooleanExtra("gif",false);

        // The literal "img" is a marker value, not a URL. In that case nothing is loaded and the
        // static image_large view is shown instead.
        if (!img_url.equals("img")) {
            imagemessage.setVisibility(View.VISIBLE);
            imageLarge.setVisibility(View.GONE);
            if (!gif){
                ImageLoaderUtils.loadImage(this, img_url, imagemessage);
            }else{
                // gif动图
                try {
                    // The GIF URL is passed through EscapeUtils.unescape before Glide loads it.
                    // Any exception is only logged, and the view then stays without an image.
                    String url = EscapeUtils.unescape(img_url);
                    Glide.with(this).load(url).centerCrop().placeholder(0).error(0).crossFade().into(imagemessage);
                } catch (Exception e) {
                    Log.e("ImageLoaderUtils", e.getMessage());
                }
            }
        } else {
            imagemessage.setVisibility(View.GONE);
            imageLarge.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Passing zero for both animations right after finishing suppresses the exit transition.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.image_large, R.id.img_message})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Both views share this handler, so whichever one is visible closes the screen.
        if (i == R.id.image_large || i == R.id.img_message) {
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
