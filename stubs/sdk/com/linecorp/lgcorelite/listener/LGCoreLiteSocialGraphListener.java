// Stand-in for the social SDK's social graph listener: the SDK calls it when a request completes.
package com.linecorp.lgcorelite.listener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public interface LGCoreLiteSocialGraphListener {
    void onGetMyProfileAsyncComplete(int status, String statusMessage, Profile myProfile);

    void onGetMyFriendsAsyncComplete(int status, String statusMessage, Users friendsList);

    void onGetMyGameFriendsAsyncComplete(int status, String statusMessage, Users friendsList);

    void onSendMessageAsyncComplete(int status, String statusMessage);

    void onGetProfilesAsyncComplete(int status, String statusMessage, Users profilesList);

    void onGetMyNonGameFriendsAsyncComplete(int status, String statusMessage, Users friends);

    void onIsAuthValidAsyncComplete(int status, String statusMessage, boolean isValid);
}
