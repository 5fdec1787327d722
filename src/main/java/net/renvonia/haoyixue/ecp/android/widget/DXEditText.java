package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText (used for search boxes and password fields) with a clear button: while it has focus
 * and holds text, a clear icon is shown at its right end; a tap on it empties the field and then
 * tells the ClearTextHasDone callback, so the screen can reload without a search term.
 * The other compound drawables set by the layout are kept.
 */
public class DXEditText extends EditText {

    /**
     * Told after the clear icon has emptied the field.
     */
    public interface ClearTextHasDone {
        void clearHasDone(EditText editText);
    }

    private Drawable clearDrawable;
    private ClearTextHasDone clearTextHasDone;

    public DXEditText(Context context) {
        super(context);
        init();
    }

    public DXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    public void setClearTextHasDone(ClearTextHasDone clearTextHasDone) {
        this.clearTextHasDone = clearTextHasDone;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            // called by the superclass constructor before init
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = show ? clearDrawable : null;
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] == clearDrawable && clearDrawable != null) {
            int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            boolean onIcon = event.getX() >= iconLeft && event.getX() <= getWidth();
            if (onIcon) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (clearTextHasDone != null) {
                        clearTextHasDone.clearHasDone(this);
                    }
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
