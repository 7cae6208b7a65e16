/*
 * Maps the Requirement, Reason and Status JSON keys to nullable strings, so a missing key leaves
 * its field null.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class DinerPaymentDTO(

        @SerializedName("Requirement")
        val requirement: String?,

        @SerializedName("Reason")
        val reason: String?,

        @SerializedName("Status")
        val status: String?
)
