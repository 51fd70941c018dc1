/*
 * Relays the social graph results that yield user lists (own friends, game friends, other profiles
 * and non-game friends) to native code. Each forwarding method posts its native call to the UI
 * thread of the activity held by LGCoreLiteHelper, so init must have run first. The first three
 * share nativeCall and fire only for a positive id. The non-game friends result goes through
 * nativeCall2, which also carries extra0 and fires for any non-zero id. Profile, message and auth
 * results are ignored.
 */
package com.linecorp.lgcorelite.interop;

import android.util.Log;

import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public class GetUsersCallbackProxy implements LGCoreLiteSocialGraphListener {
    private long id = 0;
    /**
     * Second value handed back to native code, and only through nativeCall2. It stays 0 when the
     * one-argument constructor is used.
     */
    private long extra0 = 0;
    
    public GetUsersCallbackProxy(long id) {
        this.id = id;
    }
    
    public GetUsersCallbackProxy(long id, long extra0) {
        this.id = id;
        this.extra0 = extra0;
    }

    @Override
    public void onGetMyProfileAsyncComplete(int status, String statusMessage, Profile myProfile) {
        
    }

    @Override
    public void onGetMyFriendsAsyncComplete(final int status, final String statusMessage, final Users friendsList) {
        // A zero or negative id drops the result without any native call.
        if (id > 0) {
            LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeCall(id, (LGCoreLiteError.NONE.getCode() == status), status, statusMessage, friendsList);
                }
            });
        }
    }

    @Override
    public void onGetMyGameFriendsAsyncComplete(final int status, final String statusMessage, final Users friendsList) {
        if (id > 0) {
            LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeCall(id, (LGCoreLiteError.NONE.getCode() == status), status, statusMessage, friendsList);
                }
            });
        }
    }

    @Override
    public void onSendMessageAsyncComplete(int status, String statusMessage) {
        
    }

    @Override
    public void onGetProfilesAsyncComplete(final int status, final String statusMessage, final Users profilesList) {
        if (id > 0) {
            LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same nativeCall signature serves friends, game friends and profiles, so
                    // nothing in the call but id distinguishes which of these requests finished.
                    nativeCall(id, (LGCoreLiteError.NONE.getCode() == status), status, statusMessage, profilesList);
                }
            });
        }
    }

    @Override
    public void onGetMyNonGameFriendsAsyncComplete(final int status, final String statusMessage, final Users friends) {
        Log.d("LGCoreLiteInterop", "onGetMyNonGameFriendsAsyncComplete is called");
        // Unlike the other handlers here, this test also passes negative ids. For example, id -5
        // is forwarded here, while the profiles handler would drop it.
        if (id != 0) {
            LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeCall2(id, extra0, (LGCoreLiteError.NONE.getCode() == status), status, statusMessage, friends);
                }
            });
        }
    }
    
    private static native void nativeCall(long id, boolean success, int status, String statusMessage,
            Users users);
    
    private static native void nativeCall2(long id, long extra0, boolean success, int status, String statusMessage,
            Users users);

    @Override
    public void onIsAuthValidAsyncComplete(int status, String statusMessage, boolean isValid) {
        
    }
}
