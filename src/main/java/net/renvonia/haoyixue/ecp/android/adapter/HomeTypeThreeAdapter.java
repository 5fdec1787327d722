/*
 * Shows a list of HomeTypeTwoAndThree items as rows with a thumbnail, a title and an unread label,
 * and passes the item behind a tapped thumbnail to the onItemTypeClick set through setOnitemclick.
 * The list and context come from the constructor and are read on every bind. The download path
 * also casts the context to MainActivity. That path checks the storage permission, then the
 * network and Wi-Fi state with an optional confirmation dialog, and then downloads a file that
 * opens in PDFReaderActivity. MainActivity's mask stays up while the download runs.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeTwoAndThree;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;

public class HomeTypeThreeAdapter extends RecyclerView.Adapter {
    private List<HomeTypeTwoAndThree> articlesBeen;
    private onItemTypeClick onitemclick;
    private Context context;
    /**
     * When non-null, playData opens this Uri in the PDF reader and skips the network and download
     * steps.
     */
    private Uri uri;

    public HomeTypeThreeAdapter(List<HomeTypeTwoAndThree> articlesBeen, Context context) {
        this.articlesBeen = articlesBeen;
        this.context = context;
    }

    public void setOnitemclick(onItemTypeClick onitemclick) {
        this.onitemclick = onitemclick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_type_three, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener can capture it, which means a tap reports the item as it was
        // at bind time.
        final HomeTypeTwoAndThree articlesBean = articlesBeen.get(position);
        final String title = articlesBean.getTitle();
        final ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoaderUtils.loadImage(context, articlesBean.getThumbnail(), viewHolder.image, R.drawable.news_empty);
        viewHolder.introduce.setText(title);
        // The label is set in both branches because holders are recycled; without the else branch
        // a reused row would keep the label of an earlier unread item.
        if (articlesBean.isUnread()) {
            viewHolder.label_finish.setVisibility(View.VISIBLE);
        } else {
            viewHolder.label_finish.setVisibility(View.GONE);
        }
        // Only the image reacts to taps, not the whole row. onitemclick must be set before the
        // user taps, because the listener calls it without a null check.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemclick.onclick(articlesBean);
            }
        });
    }

    /**
     * Receives the bound item when its thumbnail is tapped.
     */
    public interface onItemTypeClick {
        void onclick(HomeTypeTwoAndThree articlesBean);
    }

    @Override
    public int getItemCount() {
        return articlesBeen.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView introduce;
        private final ImageView image;
        private final TextView label_finish;


        public ViewHolder(View itemView) {
            super(itemView);
            introduce = (TextView) itemView.findViewById(R.id.introduce);
            image = (ImageView) itemView.findViewById(R.id.image);
            label_finish = (TextView) itemView.findViewById(R.id.label_finished);

        }
    }


    /**
     * Checks the STORAGE permission with request code 101 and continues in the callback once the
     * permission is held. A stored uri opens at once. Otherwise a download starts only when a
     * network is available, and with no network the network-error toast is shown.
     */
    private void playData(final String url) {

        PermissionCheckUtil.checkAndRequest((MainActivity) context, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {
                if (uri == null) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        prepareDownloadFile(url);
                    } else {
                        ToastUtil.showNetworkError();
                    }
                } else {
                    PDFReaderActivity.startActivityForResult((MainActivity) context, uri, 123, 0, 0);
                }

            }
        });

    }

    /**
     * On Wi-Fi the download starts at once. On any other connection a dialog first warns, in
     * Chinese, that viewing the file will use mobile data, and only the confirm button goes on to
     * downloadFile.
     */
    private void prepareDownloadFile(final String url) {
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog((MainActivity) context, info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    // Both buttons cancel the dialog, and only confirm continues to the download.
                    dialog.cancel();
                    downloadFile(url);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
    }


    /**
     * Shows MainActivity's mask for the whole download. The success and failure callbacks both
     * hide it, so each outcome must keep its hideMask call or the mask stays up.
     */
    private void downloadFile(String url) {
        ((MainActivity) context).showMask();
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                ((MainActivity) context).hideMask();
                // The downloaded file is wrapped as a file-scheme Uri and passed with request code
                // 123, the same code playData uses for a stored uri.
                Uri uri = Uri.fromFile(file);
                PDFReaderActivity.startActivityForResult((MainActivity) context, uri, 123, 0, 0);
            }

            @Override
            public void onDownloading(long progress) {

            }

            @Override
            public void onDownloadFailed(String message) {
                ((MainActivity) context).hideMask();
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                } else {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                }
            }
        });

    }

}
