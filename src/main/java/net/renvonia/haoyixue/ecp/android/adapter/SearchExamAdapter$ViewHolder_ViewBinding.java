/*
 * Connects a SearchExamAdapter row holder to its views: the constructor looks up the check icon,
 * the exam name text and the clickable layout by id, and findRequiredViewAsType throws if an id is
 * missing or has the wrong type. unbind clears those fields and the target, and a second call
 * throws IllegalStateException.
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

public class SearchExamAdapter$ViewHolder_ViewBinding<T extends SearchExamAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchExamAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.tvExamname = Utils.findRequiredViewAsType(source, R.id.tv_examname, "field 'tvExamname'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCheck = null;
    target.tvExamname = null;
    target.layout = null;

    this.target = null;
  }
}
