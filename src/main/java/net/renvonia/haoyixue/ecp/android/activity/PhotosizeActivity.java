/*
 * Displays one image from the "img" extra inside a ZoomImageView, with a back button. Both that
 * button and the system back key close the screen without an exit animation. Views are looked up
 * with findViewById, so this screen does not rely on ButterKnife binding.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.ZoomImageView;

public class PhotosizeActivity extends BaseActivity {

    ZoomImageView imageLarge;
    String img_url;
    ImageView imgBack;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_size);
        imgBack=(ImageView)findViewById(R.id.img_back);
        imageLarge=(ZoomImageView) findViewById(R.id.image_large);
        // The translucent status bar flag needs API 19, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        img_url = getIntent().getStringExtra("img");
        // Loads the URL into the zoomable view, and nothing else in this screen sets its content.
        ImageLoaderUtils.loadImage(this, img_url, imageLarge);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

}
