/*
 * Single-method contract for clearing cached data; implementations decide what is cleared.
 */
package com.opentable.rallanix.lib.core

interface ClearCacheManager {
    fun clearCache()
}
