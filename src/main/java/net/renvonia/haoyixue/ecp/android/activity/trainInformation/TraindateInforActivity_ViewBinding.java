/*
 * Looks up the activity's views in the source view and stores each one in the matching field of
 * the target activity. It also routes clicks on the back button and the work-name text to the
 * target's onViewClicked. The constructor binds everything in one pass. unbind reverses it by
 * nulling every field and removing both click listeners. unbind may run only once, because a
 * second call throws.
 */
package net.renvonia.haoyixue.ecp.android.activity.trainInformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renvonia.haoyixue.ecp.android.R;

public class TraindateInforActivity_ViewBinding<T extends TraindateInforActivity> implements Unbinder {
  /**
   * Held until unbind clears it; a null value here marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the btnBack listener after the target's own field has been nulled.
   */
  private View view2131624325;

  /**
   * Kept for the same reason for the tv_workname view.
   */
  private View view2131624751;

  @UiThread
  public TraindateInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description, if the id is absent from the layout, and
    // castView checks that the view is a TextView. The view is also kept in the local variable so
    // the listener below can be attached.
    target.btnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'"), R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131624325 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so that method has to tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast. Each one is required, so a
    // missing id makes the whole bind fail.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.tvWorkname = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_workname, "field 'tvWorkname' and method 'onViewClicked'"), R.id.tv_workname, "field 'tvWorkname'", TextView.class);
    view2131624751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvWorkadress = Utils.findRequiredViewAsType(source, R.id.tv_workadress, "field 'tvWorkadress'", TextView.class);
    target.tvWorkitem = Utils.findRequiredViewAsType(source, R.id.tv_workitem, "field 'tvWorkitem'", TextView.class);
    target.tvWorktarget = Utils.findRequiredViewAsType(source, R.id.tv_worktarget, "field 'tvWorktarget'", TextView.class);
    target.tvEditwork = Utils.findRequiredViewAsType(source, R.id.tv_edit_work, "field 'tvEditwork'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.workRecycler = Utils.findRequiredViewAsType(source, R.id.work_recycler, "field 'workRecycler'", RecyclerView.class);
    target.recyclerFiles = Utils.findRequiredViewAsType(source, R.id.recycler_files, "field 'recyclerFiles'", RecyclerView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    target.tvFilesmargin = Utils.findRequiredViewAsType(source, R.id.tv_filesmargin, "field 'tvFilesmargin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.title = null;
    target.complete = null;
    target.tvWorkname = null;
    target.tvType = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvWorkadress = null;
    target.tvWorkitem = null;
    target.tvWorktarget = null;
    target.tvEditwork = null;
    target.tvRemark = null;
    target.workRecycler = null;
    target.recyclerFiles = null;
    target.tvArrow = null;
    target.tvFilesmargin = null;

    // The listeners are removed through the kept views, because the target fields that pointed at
    // them are already null.
    view2131624325.setOnClickListener(null);
    view2131624325 = null;
    view2131624751.setOnClickListener(null);
    view2131624751 = null;

    // Dropping the activity reference lets the activity be collected and arms the check above for
    // a second call.
    this.target = null;
  }
}
