package com.opentable.rallanix.features.tags.model

import com.opentable.rallanix.data.model.AdministrationSettings
import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.lib.dto.tag.AutoTagDTO
import org.threeten.bp.ZoneId

/**
 * Fixed sample data. autoTagsDTO backs the mock auto tag path in AutoTagRepositoryImpl.
 */
object Mocks {

    fun restaurant() = Restaurant(
        rid = 1,
        name = "name1",
        address = StreetAddress(city = "city1"),
        timeZone = ZoneId.of("America/Los_Angeles"),
        administrationSettings = AdministrationSettings(),
        isTest = false,
        waitlistMessagingEnabled = false,
        paymentsEnabled = false,
        isSuspended = false,
        timeStamp = 0,
        sequenceId = 0,
        currency = "usd",
        creditCardEnabled = false,
        tags = emptyMap(),
        policies = Policies(
            userTrackingEnabled = true,
            lockoutEnabled = false,
            billingSupportNumber = null,
            onlineWaitlistEnabled = false,
            dontSendConfirmationEmails = false,
            automatedSMSEnabled = true,
            directDinerPaymentEnabled = false,
            features = emptyList()
        )
    )

    /**
     * All three entries share name and category and differ only in guestId, so after mapping they
     * share one tagId and differ only by guestId. The mapper ignores rid, so 983800
     * need not match restaurant().rid. categoryId must exactly match a TagCategory constant name.
     */
    fun autoTagsDTO() = listOf(
        AutoTagDTO(
            tagType = "autotag",
            categoryId = "special_guests",
            name = "Frequent Customer",
            guestId = "ab3f1067-9fe1-4751-ab1b-9af21e1876c3",
            rid = 983800
        ),
        AutoTagDTO(
            tagType = "autotag",
            categoryId = "special_guests",
            name = "Frequent Customer",
            guestId = "fd027049-01cb-4313-8de7-42a7a13ada68",
            rid = 983800
        ),
        AutoTagDTO(
            tagType = "autotag",
            categoryId = "special_guests",
            name = "Frequent Customer",
            guestId = "615e12baa16b820001451589",
            rid = 983800
        )
    )
}
