/*
 * Holds only the currency string that goes with guest spend data.
 */
package com.opentable.rallanix.lib.dto.guest

data class GuestSpendMetadataDTO(
        val currency: String
)
