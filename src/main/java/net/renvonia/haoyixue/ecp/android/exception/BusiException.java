package net.renvonia.haoyixue.ecp.android.exception;

/**
 * A failed server call: the server's (or the client's own, e.g. "1001_0000") error code and the
 * message to show. getMessage returns the same message as getMsg.
 */
public class BusiException extends Exception {

    private final String code;
    private final String msg;

    public BusiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
