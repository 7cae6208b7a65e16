/*
 * Checks where the start presenter sends the user at launch. Sign-in, the current restaurant,
 * restaurant access, the bootstrap call and a remote minimum version each decide the route. The
 * start helper wires the presenter to real orchestrator, repository and toggle classes over fake
 * APIs; each fake answers only the methods named in its pairs. It returns the StartView methods
 * called. The defaults describe the case that reaches the shift screen, so each assertion changes
 * one input.
 */
package com.opentable.rallanix.ui.start

import android.content.Intent
import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatActivity
import com.opentable.rallanix.AuthAppWrapper
import com.opentable.rallanix.analytics.DeeplinkAnalytics
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapMapper
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapNetworkStore
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.restaurant.config.RestaurantAccess
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration
import com.opentable.rallanix.data.toggles.global.GlobalToggleNetworkStore
import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository
import com.opentable.rallanix.fake
import com.opentable.rallanix.lib.api.GlobalTogglesApi
import com.opentable.rallanix.lib.api.OIDCBootstrapApi
import com.opentable.rallanix.lib.auth.AuthState
import com.opentable.rallanix.lib.auth.AuthenticationManager
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.build_config.BuildConfigHelper
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessRestrictedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessUnauthorizedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator
import com.opentable.rallanix.orchestrators.OIDStateManager
import com.opentable.rallanix.trampolineSchedulers
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.UriUtils
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import net.openid.appauth.AuthorizationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartPresenterTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Access with one matched permission, the default that lets start() reach gotoShiftActivity.
     */
    private val granted = Single.just(RestaurantAccess(matchedAccessPermissions = listOf("Host")))

    /** Starts the presenter as StartActivity does; returns what it asked the screen to do. */
    private fun start(
        loggedIn: Boolean = true,
        restaurant: MinimalRestaurant? = MinimalRestaurant(1001, "R1001"),
        access: Single<RestaurantAccess> = granted,
        bootstrap: Observable<Nothing> = Observable.empty(),
        debug: Boolean = false,
        minimumVersion: Long? = null
    ): List<String> {
        // Collects, in order, the names of the StartView methods the presenter calls.
        val screen = mutableListOf<String>()
        val uriUtils = UriUtils()
        val authAppWrapper = AuthAppWrapper(uriUtils)
        val authState = fake<AuthState>(null, "getUserUrn" to { _ -> "urn:user:1" }, "getPublicId" to { _ -> "p1" })
        val authManager = fake<AuthenticationManager>(null, "isLoggedIn" to { _ -> loggedIn },
            "getAuthState" to { _ -> authState }, "getLoginActivity" to { _ -> AppCompatActivity::class.java })
        // versionCode 100 is the value the minimum-version test compares the remote minimum
        // against.
        val buildConfig = fake<BuildConfigHelper>(null, "isDebug" to { _ -> debug }, "versionCode" to { _ -> 100 })
        val stateManager = OIDStateManager(authAppWrapper, AuthorizationService(context),
            fake(null, "getValue" to { _ -> null }), fake(null, "getValue" to { _ -> null }),
            fake(null, "getValue" to { _ -> null }), fake(), uriUtils)
        // The bootstrap response is the test's bootstrap stream: empty by default, or failing in
        // the loading-failure case.
        val bootstrapApi = fake<OIDCBootstrapApi>(null, "getBootstrapWithOkta" to { _ -> bootstrap })
        // Global toggles always load as an empty list.
        val togglesApi = fake<GlobalTogglesApi>(null, "getGlobalToggles" to { _ -> Single.just(listOf<String>()) })
        // getLong answers every key with minimumVersion. The default of null leaves the route
        // untouched, as the default cases show.
        val presenter = StartPresenter(
            fake<AuthenticationManagerFactory>(null, "getAuthenticationManager" to { _ -> authManager }),
            buildConfig,
            fake<RemoteConfig>(null, "getLong" to { _ -> minimumVersion }),
            OIDBootstrapOrchestrator(stateManager,
                OIDCBootstrapRepository(OIDCBootstrapNetworkStore(bootstrapApi, OIDCBootstrapMapper(), PackageInfo().apply { versionName = "1" })),
                authAppWrapper, uriUtils, DeeplinkAnalytics(fake(mutableListOf()), buildConfig)),
            fake<RestaurantManager>(null, "getCurrentMinimalRestaurant" to { _ -> restaurant },
                "isCurrentRestaurantSelected" to { _ -> restaurant != null }),
            fake<RestaurantConfigurationManager>(mutableListOf(), "getAccess" to { _ -> access },
                "getObservable" to { _ -> Observable.just(RestaurantConfiguration.EMPTY) }),
            GlobalToggleRepository(GlobalToggleNetworkStore(togglesApi),
                TogglePrefsDataStore(context.getSharedPreferences("toggles", 0)), trampolineSchedulers),
            fake(mutableListOf()),
            RxDefaultTransformations(trampolineSchedulers)
        )
        presenter.init(Intent())
        presenter.viewAttached(fake<StartView>(screen))
        return screen
    }

    /**
     * Expected calls for a normal route: the loading call, then the destination.
     */
    private fun to(screen: String) = listOf("showLoading", screen)

    @Test
    fun routesBySignInRestaurantAndAccess() {
        // Each case changes one default. Signed out leads to login and no current restaurant to
        // the selector. Access with no matched permission, or a restricted error, leads to the
        // restriction page. An unauthorized error goes to login and any other error to the server
        // error page.
        assertEquals(to("gotoLogin"), start(loggedIn = false))
        assertEquals(to("goToRestaurantSelectorV3"), start(restaurant = null))
        assertEquals(to("gotoShiftActivity"), start())
        assertEquals(to("gotoAccessRestrictionPage"), start(access = Single.just(RestaurantAccess(matchedAccessPermissions = emptyList()))))
        assertEquals(to("gotoAccessRestrictionPage"), start(access = Single.error(RestaurantAccessRestrictedException(IOException()))))
        assertEquals(to("gotoLogin"), start(access = Single.error(RestaurantAccessUnauthorizedException(IOException()))))
        assertEquals(to("gotoServerErrorPage"), start(access = Single.error(IOException())))
        // A failing bootstrap in a debug build shows the failure alone, without the loading call.
        assertEquals(listOf("showLoadingFailure"), start(bootstrap = Observable.error(IOException()), debug = true))
    }

    @Test
    fun releaseBuildBelowTheRemoteMinimumVersionIsStoppedForAnUpgrade() {
        // With versionCode 100, a minimum of 101 stops a release build before loading, and a
        // minimum equal to the version passes. A debug build ignores the minimum.
        assertEquals(listOf("showForcedUpgrade"), start(minimumVersion = 101))
        assertEquals(to("gotoShiftActivity"), start(minimumVersion = 100))
        assertEquals(to("gotoShiftActivity"), start(minimumVersion = 101, debug = true))
    }
}
