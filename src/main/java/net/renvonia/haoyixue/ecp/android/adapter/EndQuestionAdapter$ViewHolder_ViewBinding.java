/*
 * Binds and releases the two views of an EndQuestionAdapter.ViewHolder through ButterKnife. The
 * constructor fills the holder's fields from the row view, and unbind clears them again.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class EndQuestionAdapter$ViewHolder_ViewBinding<T extends EndQuestionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EndQuestionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has a different type,
    // so layout mismatches show up when the holder is built.
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.edScore = Utils.findRequiredViewAsType(source, R.id.ed_score, "field 'edScore'", EditText.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNames = null;
    target.edScore = null;

    this.target = null;
  }
}
