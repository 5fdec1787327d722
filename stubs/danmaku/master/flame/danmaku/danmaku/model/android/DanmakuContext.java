/*
 * Stand-in for the DanmakuFlameMaster library (master.flame.danmaku), which no Maven registry
 * serves: the settings of a danmaku view, and the factory its items are made with.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private DanmakuContext() {
    }

    /** Settings with the defaults. */
    public static DanmakuContext create() {
        return new DanmakuContext();
    }
}
