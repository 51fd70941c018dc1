// Stand-in for the outside SDK's profile model, which the interop proxies hand on untouched.
package jp.line.android.sdk.model;

public class Profile {
}
