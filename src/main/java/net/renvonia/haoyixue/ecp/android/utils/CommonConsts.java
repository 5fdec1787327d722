/*
 * Integer status codes for the outcome of an operation: error, success and not logged in.
 */
package net.renvonia.haoyixue.ecp.android.utils;

/**
 * 常量
 */
public class CommonConsts {
	// 操作状态常量
	public static final int STATUS_ERROR = 0;
	public static final int STATUS_OK = 1;
	public static final int STATUS_UNLOGIN = 2;

}
