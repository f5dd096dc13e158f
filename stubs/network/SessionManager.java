// Stand-in for the sign-in session client, which no registry serves here. The server at the base
// URL is not rebuilt: a session signs in when it is enabled and has a device id and a token.
package network;

import android.content.Context;
import android.text.TextUtils;

public class SessionManager {
    private final String deviceId;
    private String token;
    private String baseUrl;
    private boolean enabled;
    private boolean authenticated;

    private SessionManager(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }

    public static SessionManager create(Context context, String deviceId, String token, boolean debug) {
        return new SessionManager(deviceId, token);
    }

    public SessionManager setBaseUrl(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public SessionManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void authenticate() {
        authenticated = enabled && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(token);
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
