/*
 * A vertical header block for a training module, inflated from layout_train with a title and a
 * "more" button. setAction, setRefId and setTitle store values on the view, and a click on the
 * button passes action, refId and the title text to the registered MoreClickListener. Unlike the
 * home module header, it has no count badge or ref1, and it hides the button for two action codes.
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

public class TraindateModuleLayout extends LinearLayout implements View.OnClickListener {
    private TextView title;
    View moreButton;
    private Context context;
    private MoreClickListener listener;
    private String action;
    /**
     * Stays Integer.MIN_VALUE until setRefId is called, and is widened to long in the callback.
     */
    private int refId = Integer.MIN_VALUE;
    private String header = "";


    public void setRefId(int refId) {
        this.refId = refId;
    }

    /**
     * The shorter constructors chain here, with a null AttributeSet and defStyleAttr -1, so init
     * runs once.
     */
    public TraindateModuleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public TraindateModuleLayout(Context context) {
        this(context, null);
    }

    public TraindateModuleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    private void init() {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the title and button are children of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_train, this, true);
        title = (TextView) view.findViewById(R.id.title);
        moreButton = view.findViewById(R.id.more_content);
        moreButton.setOnClickListener(this);
    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.listener = listener;
    }

    public void setAction(String action) {
        this.action = action;
        // action must be non-null; for "WRKSHP" or "EXAMMD" the button is hidden and never
        // re-shown here.
        if(action.equals("WRKSHP")|| action.equals("EXAMMD")){
            moreButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are ignored until a listener is registered.
        if (id == R.id.more_content && listener != null) {
            listener.moreClickEvent(action, refId, header);
        }
    }

    public void setTitle(String title) {
        // Stored as header so the callback reports the displayed title.
        this.header = title;
        this.title.setText(title);
    }


    public interface MoreClickListener {
        void moreClickEvent(String action, long refId, String header);
    }

}
