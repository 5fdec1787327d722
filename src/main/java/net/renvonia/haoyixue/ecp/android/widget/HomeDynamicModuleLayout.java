/*
 * A vertical header block for a home-screen module, inflated from a layout holding a title, a
 * "more" button and a count badge. The setters store the action, refId, title text and ref1 on the
 * view, and a click on the "more" button hands all four to the registered MoreClickListener.
 * Callers should set these before the user can click, because onClick reads whatever the fields
 * hold at that moment. setAction also hides the button for one action code.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public final class HomeDynamicModuleLayout extends LinearLayout implements View.OnClickListener {
    private TextView title;
    View moreButton;
    private TextView icon;
    private Context context;
    private MoreClickListener listener;
    private String action;
    private String ref1;
    /**
     * Stays Integer.MIN_VALUE until setRefId is called, and is widened to long when passed to the
     * listener.
     */
    private int refId = Integer.MIN_VALUE;
    private String header = "";
    private boolean ifown = false;

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }



    /**
     * The other two constructors chain here, with defStyleAttr -1 and a null AttributeSet from the
     * one-argument form, so init runs exactly once per instance.
     */
    public HomeDynamicModuleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public HomeDynamicModuleLayout(Context context) {
        this(context, null);
    }

    public HomeDynamicModuleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }



    private void init() {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children are added to this view and findViewById
        // below looks them up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_variablebody_head, this, true);
        title = (TextView) view.findViewById(R.id.title);
        moreButton = view.findViewById(R.id.more_content);
        icon = (TextView) view.findViewById(R.id.tv_icon);
        moreButton.setOnClickListener(this);
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.listener = listener;
    }

    public void setAction(String action) {
        this.action = action;
        // action must be non-null here; "EXAMMD" hides the button, and no call to this method
        // makes it visible again.
        if(action.equals("EXAMMD")){
            moreButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener registered, the click is ignored.
        if (id == R.id.more_content && listener != null) {
            listener.moreClickEvent(action, refId, header, ref1);
        }
    }

    public void setTitle(String title) {
        // Kept as header so the click callback reports the same text that is shown.
        this.header = title;
        this.title.setText(title);
    }

    public void setIcon(boolean boo){
        if(boo){
            icon.setVisibility(VISIBLE);
        }else{
            icon.setVisibility(GONE);
        }

    }
    public void setCount(int count){
        // Concatenating with "" turns the int into text; TextView.setText(int) would instead treat
        // the number as a string resource id.
        icon.setText("" + count);
    }

    public void setMoreButtonGone() {
        moreButton.setVisibility(GONE);
    }

    public void setlimit(int width, int height) {
        Utils.setLimit(icon, width, height);
    }


    public interface MoreClickListener {
        void moreClickEvent(String action, long refId, String header, String ref1);
    }

}
