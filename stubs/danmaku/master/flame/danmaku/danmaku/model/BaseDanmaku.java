/*
 * Stand-in for the DanmakuFlameMaster library (master.flame.danmaku), which no Maven registry
 * serves: one danmaku (a comment that crosses the video), with the style fields the app sets.
 * Made by DanmakuContext.mDanmakuFactory.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    private final int type;
    private long time;

    public CharSequence text;
    public int padding;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    /** 0 for none. */
    public int borderColor;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Time on the view's clock (milliseconds) at which the item appears. */
    public void setTime(long time) {
        this.time = time;
    }
}
