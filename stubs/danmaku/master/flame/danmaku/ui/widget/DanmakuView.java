/*
 * Stand-in for the DanmakuFlameMaster library (master.flame.danmaku), which no Maven registry
 * serves. It is a plain View with no rendering engine: it keeps the items its parser gives and the
 * ones added later (from any thread), runs a clock from start(), and tells its callback when it is
 * prepared. It draws the added items' texts as still lines, the newest at the bottom.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private DrawHandler.Callback callback;
    private volatile IDanmakus danmakus = new Danmakus();
    private volatile long startTime = -1;
    private final List<BaseDanmaku> added = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draw items through an off-screen cache; there is no drawing here. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the parser's items as the view's items, then posts the callback's prepared() to the
     * main thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        IDanmakus parsed = parser != null ? parser.getDanmakus() : null;
        danmakus = parsed != null ? parsed : new Danmakus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /** Starts the clock. */
    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    /** Milliseconds since start(), 0 before it. */
    public long getCurrentTime() {
        long start = startTime;
        return start < 0 ? 0 : SystemClock.uptimeMillis() - start;
    }

    /** Keeps and shows the item; may be called from any thread. */
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        added.add(item);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight();
        for (int i = added.size() - 1; i >= 0 && y > 0; i--) {
            BaseDanmaku item = added.get(i);
            paint.setTextSize(item.textSize);
            paint.setColor(item.textColor);
            paint.setShadowLayer(2, 1, 1, item.textShadowColor);
            canvas.drawText(String.valueOf(item.text), item.padding, y - paint.descent() - item.padding, paint);
            y -= paint.getFontSpacing() + item.padding;
        }
    }

    /** The items kept so far. */
    public IDanmakus getCurrentVisibleDanmakus() {
        return danmakus;
    }
}
