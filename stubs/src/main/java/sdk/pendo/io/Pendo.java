// Stand-in for the Pendo in-app engagement SDK (sdk.pendo.io.Pendo, not served by any registry
// here): only the calls the app makes. It keeps the app key and the current session's visitor and
// account in memory; it shows no guides and sends nothing.
package sdk.pendo.io;

import android.app.Application;

public final class Pendo {
    private static String appKey;
    private static String visitorId;
    private static String accountId;

    private Pendo() {}

    public static synchronized void setup(Application application, String key) {
        appKey = key;
    }

    public static synchronized void startSession(String visitor, String account) {
        if (appKey == null) {
            return;
        }
        visitorId = visitor;
        accountId = account;
    }

    public static synchronized void endSession() {
        visitorId = null;
        accountId = null;
    }
}
