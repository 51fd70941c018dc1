package com.linecorp.lgcorelite.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.linecorp.lgcorelite.interop.GetUserProfileCallbackProxy;
import com.linecorp.lgcorelite.interop.GetUsersCallbackProxy;
import com.linecorp.lgcorelite.interop.IsAuthValidCallbackProxy;
import com.linecorp.lgcorelite.interop.LGCoreLiteDelegateProxy;
import com.linecorp.lgcorelite.interop.LGCoreLiteHelper;
import com.linecorp.lgcorelite.interop.SendMessageCallbackProxy;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, as the game and the SDK play it: the activity starts the bridge, native code
 * creates a proxy per request, and the SDK answers each one from its own thread. NativeSide prints
 * what native code receives. Run with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws InterruptedException {
        // The bridge starts before any proxy exists; a later init keeps this activity and does not
        // hand a context to native code again.
        LGCoreLiteHelper.init(Robolectric.buildActivity(Activity.class).setup().get());
        // The SDK answers off the UI thread, so each proxy's call waits on the main looper and
        // nothing prints until it runs.
        Thread sdk = new Thread(() -> {
            // A null state reaches native code as FAIL's code, with this error's code 401 and its
            // message.
            new LGCoreLiteDelegateProxy().onLoginResult(null, new LGLoginData(), new LGErrorResponse(401, "expired"));
            new LGCoreLiteDelegateProxy().onRetryLogin();
            new GetUserProfileCallbackProxy(1).onGetMyProfileAsyncComplete(0, "ok", new Profile());
            new GetUsersCallbackProxy(2).onGetMyFriendsAsyncComplete(0, "ok", new Users());
            new GetUsersCallbackProxy(3).onGetMyGameFriendsAsyncComplete(0, "ok", new Users());
            new GetUsersCallbackProxy(4).onGetProfilesAsyncComplete(0, "ok", new Users());
            // The two-value constructor goes to nativeCall2, with 50 passed after the id.
            new GetUsersCallbackProxy(5, 50).onGetMyNonGameFriendsAsyncComplete(0, "ok", new Users());
            // Status 2 is not NONE's 0, so native code gets success false along with the status.
            new SendMessageCallbackProxy(6).onSendMessageAsyncComplete(2, "not sent");
            new IsAuthValidCallbackProxy(7, 70).onIsAuthValidAsyncComplete(0, "ok", true);
        });
        sdk.start();
        // Joining first means every callback has posted before idle runs, so none is left
        // unprinted.
        sdk.join();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
