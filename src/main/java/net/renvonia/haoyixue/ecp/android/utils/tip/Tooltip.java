package net.renvonia.haoyixue.ecp.android.utils.tip;

/**
 * Settings of the tooltips of this package (TipUtils).
 */
public final class Tooltip {

    /**
     * Turns on the debug log of this package (Utils.log).
     */
    public static boolean dbg = false;

    private Tooltip() {
    }
}
