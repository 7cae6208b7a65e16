/*
 * Declares Observable sources for global tags and for one restaurant's tags chosen by rid;
 * @CheckReturnValue marks the returned streams as meant to be used.
 */
package com.opentable.rallanix.features.tags.legacy

import com.opentable.rallanix.data.model.Tag
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue

interface TagNetworkStore {

    @CheckReturnValue
    fun globalTags(): Observable<List<Tag>>

    @CheckReturnValue
    fun restaurantTags(rid: Long): Observable<List<Tag>>
}
