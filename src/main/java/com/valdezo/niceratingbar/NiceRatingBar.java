/*
 * Draws a row of stars sized in pixels from the screen density and turns touches into a whole-star
 * rating. onMeasure sizes the row from starSize, starSpacing and padding. onDraw rebuilds the one
 * shared starPath for each star, paints it grey, then paints a gold copy clipped to the filled
 * fraction. onTouchEvent maps each touch x to a star through ratingAt and shows it at once with
 * setRating. When the finger lifts, it compares the result with ratingAtDown to decide whether the
 * listener hears of it.
 */
package com.valdezo.niceratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating from 0 to 5; fractions fill part of a star (4.3 fills four
 * stars and a third of the fifth). While its status is Enable (the default) the user can set the
 * rating in whole stars by tapping or dragging across them; the listener is told the new
 * rating when the finger is lifted. Disable makes it display-only.
 */
public class NiceRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star edge and gap in pixels, 20dp and 4dp: on a density-2 screen that is 40px and 8px.
     */
    private final float starSize;
    private final float starSpacing;
    private float rating;
    private RatingStatus ratingStatus = RatingStatus.Enable;
    private OnRatingChangedListener onRatingChangedListener;
    /**
     * Rating shown when the current gesture began; a cancelled gesture returns to it, and a lift
     * that ends on the same value calls no listener.
     */
    private float ratingAtDown;

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starSpacing = 4 * density;
        filledPaint.setColor(FILLED_COLOR);
        emptyPaint.setColor(EMPTY_COLOR);
    }

    /**
     * Shows rating, clamped to 0..5. Does not call the listener.
     */
    public void setRating(float rating) {
        // Clamped before storing: setRating(7) shows 5 and setRating(-1) shows 0; invalidate makes
        // onDraw run again with the new value.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setRatingStatus(RatingStatus ratingStatus) {
        // Read only at the start of each touch event, so a change takes effect with the next event
        // and needs no redraw.
        this.ratingStatus = ratingStatus;
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        this.onRatingChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2 and no padding: 5*40 + 4*8 = 232px wide and 40px tall.
        int width = Math.round(STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(starSize) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the parent's limits, so an exact or smaller size from the parent wins
        // over the natural one.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the star row vertically in whatever height remains inside the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill: with rating 4.3, stars 0 to 3 get 1 (clamped), star 4
            // gets about 0.3, and none is left empty by a negative value.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                int saved = canvas.save();
                // Clips the gold star to its left part, so a fraction of 0.3 shows gold on the
                // left 30% of the star's width.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, filledPaint);
                canvas.restoreToCount(saved);
            }
        }
    }

    /** A five-pointed star in the starSize square at (left, top). */
    private void buildStar(float left, float top) {
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // Inner points at 40% of the outer radius set how deep the notches between the tips are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting at -90 degrees so the first tip points
            // straight up; even k lands on a tip, odd k on a notch.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Display-only or disabled: the default View handling applies and the rating is left
        // alone.
        if (ratingStatus != RatingStatus.Enable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ratingAtDown = rating;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture, so a sideways drag keeps
                    // setting stars.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                // The comparison is with the value at touch-down, which may be fractional: a bar
                // showing 4.3 and lifted on star 4 reports 4.
                if (rating != ratingAtDown && onRatingChangedListener != null) {
                    onRatingChangedListener.onRatingChanged(rating);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away by the parent or the system puts back the earlier rating
                // without telling the listener.
                setRating(ratingAtDown);
                return true;
            default:
                return true;
        }
    }

    /** Rating for a touch at x: the number of the star touched (1 to 5). */
    private float ratingAt(float x) {
        float step = starSize + starSpacing;
        // The half gap is added so each boundary falls in the middle of a gap. With step 48 and no
        // padding, x=0 gives ceil(4/48)=1, x=43 gives ceil(47/48)=1, and x=45 gives ceil(49/48)=2;
        // x left of the row clamps to 1 and x past it to 5.
        float stars = (float) Math.ceil((x - getPaddingLeft() + starSpacing / 2f) / step);
        return Math.max(1f, Math.min(STAR_COUNT, stars));
    }
}
