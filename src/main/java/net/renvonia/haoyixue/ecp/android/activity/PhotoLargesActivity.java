/*
 * Shows a single image full screen and picks its source from the boolean "if_net" extra. When it
 * is true, "img" is loaded as a network URL into img_message with a default cover. When it is
 * false, "img" is treated as a local file path and Glide decodes it into image_large. Only the
 * chosen view is made visible, and tapping it or pressing back finishes without an exit animation.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class PhotoLargesActivity extends BaseActivity {

    @BindView(R.id.image_large)
    ImageView imageLarge;
    String img_url;
    @BindView(R.id.img_message)
    ImageView imagemessage;
    boolean ifnet;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_large);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The flag defaults to false, so a missing extra means "img" is read as a file path.
        ifnet = getIntent().getBooleanExtra("if_net",false);
        img_url = getIntent().getStringExtra("img");
        if (ifnet){
            imagemessage.setVisibility(View.VISIBLE);
            imageLarge.setVisibility(View.GONE);
            ImageLoaderUtils.loadImage(this, img_url, imagemessage,R.drawable.default_cover);
        }else{
            imagemessage.setVisibility(View.GONE);
            imageLarge.setVisibility(View.VISIBLE);
            // asBitmap decodes a still bitmap, so an animated file shows only one frame. The
            // default cover is shown while loading and when loading fails.
            Glide.with(this)
                    .load(new File(img_url))
                    .asBitmap()
                    .placeholder(R.mipmap.default_cover)
                    .error(R.mipmap.default_cover)
                    .into(imageLarge);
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
        // Suppresses the exit animation after finishing.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.image_large, R.id.img_message})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.image_large || i == R.id.img_message) {
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
