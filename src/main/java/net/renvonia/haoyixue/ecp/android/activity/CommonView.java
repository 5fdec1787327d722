/*
 * Contract a screen implements to show an error, a loading message and load completion.
 */
package net.renvonia.haoyixue.ecp.android.activity;

public interface CommonView {
    void showError(String message);
    void showLoading(String message);
    void showLoadComplete();
}
