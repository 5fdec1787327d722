/*
 * Screen that inflates the information layout and binds its back button, title and list through
 * ButterKnife, but requests no data and fills none of those views.
 */
package net.renvonia.haoyixue.ecp.android.activity.Notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;

public class NoticeActivity extends BaseActivity{

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_re);
        // Binding must come after setContentView, because ButterKnife looks up the view ids in the
        // layout that was just inflated.
        ButterKnife.bind(this);


    }

    @OnClick(R.id.btnBack)
    public void onViewClicked(View view) {
    }
}
