/*
 * Runs the passcode entry screen: each digit tap is appended to a shared buffer and the view's
 * indicator is refreshed after every change. When the buffer reaches four characters, the buttons
 * are disabled and the presenter waits for the first successful restaurant from the restaurant
 * stream. It then HMACs the entered text with the restaurant id and compares it with the stored
 * passcode. A match notifies the view; a mismatch re-enables the buttons and clears the buffer. It
 * also maps feature key strings to title strings.
 */
package com.opentable.rallanix.ui.passcode

import android.content.Context
import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.CryptoUtils
import io.reactivex.rxkotlin.subscribeBy

/**
 * Buffer length that starts verification, and the cap on the count shown by the indicator.
 */
private const val MAX_PASSCODE_LENGTH = 4

@ScreenScope
class EnterPasscodePresenter(private val restaurantManager: RestaurantManager,
                             private val cryptoUtils: CryptoUtils,
                             private val rxSchedulers: RxSchedulers,
                             rxDefaultTransformations: RxDefaultTransformations
) : Presenter<EnterPasscodeView>(
        rxDefaultTransformations
) {
    /**
     * Digits are appended as decimal text, so onDigitClick(7) adds "7", but onDigitClick(12) would
     * add two characters.
     */
    private val enteredPasscode = StringBuilder()

    override fun onViewAttached(view: EnterPasscodeView) {
        super.onViewAttached(view)
        // A reattached view shows the digits already buffered, not an empty indicator.
        updateIndicatorStatus()
    }

    fun onDigitClick(digit: Int) {
        enteredPasscode.append(digit)
        updateIndicatorStatus()

        //check once the passcode is complete
        if (enteredPasscode.length >= MAX_PASSCODE_LENGTH) {
            //disable the buttons while we validate the passcode
            view?.setButtonEnabled(false)
            // Buttons stay disabled until a mismatch re-enables them in
            // verifyPasscode(restaurant).
            verifyPasscode()
        }
    }

    fun onDeleteClick() {
        if (enteredPasscode.isNotEmpty()) {
            enteredPasscode.deleteCharAt(enteredPasscode.length - 1)
            updateIndicatorStatus()
        }
    }

    fun onCancelClick() {
        this.view?.closeView()
    }

    private fun verifyPasscode() {
        // The filter skips non-SUCCESS results so that a loading emission does not end
        // verification. firstOrError then ends the chain after the first successful restaurant.
        manageRxDisposable(manageRx(restaurantManager.currentRestaurant()
                .observeOn(rxSchedulers.androidScheduler)

                //wait for the restaurant to be ready
                .filter {
                    it is Result.SUCCESS
                }
                .map {
                    (it as Result.SUCCESS).data
                }
                //and then validate the passcode
        )
                .firstOrError()
                .subscribeBy(
                        onSuccess = this::verifyPasscode
                ))
    }

    private fun verifyPasscode(restaurant: Restaurant) {
        // The restaurant id goes into the HMAC, so the stored passcode must be in the same form
        // that calculateSha256Hmac returns for these two inputs.
        val enteredHash = cryptoUtils.calculateSha256Hmac(restaurant.rid.toString().toByteArray(), enteredPasscode.toString().toByteArray())

        // Null when the restaurant has no passcode settings, so a string hash cannot match it.
        val correctCode = restaurant.passcodeSettings?.passcode
        //compare
        if (enteredHash == correctCode) {
            view?.onSuccessCodeEntered()
        } else {
            view?.onInvalidCodeEntered()
            view?.setButtonEnabled(true)
            // Clearing lets the user start over, and the indicator drops back to zero.
            enteredPasscode.setLength(0)
            updateIndicatorStatus()
        }
    }

    private fun updateIndicatorStatus() {
        // minOf keeps the count within the indicator size; a five-character buffer still reports
        // 4.
        view?.updateIndicatorStatus(minOf(enteredPasscode.length, MAX_PASSCODE_LENGTH))
    }


    /**
     * Matches the key against the FeatureTypes string values; any other key gets the overbooking
     * title.
     */
    fun getTitleFromKey(key: String, context: Context): String {
        return when (key) {
            FeatureTypes.Underbooking.stringType ->
                context.getString(R.string.confirm_underbooking)
            FeatureTypes.Overbooking.stringType ->
                context.getString(R.string.confirm_overbooking)
            FeatureTypes.WaiveExperience.stringType ->
                context.getString(R.string.experience_cost_waived)
            else ->
                //unknown keys fall back to the overbooking title
                context.getString(R.string.confirm_overbooking)
        }
    }

    /**
     * Each stringType equals its constant's name, for example Overbooking maps to "Overbooking".
     */
    enum class FeatureTypes(val stringType: String) {
        Overbooking("Overbooking"),
        Underbooking("Underbooking"),
        WaiveExperience("WaiveExperience")
    }

}
