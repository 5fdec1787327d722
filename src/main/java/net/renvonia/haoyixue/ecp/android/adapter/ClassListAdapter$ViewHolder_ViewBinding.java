/*
 * Wires the three row views of a ClassListAdapter holder from the inflated item and releases them
 * again. The constructor looks each view up by id and stores it on the holder; unbind nulls those
 * fields and drops the holder, so a second unbind throws.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class ClassListAdapter$ViewHolder_ViewBinding<T extends ClassListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is missing from the row
    // or the view has another type.
    target.itemClassname = Utils.findRequiredViewAsType(source, R.id.item_classname, "field 'itemClassname'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.item_layout = Utils.findRequiredView(source, R.id.item_layout, "field 'item_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so repeated unbinding fails fast instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemClassname = null;
    target.imgCheck = null;
    target.item_layout = null;

    // Clearing the target releases the holder and arms the guard above for any later call.
    this.target = null;
  }
}
