// Stand-in for the social SDK's error response: only what the interop proxies use.
package com.linecorp.lgcorelite.model;

public class LGErrorResponse {
    private final int code;
    private final String msg;

    public LGErrorResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code() {
        return code;
    }

    public String msg() {
        return msg;
    }
}
