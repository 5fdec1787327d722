/*
 * Sets up the same title bar and pull-to-refresh as PushRefreshableActivity, but btnBack only has
 * to be a TextView. Layouts may therefore use any TextView subclass for the back control. The
 * extras title, backText and hideBackTitle configure the bar. A pull runs refreshView and a back
 * tap runs onBack.
 */
package net.renvonia.haoyixue.ecp.android.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import net.renvonia.haoyixue.ecp.android.R;

public abstract class PushRefreshablesActivity extends BaseActivity{

    protected TextView txtTitle;
    protected TextView btnBack;
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        btnBack = (TextView) findViewById(R.id.btnBack);
        txtTitle = (TextView) findViewById(R.id.txtTopTitle);
        Intent intent = this.getIntent();
        // A missing or empty title leaves the layout's own title text unchanged.
        String title = intent.getStringExtra("title");
        String backText = intent.getStringExtra("backText");
        if (backText != null) {
            btnBack.setText(backText);
        }
        if (!StringUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }
        // Applied last, so it overrides any backText that was set above.
        boolean hideBackTitle = intent.getBooleanExtra("hideBackTitle", false);
        if (hideBackTitle) {
            btnBack.setText("");
        }
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.scrollPullRefresh);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.labelBgColor));

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshView();
                }
            });
        }

    }

    protected abstract int getContentViewId();

    /**
     * Empty by default. Subclasses that override it end the pull by calling setRefreshing(false)
     * on swipeRefreshLayout.
     */
    protected void refreshView(){

    }

    /**
     * The default just finishes the activity; subclasses override it to intercept the back tap.
     */
    protected void onBack(){
        finish();
    }
}
