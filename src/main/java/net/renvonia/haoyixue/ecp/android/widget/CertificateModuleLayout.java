/*
 * A vertical section inflated from layout_train, holding a title and a "more" view; tapping "more"
 * reports the section's action, reference id and title to a registered listener. Callers configure
 * it through setTitle, setRefId and setAction, and the listener receives whatever values are in
 * place at the moment of the tap. The actions "WRKSHP" and "EXAMMD" hide the more view, so
 * sections with those actions never fire the callback.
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

public class CertificateModuleLayout extends LinearLayout implements View.OnClickListener {
    private TextView title;
    View moreButton;
    /**
     * Holds Integer.MIN_VALUE until setRefId is called, and that value reaches the listener if
     * "more" is tapped first.
     */
    private int refId = Integer.MIN_VALUE;
    /**
     * Keeps the last title passed to setTitle so the click callback can report it; stays empty
     * until then.
     */
    private String header = "";
    private String action;
    private Context context;
    private MoreClickListener listener;


    public void setRefId(int refId) {
        this.refId = refId;
    }

    public CertificateModuleLayout(Context context) {
        this(context,null);
    }

    public CertificateModuleLayout(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CertificateModuleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {

        setOrientation(VERTICAL);
        // Because attachToRoot is true, the returned view is this layout itself, and the lookups
        // below search its newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_train, this,
                true);
        title = (TextView) view.findViewById(R.id.title);
        moreButton = view.findViewById(R.id.more_content);
        moreButton.setOnClickListener(this);


    }

    public void setMoreClickListener(MoreClickListener listener) {
        this.listener = listener;
    }

    public void setAction(String action) {
        this.action = action;
        // Hiding works one way only: a later call with a different action does not make the view
        // visible again.
        if (action.equals("WRKSHP") || action.equals("EXAMMD")) {
            moreButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_content:
                if (null != listener) {
                    // refId is widened from int to the listener's long parameter.
                    listener.moreClickEvent(action, refId, header);
                }
                break;
            default:
                break;
        }
    }

    public void setTitle(String title) {
        header = title;
        this.title.setText(title);
    }

    public interface MoreClickListener {
        void moreClickEvent(String action, long refId, String header);
    }

}
