// Stand-in for the game's native code: Robolectric shadows of the interop package's native
// methods. Each call is kept for tests to read and printed as one line.
package com.linecorp.lgcorelite.game;

import android.content.Context;
import android.os.Looper;

import com.linecorp.lgcorelite.interop.GetUserProfileCallbackProxy;
import com.linecorp.lgcorelite.interop.GetUsersCallbackProxy;
import com.linecorp.lgcorelite.interop.IsAuthValidCallbackProxy;
import com.linecorp.lgcorelite.interop.LGCoreLiteDelegateProxy;
import com.linecorp.lgcorelite.interop.LGCoreLiteHelper;
import com.linecorp.lgcorelite.interop.SendMessageCallbackProxy;
import com.linecorp.lgcorelite.model.LGLoginData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NativeSide {
    /** Every native call of the process, in order; never cleared, as the interop state is not. */
    public static final List<Call> CALLS = new ArrayList<>();

    public static class Call {
        public final String name;
        public final List<Object> args;
        public final boolean onMainThread;

        Call(String name, Object... args) {
            this.name = name;
            this.args = Arrays.asList(args);
            this.onMainThread = Looper.getMainLooper().isCurrentThread();
        }

        @Override
        public String toString() {
            return name + args + (onMainThread ? " on the main thread" : " off the main thread");
        }
    }

    static void receive(String name, Object... args) {
        Call call = new Call(name, args);
        CALLS.add(call);
        System.out.println("native " + call);
    }

    @Implements(LGCoreLiteHelper.class)
    public static class Helper {
        @Implementation
        protected static void nativeSetContext(Context context) {
            receive("LGCoreLiteHelper.nativeSetContext", context);
        }
    }

    @Implements(LGCoreLiteDelegateProxy.class)
    public static class Delegate {
        @Implementation
        protected static void nativeOnLoginResult(int state, LGLoginData data, int errorCode, String errorMessage) {
            receive("LGCoreLiteDelegateProxy.nativeOnLoginResult", state, data, errorCode, errorMessage);
        }

        @Implementation
        protected static void nativeOnRetryLogin() {
            receive("LGCoreLiteDelegateProxy.nativeOnRetryLogin");
        }
    }

    @Implements(GetUserProfileCallbackProxy.class)
    public static class UserProfile {
        @Implementation
        protected static void nativeCall(long id, boolean success, int status, String statusMessage,
                Profile myProfile) {
            receive("GetUserProfileCallbackProxy.nativeCall", id, success, status, statusMessage, myProfile);
        }
    }

    @Implements(GetUsersCallbackProxy.class)
    public static class GetUsers {
        @Implementation
        protected static void nativeCall(long id, boolean success, int status, String statusMessage, Users users) {
            receive("GetUsersCallbackProxy.nativeCall", id, success, status, statusMessage, users);
        }

        @Implementation
        protected static void nativeCall2(long id, long extra0, boolean success, int status, String statusMessage,
                Users users) {
            receive("GetUsersCallbackProxy.nativeCall2", id, extra0, success, status, statusMessage, users);
        }
    }

    @Implements(SendMessageCallbackProxy.class)
    public static class SendMessage {
        @Implementation
        protected static void nativeCall(long id, boolean success, int status, String statusMessage) {
            receive("SendMessageCallbackProxy.nativeCall", id, success, status, statusMessage);
        }
    }

    @Implements(IsAuthValidCallbackProxy.class)
    public static class IsAuthValid {
        @Implementation
        protected static void nativeCall(long id, long extra0, boolean success, int status, String statusMessage,
                boolean isValid) {
            receive("IsAuthValidCallbackProxy.nativeCall", id, extra0, success, status, statusMessage, isValid);
        }
    }
}
