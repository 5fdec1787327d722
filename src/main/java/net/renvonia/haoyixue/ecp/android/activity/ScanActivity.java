/*
 * Barcode scanning screen that reuses the library's CaptureActivity unchanged, deferring straight
 * to it.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
