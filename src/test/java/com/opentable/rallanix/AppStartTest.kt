package com.opentable.rallanix

import android.os.Looper
import com.opentable.rallanix.di.Injector
import com.opentable.rallanix.ui.signin.SignInActivity
import com.opentable.rallanix.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalSetting
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun manifestApplicationBuildsTheGraphAndTheLauncherHandsOnToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is OpenTableApplication)
        app as OpenTableApplication
        // onCreate built the graph and injected the application through it.
        assertNotNull(Injector.get())
        assertSame(Injector.get(), app.coreComponent())
        assertSame(app.remoteConfig.javaClass, app.coreComponent().remoteConfig().javaClass)
        assertEquals(0L, app.remoteConfig.getLong("minimum_app_version"))

        StandInServer.start().use { server ->
            LocalSetting.pointAt(server)
            Robolectric.buildActivity(StartActivity::class.java).setup()
            // Nobody is signed in: the start bootstraps OIDC from the stand-in, then opens sign-in.
            val deadline = System.currentTimeMillis() + 10_000
            var next = shadowOf(app).nextStartedActivity
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                next = shadowOf(app).nextStartedActivity
            }
            assertEquals(SignInActivity::class.java.name, next?.component?.className)
        }
    }
}
