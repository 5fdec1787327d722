/*
 * Shows one studio result. The caller passes a list of StudioResultMedia and a
 * StudioResultTextLocalModel as Parcelable intent extras. onCreate reads them back under the same
 * keys, puts the text's benefit into the title, and hands both to a ResultRecycleViewAdapter shown
 * as a vertical list. The back button finishes the activity.
 */
package net.renvonia.haoyixue.ecp.android.activity.studio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ResultRecycleViewAdapter;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultTextLocalModel;

public class ExpertStudioResultDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.titles)
    TextView titles;

    /**
     * The keys "image" and "text" must match the ones read back in onCreate, or the activity
     * receives nothing.
     */
    public static void startActivity(Context context, ArrayList<StudioResultMedia> models, StudioResultTextLocalModel model) {
        Intent intent = new Intent(context, ExpertStudioResultDetailActivity.class);
        intent.putParcelableArrayListExtra("image",models);
        intent.putExtra("text",model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_result_detail);
        // Binding must follow setContentView so that titles and recycleView point at inflated
        // views before they are used.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ArrayList<StudioResultMedia> image = intent.getParcelableArrayListExtra("image");
        StudioResultTextLocalModel text = intent.getParcelableExtra("text");
        // When the benefit is null the title keeps whatever text the layout gives it.
        if (text.getBenefit() != null) {
            titles.setText(text.getBenefit());
        }

        initRecyclerView(image, text);
    }


    private void initRecyclerView(ArrayList<StudioResultMedia> image, StudioResultTextLocalModel text) {
        // The adapter takes the text model first and the media list second, one scrolling list for
        // both.
        ResultRecycleViewAdapter adapter = new ResultRecycleViewAdapter(text,image);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
