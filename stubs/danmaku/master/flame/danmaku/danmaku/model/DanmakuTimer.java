/*
 * Stand-in for the DanmakuFlameMaster library (master.flame.danmaku), which no Maven registry
 * serves: the danmaku view's clock, as its callback receives it. The stand-in view runs no drawing
 * clock, so it has no members.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
