package player.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat messages under a live video, one text row each. insertMessage may be called from any
 * thread (the WebSocket's): it copies the list there and updates the rows on the main thread.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Read and replaced on the main thread only. */
    private List<String> messages;

    public MessageAdapter(Context context, List<String> messages) {
        this.context = context;
        this.messages = new ArrayList<>(messages);
    }

    /**
     * Shows messages (the whole list, the new ones at its end).
     */
    public void insertMessage(List<String> messages) {
        final List<String> copy = new ArrayList<>(messages);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MessageAdapter.this.messages = copy;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = Math.round(4 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
