/*
 * Binds StudentCalendarActivity's annotated fields to the views found under a source view. Clicks
 * on btnBack, today_text, tv_ifreg and tv_gotoReg are sent to onViewClicked through a
 * DebouncingOnClickListener. Those four clicked views are kept so that unbind can detach their
 * listeners. unbind then sets every bound field and the target to null, and a second unbind call
 * throws IllegalStateException.
 */
package net.renvonia.haoyixue.ecp.android.activity.StudentCalendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;

import net.renvonia.haoyixue.ecp.android.R;

public class StudentCalendarActivity_ViewBinding<T extends StudentCalendarActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131493101;

  private View view2131493979;

  private View view2131494076;

  private View view2131494067;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing or has the wrong type;
   * the description strings name the field and method in that error.
   */
  @UiThread
  public StudentCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", TextView.class);
    view2131493101 = view;
    // Each click goes through the debouncing listener, which filters rapid repeat taps before
    // calling onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.yearText = Utils.findRequiredViewAsType(source, R.id.year_text, "field 'yearText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today_text, "field 'todayText' and method 'onViewClicked'");
    target.todayText = Utils.castView(view, R.id.today_text, "field 'todayText'", TextView.class);
    view2131493979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.month_pager, "field 'monthPager'", MonthPager.class);
    target.tvRegtime = Utils.findRequiredViewAsType(source, R.id.tv_regtime, "field 'tvRegtime'", TextView.class);
    target.tvRegadress = Utils.findRequiredViewAsType(source, R.id.tv_regadress, "field 'tvRegadress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ifreg, "field 'tvIfreg' and method 'onViewClicked'");
    target.tvIfreg = Utils.castView(view, R.id.tv_ifreg, "field 'tvIfreg'", TextView.class);
    view2131494076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimess = Utils.findRequiredViewAsType(source, R.id.tv_timess, "field 'tvTimess'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gotoReg, "field 'tvGotoreg' and method 'onViewClicked'");
    target.tvGotoreg = Utils.castView(view, R.id.tv_gotoReg, "field 'tvGotoreg'", TextView.class);
    view2131494067 = view;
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
    // A null target means the bindings were already cleared, so a repeated unbind fails instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.title = null;
    target.yearText = null;
    target.todayText = null;
    target.monthPager = null;
    target.tvRegtime = null;
    target.tvRegadress = null;
    target.tvIfreg = null;
    target.tvTimess = null;
    target.tvAdress = null;
    target.tvGotoreg = null;

    // Removing the listeners means these views no longer hold a reference back to the activity.
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493979.setOnClickListener(null);
    view2131493979 = null;
    view2131494076.setOnClickListener(null);
    view2131494076 = null;
    view2131494067.setOnClickListener(null);
    view2131494067 = null;

    this.target = null;
  }
}
