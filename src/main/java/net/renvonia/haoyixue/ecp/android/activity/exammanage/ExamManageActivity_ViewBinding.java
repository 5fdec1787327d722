/*
 * Looks up the exam manage screen's views in a source view, stores them in the target activity's
 * fields, and sends clicks on the back button and six check images to the activity's single
 * onViewClicked method through ButterKnife debouncing listeners. The constructor must run on the
 * UI thread once a layout holding every listed id is in place. unbind then clears the twenty
 * fields and removes the seven listeners. The seven View fields exist only so unbind can still
 * reach the clickable views after the activity's own fields are cleared.
 */
package net.renvonia.haoyixue.ecp.android.activity.exammanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import net.renvonia.haoyixue.ecp.android.R;

public class ExamManageActivity_ViewBinding<T extends ExamManageActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Holds the back button view so unbind can remove its click listener; each of the six View
   * fields below holds one check image for the same purpose.
   */
  private View view2131493101;

  private View view2131493156;

  private View view2131493163;

  private View view2131493157;

  private View view2131493159;

  private View view2131493162;

  private View view2131493160;

  @UiThread
  public ExamManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout lacking any of these ids stops binding there instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; the same view object then serves as both
    // the field value and the listener owner.
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view's id; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title has no click handler, so it is found and cast in one step and no View field keeps it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", ImageView.class);
    view2131493156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_unanswer, "field 'checkUnanswer' and method 'onViewClicked'");
    target.checkUnanswer = Utils.castView(view, R.id.check_unanswer, "field 'checkUnanswer'", ImageView.class);
    view2131493163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_answering, "field 'checkAnswering' and method 'onViewClicked'");
    target.checkAnswering = Utils.castView(view, R.id.check_answering, "field 'checkAnswering'", ImageView.class);
    view2131493157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_complete, "field 'checkComplete' and method 'onViewClicked'");
    target.checkComplete = Utils.castView(view, R.id.check_complete, "field 'checkComplete'", ImageView.class);
    view2131493159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_quit, "field 'checkQuit' and method 'onViewClicked'");
    target.checkQuit = Utils.castView(view, R.id.check_quit, "field 'checkQuit'", ImageView.class);
    view2131493162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_finish, "field 'checkFinish' and method 'onViewClicked'");
    target.checkFinish = Utils.castView(view, R.id.check_finish, "field 'checkFinish'", ImageView.class);
    view2131493160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the fields are input, list and display views without listeners, so unbind only
    // sets them to null.
    target.edSearchExam = Utils.findRequiredViewAsType(source, R.id.ed_search_exam, "field 'edSearchExam'", EditText.class);
    target.recyclerExammanage = Utils.findRequiredViewAsType(source, R.id.recycler_exammanage, "field 'recyclerExammanage'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvUnanswer = Utils.findRequiredViewAsType(source, R.id.tv_unanswer, "field 'tvUnanswer'", TextView.class);
    target.tvAnswering = Utils.findRequiredViewAsType(source, R.id.tv_answering, "field 'tvAnswering'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.linear01 = Utils.findRequiredViewAsType(source, R.id.linear_01, "field 'linear01'", LinearLayout.class);
    target.linear02 = Utils.findRequiredViewAsType(source, R.id.linear_02, "field 'linear02'", LinearLayout.class);
    target.swipest = Utils.findRequiredViewAsType(source, R.id.swipest, "field 'swipest'", TwinklingRefreshLayout.class);
    target.tv_refreshs = Utils.findRequiredViewAsType(source, R.id.tv_refreshs, "field 'tv_refreshs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below use one value.
    T target = this.target;
    // A second unbind throws here instead of failing later on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the field references lets the views be released together with the activity.
    target.btnBack = null;
    target.title = null;
    target.checkAll = null;
    target.checkUnanswer = null;
    target.checkAnswering = null;
    target.checkComplete = null;
    target.checkQuit = null;
    target.checkFinish = null;
    target.edSearchExam = null;
    target.recyclerExammanage = null;
    target.tvAll = null;
    target.tvUnanswer = null;
    target.tvAnswering = null;
    target.tvComplete = null;
    target.tvQuit = null;
    target.tvFinish = null;
    target.linear01 = null;
    target.linear02 = null;
    target.swipest = null;
    target.tv_refreshs = null;

    // Each listener is an anonymous class that holds target, so removing it from its view breaks
    // that reference before the view field itself is cleared.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493156.setOnClickListener(null);
    view2131493156 = null;
    view2131493163.setOnClickListener(null);
    view2131493163 = null;
    view2131493157.setOnClickListener(null);
    view2131493157 = null;
    view2131493159.setOnClickListener(null);
    view2131493159 = null;
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131493160.setOnClickListener(null);
    view2131493160 = null;

    // Cleared last, so any later call to unbind sees a null target in the check above.
    this.target = null;
  }
}
