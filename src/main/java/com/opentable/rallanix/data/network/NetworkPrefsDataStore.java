/*
 * Keeps a per-install client ID in SharedPreferences. It creates a random UUID the first time the
 * ID is asked for and returns the stored value afterwards.
 */
package com.opentable.rallanix.data.network;

import android.content.SharedPreferences;

import java.util.UUID;

public class NetworkPrefsDataStore {

    private static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";

    private final SharedPreferences prefs;

    NetworkPrefsDataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getClientID() {
        // Generated once and stored so later calls return the same ID.
        final String uniqueID = prefs.getString(KEY_CLIENT_ID, null);
        if (uniqueID != null) {
            return uniqueID;

        } else {
            final String randomUUID = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later call in this process reads the same ID.
            prefs.edit().putString(KEY_CLIENT_ID, randomUUID).apply();
            return randomUUID;
        }
    }
}
