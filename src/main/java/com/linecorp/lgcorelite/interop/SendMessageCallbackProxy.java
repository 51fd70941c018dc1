/*
 * Relays the result of an asynchronous message send to native code; every other social graph
 * callback is an empty method. The native call is posted to the UI thread of the activity held by
 * LGCoreLiteHelper, which must already be initialised.
 */
package com.linecorp.lgcorelite.interop;

import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public class SendMessageCallbackProxy implements LGCoreLiteSocialGraphListener {
    private long id = 0;

    public SendMessageCallbackProxy(long id) {
        this.id = id;
    }

    @Override
    public void onGetMyProfileAsyncComplete(int status, String statusMessage, Profile myProfile) {

    }

    @Override
    public void onGetMyFriendsAsyncComplete(int status, String statusMessage, Users friendsList) {

    }

    @Override
    public void onGetMyGameFriendsAsyncComplete(int status, String statusMessage, Users friendsList) {

    }

    @Override
    public void onSendMessageAsyncComplete(final int status, final String statusMessage) {
        // Only a positive id triggers the native call; with the default of 0 the result is
        // discarded.
        if (id > 0) {
            LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A send has no payload, so native code gets just the id, the raw status and
                    // message, and a success flag. The flag is true when status equals
                    // LGCoreLiteError.NONE's code.
                    nativeCall(id, (LGCoreLiteError.NONE.getCode() == status), status, statusMessage);
                }
            });
        }
    }
    
    @Override
    public void onGetProfilesAsyncComplete(int status, String statusMessage, Users profilesList) {

    }
    
    @Override
    public void onGetMyNonGameFriendsAsyncComplete(int status, String statusMessage, Users friends) {
        
    }
    private static native void nativeCall(long id, boolean success, int status, String statusMessage);

    @Override
    public void onIsAuthValidAsyncComplete(int status, String statusMessage, boolean isValid) {
        
    }
}
