/*
 * Fills the help screen when a view attaches, choosing the support layout from the restaurant
 * configuration and supplying the version, the toolbar title, the restaurant id and a shortened
 * client id. The restaurant id arrives asynchronously from the restaurant stream, while all the
 * other values are set at once. Click handlers send the matching phone number or URL back to the
 * view. Every call goes through the nullable view, so it is skipped when no view is attached.
 */
package com.opentable.rallanix.ui.settings.help

import android.content.pm.PackageInfo
import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.CountryManager
import com.opentable.rallanix.utils.ResourceHelper
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class HelpPresenter(
        private val countryManager: CountryManager,
        private val packageInfo: PackageInfo,
        private val mainPresenter: MainPresenter,
        private val resourceHelper: ResourceHelper,
        private val restaurantManager: RestaurantManager,
        private val restaurantConfigurationStore: RestaurantConfigurationStore,
        private val clientID: String,
        private val rxSchedulers: RxSchedulers,
        rxDefaultTransformations: RxDefaultTransformations)
    : Presenter<HelpView>(rxDefaultTransformations) {

    /**
     * Read again on each attach, so a configuration change takes effect the next time the screen
     * is shown.
     */
    private fun isNewSupportEnabled(): Boolean = restaurantConfigurationStore.isNewSupportEnabled()

    override fun onViewAttached(view: HelpView) {
        super.onViewAttached(view)
        if (isNewSupportEnabled()) {
            view.showNewSupportViews(true)
        } else {
            view.showNewSupportViews(false)
            view.setSupportPhoneNumber(countryManager.supportPhoneNumber)
        }
        view.setVersion(packageInfo.versionName)
        mainPresenter.setToolbarTitle(R.string.help)
        setRestaurantId()
        setClientId()
    }

    private fun setRestaurantId() {
        // Only the first SUCCESS result is kept and other results are skipped; firstOrError ends
        // with an error if the stream completes before one arrives. Observing on the Android
        // scheduler lets the callbacks update the view.
        val restaurant = restaurantManager.currentRestaurant()
            .observeOn(rxSchedulers.androidScheduler)
            .filter { it is Result.SUCCESS }
            .map { (it as Result.SUCCESS).data as Restaurant }
            .firstOrError()
            .manageRx()

        restaurant.subscribeBy(
            onError = {
                Timber.e(it)
                view?.hideRestaurantId()
            },
            onSuccess = { restaurant ->
                with(restaurant.rid) {
                    // This uses the same positive-only rule as the fragment, so an id of 0 hides
                    // the line.
                    if (this > 0) view?.setRestaurantId(this)
                    else view?.hideRestaurantId()
                }
            }
        ).manageRxDisposable()
    }

    private fun setClientId() {
        // The id must be longer than six characters: "abcdef123456" (12 characters) gives
        // substring(6) = "123456", while an id of exactly six characters hides the line.
        if(clientID.isNotBlank() && clientID.length > 6) {
            // Get the last 6 characters
            val lastSixDigits = clientID.substring(clientID.length - 6)
            view?.setDeviceId(lastSixDigits)
        } else {
            view?.hideDeviceId()
        }
    }

    fun phoneClicked() {
        // This is the same number shown in the phone row.
        view?.dialPhone(countryManager.supportPhoneNumber)
    }

    fun supportForumClicked() {
        view?.openUrl(supportForumUrl)
    }

    fun visitSupportSiteClicked() {
        view?.openUrl(resourceHelper.getString(R.string.support_url))
    }


}

/**
 * Top-level and private, so only this file can see it.
 */
private const val supportForumUrl: String = "https://support-forum.example"
