/*
 * Stand-in for the DanmakuFlameMaster library (master.flame.danmaku), which no Maven registry
 * serves: holds the callback through which the danmaku view reports on its drawing.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    private DrawHandler() {
    }

    /** Called on the main thread. The stand-in view draws nothing, so it only calls prepared. */
    public interface Callback {

        /** The view has read its parser's items and can be started. */
        void prepared();

        /** The view's clock moved. */
        void updateTimer(DanmakuTimer timer);

        /** An item came on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every item has been drawn. */
        void drawingFinished();
    }
}
