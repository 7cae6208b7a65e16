/*
 * Checks restaurantMapper, which combines a restaurant DTO, a tag map, a policies DTO, a diner
 * profile and two boolean flags into a Restaurant. The same DTO is mapped twice. The first mapping
 * has no LiveRestaurantSetupId, no profile features and both flags false. The second has a setup
 * id, grocery features on and both flags true. The assertions show how each of these inputs
 * surfaces on the model, along with the policy flags and feature list.
 */
package com.opentable.rallanix.data.restaurant

import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.PolicyFeatureType
import com.opentable.rallanix.data.model.RestaurantProduct
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDinerProfileDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDinerProfileFeaturesDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPoliciesDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RestaurantMapperTest {

    @Test
    fun policiesGroceryFlagAndAvailabilityPlanComeFromTheirSources() {
        // Builds the DTO from a two-field MinimalRestaurant, leaving the rest at their defaults.
        val dto = restaurantDtoFromMinimalRestaurant(MinimalRestaurant(rid = 9, name = "Cafe"))
        // The tracking list holds one known feature name and one the mapper does not recognise.
        val policies = RestaurantPoliciesDTO.fake().copy(
            LockoutEnabled = true,
            UserTrackingSettings = RestaurantPoliciesDTO.UserTrackingSettingsDTO(listOf("AddReservation", "SomethingNew"))
        )

        // The last two arguments are false, and the diner profile has null features.
        val unplanned = restaurantMapper(dto, emptyMap(), policies, RestaurantDinerProfileDTO(9, null), false, false)
        // Without a live setup the restaurant has no availability plan and is not configured.
        assertFalse(unplanned.isFullyConfigured())
        assertFalse(unplanned.isGroceryEnabled)
        assertEquals(RestaurantProduct.RallaNix, unplanned.product)

        // The DTO is mutable, so the second mapping reuses it with only the setup id added.
        dto.LiveRestaurantSetupId = "plan-1"
        val restaurant = restaurantMapper(
            dto, emptyMap(), policies, RestaurantDinerProfileDTO(9, RestaurantDinerProfileFeaturesDTO(true)), true, true
        )
        assertTrue(restaurant.isFullyConfigured())
        assertEquals("plan-1", restaurant.availabilityPlanId)
        assertTrue(restaurant.isGroceryEnabled)
        assertTrue(restaurant.isPosIntegrationEnabled)
        assertEquals(RestaurantProduct.Connect, restaurant.product)
        assertTrue(restaurant.policies.lockoutEnabled)
        // Order is kept, and the unrecognised "SomethingNew" becomes OTHER rather than being
        // dropped.
        assertEquals(listOf(PolicyFeatureType.ADD_RESERVATION, PolicyFeatureType.OTHER), restaurant.policies.features)
        assertTrue(restaurant.hasPolicyFeatureType(PolicyFeatureType.ADD_RESERVATION))
        // hasPolicyFeatureType reports only types present in the mapped feature list.
        assertFalse(restaurant.hasPolicyFeatureType(PolicyFeatureType.CHANGE_RESERVATION_PARTY_SIZE))
    }
}
