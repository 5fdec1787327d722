/*
 * Shows a layout that holds a WebView and binds that view through ButterKnife. onCreate only
 * inflates and binds, so nothing is loaded into the WebView here.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;

public class EpubReaderActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epubreader);
        ButterKnife.bind(this);
    }
}
