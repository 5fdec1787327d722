/*
 * Shows a single-row RecyclerView holding one studio result. The row has the title, parsed as
 * HTML, in a TextView, the aim-question HTML in a WebView, and the result's media in a grid
 * through ExpertResultImageAdapter. The text model and media list are fixed at construction, and
 * the row is rebuilt from them on each bind.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;
import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultTextLocalModel;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.BaseGridView;

public class ResultRecycleViewAdapter extends RecyclerView.Adapter {
    private List<StudioResultMedia> imageList;
    private StudioResultTextLocalModel textModel;

    public ResultRecycleViewAdapter(StudioResultTextLocalModel textModel, List<StudioResultMedia> imageList) {
        this.imageList = imageList;
        this.textModel = textModel;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context because the adapter keeps no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_studio_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // Html.fromHtml renders tags in the title as styled text instead of showing them
        // literally.
        holder.resultName.setText(Html.fromHtml(StringUtil.getString(textModel.getTitle())));
        // The aim-question string is loaded with mime type text/html and UTF-8 encoding, so its
        // markup and non-ASCII text render as a page.
        holder.webcontent.loadDataWithBaseURL("", textModel.getAimQuestion(), "text/html", "UTF-8", null);
        // A new image adapter is built on every bind from the same imageList.
        ExpertResultImageAdapter adapter = new ExpertResultImageAdapter(imageList);
        holder.imageGrid.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, because the adapter holds a single result.
        return 1;
    }

    /**
     * Finds every view of item_expert_studio_result once per holder and casts each to the type the
     * layout gives it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView resultName;
        public WebView question;
        public WebView thinking;
        public WebView range;
        public WebView benefit;
        public BaseGridView imageGrid;
        public WebView webcontent;

        public ViewHolder(View itemView) {
            super(itemView);
            resultName = (TextView) itemView.findViewById(R.id.resultName);
            question = (WebView) itemView.findViewById(R.id.question);
            thinking = (WebView) itemView.findViewById(R.id.thinking);
            range = (WebView) itemView.findViewById(R.id.range);
            benefit = (WebView) itemView.findViewById(R.id.benefit);
            imageGrid = (BaseGridView) itemView.findViewById(R.id.image_grid);
            webcontent = (WebView) itemView.findViewById(R.id.webview_content);
        }
    }

    public interface ImageClickListener {
        void click(boolean isVideo, int imagePosition, String url);
    }
}
