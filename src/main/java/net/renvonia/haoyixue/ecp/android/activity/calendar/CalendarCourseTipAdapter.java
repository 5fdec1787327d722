/*
 * Lists the events of one day and passes row clicks back to a listener. setEvents keeps the list
 * it is given by reference, so the caller may change it and then call notifyDataSetChanged to
 * redraw. Each row's text is built from the event type and sequence number.
 */
package net.renvonia.haoyixue.ecp.android.activity.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CalendarEvent;

public class CalendarCourseTipAdapter extends RecyclerView.Adapter<CalendarCourseTipAdapter.ViewHolder> {

    private String[] titles = null;
    private final LayoutInflater layoutInflater;

    /**
     * Null until setEvents is called, and treated as empty.
     */
    private List<CalendarEvent> events;
    private ItemClickListener listener;

    public CalendarCourseTipAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_calendar_everyday_event, parent, false));
    }

    public void setEvents(List<CalendarEvent> events) {
        this.events = events;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bound event is captured as final so the click handler reports the event of this row.
        final CalendarEvent event = events.get(position);
        String courseName;
        // Join events get one sentence; every other type, reminders included, gets the other.
        if (event.getEventType() == CalendarEvent.EventType.JOIN) {
            courseName = "请参加必修课" + event.getSeq() + "的学习";
        } else {
            courseName = "请提醒支部党员参加政治必修课" + event.getSeq() + "的学习";
        }
        holder.textView.setText(courseName);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set.
                if (listener != null) {
                    listener.onClick(event);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final View layout;

        ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.title);
            layout = view.findViewById(R.id.layout);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onClick(CalendarEvent event);
    }

}
