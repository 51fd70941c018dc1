/*
 * These tests check that the interop proxies pass each SDK callback to native code only once the
 * UI thread runs, and that they map its arguments into the shape the native side expects. A
 * @Before step starts the bridge. Each test then runs proxy callbacks through fromSdk, which reads
 * NativeSide.CALLS, the shared record kept by the native shadows, and returns only the new
 * entries. assertCall and only then check the name, the arguments and the count of those entries.
 * CALLS is never cleared, so every check works on counts and slices rather than absolute
 * positions.
 */
package com.linecorp.lgcorelite.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.linecorp.lgcorelite.game.NativeSide.Call;
import com.linecorp.lgcorelite.interop.GetUserProfileCallbackProxy;
import com.linecorp.lgcorelite.interop.GetUsersCallbackProxy;
import com.linecorp.lgcorelite.interop.IsAuthValidCallbackProxy;
import com.linecorp.lgcorelite.interop.LGCoreLiteDelegateProxy;
import com.linecorp.lgcorelite.interop.LGCoreLiteHelper;
import com.linecorp.lgcorelite.interop.SendMessageCallbackProxy;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGLoginState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interop state lives for the whole process, so no test depends on which test ran first. */
@RunWith(RobolectricTestRunner.class)
public class InteropTest {
    /**
     * Runs before every test, but after the first call init keeps its first activity, so repeated
     * calls only make sure the bridge is started.
     */
    @Before
    public void startBridge() {
        LGCoreLiteHelper.init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Runs the SDK's callback on its own thread; native code hears of it only when the UI thread runs. */
    private static List<Call> fromSdk(Runnable callback) throws InterruptedException {
        // CALLS holds the calls of earlier tests too, so the size taken here marks where this
        // callback's calls begin.
        int before = NativeSide.CALLS.size();
        Thread sdk = new Thread(callback);
        sdk.start();
        // Joining makes sure the callback has finished, and has posted any work to the main
        // looper, before the check below.
        sdk.join();
        // A proxy that called native code straight from the SDK thread would raise the count here
        // and fail this check.
        assertEquals("nothing reaches native code before the UI thread runs", before, NativeSide.CALLS.size());
        // Running the main looper's pending tasks is what delivers the posted calls to the native
        // shadows.
        shadowOf(Looper.getMainLooper()).idle();
        // The slice is copied because subList is a view, and its use after later additions to
        // CALLS is not defined.
        List<Call> calls = new ArrayList<>(NativeSide.CALLS.subList(before, NativeSide.CALLS.size()));
        for (Call call : calls) {
            // onMainThread was captured when the shadow recorded the call, so this checks the
            // thread that actually delivered it.
            assertTrue(call + " ran on the UI thread", call.onMainThread);
        }
        return calls;
    }

    /**
     * The arguments are compared as an ordered list, and boxed types must match: an id given as 3
     * (Integer) does not equal the Long 3L that native code receives.
     */
    private static void assertCall(Call call, String name, Object... args) {
        assertEquals(name, call.name);
        assertEquals(Arrays.asList(args), call.args);
    }

    private static Call only(List<Call> calls) {
        // The failure message lists the unexpected calls.
        assertEquals(calls.toString(), 1, calls.size());
        return calls.get(0);
    }

    @Test
    public void initKeepsTheFirstActivityAndHandsItToNativeCodeOnce() {
        Activity first = LGCoreLiteHelper.getActivity();
        LGCoreLiteHelper.init(Robolectric.buildActivity(Activity.class).setup().get());
        assertSame(first, LGCoreLiteHelper.getActivity());
        // The filter runs over every call the process has recorded, so exactly one match proves
        // that no test's init sent the context a second time.
        List<Call> contexts = NativeSide.CALLS.stream()
                .filter(call -> call.name.equals("LGCoreLiteHelper.nativeSetContext")).collect(Collectors.toList());
        assertCall(only(contexts), "LGCoreLiteHelper.nativeSetContext", first);
    }

    @Test
    public void loginResultReachesNativeCodeWithNullStateAsFailAndNullErrorAsZero() throws InterruptedException {
        LGLoginData data = new LGLoginData();
        List<Call> calls = fromSdk(() -> {
            new LGCoreLiteDelegateProxy().onLoginResult(LGLoginState.FAIL, data, new LGErrorResponse(401, "expired"));
            new LGCoreLiteDelegateProxy().onLoginResult(null, null, null);
        });
        assertEquals(2, calls.size());
        String name = "LGCoreLiteDelegateProxy.nativeOnLoginResult";
        assertCall(calls.get(0), name, LGLoginState.FAIL.getCode(), data, 401, "expired");
        // A null state arrives as FAIL's code, null data stays null, and a null error becomes code
        // 0 with a null message.
        assertCall(calls.get(1), name, LGLoginState.FAIL.getCode(), null, 0, null);
    }

    @Test
    public void loginRetryReachesNativeCode() throws InterruptedException {
        assertCall(only(fromSdk(() -> new LGCoreLiteDelegateProxy().onRetryLogin())),
                "LGCoreLiteDelegateProxy.nativeOnRetryLogin");
    }

    @Test
    public void myProfileReachesNativeCode() throws InterruptedException {
        Profile profile = new Profile();
        Call call = only(fromSdk(() -> new GetUserProfileCallbackProxy(3).onGetMyProfileAsyncComplete(0, "ok", profile)));
        // Status 0 matches the SDK's "no error" code, so success is true, and the int id 3 arrives
        // as the long 3L.
        assertCall(call, "GetUserProfileCallbackProxy.nativeCall", 3L, true, 0, "ok", profile);
    }

    @Test
    public void friendGameFriendAndProfileListsReachNativeCode() throws InterruptedException {
        Users friends = new Users();
        Users gameFriends = new Users();
        Users profiles = new Users();
        List<Call> calls = fromSdk(() -> {
            new GetUsersCallbackProxy(4).onGetMyFriendsAsyncComplete(0, "ok", friends);
            new GetUsersCallbackProxy(5).onGetMyGameFriendsAsyncComplete(0, "ok", gameFriends);
            new GetUsersCallbackProxy(6).onGetProfilesAsyncComplete(0, "ok", profiles);
        });
        assertEquals(3, calls.size());
        assertCall(calls.get(0), "GetUsersCallbackProxy.nativeCall", 4L, true, 0, "ok", friends);
        assertCall(calls.get(1), "GetUsersCallbackProxy.nativeCall", 5L, true, 0, "ok", gameFriends);
        assertCall(calls.get(2), "GetUsersCallbackProxy.nativeCall", 6L, true, 0, "ok", profiles);
    }

    @Test
    public void nonGameFriendsReachNativeCodeWithExtra0() throws InterruptedException {
        Users friends = new Users();
        Call call = only(fromSdk(() -> new GetUsersCallbackProxy(7, 70).onGetMyNonGameFriendsAsyncComplete(0, "ok", friends)));
        // The second constructor argument, 70, is passed on as extra0 through the separate
        // nativeCall2 entry point.
        assertCall(call, "GetUsersCallbackProxy.nativeCall2", 7L, 70L, true, 0, "ok", friends);
    }

    @Test
    public void sendMessageFailureIsNoSuccessWithItsStatus() throws InterruptedException {
        Call call = only(fromSdk(() -> new SendMessageCallbackProxy(8).onSendMessageAsyncComplete(2, "not sent")));
        // Status 2 is not the "no error" code, so success is false, while the status and its
        // message still reach native code.
        assertCall(call, "SendMessageCallbackProxy.nativeCall", 8L, false, 2, "not sent");
    }

    @Test
    public void authValidityIsApartFromSuccess() throws InterruptedException {
        Call call = only(fromSdk(() -> new IsAuthValidCallbackProxy(9, 90).onIsAuthValidAsyncComplete(0, "ok", false)));
        // success follows the status (0, so true), while isValid (false) is passed on separately.
        assertCall(call, "IsAuthValidCallbackProxy.nativeCall", 9L, 90L, true, 0, "ok", false);
    }

    @Test
    public void idsBelowOneAreDroppedButNonGameFriendsAndAuthDropOnlyZero() throws InterruptedException {
        // Every one of these seven callbacks is dropped: the one-argument proxies drop id -1, and
        // the two-argument ones drop id 0.
        assertEquals(List.of(), fromSdk(() -> {
            new GetUserProfileCallbackProxy(-1).onGetMyProfileAsyncComplete(0, "ok", null);
            new GetUsersCallbackProxy(-1).onGetMyFriendsAsyncComplete(0, "ok", null);
            new GetUsersCallbackProxy(-1).onGetMyGameFriendsAsyncComplete(0, "ok", null);
            new GetUsersCallbackProxy(-1).onGetProfilesAsyncComplete(0, "ok", null);
            new SendMessageCallbackProxy(-1).onSendMessageAsyncComplete(0, "ok");
            new GetUsersCallbackProxy(0, 1).onGetMyNonGameFriendsAsyncComplete(0, "ok", null);
            new IsAuthValidCallbackProxy(0, 1).onIsAuthValidAsyncComplete(0, "ok", true);
        }));
        // With id -1, the two-argument proxies still forward, so both calls arrive.
        assertEquals(2, fromSdk(() -> {
            new GetUsersCallbackProxy(-1, 1).onGetMyNonGameFriendsAsyncComplete(0, "ok", null);
            new IsAuthValidCallbackProxy(-1, 1).onIsAuthValidAsyncComplete(0, "ok", true);
        }).size());
    }

    /**
     * Calls each of the seven listener methods once, with a zero status and null data.
     */
    private static void everyCallback(LGCoreLiteSocialGraphListener proxy) {
        proxy.onGetMyProfileAsyncComplete(0, "ok", null);
        proxy.onGetMyFriendsAsyncComplete(0, "ok", null);
        proxy.onGetMyGameFriendsAsyncComplete(0, "ok", null);
        proxy.onSendMessageAsyncComplete(0, "ok");
        proxy.onGetProfilesAsyncComplete(0, "ok", null);
        proxy.onGetMyNonGameFriendsAsyncComplete(0, "ok", null);
        proxy.onIsAuthValidAsyncComplete(0, "ok", true);
    }

    @Test
    public void proxiesIgnoreCallbacksThatAreNotTheirOwn() throws InterruptedException {
        // Only the callbacks that belong to each proxy reach native code: four for the users proxy
        // (friends, game friends, profiles, non-game friends) and one for each of the others.
        assertEquals(1, fromSdk(() -> everyCallback(new GetUserProfileCallbackProxy(1))).size());
        assertEquals(4, fromSdk(() -> everyCallback(new GetUsersCallbackProxy(1))).size());
        assertEquals(1, fromSdk(() -> everyCallback(new SendMessageCallbackProxy(1))).size());
        assertEquals(1, fromSdk(() -> everyCallback(new IsAuthValidCallbackProxy(1, 1))).size());
    }
}
