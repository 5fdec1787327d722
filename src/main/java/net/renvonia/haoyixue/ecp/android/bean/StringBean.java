package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the SMS verification code request; only the status and message are read.
 */
public class StringBean extends HttpResult {
}
