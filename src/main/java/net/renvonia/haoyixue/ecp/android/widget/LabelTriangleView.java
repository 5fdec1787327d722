package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A corner label shaped like a bookmark ribbon: a coloured strip whose lower end is cut in a
 * triangular notch, with short text stacked one character per line ("必\n修"). The strip colour
 * is set with setBackgroundColorWithTriangle; text is white and 10sp unless the layout sets
 * textColor / textSize.
 */
public class LabelTriangleView extends TextView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int triangleHeight;

    public LabelTriangleView(Context context) {
        super(context);
        init(null);
    }

    public LabelTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        triangleHeight = Math.round(5 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFF9900);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(0xFFFFFFFF);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setIncludeFontPadding(false);
        // Lines packed close, so three characters fit a 50dp ribbon.
        setLineSpacing(0, 0.8f);
        int side = Math.round(3 * density);
        // The notch lies under the text, so the bottom padding keeps the text above it.
        setPadding(side, Math.round(2 * density), side, triangleHeight + Math.round(2 * density));
    }

    /**
     * Colour of the ribbon, notch included.
     */
    public void setBackgroundColorWithTriangle(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.lineTo(w / 2f, h - triangleHeight);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
