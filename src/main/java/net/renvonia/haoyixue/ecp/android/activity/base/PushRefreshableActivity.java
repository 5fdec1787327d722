/*
 * Base screen with a title bar and pull-to-refresh. Subclasses supply the layout id, and that
 * layout must contain btnBack as a Button, plus txtTopTitle and scrollPullRefresh. Intent extras
 * configure the bar: "title" sets the title when non-empty, "backText" replaces the back button
 * text, and "hideBackTitle" blanks it. A pull calls refreshView and the back button calls onBack;
 * subclasses can override both.
 */
package net.renvonia.haoyixue.ecp.android.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import net.renvonia.haoyixue.ecp.android.R;

public abstract class PushRefreshableActivity extends BaseActivity {

    protected TextView txtTitle;
    protected Button btnBack;
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // The cast requires btnBack to be a Button in this layout; PushRefreshablesActivity
        // accepts any TextView.
        btnBack = (Button) findViewById(R.id.btnBack);
        txtTitle = (TextView) findViewById(R.id.txtTopTitle);
        Intent intent = this.getIntent();
        String title = intent.getStringExtra("title");
        String backText = intent.getStringExtra("backText");
        if (backText != null) {
            btnBack.setText(backText);
        }
        if (!StringUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }
        // Checked after backText, so hideBackTitle wins: with backText "Home" and hideBackTitle
        // true, the button shows no text.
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
     * Does nothing by default. An overriding subclass stops the spinner itself by calling
     * setRefreshing(false) on swipeRefreshLayout.
     */
    protected void refreshView() {

    }

    protected void onBack() {
        finish();
    }
}
