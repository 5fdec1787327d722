/*
 * Click listener that passes a click to normalClick only when more than 300 ms have passed since
 * the previous click.
 */
package net.renvonia.haoyixue.ecp.android.helper.other;

import android.view.View;

/**
 * 避免事件快速点击事件监听
 */
public abstract class AvoidClickFastListener implements View.OnClickListener {

    private long lastTime = 0;

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        if (time - lastTime > 300L){
            normalClick(v);
        }
        // Updated even for dropped clicks, so taps every 200 ms keep being dropped after the
        // first.
        lastTime = time;
    }

    public abstract void normalClick(View view);
}
