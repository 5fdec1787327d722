/*
 * Shows a list of image URLs as a swipeable full-screen pager with a one-based "index/total"
 * counter. Callers launch it through startPhotoActivity, which packs the URL list and the starting
 * index into the intent. onCreate reads them back, builds a PreviewPagerAdapter and jumps to the
 * starting page. The activity listens to page changes to keep the counter in step, and to item
 * taps from the adapter, which close the screen like the back button.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.adapter.PreviewPagerAdapter;

//大图显示
public class PhotoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, PreviewPagerAdapter.ItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.photo_viewpager)
    ViewPager photoViewpager;
    @BindView(R.id.back)
    ImageView back;

    //用户大图显示带图片url
    public static void startPhotoActivity(Context con, int currentPosition, ArrayList<String> url) {
        // The "url" and "position" keys must match the ones onCreate reads, and currentPosition is
        // zero-based.
        Intent intents = new Intent(con, PhotoActivity.class);
        intents.putStringArrayListExtra("url", url);
        intents.putExtra("position", currentPosition);
        con.startActivity(intents);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        // Draws the window under a translucent status bar. This flag needs API 19, which the
        // RequiresApi annotation on onCreate declares.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();
        ArrayList<String> url = intent.getStringArrayListExtra("url");
        // Without a position extra this falls back to -1, which makes the counter read 0/size.
        int currentPosition = intent.getIntExtra("position", -1);
        // The counter is one-based, so position 2 in a list of 5 shows "3/5".
        title.setText((currentPosition + 1) + "/" + url.size());
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(url, PhotoActivity.this);
        photoViewpager.setAdapter(adapter);
        photoViewpager.addOnPageChangeListener(this);
        photoViewpager.setCurrentItem(currentPosition);
        adapter.setItemClickListener(this);


    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The counter is recomputed from the adapter's count on every page change, so the total
        // always matches the list handed to the adapter.
        title.setText((position + 1) + "/" + photoViewpager.getAdapter().getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void click(View v) {
        // PreviewPagerAdapter calls this when an item is tapped, and any tap on an image closes
        // the viewer.
        finish();
    }
}
