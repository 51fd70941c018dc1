// Stand-in for the social SDK's error codes: only what the interop proxies use.
package com.linecorp.lgcorelite.enums;

public enum LGCoreLiteError {
    /** No error: a callback whose status equals this code succeeded. */
    NONE(0);

    private final int code;

    LGCoreLiteError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
