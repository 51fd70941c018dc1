/*
 * Passes login outcomes and retry requests from the LGCoreLite listener to native code. Each one
 * is posted to the UI thread of the activity held by LGCoreLiteHelper, so the native side runs
 * there rather than on the caller's thread.
 */
package com.linecorp.lgcorelite.interop;

import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGLoginState;

public class LGCoreLiteDelegateProxy implements LGCoreLiteListener {
    @Override
    public void onLoginResult(final LGLoginState state,
            final LGLoginData data,
            final LGErrorResponse err) {
        LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nulls are turned into plain values before crossing to native code. A missing
                // state becomes LGLoginState.FAIL's code, and a missing error gives code 0 with a
                // null message. data is passed as is, possibly null.
                nativeOnLoginResult(
                        (state != null) ? state.getCode() : LGLoginState.FAIL.getCode(),
                        data,
                        (err != null) ? err.code() : 0,
                        (err != null) ? err.msg() : null);
            }
        });
    }

    @Override
    public void onRetryLogin() {
        LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeOnRetryLogin();
            }
        });
    }
    
    private static native void nativeOnLoginResult(int state, LGLoginData data, int errorCode, String errorMessage);

    private static native void nativeOnRetryLogin();
}
