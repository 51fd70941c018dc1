// Stand-in for the social SDK's login listener: the SDK calls it with the login outcome.
package com.linecorp.lgcorelite.listener;

import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGLoginState;

public interface LGCoreLiteListener {
    void onLoginResult(LGLoginState state, LGLoginData data, LGErrorResponse err);

    void onRetryLogin();
}
