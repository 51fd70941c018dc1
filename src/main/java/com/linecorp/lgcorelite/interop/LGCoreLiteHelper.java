/*
 * Keeps the activity through which every interop proxy posts its native calls, and hands that
 * activity to native code as the context once.
 */
package com.linecorp.lgcorelite.interop;

import android.app.Activity;
import android.content.Context;

public class LGCoreLiteHelper {
    private static boolean sInited = false;
    private static Activity sActivity = null;

    public static void init(Activity activity) {
        // Only the first call takes effect, so later calls with another activity are ignored and
        // getActivity keeps returning the first one.
        if (sInited == false) {
            sInited = true;
            sActivity = activity;
            nativeSetContext(activity);
        }
    }
    public static Activity getActivity() {
        return sActivity;
    }
    private static native void nativeSetContext(Context context);
}
