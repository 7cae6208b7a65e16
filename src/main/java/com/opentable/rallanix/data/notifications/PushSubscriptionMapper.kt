/*
 * Converts push subscriptions between the app model and the DTO form, with one apply overload for
 * each direction. The inbound path copies device fields one to one, collects rids into a set and
 * turns each event entry into an enum value. The outbound path does the reverse and expands each
 * event with a time type and a days-in-advance value. The inbound path reads only event_type from
 * each event entry.
 */
package com.opentable.rallanix.data.notifications

import com.opentable.rallanix.data.model.Device
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.model.SubscriptionEventType
import com.opentable.rallanix.data.model.SubscriptionTimeType
import com.opentable.rallanix.lib.dto.notifications.DeviceDTO
import com.opentable.rallanix.lib.dto.notifications.EventSubscriptionDTO
import com.opentable.rallanix.lib.dto.notifications.PushSubscriptionDTO

import timber.log.Timber

/**
 * Converts a PushSubscription model to and from it's DTO counterpart
 */
class PushSubscriptionMapper {

    // region Mapping DTO -> Models

    /** map DTO to useful structures for other parts of app */
    fun apply(dto: PushSubscriptionDTO): PushSubscription {
        // Building a set drops duplicate rids, so ["1","1","2"] becomes {"1","2"}.
        return PushSubscription(
                device = dtoToModel(dto.device),
                registeredRids = dto.registered_rids.toSet(),
                eventSubscriptions = dtoToModel(dto.subscriptions))
    }

    private fun dtoToModel(deviceDTO: DeviceDTO): Device {
        return Device(deviceToken = deviceDTO.device_token,
                bundleId = deviceDTO.bundle_id,
                deviceType = deviceDTO.device_type,
                gcClientId = deviceDTO.gc_client_id,
                locale = deviceDTO.locale,
                userName = deviceDTO.username)
    }

    private fun dtoToModel(list: List<EventSubscriptionDTO>): List<SubscriptionEventType> {
        // Each entry yields exactly one value, so the list keeps its length. A name that matches
        // no enum constant exactly, such as a lowercase one, becomes NONE rather than failing the
        // whole mapping.
        return list.map { dto ->
            try {
                SubscriptionEventType.valueOf(dto.event_type)
            } catch (e: IllegalArgumentException) {
                // The type field only appears in this log message; it is never parsed here.
                Timber.e(e, "Unknown SubscriptionEventType: ${dto.event_type} or SubscriptionTimeType: ${dto.type}")
                SubscriptionEventType.NONE
            }
        }
    }

    // endregion

    // region Mapping Model -> DTO

    fun apply(subscription: PushSubscription): PushSubscriptionDTO {
        // The rid set becomes a list in the set's iteration order.
        return PushSubscriptionDTO(
                device = modelToDto(subscription.device),
                registered_rids = subscription.registeredRids.toList(),
                subscriptions = modelToDto(
                    eventSubscriptionList = subscription.eventSubscriptions,
                    vipTimeType = subscription.vipTimeType,
                    vipDaysInAdvance = subscription.vipDaysInAdvance,
                    regularTimeType = subscription.regularTimeType,
                    regularDaysInAdvance = subscription.regularDaysInAdvance
                ))
    }

    private fun modelToDto(device: Device): DeviceDTO {
        return DeviceDTO(device_token = device.deviceToken,
                bundle_id = device.bundleId,
                device_type = device.deviceType,
                gc_client_id = device.gcClientId,
                locale = device.locale,
                username = device.userName)
    }

    private fun modelToDto(
        eventSubscriptionList: List<SubscriptionEventType>,
        vipTimeType: SubscriptionTimeType,
        vipDaysInAdvance: Int,
        regularTimeType: SubscriptionTimeType,
        regularDaysInAdvance: Int
    ): List<EventSubscriptionDTO> {
        // VIP_RESERVATION_MADE gets vipTimeType and vipDaysInAdvance. RESERVATION_MADE gets
        // regularTimeType and regularDaysInAdvance.
        return eventSubscriptionList.map { event ->
            val isVipEvent = isVipEvent(event)
            EventSubscriptionDTO(
                event_type = event.name,
                type = if (isVipEvent) vipTimeType.name else regularTimeType.name,
                days_in_advance = if (isVipEvent) vipDaysInAdvance else regularDaysInAdvance
            )
        }
    }

    /**
     * Only these five constants are treated as VIP. Any other value, NONE included, takes the
     * regular settings.
     */
    private fun isVipEvent(event: SubscriptionEventType) = when (event) {
        SubscriptionEventType.VIP_RESERVATION_MADE,
        SubscriptionEventType.VIP_RESERVATION_CHANGED,
        SubscriptionEventType.VIP_RESERVATION_CANCELED,
        SubscriptionEventType.VIP_RESERVATION_ARRIVED,
        SubscriptionEventType.VIP_RESERVATION_SEATED -> true
        else -> false
    }

    // endregion
}
