/*
 * Opens a screen that only sets the activity_epub_main layout, so everything it shows comes from
 * that layout.
 */
package net.renvonia.haoyixue.ecp.android.activity.EpubReader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.renvonia.haoyixue.ecp.android.R;

public class EpubReaderMainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epub_main);

    }
}
