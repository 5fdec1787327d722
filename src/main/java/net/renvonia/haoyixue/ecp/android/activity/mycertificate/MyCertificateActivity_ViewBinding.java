/*
 * Wires MyCertificateActivity's annotated fields and click handler to views found in a source
 * view, and undoes that wiring in unbind. The constructor looks up each required view by id and
 * fails when a view is absent or has the wrong type. It keeps the two clickable views so their
 * listeners can be removed later, and routes both clicks to onViewClicked. unbind clears the
 * target's fields, detaches the listeners and drops the target, so a second call throws.
 */
package net.renvonia.haoyixue.ecp.android.activity.mycertificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class MyCertificateActivity_ViewBinding<T extends MyCertificateActivity> implements Unbinder {
  protected T target;

  /**
   * view2131493101 holds the btnBack view and view2131493191 the complete view; they are kept only
   * so unbind can clear their listeners.
   */
  private View view2131493101;

  private View view2131493191;

  @UiThread
  public MyCertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerCertificate1 = Utils.findRequiredViewAsType(source, R.id.recycler_certificate1, "field 'recyclerCertificate1'", RecyclerView.class);
    target.recyclerCertificate2 = Utils.findRequiredViewAsType(source, R.id.recycler_certificate2, "field 'recyclerCertificate2'", RecyclerView.class);
    target.relative01 = Utils.findRequiredViewAsType(source, R.id.relative01, "field 'relative01'", RelativeLayout.class);
    target.relative02 = Utils.findRequiredViewAsType(source, R.id.relative02, "field 'relative02'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view2131493101 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
    view2131493191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerCertificate1 = null;
    target.recyclerCertificate2 = null;
    target.relative01 = null;
    target.relative02 = null;

    // The listeners are removed because they capture the target, and would otherwise keep the
    // activity reachable from the views.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;

    this.target = null;
  }
}
