// Start host (stubs/server): points the app at the stand-in server through the app's own settings
// (the LOCAL environment, stored as the QA shortcuts store it, and the LOCAL base URL and OAuth client
// that lib/storage/env/EnvironmentSettings reads). Not part of the app.
package standin;

import android.content.Context;
import android.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

public final class LocalSetting {
    /** The OAuth client of the LOCAL environment that the stand-in's token endpoint accepts. */
    static final String LOCAL_CLIENT = "rallanix-payments-local:local-only-secret";

    private LocalSetting() {
    }

    public static void pointAt(StandInServer server) {
        System.setProperty("rallanix.local.baseUrl", server.baseUrl());
        System.setProperty("rallanix.oauthClient.LOCAL", LOCAL_CLIENT);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("OT_ENVIRONMENT", "LOCAL").commit();
    }
}
