/*
 * Relays the result of an asynchronous own-profile request from the social graph listener to
 * native code. Only onGetMyProfileAsyncComplete forwards anything; every other listener method is
 * empty. The forward is posted to the UI thread of the activity held by LGCoreLiteHelper.
 * LGCoreLiteHelper.init must therefore run first, because otherwise getActivity returns null and
 * posting throws a NullPointerException.
 */
package com.linecorp.lgcorelite.interop;

import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public class GetUserProfileCallbackProxy implements LGCoreLiteSocialGraphListener {
    /**
     * Handle passed back unchanged to native code with the result. A zero or negative value
     * suppresses the callback entirely.
     */
    private long id = 0;

    public GetUserProfileCallbackProxy(long id) {
        this.id = id;
    }

    @Override
    public void onGetMyProfileAsyncComplete(final int status, final String statusMessage, final Profile myProfile) {
        if (id > 0) {
            LGCoreLiteHelper.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // success is true only when status equals LGCoreLiteError.NONE's code, but the
                    // raw status and message are passed either way.
                    nativeCall(id, (LGCoreLiteError.NONE.getCode() == status), status, statusMessage, myProfile);
                }
            });
        }
    }

    @Override
    public void onGetMyFriendsAsyncComplete(int status, String statusMessage, Users friendsList) {

    }

    @Override
    public void onGetMyGameFriendsAsyncComplete(int status, String statusMessage, Users friendsList) {

    }

    @Override
    public void onSendMessageAsyncComplete(int status, String statusMessage) {

    }

    @Override
    public void onGetProfilesAsyncComplete(int status, String statusMessage, Users profilesList) {

    }

    @Override
    public void onGetMyNonGameFriendsAsyncComplete(int status, String statusMessage, Users friends) {
        
    }

    private static native void nativeCall(long id, boolean success, int status, String statusMessage,
            Profile myProfile);

    
    @Override
    public void onIsAuthValidAsyncComplete(int status, String statusMessage, boolean isValid) {
        
    }
}
