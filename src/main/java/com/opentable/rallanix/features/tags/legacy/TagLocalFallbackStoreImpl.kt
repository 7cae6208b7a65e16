/*
 * Reads global_tags.json from the app assets as UTF-8 and parses it with Gson into GlobalTagDTO
 * objects. Each DTO is then converted with TagMapper.globalTagMapper. The read is synchronous and
 * repeats on every call, with nothing cached.
 */
package com.opentable.rallanix.features.tags.legacy

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.lib.dto.tag.GlobalTagDTO
import java.io.InputStreamReader

class TagLocalFallbackStoreImpl(
        private val assetManager: AssetManager,
        private val tagMapper: TagMapper,
        private val gson: Gson
) : TagLocalFallbackStore {

    override fun globalTags(): List<Tag> =
        assetManager.open(TagLocalFallbackStore.Constants.GSON_FILENAME)
            .let { InputStreamReader(it, Charsets.UTF_8) }
            .use { it.readText() }
            .let {
                // The anonymous TypeToken keeps the List element type at runtime, so Gson builds
                // GlobalTagDTO items rather than generic maps.
                gson.fromJson<List<GlobalTagDTO>>(it, object : TypeToken<List<GlobalTagDTO>>() {}.type)
            }
            .let { list ->
                list.map { tagMapper.globalTagMapper(it) }
            }
}
