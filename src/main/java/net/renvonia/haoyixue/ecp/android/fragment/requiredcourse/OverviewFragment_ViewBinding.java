/*
 * Binds and clears the six view fields of OverviewFragment. The constructor looks each id up in
 * the inflated root view and casts it to its field's type, and unbind nulls every field and then
 * drops the target. OverviewFragment keeps this as its Unbinder and calls unbind in onDestroyView.
 */
package net.renvonia.haoyixue.ecp.android.fragment.requiredcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class OverviewFragment_ViewBinding<T extends OverviewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OverviewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.KnowledgePointLayout = Utils.findRequiredViewAsType(source, R.id.Knowledge_point_layout, "field 'KnowledgePointLayout'", LinearLayout.class);
    target.readMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.read_more_recycler_view, "field 'readMoreRecyclerView'", RecyclerView.class);
    target.readMoreLayout = Utils.findRequiredViewAsType(source, R.id.read_more_layout, "field 'readMoreLayout'", LinearLayout.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", ScrollView.class);
    target.knowledgePoint = Utils.findRequiredViewAsType(source, R.id.knowledge_point, "field 'knowledgePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by clearing the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.endTime = null;
    target.KnowledgePointLayout = null;
    target.readMoreRecyclerView = null;
    target.readMoreLayout = null;
    target.normalView = null;
    target.knowledgePoint = null;

    this.target = null;
  }
}
