/*
 * Converts restaurant data between the network DTOs and the app's models. minimalRestaurantMapper
 * copies a minimal DTO into a MinimalRestaurant. restaurantDtoFromMinimalRestaurant goes the other
 * way, filling a RestaurantDTO from a minimal record. restaurantMapper assembles a full Restaurant
 * from a restaurant DTO together with a tag map, a policies DTO, a diner-profile DTO and two
 * flags. It delegates the policies to policyMapper and the grocery flag to isGroceryEnabled.
 */
package com.opentable.rallanix.data.restaurant

import com.opentable.rallanix.data.model.AdministrationSettings
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.PasscodeSettings
import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.PolicyFeatureType
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.RestaurantProduct
import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.lib.dto.restaurant.MinimalRestaurantDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDinerProfileDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPoliciesDTO
import org.threeten.bp.ZoneId

/**
 * Copies field for field, rebuilding the nested DTO address as a StreetAddress.
 */
fun minimalRestaurantMapper(dto: MinimalRestaurantDTO): MinimalRestaurant {
    return MinimalRestaurant(
        rid = dto.rid,
        name = dto.name,
        address = StreetAddress(
            address = dto.address.address,
            address2 = dto.address.address2,
            city = dto.address.city,
            state = dto.address.state,
            zipCode = dto.address.zipCode,
            country = dto.address.country,
        ),
        isTest = dto.isTest,
        isConnect = dto.isConnect,
        isGroceryEnabled = dto.isGroceryEnabled
    )
}

/**
 * Only identity, name, city, state and the test flag come from the minimal record; every other
 * RestaurantDTO field keeps the value its no-argument constructor gives it.
 */
fun restaurantDtoFromMinimalRestaurant(minimalRestaurant: MinimalRestaurant): RestaurantDTO {
    val restaurant = RestaurantDTO()
    restaurant.City = minimalRestaurant.address.city
    restaurant.State = minimalRestaurant.address.state
    restaurant.Name = minimalRestaurant.name
    restaurant.IsTestRestaurant = minimalRestaurant.isTest
    restaurant.RID = minimalRestaurant.rid
    // "GMT" is a valid zone id, so passing this DTO to restaurantMapper yields a GMT time zone
    // rather than a parse failure.
    restaurant.TimeZone = "GMT"
    // restaurantMapper reads AdministrationSettings without a null check, so it is filled here
    // with a default instance.
    restaurant.AdministrationSettings = RestaurantDTO.AdministrationSettings()

    return restaurant
}

fun restaurantMapper(
    rr: RestaurantDTO,
    stringTagMap: Map<String, Tag>,
    policyDTO: RestaurantPoliciesDTO,
    dinerProfileDTO: RestaurantDinerProfileDTO,
    isConnect: Boolean,
    posIntegrationEnabled: Boolean
): Restaurant {
    return Restaurant(
        rid = rr.RID,
        name = rr.Name,
        isTest = rr.IsTestRestaurant,
        location = rr.Location,
        timeZone = ZoneId.of(rr.TimeZone),
        address = StreetAddress(
            address = rr.Address,
            address2 = rr.Address2,
            city = rr.City,
            state = rr.State,
            zipCode = rr.ZipCode,
            country = rr.Country
        ),
        locale = rr.Locale,
        restaurantPhoneNumber = rr.RestaurantPhoneNumber,
        reservationPhoneNumber = rr.ReservationPhoneNumber,
        faxNumber = rr.FaxNumber,
        websiteURL = rr.WebsiteURL,
        emailAddress = rr.EmailAddress,
        twitterAccountName = rr.TwitterAccountName,
        facebookURL = rr.FacebookURL,
        customAttributes = rr.CustomAttributes,
        administrationSettings = AdministrationSettings(
            assumedSeatedWaitingPeriodInHours = rr.AdministrationSettings.AssumedSeatedWaitingPeriodInHours,
            startOfDayHour = rr.AdministrationSettings.StartOfDayHour
        ),
        availabilityPlanId = rr.LiveRestaurantSetupId,
        restaurantSetupActivationStatus = rr.RestaurantSetupActivationStatus,
        waitlistMessagingEnabled = rr.WaitlistMessagingEnabled,
        paymentsEnabled = rr.PaymentsEnabled,
        isSuspended = rr.IsSuspended,
        timeStamp = rr.TimeStamp,
        sequenceId = rr.SequenceId,
        currency = rr.Currency,
        creditCardEnabled = rr.CreditCardEnabled,
        type = rr.Type,
        passcodeEnabled = rr.PasscodeEnabled,
        passcodeSettings = rr.PasscodeSettings?.let {
            // Built only when the DTO has passcode settings; otherwise passcodeSettings stays
            // null.
            PasscodeSettings(
                passcode = it.Passcode,
                features = it.Features
            )
        },
        tags = stringTagMap,
        policies = policyMapper(policyDTO),
        product = if (isConnect) RestaurantProduct.Connect else RestaurantProduct.RallaNix,
        isGroceryEnabled = isGroceryEnabled(dinerProfileDTO),
        isPosIntegrationEnabled = posIntegrationEnabled
    )
}

fun isGroceryEnabled(dinerProfileDTO: RestaurantDinerProfileDTO): Boolean {
    // Yields false when either the Features object or its Groceries flag is null; otherwise it
    // returns Groceries as given.
    return dinerProfileDTO.Features?.Groceries ?: false
}

fun policyMapper(dto: RestaurantPoliciesDTO): Policies {
    // The DTO's DoNotSendConfirmationEmails maps to dontSendConfirmationEmails, and each other
    // flag keeps its own name.
    return Policies(
        userTrackingEnabled = dto.UserTrackingEnabled,
        lockoutEnabled = dto.LockoutEnabled,
        billingSupportNumber = dto.BillingSupportNumber,
        onlineWaitlistEnabled = dto.OnlineWaitlistEnabled,
        dontSendConfirmationEmails = dto.DoNotSendConfirmationEmails,
        automatedSMSEnabled = dto.AutomatedSMSEnabled,
        directDinerPaymentEnabled = dto.DirectDinerPaymentEnabled,
        features = dto.UserTrackingSettings?.Features?.map { feature -> PolicyFeatureType.mapPolicyFeatureType(feature) }
            ?: emptyList()
    )
}
