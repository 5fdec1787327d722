/*
 * Connects the views of a layout to fields of ResultShowActivity and routes clicks on four of
 * those views to its onViewClicked method. The constructor finds each view by resource id inside
 * the given source view, casts it to the field's type and stores it on the target. unbind later
 * clears those fields and detaches the click listeners. The binding keeps the target and the four
 * clickable views so that unbind can undo exactly what the constructor set, and unbind may run
 * only once after construction.
 */
package net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

/**
 * The generic bound lets the same binding serve ResultShowActivity or any subclass of it.
 */
public class ResultShowActivity_ViewBinding<T extends ResultShowActivity> implements Unbinder {
    /**
     * Held until unbind sets it to null, and that null is what marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * These four references exist only so unbind can remove the click listeners; the matching
     * target fields are cleared separately.
     */
    private View btnBackView;
    private View editView;
    private View videoPlayView;
    private View imgThumpupsView;

    /**
     * Runs on the UI thread, as the annotation requires. Each required lookup fails with the
     * quoted description, naming the field and any method, if the id is absent from source or the
     * view has a different type.
     */
    @UiThread
    public ResultShowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The local view variable is reused for each clickable view: the view is found once, cast
        // into the target field, saved for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
        btnBackView = view;
        // The debouncing listener drops repeated clicks in quick succession. All four listeners
        // call the same onViewClicked and pass the clicked view, so that method has to tell
        // btnBack, edit, videoPlay and imgThumpups apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in a single call, and no reference to
        // them is kept here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onViewClicked'");
        target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
        videoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerDisscus = Utils.findRequiredViewAsType(source, R.id.recycler_disscus, "field 'recyclerDisscus'", RecyclerView.class);
        target.tvThumbCount = Utils.findRequiredViewAsType(source, R.id.tv_thumb_count, "field 'tvThumbCount'", TextView.class);
        target.tvHeatname = Utils.findRequiredViewAsType(source, R.id.tv_heatname, "field 'tvHeatname'", TextView.class);
        target.tvShowtime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvShowtime'", TextView.class);
        target.tvShowtitle = Utils.findRequiredViewAsType(source, R.id.tv_showtitle, "field 'tvShowtitle'", TextView.class);
        target.imgHeads = Utils.findRequiredViewAsType(source, R.id.img_heads, "field 'imgHeads'", CircularImageView.class);
        target.edPostmessage = Utils.findRequiredViewAsType(source, R.id.ed_postmessage, "field 'edPostmessage'", EditText.class);
        target.tvThumbCountsss = Utils.findRequiredViewAsType(source, R.id.tv_thumb_countsss, "field 'tvThumbCountsss'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_thumpups, "field 'imgThumpups' and method 'onViewClicked'");
        target.imgThumpups = Utils.castView(view, R.id.img_thumpups, "field 'imgThumpups'", ImageView.class);
        imgThumpupsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgSofa = Utils.findRequiredViewAsType(source, R.id.img_sofa, "field 'imgSofa'", ImageView.class);
        target.tvSofa = Utils.findRequiredViewAsType(source, R.id.tv_sofa, "field 'tvSofa'", TextView.class);
        target.linearThump = Utils.findRequiredViewAsType(source, R.id.linear_thump, "field 'linearThump'", LinearLayout.class);
    }

    /**
     * A subclass that overrides unbind must call this version so the fields and listeners are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here because the last step of the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the layout's views.
        target.btnBack = null;
        target.title = null;
        target.edit = null;
        target.image = null;
        target.videoPlay = null;
        target.recyclerDisscus = null;
        target.tvThumbCount = null;
        target.tvHeatname = null;
        target.tvShowtime = null;
        target.tvShowtitle = null;
        target.imgHeads = null;
        target.edPostmessage = null;
        target.tvThumbCountsss = null;
        target.imgThumpups = null;
        target.imgSofa = null;
        target.tvSofa = null;
        target.linearThump = null;

        // The anonymous listeners capture target, so removing them stops clicks from reaching an
        // activity whose fields are already null.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        editView.setOnClickListener(null);
        editView = null;
        videoPlayView.setOnClickListener(null);
        videoPlayView = null;
        imgThumpupsView.setOnClickListener(null);
        imgThumpupsView = null;

        // This is done last so the guard at the top rejects any repeated unbind.
        this.target = null;
    }

}
