package com.opentable.rallanix.features.tags.legacy

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.lib.api.TagApi
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import timber.log.Timber

class TagNetworkStoreImpl(
    private val tagApi: TagApi,
    private val tagMapper: TagMapper
) : TagNetworkStore {

    /**
     * Global tags. A tag that fails to map is logged and left out.
     */
    @CheckReturnValue
    override fun globalTags(): Observable<List<Tag>> {
        return tagApi.getGlobalTags()
            .map { tagDtos ->
                tagDtos.mapNotNull { dto ->
                    try {
                        // Returning null drops this tag from the list, so one bad DTO never fails
                        // the whole emission.
                        tagMapper.globalTagMapper(dto)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                }
            }
    }

    /**
     * Restaurant tags, custom ones as well as ones that update global tags.
     */
    @CheckReturnValue
    override fun restaurantTags(rid: Long): Observable<List<Tag>> {
        // The mapper is built once per call and reused for every emission.
        val mapper = tagMapper.restaurantTagMapper()

        // Unlike globalTags, a mapping failure here errors the whole stream.
        return tagApi.getRestaurantTags(rid, 1000, false, 0)
            .map { mapper(it) }
    }
}
