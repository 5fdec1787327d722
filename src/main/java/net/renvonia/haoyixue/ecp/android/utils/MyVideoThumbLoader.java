package net.renvonia.haoyixue.ecp.android.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows the first frame of a (local or remote) video in an ImageView. The frame is read in the
 * background and kept in a cache shared by all loaders; a recycled view only gets the frame of
 * the URL it was last asked for. View tags are left alone, as Glide keeps its requests there.
 */
public class MyVideoThumbLoader {

    private static final String TAG = "MyVideoThumbLoader";

    /**
     * Up to an eighth of the heap, counted in KiB.
     */
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };

    /**
     * The URL each view was last asked to show.
     */
    private static final Map<ImageView, String> REQUESTED =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public void showThumbByAsynctack(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        REQUESTED.put(imageView, url);
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        new ThumbTask(url, imageView).execute();
    }

    private static class ThumbTask extends AsyncTask<Void, Void, Bitmap> {
        private final String url;
        private final ImageView imageView;

        ThumbTask(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(url);
                }
                return retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                Log.w(TAG, "no frame for " + url, e);
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            CACHE.put(url, bitmap);
            if (url.equals(REQUESTED.get(imageView))) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
