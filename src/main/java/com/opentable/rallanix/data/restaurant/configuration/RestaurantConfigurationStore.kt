/*
 * Holds the current restaurant's configuration in memory and answers toggle, permission and
 * feature checks against it. set replaces every field, converting each list through its name
 * type's getFromList, and clear resets them to empty and null. Before set, or after clear, every
 * check returns false and the availability interval uses its default.
 */
package com.opentable.rallanix.data.restaurant.configuration

import com.opentable.rallanix.data.model.restaurant.config.FeatureNames
import com.opentable.rallanix.data.model.restaurant.config.PollingIntervals
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.permissions.PermissionNames

import timber.log.Timber

class RestaurantConfigurationStore {

    private var pollIntervals: PollingIntervals? = null
    private var toggles: List<RestaurantToggleNames> = listOf()
    private var permissions: List<PermissionNames> = listOf()
    private var features: List<FeatureNames> = listOf()

    /**
     * Works on a copy inside with, so the qualified this@RestaurantConfigurationStore selects the
     * store's fields, while the unqualified right-hand names read the copy's same-named
     * properties.
     */
    fun set(restaurantConfiguration: RestaurantConfiguration) = with (restaurantConfiguration.copy()) {
        this@RestaurantConfigurationStore.toggles = RestaurantToggleNames.getFromList(toggles)
        this@RestaurantConfigurationStore.permissions = PermissionNames.getFromList(permissions)
        this@RestaurantConfigurationStore.features = FeatureNames.getFromList(features)
        this@RestaurantConfigurationStore.pollIntervals = pollIntervals
        Timber.d("Stored configuration: ${this@RestaurantConfigurationStore}")
    }

    fun clear() {
        toggles = listOf()
        permissions = listOf()
        features = listOf()
        pollIntervals = null
        Timber.d("Cleared configuration: $this")
    }

    fun hasToggle(item: RestaurantToggleNames): Boolean = toggles.contains(item)
    fun hasPermission(item: PermissionNames): Boolean = permissions.contains(item)
    /**
     * True when any stored permission appears in items. For example, stored [A, B] with items [B,
     * C] gives true. An empty items list always gives false.
     */
    fun hasAtLeastOnePermission(items: List<PermissionNames>): Boolean = permissions.filter { items.contains(it) }.isNotEmpty()
    fun hasFeature(item: FeatureNames): Boolean = features.contains(item)

    fun isNewSupportEnabled(): Boolean {
        return hasToggle(RestaurantToggleNames.NewSupportContactInformation)
    }

    fun shouldDirectDinerPaymentSlice2Enabled(): Boolean {
        return hasToggle(RestaurantToggleNames.DirectDinerPaymentSlice2)
    }

    /**
     * Shares DirectDinerPayment and ClientsHideCreditCard with the edit check below; only the
     * Android-specific toggle differs.
     */
    fun shouldHideCCFieldsForBooking(): Boolean =
        hasToggle(RestaurantToggleNames.DirectDinerPayment) ||
                hasToggle(RestaurantToggleNames.AndroidHideCreditCard) ||
                hasToggle(RestaurantToggleNames.ClientsHideCreditCard)

    fun shouldHideCCFieldsForEdit(): Boolean =
        hasToggle(RestaurantToggleNames.DirectDinerPayment) ||
                hasToggle(RestaurantToggleNames.AndroidHideCreditCardEditFlow) ||
                hasToggle(RestaurantToggleNames.ClientsHideCreditCard)

    // Falls back to 30 seconds when no interval was configured
    fun getAvailabilityConstraintsCheck(): Long {
        return pollIntervals?.availabilityConstraintsCheck ?: 30000L
    }

    /**
     * Used by the set and clear log lines; pollIntervals is left out.
     */
    override fun toString(): String = "{ toggles=$toggles, permissions=$permissions, features=$features }"
}
