/*
 * HTTP verbs passed to ServiceCaller's deprecated callCommonService to pick the request.
 */
package net.renvonia.haoyixue.ecp.android.rpc;

public enum Method {
    GET, POST, PUT, DELETE, HEAD, PATCH
}
