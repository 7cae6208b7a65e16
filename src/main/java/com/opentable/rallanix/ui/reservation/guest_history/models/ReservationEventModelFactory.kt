/*
 * Converts a ReservationEventViewModel into the sealed ReservationEventItem.ReservationEventModel
 * row type, copying each of its thirteen fields unchanged under the same name. Fields added to
 * either type need mapping here by hand, since named arguments keep defaults silently.
 */
package com.opentable.rallanix.ui.reservation.guest_history.models

class ReservationEventModelFactory {
    fun create(legacyModel: ReservationEventViewModel)
    = ReservationEventItem.ReservationEventModel(
        time = legacyModel.time,
        statusIconResource = legacyModel.statusIconResource,
        statusText = legacyModel.statusText,
        sourceText = legacyModel.sourceText,
        sourceIconResource = legacyModel.sourceIconResource,
        primaryInfoText = legacyModel.primaryInfoText,
        primaryInfoIconResource = legacyModel.primaryInfoIconResource,
        secondaryInfoText = legacyModel.secondaryInfoText,
        secondaryInfoIconResource = legacyModel.secondaryInfoIconResource,
        use24HrFormat = legacyModel.use24HrFormat,
        staffNameText = legacyModel.staffNameText,
        experienceName = legacyModel.experienceName,
        experiencePaymentStatus = legacyModel.experiencePaymentStatus
    )
}
