/*
 * Serializable spend summary for a guest, keyed by rid and guestId, with an average per visit.
 */
package com.opentable.rallanix.data.model

import java.io.Serializable

data class GuestSpendData(
    val rid: Long,
    val guestId: String,
    val currency: String?,
    val visits: Int?,
    val checks: Int?,
    val spend: Double?
) : Serializable {

    val isDisplayable: Boolean
        get() = currency != null && currency.isNotEmpty()
            && visits != null && spend != null

    /**
     * For example, spend 120.0 with visits 4 gives 30.0; the non-null assertions hold because
     * isDisplayable has already checked both.
     */
    val averageSpend: Double?
        //value is available and we are not dividing by zero
        get() = if (isDisplayable && visits != 0) spend!! / visits!! else null

}
