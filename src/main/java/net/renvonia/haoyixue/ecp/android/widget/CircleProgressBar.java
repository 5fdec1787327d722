package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring-shaped progress bar: a light grey ring with an arc drawn clockwise from 12 o'clock for
 * progress / max. Used for download progress in chapter lists.
 */
public class CircleProgressBar extends View {

    private final Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float width = 3 * getResources().getDisplayMetrics().density;
        roundPaint.setStyle(Paint.Style.STROKE);
        roundPaint.setColor(0xFFDDDDDD);
        roundPaint.setStrokeWidth(width);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFF2D8CF0);
        progressPaint.setStrokeWidth(width);
    }

    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    /**
     * Clamped to 0..max; may be called from any thread.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    /**
     * Colour (ARGB value) of the progress arc.
     */
    public void setRoundProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Width of the ring and of the arc, in pixels.
     */
    public void setRoundWidth(float width) {
        roundPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = roundPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(width, height) / 2f - stroke / 2f;
        if (r <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, r, roundPaint);
        if (max > 0 && progress > 0) {
            oval.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(oval, -90f, 360f * progress / max, false, progressPaint);
        }
    }
}
