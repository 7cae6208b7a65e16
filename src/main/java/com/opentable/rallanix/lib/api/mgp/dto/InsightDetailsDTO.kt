/*
 * One insight entry, optionally linked to a reservation; text fields default to null, while
 * warning defaults to false.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class InsightDetailsDTO(

        val id: String? = null,

        val label: String? = null,

        val detail: String? = null,

        val state: String? = null,

        val value: String? = null,

        val reservationId: String? = null,

        val scheduled: String? = null,

        val warning: Boolean = false
)
