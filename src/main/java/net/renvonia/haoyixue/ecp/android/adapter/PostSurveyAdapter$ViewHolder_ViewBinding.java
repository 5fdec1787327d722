/*
 * Binds the three views of a PostSurveyAdapter.ViewHolder by id: the constructor looks up each
 * required view in the row, checks its type and stores it in the holder's field. unbind clears
 * those fields and then the target, so it can run once per binding; a second call throws
 * IllegalStateException because target is already null.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class PostSurveyAdapter$ViewHolder_ViewBinding<T extends PostSurveyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PostSurveyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSurveyname = Utils.findRequiredViewAsType(source, R.id.tv_surveyname, "field 'tvSurveyname'", TextView.class);
    target.tvSurveytime = Utils.findRequiredViewAsType(source, R.id.tv_surveytime, "field 'tvSurveytime'", TextView.class);
    target.linearOnclick = Utils.findRequiredViewAsType(source, R.id.linear_onclick, "field 'linearOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSurveyname = null;
    target.tvSurveytime = null;
    target.linearOnclick = null;

    this.target = null;
  }
}
