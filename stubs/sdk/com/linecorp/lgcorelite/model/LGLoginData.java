// Stand-in for the social SDK's login data, which the interop proxies hand on untouched.
package com.linecorp.lgcorelite.model;

public class LGLoginData {
}
