/*
 * An EditText that adds an EmojiFilter to its input filters in both constructors and shares
 * vertical drags with its scrolling parent. On touch down it stops the parent from intercepting;
 * on each move it keeps that block while the text can still scroll in the drag's direction and
 * lifts it once the text reaches its edge, so the parent then scrolls. Every event is still passed
 * to the base class for normal editing.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import net.renvonia.haoyixue.ecp.android.helper.edittext.EmojiFilter;

public class SmartEditText extends EditText {

    public SmartEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }


    private void addEmojiFilter(){
        // Existing filters, such as a length limit set in XML, are copied first so they keep
        // working; the EmojiFilter is appended after them.
        InputFilter[] oldFilters = getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[oldFilters.length] = new EmojiFilter();
        setFilters(newFilters);

    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }

    /**
     * Y of the previous touch event, set on down and updated after every move.
     */
    float	y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // Claiming the gesture on down keeps the parent from taking it before the first move
            // can be judged.
            getParent().requestDisallowInterceptTouchEvent(true);
            y	=	event.getY();
        }
        if(event.getAction()==MotionEvent.ACTION_MOVE){
            float	temp	=	event.getY();
            if(temp	<	y){                       // 向下滑动
                // canScrollVertically(1) checks for hidden text further down,
                // canScrollVertically(-1) below checks upward.
                if(canScrollVertically(1)){       // 还能向下滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{                            // 不能向下滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }else if(temp	>	y){                 // 向上滑动
                if(canScrollVertically(-1)){      // 还能向上滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{                            // 不能向上滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Each move is compared with the previous event, not with the down point, so reversing
            // direction mid-drag is picked up at once.
            y	=	temp;
        }
        return	super.onTouchEvent(event);

    }

}
