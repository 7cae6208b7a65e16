/*
 * Declares a stream of tag lists for callers to observe.
 */
package com.opentable.rallanix.features.tags.model

import com.opentable.rallanix.data.model.Tag
import io.reactivex.Observable

interface TagsUseCase {

    /** Observes the tags */
    fun tags(): Observable<List<Tag>>
}
