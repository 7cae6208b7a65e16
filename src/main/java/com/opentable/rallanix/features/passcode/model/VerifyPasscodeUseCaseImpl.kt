/*
 * Checks an entered passcode against the current restaurant's stored value by hashing it with
 * HmacComparator and comparing the resulting strings.
 */
package com.opentable.rallanix.features.passcode.model

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Single

class VerifyPasscodeUseCaseImpl(
    private val restaurantManager: RestaurantManager,
    private val hmacComparator: HmacComparator
) : VerifyPasscodeUseCase {

    override fun verifyPasscode(passcode: String): Single<Boolean> {
        return restaurantManager.currentRestaurant()
            .map { restaurant ->
                when (restaurant) {
                    is Result.SUCCESS ->
                        verifyPasscode(passcode, restaurant.data)
                    else ->
                        false
                }
            }
            .first(false)
    }

    private fun verifyPasscode(passcode: CharSequence, restaurant: Restaurant): Boolean {
        // The key is the restaurant rid as text (rid 42 gives key "42"); a null passcodeSettings
        // or passcode makes the comparison false.
        return restaurant.passcodeSettings?.passcode ==
            hmacComparator.calculateSha256Hmac(restaurant.rid.toString(), passcode.toString())
    }
}
