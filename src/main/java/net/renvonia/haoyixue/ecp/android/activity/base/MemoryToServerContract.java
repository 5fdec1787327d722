/*
 * Pairs a call that opens an operation log entry on the server with one that closes it on exit.
 */
package net.renvonia.haoyixue.ecp.android.activity.base;

public interface MemoryToServerContract {
    void requestMemoryToServer(long pkid, String url,String title,String codeId);

    void activityExitMemoryToServer();
}
