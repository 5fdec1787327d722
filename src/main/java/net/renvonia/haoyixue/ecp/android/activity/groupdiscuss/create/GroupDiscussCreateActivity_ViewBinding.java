/*
 * Binds the views of the discussion-creation screen into fields of the target activity and
 * connects four clickable views (back, keep, album, take photo) to that activity's single
 * onViewClicked handler. The constructor does every lookup and cast up front, and unbind undoes
 * them: it clears the target's fields, detaches the listeners and drops the target. Because unbind
 * clears the target, it can run only once per binding object. The four View fields exist only so
 * unbind can reach the views whose listeners it must remove.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.widget.SmartEditText;

public class GroupDiscussCreateActivity_ViewBinding<T extends GroupDiscussCreateActivity> implements Unbinder {

    /**
     * Held so unbind can null the bound fields; it becomes null after unbind, which is how a
     * second unbind is detected.
     */
    protected T target;

    /**
     * Only views that received a click listener are remembered here; views bound without a handler
     * need no cleanup beyond nulling the target's field.
     */
    private View btnBackView;
    private View keepView;
    private View albumView;
    private View takePhotoView;

    @UiThread
    public GroupDiscussCreateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws if the id is absent from the layout, and the
        // description string goes into that error message, so a layout missing btnBack fails at
        // bind time rather than later.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
        btnBackView = view;
        // All four listeners call the same target.onViewClicked, so that method must tell the
        // views apart by the View it receives; the debouncing listener drops a click that arrives
        // right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keep, "field 'keep' and method 'onViewClicked'");
        target.keep = Utils.castView(view, R.id.keep, "field 'keep'", TextView.class);
        keepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one call, and no extra reference is
        // kept for them.
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.item_question_title, "field 'questionTitle'", SmartEditText.class);
        target.questionDescription = Utils.findRequiredViewAsType(source, R.id.item_question_description, "field 'questionDescription'", SmartEditText.class);
        view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onViewClicked'");
        target.album = Utils.castView(view, R.id.album, "field 'album'", ImageView.class);
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onViewClicked'");
        target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", ImageView.class);
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycleViewPhoto, "field 'recycleViewPhoto'", RecyclerView.class);
        target.recycleViewPhotoCover = Utils.findRequiredViewAsType(source, R.id.recycleViewPhotoCover, "field 'recycleViewPhotoCover'", RecyclerView.class);
        target.titleLength = Utils.findRequiredViewAsType(source, R.id.title_length, "field 'titleLength'", TextView.class);
        target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against calling unbind twice, since target is cleared at the end of the first
        // call.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.btnBack = null;
        target.keep = null;
        target.questionTitle = null;
        target.questionDescription = null;
        target.album = null;
        target.takePhoto = null;
        target.recycleViewPhoto = null;
        target.recycleViewPhotoCover = null;
        target.titleLength = null;
        target.contentLength = null;

        // Removing the listeners drops the anonymous instances that capture target, so the view
        // tree no longer holds a path back to the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        keepView.setOnClickListener(null);
        keepView = null;
        albumView.setOnClickListener(null);
        albumView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }

}
