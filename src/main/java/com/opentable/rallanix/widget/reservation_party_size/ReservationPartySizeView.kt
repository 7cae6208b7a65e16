/*
 * These are the calls a presenter makes to drive the party size screen: showing or hiding table
 * types and the pacing header, filling and selecting list rows, setting up the custom field and
 * overbook row, and opening the passcode prompt.
 */
package com.opentable.rallanix.widget.reservation_party_size

import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeItemViewModel
import kotlin.ranges.IntRange

interface ReservationPartySizeView {

    fun displayTableTypes(tableTypes: List<String>, selectedTableType: String)

    fun hideTableTypes()

    fun showPartyPacingHeader(show: Boolean)

    fun setPartySizes(partySizes: List<ReservationPartySizeItemViewModel>)

    fun setSelectedPartySizeInfo(selectedPartySize: Int, selectedTableType: String)

    fun setCustomFieldData(data: String)

    fun setCustomFieldRangeValue(range: IntRange)

    fun setOverbookForCustomPartySizeVisible(visible: Boolean, partySize: Int)

    fun displayDepositPolicyWarning()

    fun displayEnterPassCodeView(customPartySize: Boolean, featureType: String)

    fun invalidatePartySizes()
}
