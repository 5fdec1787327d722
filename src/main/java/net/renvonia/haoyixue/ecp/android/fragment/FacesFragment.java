/*
 * Emoji panel of the chat screen: a grid of the app's emoji (EmojiUtils.getEmojiList) with a
 * delete and a send button. Taps are reported to the hosting activity, which must implement
 * OnEmojiClickListener.
 */
package net.renvonia.haoyixue.ecp.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.sqk.emojirelease.Emoji;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.utils.EmojiUtils;

public class FacesFragment extends Fragment {

    /**
     * Callbacks for the three taps of the panel; the fragment only calls them and keeps no state
     * about the typed text.
     */
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onSendMessage();
    }

    /**
     * Set only when the attaching activity implements the interface, otherwise left null, and
     * cleared on detach, so every tap checks it first.
     */
    private OnEmojiClickListener listener;

    /**
     * Factory with no arguments; nothing is put into the fragment's arguments.
     */
    public static FacesFragment Instance() {
        return new FacesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is not rejected; its taps are just dropped.
        if (context instanceof OnEmojiClickListener) {
            listener = (OnEmojiClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets the old activity be collected and stops taps after detach
        // from reaching it.
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faces, container, false);
        GridView grid = (GridView) view.findViewById(R.id.faces_grid);
        // Final so the click handler below reads the same list the adapter shows, and a position
        // means the same emoji in both.
        final List<Emoji> emojis = EmojiUtils.getEmojiList();
        grid.setAdapter(new FacesAdapter(emojis));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (listener != null) {
                    listener.onEmojiClick(emojis.get(position));
                }
            }
        });
        view.findViewById(R.id.faces_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmojiDelete();
                }
            }
        });
        view.findViewById(R.id.faces_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendMessage();
                }
            }
        });
        return view;
    }

    /**
     * Static, so it holds no reference to the fragment; it only reads the list it was built with.
     */
    private static class FacesAdapter extends BaseAdapter {

        private final List<Emoji> emojis;

        FacesAdapter(List<Emoji> emojis) {
            this.emojis = emojis;
        }

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is the id; BaseAdapter reports no stable ids, so this id is not used to
            // keep rows across changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell comes back as the ImageView made here, so it is reused and only its
            // image and description are replaced.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                // 30 density-independent pixels turned into pixels, e.g. density 2.0 gives 60 and
                // density 1.5 gives 45; the cast cuts any fraction.
                int size = (int) (30 * parent.getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Set on every call, not only for new cells, so a reused cell never keeps the emoji of
            // its earlier position.
            imageView.setImageResource(emojis.get(position).getImageUri());
            imageView.setContentDescription(emojis.get(position).getContent());
            return imageView;
        }
    }
}
