/*
 * Fetches a restaurant's notes for a date range with a count parameter.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.restaurant.NoteDTO

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotesApi {

    /**
     * endDate comes before startDate in the parameter list, so positional callers must pass them
     * in that order.
     */
    @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Note")
    fun getNotes(
        @Path("rid") restaurantId: Long,
        @Query("endDate") endDate: String,
        @Query("startDate") startDate: String,
        @Query("count") count: Int
    ): Observable<List<NoteDTO>>
}
