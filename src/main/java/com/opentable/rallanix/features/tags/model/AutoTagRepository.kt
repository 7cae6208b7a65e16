package com.opentable.rallanix.features.tags.model

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

/**
 * auto tag repository interface
 */
interface AutoTagRepository {

    /** Retrieve AutoTags for a particular restaurant */
    @CheckReturnValue
    fun getAutoTags(restaurant: Restaurant, guestsIds: List<String>): Single<List<Tag>>
}
