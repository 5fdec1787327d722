/*
 * Renders each string of a list as HTML inside a WebView row. Every bind re-applies the WebView
 * settings and client before loading the row's content, since the holder may come from another
 * position.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class SingleSkillAdapter extends RecyclerView.Adapter{
    private List<String> title;
    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public SingleSkillAdapter(List<String> title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_singleskill_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Zoom controls are hidden and JavaScript is enabled on every bind, not once per holder.
        WebSettings webSettings = viewHolder.title.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // Returning true means the WebView does not navigate when a link is tapped, so the row
        // keeps showing its own content.
        viewHolder.title.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // The raw string goes through Utils.getNewContent first and is loaded as UTF-8 HTML with
        // no base URL, so relative links have nothing to resolve against.
        viewHolder.title.loadDataWithBaseURL(null, Utils.getNewContent(title.get(position)), "text/html", "UTF-8", null);
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private View layout;
        private WebView title;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (WebView) itemView.findViewById(R.id.title);
        }
    }

    public interface ItemClickListener{
        void click(int index);
    }
}
