// Stand-in for the MetaSec (ByteDance risk control) SDK's entry (package `metasec` in this code): one instance per
// app id, made by initSdk; getInstance answers null before that. Tracked events are logged, not sent.
package metasec;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class SdkBridge {
    private static final Map<String, SdkBridge> INSTANCES = new HashMap<>();

    private String sessionId;
    private String deviceId;

    private SdkBridge(SdkConfig config) {
        sessionId = config.getSessionId();
        deviceId = config.getDeviceId();
    }

    public static synchronized void initSdk(Context context, SdkConfig config) {
        INSTANCES.put(config.getAppId(), new SdkBridge(config));
    }

    public static synchronized SdkBridge getInstance(String appId) {
        return INSTANCES.get(appId);
    }

    public void setSessionId(String id) {
        sessionId = id;
    }

    public void setDeviceId(String id) {
        deviceId = id;
    }

    public void track(String event) {
        Log.d("MetaSec", event + " session=" + sessionId + " device=" + deviceId);
    }
}
