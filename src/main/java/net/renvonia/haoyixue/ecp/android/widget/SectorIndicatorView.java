package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small round indicator: a circle outline filled as a pie sector, clockwise from 12 o'clock,
 * for the share given by setProgress (0 = empty, 0.5 = half, 1 = full). It starts full, which is
 * how the guide screen uses it as the sliding dot over its page markers (its position is moved
 * by the caller through its FrameLayout margins).
 */
public class SectorIndicatorView extends View {

    private static final int COLOR = 0xFF2D8CF0;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress = 1f;

    public SectorIndicatorView(Context context) {
        super(context);
        init();
    }

    public SectorIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(COLOR);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(COLOR);
        ringPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /**
     * Share of the circle to fill, clamped to 0..1.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 8dp when the layout does not fix a size, the guide's dot size.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height);
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float r = diameter / 2f - stroke / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        if (progress >= 1f) {
            canvas.drawCircle(cx, cy, diameter / 2f, fillPaint);
            return;
        }
        if (progress > 0f) {
            canvas.drawArc(oval, -90f, 360f * progress, true, fillPaint);
        }
        canvas.drawCircle(cx, cy, r, ringPaint);
    }
}
