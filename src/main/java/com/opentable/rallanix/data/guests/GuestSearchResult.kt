/*
 * Holds the mapped guests together with the query string that produced them.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.data.model.reservation.Guest

data class GuestSearchResult(val guests: List<Guest>, val searchCriteria: String)
