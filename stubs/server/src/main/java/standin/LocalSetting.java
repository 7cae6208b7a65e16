// Start host (stubs/server): points the app at the stand-in server through the app's own settings
// (the LOCAL environment, stored as the QA shortcuts store it, and the LOCAL base URL and OAuth client
// that lib/storage/env/EnvironmentSettings reads). The app reads them while it starts, so the port is
// reserved before the app's onCreate (TestOpenTableApplication) and the server is started on it
// afterwards. Not part of the app.
package standin;

import android.content.Context;
import android.preference.PreferenceManager;
import java.net.ServerSocket;
import java.nio.file.Paths;

public final class LocalSetting {
    /** The OAuth client of the LOCAL environment that the stand-in's token endpoint accepts. */
    static final String LOCAL_CLIENT = "rallanix-payments-local:local-only-secret";
    private static int port;

    private LocalSetting() {
    }

    /** Reserves a port for the stand-in server and points the app's settings at it. */
    public static void pointApp(Context context) {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("rallanix.local.baseUrl", "https://127.0.0.1:" + port);
        System.setProperty("rallanix.oauthClient.LOCAL", LOCAL_CLIENT);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("OT_ENVIRONMENT", "LOCAL").commit();
    }

    /** Starts the stand-in server on the port that the app was pointed at. */
    static StandInServer startServer() throws Exception {
        return StandInServer.start(port, Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")),
                System::currentTimeMillis);
    }
}
