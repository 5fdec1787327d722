/*
 * Declares a single no-argument, no-result callback, isEmpty, for implementers to supply.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda;

public interface PhotoEmptyListener {
    void isEmpty();
}
