/*
 * Connects KnowledgeDetailedActivity to the views of its layout. The constructor looks up each
 * required view by id inside the given root and stores it in the activity's field. For five
 * clickable views it also keeps a private reference and installs a debounced listener that
 * forwards to the activity's single onViewClicked handler. unbind reverses all of this and may run
 * only once; afterwards the activity's view fields are null and the listeners are gone.
 */
package net.renvonia.haoyixue.ecp.android.activity.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.CustomLineLengthTabLayout;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;
import net.renvonia.haoyixue.ecp.android.widget.SuspendedLayout;

/**
 * func：知识详情
 */
public class KnowledgeDetailedActivity_ViewBinding<T extends KnowledgeDetailedActivity> implements Unbinder {
    /**
     * Activity whose fields are filled and whose onViewClicked receives clicks. It is null once
     * unbind has run, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners; the activity's own typed fields are
     * cleared separately.
     */
    private View videoPlayView;
    private View btnBackView;
    private View ivThumbView;
    private View tvBuyView, gotoPraticeView;

    /**
     * Must run on the main thread. Each lookup throws with a message naming the field if the id is
     * absent from source, so the layout must contain every bound view.
     */
    @UiThread
    public KnowledgeDetailedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        View view;
        // The description text names both the field and the handler, so an error for a missing
        // view points at both uses.
        view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onViewClicked'");
        target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
        videoPlayView = view;
        // The debouncing listener drops clicks that arrive right after an accepted one, so a fast
        // double tap calls onViewClicked once. All five views share that one handler, which must
        // tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvCountSee = Utils.findRequiredViewAsType(source, R.id.tv_count_see, "field 'tvCountSee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onViewClicked'");
        target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        ivThumbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountThumb = Utils.findRequiredViewAsType(source, R.id.tv_count_thumb, "field 'tvCountThumb'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomLineLengthTabLayout.class);
        target.videoPager = Utils.findRequiredViewAsType(source, R.id.video_pager, "field 'videoPager'", ViewPager.class);
        target.videoScroll = Utils.findRequiredViewAsType(source, R.id.video_scroll, "field 'videoScroll'", SuspendedLayout.class);
        target.labelFinished = Utils.findRequiredViewAsType(source, R.id.label_finished, "field 'labelFinished'", LabelTriangleView.class);
        target.labelForce = Utils.findRequiredViewAsType(source, R.id.label_force, "field 'labelForce'", LabelTriangleView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_pratice, "field 'goto_pratice' and method 'onViewClicked'");
        target.goto_pratice = Utils.castView(view,R.id.goto_pratice,"field 'goto_pratice'" , TextView.class);
        gotoPraticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override must call this. It clears the activity's view fields, then removes
     * the listeners so the views no longer reference the activity, and finally drops target so a
     * repeated call throws.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.videoPlay = null;
        target.btnBack = null;
        target.title = null;
        target.tvCountSee = null;
        target.ivThumb = null;
        target.tvCountThumb = null;
        target.tabs = null;
        target.videoPager = null;
        target.videoScroll = null;
        target.labelFinished = null;
        target.labelForce = null;
        target.tv_buy = null;
        target.goto_pratice = null;

        videoPlayView.setOnClickListener(null);
        videoPlayView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        ivThumbView.setOnClickListener(null);
        ivThumbView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        gotoPraticeView.setOnClickListener(null);
        gotoPraticeView = null;

        this.target = null;
    }
}
