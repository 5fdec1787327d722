/*
 * Binds the edit screen's views to fields on the target activity and hooks three of them (back,
 * album, take photo) to its single click handler. The constructor looks up every view in the
 * source hierarchy and stores the clickable ones so that unbind can later remove their listeners.
 * Call unbind exactly once: after it, the target's view fields are null and this binding keeps no
 * reference to the target.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.edit;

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

public class GroupDiscussEditActivity_ViewBinding<T extends GroupDiscussEditActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * This field and the two after it keep the clickable views only so that unbind can clear their
   * listeners.
   */
  private View view2131493101;

  private View view2131492979;

  private View view2131493944;

  @UiThread
  public GroupDiscussEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap reaches the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'questionTitle'", SmartEditText.class);
    target.questionDescription = Utils.findRequiredViewAsType(source, R.id.questionDescription, "field 'questionDescription'", SmartEditText.class);
    view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onViewClicked'");
    target.album = Utils.castView(view, R.id.album, "field 'album'", ImageView.class);
    view2131492979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onViewClicked'");
    target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    view2131493944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycleViewPhoto, "field 'recycleViewPhoto'", RecyclerView.class);
    target.recycleViewPhotoCover = Utils.findRequiredViewAsType(source, R.id.recycleViewPhotoCover, "field 'recycleViewPhotoCover'", RecyclerView.class);
    target.discussTitleLength = Utils.findRequiredViewAsType(source, R.id.discussTitleLength, "field 'discussTitleLength'", TextView.class);
    target.discussContentLength = Utils.findRequiredViewAsType(source, R.id.discussContentLength, "field 'discussContentLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.questionTitle = null;
    target.questionDescription = null;
    target.album = null;
    target.takePhoto = null;
    target.recycleViewPhoto = null;
    target.recycleViewPhotoCover = null;
    target.discussTitleLength = null;
    target.discussContentLength = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer hold the activity.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131492979.setOnClickListener(null);
    view2131492979 = null;
    view2131493944.setOnClickListener(null);
    view2131493944 = null;

    this.target = null;
  }
}
