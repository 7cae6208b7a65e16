/*
 * Postal address held both as one full-text string and as separate parts, with every part optional
 * and null by default.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class AddressDTO(

        val fullAddress: String? = null,

        val line1: String? = null,

        val line2: String? = null,

        val city: String? = null,

        val state: String? = null,

        val zipCode: String? = null,

        val country: String? = null
)
