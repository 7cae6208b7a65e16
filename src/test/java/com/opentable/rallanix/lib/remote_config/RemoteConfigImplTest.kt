/*
 * Checks that RemoteConfigImpl answers from the defaults XML resource when nothing has been
 * fetched, using a real FirebaseApp under Robolectric. The defaults are set first, then settings
 * load, then the main looper is drained before the values are read.
 */
package com.opentable.rallanix.lib.remote_config

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.opentable.rallanix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigImplTest {
    @Test
    fun shippedDefaultsAnswerWhenNothingIsFetched() {
        // On a device FirebaseInitProvider (declared in the manifest) does this at start.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val config = RemoteConfigImpl(FirebaseRemoteConfig.getInstance(), 300L)
        // Defaults must be in place before reading: the expected values on the asserts below are
        // whatever R.xml.remote_config_defaults declares for these keys.
        config.initializeDefaults(R.xml.remote_config_defaults)
        config.loadSettings()
        Thread.sleep(300)
        // Robolectric does not run main-looper tasks on its own, so callbacks that loadSettings
        // queued there only run when the looper is idled here.
        ShadowLooper.idleMainLooper()
        assertEquals(0L, config.getLong("minimum_app_version"))
        assertEquals(true, config.getBoolean("feature_deposits_and_refunds"))
    }
}
