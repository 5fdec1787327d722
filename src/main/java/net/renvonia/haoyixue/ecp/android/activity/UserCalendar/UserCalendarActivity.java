/*
 * An activity that only runs the base activity's creation; it sets no layout and binds no views of
 * its own.
 */
package net.renvonia.haoyixue.ecp.android.activity.UserCalendar;

import android.os.Bundle;
import android.support.annotation.Nullable;

import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;

public class UserCalendarActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
