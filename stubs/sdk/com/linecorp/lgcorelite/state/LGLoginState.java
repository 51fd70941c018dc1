// Stand-in for the social SDK's login states: only what the interop proxies use.
package com.linecorp.lgcorelite.state;

public enum LGLoginState {
    FAIL(1);

    private final int code;

    LGLoginState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
