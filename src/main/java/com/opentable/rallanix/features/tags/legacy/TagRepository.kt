/*
 * Builds a map from tagId to Tag for one restaurant by pairing each restaurant tag list with a
 * global tag list, merging the two, and falling back to locally stored global tags on any error.
 */
package com.opentable.rallanix.features.tags.legacy

import com.opentable.rallanix.data.model.Tag
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import timber.log.Timber

class TagRepository(
    private val tagNetworkStore: TagNetworkStore,
    private val tagLocalFallbackStore: TagLocalFallbackStore
) {

    @CheckReturnValue
    fun restaurantTags(rid: Long): Observable<Map<String, Tag>> {
        val restaurantObservable = tagNetworkStore.restaurantTags(rid)
        val globalObservable = tagNetworkStore.globalTags()

        val tagsObservable: Observable<Map<String, Tag>> =
            Observable.zip(restaurantObservable, globalObservable,
                { restaurantTags, globalTags ->
                    val tagMap = globalTags
                        .associateBy { it.tagId }
                        .toMutableMap()

                    val restaurantGlobalTags = restaurantTags.filter { !it.custom }
                    val restaurantCustomTags = restaurantTags.filter { it.custom }

                    // merge global tags
                    for (tag in restaurantGlobalTags) {
                        // Restaurant entries whose tagId has no global tag are skipped by the safe
                        // call and left out of the result.
                        tagMap[tag.tagId]?.updateWith(tag)
                    }

                    // Custom tags are added last, so on a duplicate tagId a custom tag replaces
                    // the global one.
                    tagMap.toMap() + restaurantCustomTags.associateBy { it.tagId }
                }
            )
                .doOnError { Timber.e(it, "TagRepository restaurantTags, rid $rid:") }
                .onErrorReturn {
                    val globalTagsFallback = tagLocalFallbackStore.globalTags()
                    globalTagsFallback.associateBy { it.tagId }
                }

        return tagsObservable
    }
}
