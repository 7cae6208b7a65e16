/*
 * Decides where the app goes at launch, from the start intent's deep link, the login state and the
 * selected restaurant. `init` must run before the view attaches, because `onViewAttached` checks
 * the minimum version and then runs the OID bootstrap with `deepLink`. When the bootstrap
 * completes, `doStartup` takes one of three routes: it replays a stored restaurant-switch state,
 * runs a normal start, or handles a reservation-detail deep link. Both start routes check the user
 * URN, restart configuration polling and query restaurant access before they navigate. The state
 * shared across these calls is `deepLink`, `initialized` and `switchingRestaurantState`.
 */
package com.opentable.rallanix.ui.start

import android.content.Intent

import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.restaurant.config.RestaurantAccess
import com.opentable.rallanix.data.toggles.global.GlobalToggleRepository
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.build_config.BuildConfigHelper
import com.opentable.rallanix.lib.engagement.EngagementManager
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessRestrictedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessUnauthorizedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.orchestrators.OIDBootstrapOrchestrator
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.wrapWithLoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.start.Deeplink.Normal
import com.opentable.rallanix.ui.start.Deeplink.ReservationDetail

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

@ScreenScope
class StartPresenter(
    private val authenticationManagerFactory: AuthenticationManagerFactory,
    private val buildConfigHelper: BuildConfigHelper,
    private val remoteConfig: RemoteConfig,
    private val oidBootstrapOrchestrator: OIDBootstrapOrchestrator,
    private val restaurantManager: RestaurantManager,
    private val restaurantConfigurationManager: RestaurantConfigurationManager,
    private val globalToggleRepository: GlobalToggleRepository,
    internal val engagementManager: EngagementManager,
    private val rxTransformations: RxDefaultTransformations
) : Presenter<StartView>(rxTransformations) {

    companion object {
        /**
         * Remote config key whose long value is the lowest version code allowed to run;
         * `requireAppUpgrade` compares against it.
         */
        const val KEY_MIN_APP_VERSION = "minimum_app_version"
    }

    /**
     * Assigned only in `init`, and as a lateinit it throws if read earlier, so `init` has to
     * precede `onViewAttached` and every retry.
     */
    private lateinit var deepLink: Deeplink
    /**
     * Guard so that later `init` calls keep the deep link parsed from the first intent.
     */
    private var initialized: Boolean = false

    /**
     * Last state emitted by a restaurant switch. Once it is non-null, `doStartup` shows it again
     * instead of evaluating the deep link a second time.
     */
    private var switchingRestaurantState: LoadableData<MinimalRestaurant>? = null
    /**
     * Held apart from `manageRxDisposable` so that a retry can dispose the earlier restaurant load
     * before it starts another.
     */
    private var switchRestaurantDisposable: Disposable? = null

    fun init(appStartIntent: Intent) {
        if (!initialized) {
            deepLink = Deeplink.fromIntent(appStartIntent, engagementManager)
            initialized = true
        }
    }

    /**
     * Reads `deepLink`, so it throws if `init` has not been called.
     */
    fun hasReservationDetailDeepLink(): Boolean = deepLink is ReservationDetail

    /**
     * Retry after `showLoadingFailure`; it runs the whole bootstrap again before startup routing.
     */
    fun bootstrapRetry() {
        view?.showLoading()
        doBootstrapOfLoginSettings()
    }

    /**
     * Retry after `showRestaurantSwitchFailure`; it reloads the deep-linked restaurant.
     */
    fun switchRestaurantRetry() {
        view?.showLoading()
        switchRestaurants()
    }

    /**
     * Drops the deep-linked restaurant and starts the app with whichever restaurant is currently
     * selected, if any.
     */
    fun switchRestaurantCancel() {
        normalAppStart()
    }

    override fun onViewAttached(view: StartView) {
        super.onViewAttached(view)
        // The upgrade check comes first, so nothing bootstraps on a version that is too old.
        if (requireAppUpgrade()) {
            view.showForcedUpgrade()
        } else {
            doBootstrapOfLoginSettings()
        }
    }

    /**
     * Debug builds are never forced. For example, versionCode 120 with a remote value of 125 gives
     * true, and a missing key falls back to 0, which never forces an upgrade.
     */
    private fun requireAppUpgrade(): Boolean {
        return if (buildConfigHelper.isDebug()) {
            false
        } else {
            val versionCode = buildConfigHelper.versionCode()
            val minVersion = remoteConfig.getLong(KEY_MIN_APP_VERSION) ?: 0L
            versionCode < minVersion
        }
    }

    private fun doBootstrapOfLoginSettings() {
        // A failure leaves the user on the loading-failure view, where `bootstrapRetry` can start
        // again. Completion hands over to `doStartup`.
        manageRxDisposable(
            oidBootstrapOrchestrator.start(deepLink)
                .compose(rxTransformations.completableTransformers())
                .subscribeBy(
                    onError = { throwable ->
                        Timber.e(throwable)
                        view?.showLoadingFailure()
                    },
                    onComplete = {
                        doStartup()
                    }
                )
        )
    }

    private fun doStartup() {
        if (!initialized) {
            Timber.e("Presenter not initialized")
            view?.gotoServerErrorPage()
        }
        view?.showLoading()
        // An earlier switch state takes precedence over the deep link, so a re-attached view
        // resumes the switch rather than starting it over.
        switchingRestaurantState?.let { loadableData ->
            showSwitchingRestaurantState(loadableData)
        } ?: when (deepLink) {
            // Deep link kinds other than these two cause no navigation.
            Normal -> normalAppStart()
            is ReservationDetail -> reservationDetailsDeepLinkStart(deepLink as ReservationDetail)
            else -> Unit
        }
    }

    // starting with no deep link
    private fun normalAppStart() {
        if (isLoggedIn()) {
            // A selected restaurant is required before configuration polling can start. Without
            // one, the user must pick a restaurant first.
            if (restaurantManager.isCurrentRestaurantSelected) {
                assertUserUrn(
                    success = {
                        restaurantConfigurationManager.startPolling()
                        waitForRestaurantConfigurationAndNavigate()
                    },
                    failure = {
                        routeToLogin()
                    })
            } else {
                // user is logged in but does not have a selected restaurant so we send
                // them to the restaurant selector screen.
                manageRxDisposable(globalToggleRepository.preload())
                // The toggle preload runs in the background, and navigation does not wait for it.
                view?.goToRestaurantSelectorV3()
            }
        } else {
            routeToLogin()
        }
    }

    /**
     * Each value the configuration observable emits triggers another toggle preload and another
     * access query. An error in the stream sends the user to login.
     */
    private fun waitForRestaurantConfigurationAndNavigate() {
        manageRxDisposable(restaurantConfigurationManager
            .observable
            .compose(rxTransformations.observableTransformers())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    routeToLogin()
                },
                onNext = { restaurantConfiguration ->
                    manageRxDisposable(globalToggleRepository.preload())
                    fetchAccess()
                }
            )
        )
    }

    /**
     * Runs exactly one of the two callbacks, depending on whether the auth state holds a user URN.
     * It then updates the engagement IDs in either case.
     */
    private fun assertUserUrn(success: () -> Unit, failure: () -> Unit) {
        if (authenticationManagerFactory.authenticationManager.authState?.userUrn != null) {
            success()
        } else {
            failure()
        }
        setEngagementManagerIds()
    }

    private fun setEngagementManagerIds() {
        val authState = authenticationManagerFactory.authenticationManager.authState
        // An empty public ID becomes null.
        val publicId = authState?.publicId?.takeIf{ it.isNotEmpty() }
        // A rid of 0 or below is passed as null, so rid 0 gives a null restaurant context.
        val restaurantId = restaurantManager.getCurrentMinimalRestaurant()?.takeIf{ it.rid > 0 }?.rid
        engagementManager.setBothContext(publicId, restaurantId)
    }

    private fun reservationDetailsDeepLinkStart(deeplink: ReservationDetail) {
        if (isLoggedIn()) {
            val currentMinimalRestaurant = restaurantManager.getCurrentMinimalRestaurant()
            // The deep link can open directly only when its rid matches the current restaurant.
            // For example, a current rid of 42 with a link rid of 42 skips the switch, while a
            // link rid of 7 or no current restaurant goes to `switchRestaurants`.
            if (currentMinimalRestaurant != null && currentMinimalRestaurant.rid == deeplink.rid) {
                assertUserUrn(
                    success = {
                        manageRxDisposable(globalToggleRepository.preload())
                        restaurantConfigurationManager.clearAndStartPolling()
                        manageRxDisposable(manageRx(restaurantConfigurationManager.access).subscribeBy(
                            onError = { handleAccessFailure(it) },
                            onSuccess = { view?.gotoReservationDetails(deeplink.reservationId) })
                        )
                    },
                    failure = {
                        routeToLogin()
                    })
            } else {
                switchRestaurants()
            }
        } else {
            routeToLogin()
        }
    }

    private fun switchRestaurants() {
        // The cast assumes a reservation-detail link. Both callers reach here only on that path.
        val deepLink = deepLink as ReservationDetail
        switchRestaurantDisposable?.dispose()
        // Each emitted `LoadableData` is saved before it is shown, so `doStartup` can replay it.
        switchRestaurantDisposable = manageRx(restaurantManager.getMinimalRestaurant(deepLink.rid))
            .wrapWithLoadableData()
            .subscribeBy(
                onNext = {
                    switchingRestaurantState = it
                    showSwitchingRestaurantState(it)
                })
    }

    private fun showSwitchingRestaurantState(loadableData: LoadableData<MinimalRestaurant>) {
        // LOADING shows the spinner, ERROR offers the retry and cancel choices, and SUCCESS
        // completes the switch.
        when (loadableData) {
            is LoadableData.SUCCESS -> {
                // switch has been successful
                val deepLink = deepLink as ReservationDetail
                val restaurant = loadableData.data
                // The restaurant is made current before the user URN check and before polling is
                // cleared and restarted.
                restaurantManager.setCurrentRestaurant(restaurant)
                assertUserUrn(
                    success = {
                        manageRxDisposable(globalToggleRepository.preload())
                        restaurantConfigurationManager.clearAndStartPolling()
                        manageRxDisposable(manageRx(restaurantConfigurationManager.access).subscribeBy(
                            onError = { handleAccessFailure(it) },
                            onSuccess = {
                                engagementManager.setRestaurantId(restaurant.rid)
                                view?.gotoReservationDetails(deepLink.reservationId)
                            })
                        )
                    },
                    failure = {
                        routeToLogin()
                    })
            }
            is LoadableData.ERROR -> {
                view?.showRestaurantSwitchFailure()
            }
            is LoadableData.LOADING -> {
                view?.showLoading()
            }
        }
    }

    private fun fetchAccess() {
        // Access is fetched as a single result, so it is either a success or one of the failures
        // that `handleAccessFailure` maps.
        manageRxDisposable(
            manageRx(restaurantConfigurationManager.access).subscribeBy(
                onError = { handleAccessFailure(it) },
                onSuccess = { handleAccessSuccess(it) })
        )
    }

    private fun handleAccessSuccess(restaurantAccess: RestaurantAccess) {
        // A loaded access result without access still leads to the restriction page, the same
        // destination as a restricted-access error.
        if (restaurantAccess.hasAccess()) {
            view?.gotoShiftActivity()
        } else {
            view?.gotoAccessRestrictionPage()
        }
    }

    internal fun handleAccessFailure(throwable: Throwable) {
        Timber.e(throwable)
        // Unauthorized goes to login, restricted goes to the restriction page, and any other error
        // goes to the server error page.
        when (throwable) {
            is RestaurantAccessUnauthorizedException -> {
                routeToLogin()
            }
            is RestaurantAccessRestrictedException -> {
                view?.gotoAccessRestrictionPage()
            }
            else -> {
                view?.gotoServerErrorPage()
            }
        }
    }

    private fun isLoggedIn(): Boolean {
        return authenticationManagerFactory.authenticationManager.isLoggedIn()
    }

    private fun routeToLogin() {
        // The authentication manager supplies the login screen that the view opens.
        view?.gotoLogin(authenticationManagerFactory.authenticationManager.loginActivity)
    }


}
