/*
 * Holds one restaurant's settings and status as an immutable value that Android can pass between
 * components through a Parcel. writeToParcel writes every property in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Strings go through writeString, which accepts null. The nullable map, Boolean and
 * settings object are each preceded by an int flag, 0 for absent and 1 for present. The remaining
 * helpers derive state: the product check, a policy lookup for phone origin, local time in the
 * restaurant's zone with a clock that tests can inject, and configuration and locale checks.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.opentable.rallanix.data.model.reservation.Origin
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

data class Restaurant(
    val rid: Long,
    val name: String,
    val address: StreetAddress,
    val isTest: Boolean,
    val location: String? = null,
    val timeZone: ZoneId,
    val locale: String? = null,
    val restaurantPhoneNumber: String? = null,
    val reservationPhoneNumber: String? = null,
    val faxNumber: String? = null,
    val websiteURL: String? = null,
    val emailAddress: String? = null,
    val twitterAccountName: String? = null,
    val facebookURL: String? = null,
    val customAttributes: Map<String, String>? = null,
    val administrationSettings: AdministrationSettings,
    val availabilityPlanId: String? = null,
    val restaurantSetupActivationStatus: String? = null,
    val waitlistMessagingEnabled: Boolean,
    val paymentsEnabled: Boolean,
    val isSuspended: Boolean,
    val timeStamp: Long,
    val sequenceId: Long,
    val currency: String? = null,
    val creditCardEnabled: Boolean,
    val type: String? = null,
    val passcodeEnabled: Boolean? = null,
    val passcodeSettings: PasscodeSettings? = null,
    val tags: Map<String, Tag>,
    val policies: Policies,
    val product: RestaurantProduct = RestaurantProduct.RallaNix,
    val isGroceryEnabled: Boolean = false,
    val isPosIntegrationEnabled: Boolean = false
) : Parcelable {
    val isConnect: Boolean
        get() = (product == RestaurantProduct.Connect)

    fun hasPolicyFeatureType(policyFeatureType: PolicyFeatureType): Boolean {
        // The origin is fixed to PHONE, so the answer only reflects that policy's phone-origin
        // setting.
        return policies.isUserActionLoggingEnabled(policyFeatureType, Origin.PHONE)
    }

    /**
     * This is declared in the class body, not the constructor, so copy() does not carry it, equals
     * and hashCode ignore it, and writeToParcel does not write it.
     */
    @VisibleForTesting
    private var clockForTesting: Clock? = null

    fun withClockForTesting(clockForTesting: Clock): Restaurant {
        // copy() returns a new instance with no test clock, and apply sets the clock on that copy
        // only, leaving the receiver unchanged.
        return copy().apply { this.clockForTesting = clockForTesting }
    }

    /**
     * Without a test clock it uses the system clock in the restaurant's timeZone, so now() gives
     * wall time at the restaurant rather than in the device's zone.
     */
    private fun clock(): Clock = clockForTesting ?: Clock.system(timeZone)

    fun now(): LocalDateTime = LocalDateTime.now(clock())

    /**
     * Only a null plan id counts as not configured; an empty string still returns true.
     */
    fun isFullyConfigured(): Boolean = availabilityPlanId != null

    fun shouldShowPhoneticNames(): Boolean {
        // This is an exact string match, so "ja" or "ja_JP" returns false.
        fun Restaurant.isJapanLocale() = locale == "ja-JP"
        return isJapanLocale()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(rid)
            writeString(name)
            address.writeToParcel(parcel, flags)
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isTest) 1 else 0)
            writeString(location)
            // ZoneId is written with Java serialization, and the reader casts the result back to
            // ZoneId.
            writeSerializable(timeZone)
            writeString(locale)
            writeString(restaurantPhoneNumber)
            writeString(reservationPhoneNumber)
            writeString(faxNumber)
            writeString(websiteURL)
            writeString(emailAddress)
            writeString(twitterAccountName)
            writeString(facebookURL)
            // The layout is a presence flag, then the entry count, then key/value string pairs.
            // For example, two entries give 1, 2, k1, v1, k2, v2.
            customAttributes.let { attr ->
                if (attr == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(attr.size)
                    attr.forEach {
                        writeString(it.key)
                        writeString(it.value)
                    }
                }
            }
            administrationSettings.writeToParcel(parcel, flags)
            writeString(availabilityPlanId)
            writeString(restaurantSetupActivationStatus)
            writeInt(if (waitlistMessagingEnabled) 1 else 0)
            writeInt(if (paymentsEnabled) 1 else 0)
            writeInt(if (isSuspended) 1 else 0)
            writeLong(timeStamp)
            writeLong(sequenceId)
            writeString(currency)
            writeInt(if (creditCardEnabled) 1 else 0)
            writeString(type)
            // This writes three states: 0 for null, or 1 followed by 1 or 0 for the value.
            passcodeEnabled.let { enabled ->
                if (enabled == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (enabled) 1 else 0)
                }
            }
            passcodeSettings.let { settings ->
                if (settings == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    settings.writeToParcel(parcel, flags)
                }
            }
            // tags is non-null, so no presence flag is written. Only the count is written, then
            // each key followed by the Tag's own parcel data.
            tags.let {
                writeInt(it.size)
                it.forEach {
                    writeString(it.key)
                    it.value.writeToParcel(parcel, flags)
                }
            }
            policies.writeToParcel(parcel, flags)
            // The product is stored by enum constant name. Reading uses valueOf, which throws if a
            // parcel holds a name that no constant has.
            writeString(product.name)
            writeInt(if (isGroceryEnabled) 1 else 0)
            writeInt(if (isPosIntegrationEnabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Restaurant> = object :
            Parcelable.Creator<Restaurant> {
            override fun createFromParcel(parcel: Parcel): Restaurant {
                with(parcel) {
                    // Arguments are named but evaluated in source order, and that order must match
                    // writeToParcel. A single missing or extra read shifts every later field.
                    return Restaurant(
                        rid = readLong(),
                        name = readString()!!,
                        address = StreetAddress.CREATOR.createFromParcel(parcel),
                        isTest = readInt() != 0,
                        location = readString(),
                        timeZone = readSerializable() as ZoneId,
                        locale = readString(),
                        restaurantPhoneNumber = readString(),
                        reservationPhoneNumber = readString(),
                        faxNumber = readString(),
                        websiteURL = readString(),
                        emailAddress = readString(),
                        twitterAccountName = readString(),
                        facebookURL = readString(),
                        customAttributes = if (readInt() == 0) {
                            null
                        } else {
                            // LinkedHashMap keeps the written entry order. The cast only narrows
                            // the nullable pair types returned by readString and is not checked at
                            // runtime.
                            List(readInt()) { readString() to readString() }.toMap(LinkedHashMap()) as Map<String, String>
                        },
                        administrationSettings = AdministrationSettings.CREATOR.createFromParcel(
                            parcel
                        ),
                        availabilityPlanId = readString(),
                        restaurantSetupActivationStatus = readString(),
                        waitlistMessagingEnabled = readInt() != 0,
                        paymentsEnabled = readInt() != 0,
                        isSuspended = readInt() != 0,
                        timeStamp = readLong(),
                        sequenceId = readLong(),
                        currency = readString(),
                        creditCardEnabled = readInt() != 0,
                        type = readString(),
                        passcodeEnabled = if (readInt() == 0) {
                            null
                        } else {
                            // This second int is read only when the presence flag was nonzero,
                            // matching the two ints the writer emits.
                            readInt() != 0
                        },
                        passcodeSettings = if (readInt() == 0) {
                            null
                        } else {
                            PasscodeSettings.CREATOR.createFromParcel(parcel)
                        },
                        tags = List(readInt()) { readString() to parcelableCreator<Tag>().createFromParcel(parcel) }.toMap(
                            LinkedHashMap()
                        ) as Map<String, Tag>,
                        policies = Policies.CREATOR.createFromParcel(parcel),
                        product = RestaurantProduct.valueOf(readString()!!),
                        isGroceryEnabled = readInt() != 0,
                        isPosIntegrationEnabled = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Restaurant?> {
                // The Creator contract requires an array of the given size, and here every slot
                // starts as null.
                return arrayOfNulls(size)
            }
        }
    }
}
