/*
 * Backs a QA shortcuts screen. On attach it pushes the stored environment and the test-restaurant
 * tracking flag into the view, and user actions write those settings back. The environment goes
 * through a DataStore and the flag through sharedPreferences, while setBadPreferences overwrites
 * fixed keys in the separate prefs instance. Two actions fail on purpose: one throws directly, and
 * one runs a failing Rx stream whose errors are only logged.
 */
package com.opentable.rallanix.ui.qa

import android.content.SharedPreferences

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.lib.storage.env.OTEnvironment
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.getBooleanByKey
import com.opentable.rallanix.utils.setBooleanByKey

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

class QAShortcutsPresenter(private val otEnvironmentStore: DataStore<OTEnvironment>,
                           private val sharedPreferences: SharedPreferences,
                           private val prefs: SharedPreferences,
                           private val rxSchedulers: RxSchedulers, rxDefaultTransformations: RxDefaultTransformations) : Presenter<QAShortcutsView>(rxDefaultTransformations) {

    override fun onViewAttached(view: QAShortcutsView) {
        super.onViewAttached(view)

        // Any stored value other than PRE_PRODUCTION shows the toggle as off.
        view.togglePreProductionEnvironment(otEnvironmentStore.getValue() == OTEnvironment.PRE_PRODUCTION)
        view.toggleEventTrackingTestRestaurants(sharedPreferences.getBooleanByKey("EnableEventTrackingTestRestaurantsPreference", true))
        // Listeners are set only after both toggles are initialised, so the setup calls above run
        // before any listener exists.
        view.setListeners()
    }

    fun updateEnvironment(isPreProduction: Boolean) {
        val environment = if (isPreProduction) OTEnvironment.PRE_PRODUCTION else OTEnvironment.PRODUCTION
        otEnvironmentStore.save(environment)
        // When no view is attached, the save still happens but no snackbar is shown.
        view?.showSnackbar("Environment now set to $environment")
    }

    fun updateEventTrackingTestRestaurants(isChecked: Boolean) {
        // This is the same key that onViewAttached reads, so the toggle shows this value on the
        // next attach.
        sharedPreferences.setBooleanByKey("EnableEventTrackingTestRestaurantsPreference", isChecked)
    }

    fun setBadPreferences() {
        // This writes to prefs, not sharedPreferences. apply() commits asynchronously, so the
        // snackbar can appear before the write reaches disk.
        prefs.edit()
            .putStringSet("RIDS_AUTO_ENROLL_BLACKLIST", setOf("1003", "1002", "1001"))
            .putString("KEY_CURRENT_RESTAURANT", """{"address":{},"isConnect":true,"isGroceryEnabled":false,"isTest":true,"name":"Test Restaurant 1003","rid":1003}""")
            .putString("PUSH_SUBSCRIPTION_KEY", """{"device":{"bundleId":"com.opentable.rallanix.beta","deviceToken":"DEVICE_TOKEN_PLACEHOLDER","deviceType":"Android","gcClientId":"some id","locale":"en","userName":""},"eventSubscriptions":[],"registeredRids":["1001","1002","1003","1004","1005","1"],"regularDaysInAdvance":0,"regularTimeType":"ALL_FUTURE_DAYS","vipDaysInAdvance":0,"vipTimeType":"ALL_FUTURE_DAYS"}""")
            .putString("DEVICE_TOKEN", "DEVICE_TOKEN_PLACEHOLDER")
            .putString("PREFS_KEY_DEVICE_HASH", "b997c06f-47b6-4662-bb0d-668629f8a5ad")
            .putString("KEY_CLIENT_ID", "CLIENT_ID_PLACEHOLDER")
            .apply()

        view?.showSnackbar("Preferences saved.")
    }

    /**
     * A distinct type with a fixed message marks the crash as triggered from this screen.
     */
    private class TestException : RuntimeException("Crash intentionally created by admin user of QA screen.")

    /**
     * Nothing here catches it, so it propagates to whatever invoked this action.
     */
    fun forceCrash() {
        throw TestException()
    }

    fun forceRxJavaCrash() {
        Timber.i("Calling RestaurantAvailability API with invalid parameters")

        // Create Observables that emulate HTTP errors
        val obs1 = Observable.error<String>(HttpException(Response.error<String>(500, "".toResponseBody())))
        val obs2 = Observable.error<String>(HttpException(Response.error<String>(409, "".toResponseBody())))

        // Combine them so the combined stream fails with an HTTP error
        val obs3 = Observable
            .combineLatest(obs1, obs2, BiFunction<String, String, String> { s, s2 -> s + " " + s2 })
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
            .doOnError { t -> handleError(t) }

        // combineLatest subscribes obs1 first and ends at the first source error, so only the 500
        // error arrives. It is logged twice, by doOnError and by onError, and the onError handler
        // keeps it from being rethrown.
        manageRxDisposable(obs3.subscribeBy(onError = { t -> handleError(t) }))
    }

    // Log the error
    private fun handleError(t: Throwable) {
        // Logs the throwable at info level with no extra message.
        Timber.i(t)
    }
}
