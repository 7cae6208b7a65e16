/*
 * Posts guest ids for one restaurant and returns its list of tags.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.tag.AutoTagDTO
import com.opentable.rallanix.lib.dto.tag.AutoTagRequestDTO

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AutoTagApi {

    /**
     * Kotlin callers that omit type send autotag; rid fills the path segment.
     */
    @POST("/gateway/proxies/owners/guestProfile/api/v1/restaurant/{rid}/intel")
    fun getAutoTags(
        @Body guestsIds: AutoTagRequestDTO,
        @Path("rid") rid: Long,
        @Query("type") type: String = "autotag"
        ): Single<List<AutoTagDTO>>
}
