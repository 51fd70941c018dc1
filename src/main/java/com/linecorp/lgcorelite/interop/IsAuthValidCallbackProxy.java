/*
 * Forwards the outcome of an authentication validity check to native code and ignores every other
 * social graph callback. The constructor stores an id and an extra0 value, which are handed back
 * unchanged alongside the result. Forwarding relies on LGCoreLiteHelper.init having run, so that
 * getActivity returns an activity to post through.
 */
package com.linecorp.lgcorelite.interop;

import android.util.Log;

import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public class IsAuthValidCallbackProxy implements LGCoreLiteSocialGraphListener {
    private long id = 0;
    private long extra0 = 0;
    public IsAuthValidCallbackProxy(long id,long extra0) {
        this.id = id;
        this.extra0 = extra0;
    }
    
    @Override
    public void onGetMyNonGameFriendsAsyncComplete(int status, String statusMessage,
            Users friends) {
        
    }

    @Override
    public void onGetMyProfileAsyncComplete(int status, String statusMessage,
            Profile myProfile) {
        
    }

    @Override
    public void onGetMyFriendsAsyncComplete(int status, String statusMessage, Users friendsList) {
        
    }

    @Override
    public void onGetMyGameFriendsAsyncComplete(int status, String statusMessage,
            Users friendsList) {
        
    }

    @Override
    public void onSendMessageAsyncComplete(int status, String statusMessage) {
        
    }

    @Override
    public void onGetProfilesAsyncComplete(int status, String statusMessage, Users profilesList) {
        
    }

    @Override
    public void onIsAuthValidAsyncComplete(final int status, final String statusMessage, final boolean isValid) {
        Log.d("LGCoreLiteInterop","onIsAuthValidAsyncComplete called");
        // Any non-zero id is forwarded, negative values included. An id of 0 means no native call
        // at all.
        if (id != 0) {
            // The native call is posted to the UI thread of the activity kept by LGCoreLiteHelper, so
            // it runs after this callback returns and not on the caller's thread.
            LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Two separate flags reach native code. success reports whether the request
                    // completed with LGCoreLiteError.NONE's code, while isValid is the answer
                    // itself. So success true with isValid false means the check ran and found the
                    // authentication not valid.
                    nativeCall(id, extra0, (LGCoreLiteError.NONE.getCode() == status), status, statusMessage, isValid);
                }
            });
        }
    }
    
    private static native void nativeCall(long id, long extra0, boolean success, int status, String statusMessage,
            boolean isValid);
}
