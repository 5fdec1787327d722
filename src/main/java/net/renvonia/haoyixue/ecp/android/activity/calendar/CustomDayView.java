/*
 * Draws one day cell of the calendar: its label, the today and selection backgrounds, the text
 * colour and an event marker. refreshContent applies renderToday, renderSelect and renderMarker in
 * that order, so later steps override what earlier ones set. For today when unselected,
 * renderToday shows the today background, but renderSelect then hides it and sets its own colour.
 * Today's date is taken when a cell is built, and copy makes a fresh cell from the same layout,
 * each capturing its own today.
 */
package net.renvonia.haoyixue.ecp.android.activity.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;

@SuppressLint("ViewConstructor")
public class CustomDayView extends DayView {

    private final CalendarDate today;
    private ImageView marker;
    private TextView dateTv;
    private View todayBackground;
    private View selectedBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        today = new CalendarDate();
        dateTv = ((TextView) findViewById(R.id.date));
        marker = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() throws Exception {
        renderToday(day.getDate());

        renderSelect(day.getDate(), day.getState());

        renderMarker(day.getDate(), day.getState());

        super.refreshContent();
    }

    /**
     * A date is marked when its string form is in the shared mark list, but the marker is hidden
     * on the selected day.
     */
    private void renderMarker(CalendarDate date, State state) {
        List<String> markInfo = Utils.loadMarkData();
        if (markInfo.contains(date.toString())) {
            if (state == State.SELECT) {
                marker.setVisibility(View.GONE);
            } else {
                marker.setVisibility(View.VISIBLE);
            }
        } else {
            marker.setVisibility(GONE);
        }
    }

    /**
     * Other days show the selection background only when selected, and use different text colours
     * for neighbouring-month days and current-month days. Today instead uses its own background
     * when selected and never the selection background.
     */
    private void renderSelect(CalendarDate date, State state) {
        if (!date.equals(today)) {
            if (state == State.SELECT) {
                selectedBackground.setVisibility(View.VISIBLE);
                dateTv.setTextColor(Color.WHITE);
            } else {
                if (state == State.NEXT_MONTH || state == State.PAST_MONTH ) {
                    selectedBackground.setVisibility(View.GONE);
                    dateTv.setTextColor(Color.parseColor("#d5d5d5"));
                } else{
                    selectedBackground.setVisibility(View.GONE);
                    dateTv.setTextColor(Color.parseColor("#111111"));
                }
            }
        } else {
            if (state == State.SELECT) {
                todayBackground.setVisibility(View.VISIBLE);
                selectedBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.WHITE);
            } else {
                todayBackground.setVisibility(View.GONE);
                selectedBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.parseColor("#ff9c0e"));
            }
        }
    }

    /**
     * Labels today with the fixed character and other dates with their day number; a null date
     * leaves the cell unchanged.
     */
    private void renderToday(CalendarDate date) {
        if (date != null) {
            if (date.equals(today)) {
                dateTv.setText("今");
                dateTv.setTextColor(Color.WHITE);
                todayBackground.setVisibility(View.VISIBLE);
                selectedBackground.setVisibility(View.GONE);
            } else {
                dateTv.setText(date.day + "");
                todayBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.parseColor("#111111"));
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
