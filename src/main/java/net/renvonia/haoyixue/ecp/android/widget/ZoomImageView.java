package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable full-screen image of the single-photo screen: the same pinch, double-tap and drag
 * zoom as PinchImageView.
 */
public class ZoomImageView extends PinchImageView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
