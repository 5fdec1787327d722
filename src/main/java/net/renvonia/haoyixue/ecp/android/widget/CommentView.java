/*
 * A text view that renders a comment as "name：content", or as "active回复passive：content" when a
 * passive name is present, coloring the names c4_7 and the rest c3_2. The names can come from XML
 * attributes or from setters, and every setter rebuilds the whole text. While the active name is
 * empty nothing is set, so the view keeps whatever text it had before.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import net.renvonia.haoyixue.ecp.android.R;

public class CommentView extends AppCompatTextView {
    private String activeName; //主动评论者
    private String passiveName; //被回复者
    /**
     * Starts as empty rather than null, so a name set before any content renders as "name："
     * instead of "name：null".
     */
    private String commentContent = "";
    private Context context;

    public CommentView(@NonNull Context context) {
        this(context, null);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentView);
        activeName = typedArray.getString(R.styleable.CommentView_activeName);
        passiveName = typedArray.getString(R.styleable.CommentView_passiveName);
        typedArray.recycle();
        // TextView.setTextSize(float) interprets the value in sp.
        setTextSize(12);
        // Renders the XML-supplied names immediately; the content part is still empty at this
        // point.
        showComment();
    }


    public void setActiveName(String activeName) {
        this.activeName = activeName;
        showComment();
    }

    public void setPassiveName(String passiveName) {
        this.passiveName = passiveName;
        showComment();
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
        showComment();
    }


    private void showComment() {
        if (!TextUtils.isEmpty(activeName)) {
            String str;
            if (TextUtils.isEmpty(passiveName)) {
                str = activeName + "：" + commentContent;
            } else {
                str = activeName + "回复" + passiveName + "：" + commentContent;
            }
            SpannableStringBuilder sb = new SpannableStringBuilder(str);
            if (TextUtils.isEmpty(passiveName)) {
                ForegroundColorSpan activeSpan = new ForegroundColorSpan(getColor(R.color.c4_7));
                // In the single-name case the name is colored c4_7, and everything from the "：" to
                // the end is colored c3_2.
                sb.setSpan(activeSpan, 0, activeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan normalSpan = new ForegroundColorSpan(getColor(R.color.c3_2));
                sb.setSpan(normalSpan, activeName.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan activeSpan = new ForegroundColorSpan(getColor(R.color.c4_7));
                sb.setSpan(activeSpan, 0, activeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan normalSpan = new ForegroundColorSpan(getColor(R.color.c3_2));
                // The +2 covers the two characters of "回复". For example, with active "Li" (2) and
                // passive "Wang" (4), the name spans 0–2, 回复 spans 2–4, the passive name spans
                // 4–8, and 8 to the end is "：content".
                sb.setSpan(normalSpan, activeName.length(), activeName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan passiveSpan = new ForegroundColorSpan(getColor(R.color.c4_7));
                sb.setSpan(passiveSpan, activeName.length() + 2, activeName.length() + 2 + passiveName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                ForegroundColorSpan contentSpan = new ForegroundColorSpan(getColor(R.color.c3_2));

                sb.setSpan(contentSpan, activeName.length() + 2 + passiveName.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(sb);
        }
    }

    private int getColor(int colorID) {
        return context.getResources().getColor(colorID);
    }

}
