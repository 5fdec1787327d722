/*
 * Binds a course's episodes into chapter rows. Each row shows a numbered title highlighted when
 * selected, a sector indicator driven by the episode state, and a format mark. A download button
 * appears only for mp4 videos (format 1) or pdfs (format 2) flagged as downloadable. The button
 * steps each episode's state through 0 (not downloaded), 1 (downloading) and 2 (downloaded) using
 * the system DownloadManager. Progress is polled by a ContentObserver into shared fields and
 * pushed to the row through a per-bind Handler. A completion receiver stores the file name under
 * the URL through SharedPreferencesUtil; binds and title taps use that stored name to find the
 * local file.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.widget.CircleProgressBar;
import net.renvonia.haoyixue.ecp.android.widget.SectorIndicatorView;

public class KnowledgeChapterAdapter extends RecyclerView.Adapter<KnowledgeChapterAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The episode objects in this list also carry the download state that this adapter reads and
     * rewrites.
     */
    private List<CourseDetail.DataBean.EpisodesBean> KnowledgeList;
    private Context context;
    private OnItemClickListener listener;
    private DownloadManager mDownloadManager;
    String downurlstate;
    /**
     * A single field for all rows: each new enqueue overwrites it, and both the observer's query
     * and the cancel branch use whichever id was stored last.
     */
    private long mId;
    String downloadname;
    /**
     * -1 means no row is highlighted; it is set by a title tap.
     */
    private int currentSelectPosition = -1;
    int loadstate = 0;
    /**
     * The fraction downloaded, from 0 to 1, written by the observer.
     */
    float percent;
    /**
     * The percentage, from 0 to 100, rounded down; the observer writes it and the row handler
     * reads it.
     */
    float progress;

    public KnowledgeChapterAdapter(List<CourseDetail.DataBean.EpisodesBean> videoList, Context context) {
        this.KnowledgeList = videoList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_knowledge_detailed_chapter, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Handler updatehandler;
        // Created on the main thread during binding, so its messages are handled there. It
        // captures this holder and position so each progress message updates the row that started
        // the download.
        updatehandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Reaching 100 marks the episode downloaded even if its row has since scrolled
                // away, so a later bind shows the finished state.
                if (progress==100){
                    KnowledgeList.get(position).setState(2);
                }
                // Stops if the holder has been rebound to another position, so progress is not
                // drawn onto an unrelated row.
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                holder.loadprogressbar.setProgress((int) progress);
                if (progress==100){
                    holder.loadprogressbar.setVisibility(View.GONE);
                    holder.download_start.setImageResource(R.drawable.download_delete);
                    holder.tv_byte.setVisibility(View.VISIBLE);
                    // The stored name appears only after the completion receiver has run; until
                    // then it is null and the size text is left unchanged.
                    String loadName = SharedPreferencesUtil.getLoadtime(context,KnowledgeList.get(position).getCourseware().getUrl());
                    if (loadName != null) {
                        holder.tv_byte.setText(getByte(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), loadName).length()));
                    }
                }
            }
        };
        final CourseDetail.DataBean.EpisodesBean knowledge = KnowledgeList.get(position);
        String title = knowledge.getTitle();
        if (title != null) {
            // For example, position 0 with the title "Intro" shows "1-Intro".
            String realTitle = String.valueOf(position + 1).concat("-").concat(title);
            holder.chapterName.setText(realTitle);
            Resources resources = context.getResources();
            if (position == currentSelectPosition) {
                holder.chapterName.setTextColor(resources.getColor(R.color.c4_7));
            } else {
                holder.chapterName.setTextColor(resources.getColor(R.color.c3_1));
            }

            int state = knowledge.getEpisode_state();
            // Episode state 1 fills half the sector, state 2 fills all of it, and any other value
            // leaves it empty.
            float progress = 0;
            switch (state) {
                case 1:
                    progress = 0.5f;
                    break;
                case 2:
                    progress = 1f;
                    break;
                default:
                    break;
            }
            holder.indicatorView.setProgress(progress);

            int resId;
            int format = knowledge.getCourseware().getContent_format();
            // Formats 4 and 6 share one icon; any format outside 1 to 7 gets mark_other.
            switch (format) {
                case 1:
                    resId = R.drawable.mark1;
                    break;
                case 2:
                    resId = R.drawable.mark2;
                    break;
                case 3:
                    resId = R.drawable.mark3;
                    break;
                case 4:
                    resId = R.drawable.mark4_6;
                    break;
                case 5:
                    resId = R.drawable.mark5;
                    break;
                case 6:
                    resId = R.drawable.mark4_6;
                    break;
                case 7:
                    resId = R.drawable.mark7;
                    break;
                default:
                    resId = R.drawable.mark_other;
                    break;
            }
            holder.ivMark.setImageResource(resId);
            // The tag carries the position into the adapter's shared onClick handler.
            holder.chapterName.setTag(position);
            holder.chapterName.setOnClickListener(this);

            String downloadURL;
            // A null URL becomes "" so the suffix extraction below still works; an empty suffix
            // never matches, so the button stays hidden.
            if (knowledge.getCourseware().getUrl() == null) {
                downloadURL = "";
            } else {
                downloadURL = knowledge.getCourseware().getUrl();
            }
            final int type = knowledge.getCourseware().getContent_format();
            final String url = downloadURL; //下载的地址
            downurlstate=downloadURL;
            boolean is_download = knowledge.getCourseware().isIs_download();
            //用于显示是否可以下载按钮
            //获取下载地址的后缀
            String spans = downloadURL.substring(downloadURL.lastIndexOf(".") + 1, downloadURL.length());
            Log.e("span", spans + "---------------------");
            // The button appears only when the server allows downloading and the suffix matches
            // the format: mp4 for format 1, pdf for format 2.
            if (is_download && ((type == 1 && spans.equals("mp4")) || (type == 2 && spans.equals("pdf")))) {
                holder.download_start.setVisibility(View.VISIBLE);
                holder.loadprogressbar.setVisibility(View.GONE);
                // A saved name for this URL means the file was downloaded earlier; the state is
                // forced back to 2, or to 0 unless a download is running, on each bind.
                if (SharedPreferencesUtil.getLoadtime(context, downloadURL) != null) {
                    Log.e("contain", "true" + position);
                    knowledge.setState(2);
                    holder.download_start.setImageResource(R.drawable.download_delete);
                    holder.tv_byte.setVisibility(View.VISIBLE); //表示有缓存文件显示文件大小的文本框
                    File loadFiles = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), SharedPreferencesUtil.getLoadtime(context, downurlstate));
                    holder.tv_byte.setText(getByte(loadFiles.length()));
                } else if (knowledge.getState() == 1) {
                    holder.download_start.setImageResource(R.drawable.downloading_middle);
                    holder.loadprogressbar.setVisibility(View.VISIBLE);
                    holder.tv_byte.setVisibility(View.GONE);
                } else {
                    Log.e("contain", "false" + position);
                    knowledge.setState(0);
                    holder.download_start.setImageResource(R.drawable.download_start);
                    holder.tv_byte.setVisibility(View.GONE);
                }
            } else {
                holder.download_start.setVisibility(View.GONE);
                holder.loadprogressbar.setVisibility(View.GONE);
                holder.tv_byte.setVisibility(View.GONE);
            }
            // Attached on every bind; it acts on whatever state the episode holds at click time.
            holder.download_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Builds a new file name from the current time in milliseconds plus the
                    // extension; any other type keeps the name from an earlier click.
                    if (type == 1) {
                        downloadname = System.currentTimeMillis()+".mp4";
                    } else if (type == 2) {
                        downloadname =System.currentTimeMillis()+ ".pdf";
                    }

                    // State 0 starts a download and moves the episode to state 1 before the
                    // request is queued.
                    if (knowledge.getState()==0){
                        //选择未下载的时候开始下载
                        knowledge.setState(1);
                        holder.download_start.setImageResource(R.drawable.downloading_middle);
                        holder.loadprogressbar.setVisibility(View.VISIBLE);
                        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        //设置通知栏在下载中和下载完成后可见
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        //设置通知栏标题
                        request.setTitle("下载");
                        request.setDescription("文件正在下载");
                        // Saves into the app's external Downloads directory, the same directory
                        // later used to look up the file by its stored name.
                        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, downloadname);
                        mId = mDownloadManager.enqueue(request);
                        // The observer watches the downloads provider and its descendants, and
                        // queries mId on every change it sees.
                        MyContentObserver downloadChangeObserver = new MyContentObserver(updatehandler);
                        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadChangeObserver);
                        // Registers a completion receiver for this download id, passing state 1 so
                        // the file is recorded if the download succeeds.
                        listener(mId,url,downloadname,knowledge.getState());
                    }else if (knowledge.getState()== 1){ //下载的过程当中关闭下载
                        knowledge.setState(0);
                        mDownloadManager.remove(mId);
                        holder.download_start.setImageResource(R.drawable.download_start);
                        holder.loadprogressbar.setVisibility(View.GONE);
                    }
                    else if (knowledge.getState()== 2){ //下载完毕之后删除下载
                        String loadName = SharedPreferencesUtil.getLoadtime(context, url);
                        if (loadName != null) {
                            new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), loadName).delete();
                        }
                        SharedPreferencesUtil.saveLoadtime(context,url,null);
                        knowledge.setState(0);
                        holder.download_start.setImageResource(R.drawable.download_start);
                        holder.tv_byte.setVisibility(View.GONE);
                    }
                }
            });



        }

    }


    @Override
    public int getItemCount() {
        return KnowledgeList.size();
    }

    public CourseDetail.DataBean.EpisodesBean getItem(int position) {
        return KnowledgeList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set during binding.
        int position = (int) v.getTag();
        String url = KnowledgeList.get(position).getCourseware().getUrl();

        if (listener != null) {
            // With no stored name the listener gets a null Uri; otherwise it gets a file Uri
            // pointing to the downloaded copy.
            if (SharedPreferencesUtil.getLoadtime(context, url) == null) {
                listener.click(position, null);
            } else {
                File downloadFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), SharedPreferencesUtil.getLoadtime(context, url));
                Uri uri = Uri.fromFile(downloadFile);
                listener.click(position, uri);
            }
        }
        // Records the new highlight, then rebinds every row so the old and new titles both change
        // color.
        currentSelectPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void click(int position,Uri uri);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView chapterName;
        private final View layout;
        private final SectorIndicatorView indicatorView;
        private final ImageView ivMark;
        private final ImageView download_start;
        private final CircleProgressBar loadprogressbar;
        private final TextView tv_byte;

        public ViewHolder(View itemView) {
            super(itemView);
            chapterName =(TextView)itemView.findViewById(R.id.chapter_name);
            layout = itemView.findViewById(R.id.layout);
            indicatorView = (SectorIndicatorView) itemView.findViewById(R.id.indicator);
            ivMark = (ImageView) itemView.findViewById(R.id.iv_mark);
            download_start = (ImageView)itemView.findViewById(R.id.download_start);
            loadprogressbar = (CircleProgressBar)itemView.findViewById(R.id.download_progressbar);
            tv_byte = (TextView)itemView.findViewById(R.id.tv_byte);
            // The ring's maximum of 100 matches the 0 to 100 scale of the progress field.
            loadprogressbar.setMax(100);
            loadprogressbar.setRoundProgressColor(R.color.black);
            loadprogressbar.setRoundWidth(10);
        }
    }
    //监听下载完成，记录或删除下载的文件
    private void listener(final long id,final String downloadurls,final String downloadnames,final int state) {
        // Listens for any download completion, and the check below filters for this adapter's own
        // id.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long longExtra = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Compares against the id captured at enqueue time, so each receiver handles only
                // its own download and unregisters itself on that first match.
                if (id == longExtra) {
                    KnowledgeChapterAdapter.this.context.unregisterReceiver(this);
                    File downloadFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadnames);
                    Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query().setFilterById(id));
                    // Counts the download as successful only when the row exists and its status
                    // column reads STATUS_SUCCESSFUL.
                    boolean successful = cursor != null && cursor.moveToFirst()
                            && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                    if (cursor != null) {
                        cursor.close();
                    }
                    // On success the file name is stored under the URL; in any other case the
                    // partial or missing file is deleted.
                    if (state!=0 && successful){
                        SharedPreferencesUtil.saveLoadtime(context,downloadurls,downloadnames);
                    }else
                        downloadFile.delete();
                }
            }
        };
        context.registerReceiver(broadcastReceiver, intentFilter);
    }
    /**
     * Sizes above 1048576 bytes are shown in megabytes, so 3670016 gives "3.5M". Sizes up to
     * 1048576 are shown in kilobytes, so 512000 gives "500.0KB" and exactly 1048576 gives
     * "1024.0KB". String.format uses the default locale, so the decimal separator follows the
     * device locale.
     */
    public String getByte(long size) {
        String s;
        double pers = 1024 * 1024;
        if (size > 1048576) {
            double dcount = size / pers;
            s = String.format("%.1f", dcount) + "M";
        } else {
            double dcount = size / 1024d;
            s = String.format("%.1f", dcount) + "KB";
        }
        return s;
    }

    /*内部类*/
    class MyContentObserver extends ContentObserver {
        private Handler handler;
        public MyContentObserver(Handler handler) {
            super(handler);
            this.handler=handler;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onChange(boolean selfChange) {
            // Queries the download stored in mId when the change arrives, not the id current at
            // registration.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mId);
            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = dManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);
                // DownloadManager may report a total of -1 while the size is unknown, which falls
                // to zero progress; 250 of 1000 bytes gives a percent of 0.25 and a progress of
                // 25.
                if (currentSize>0&&totalSize>0) {
                    percent = currentSize / (float) totalSize;
                    progress = (float) Math.floor(percent * 100);
                } else {
                    percent = 0;
                    progress = 0;
                }
                Log.e("download",percent+"----percent"+progress+"----progress");
                // Sends one message per change, and the row handler reads the shared progress
                // field when it handles it.
                handler.sendEmptyMessage(0);
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Stops observing once the download succeeds or fails; a query that finds no row,
                // as after a cancel, also unregisters.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    context.getContentResolver().unregisterContentObserver(this);
                }
            } else {
                context.getContentResolver().unregisterContentObserver(this);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
