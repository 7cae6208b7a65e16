/*
 * Declares a file-private preferences key and a 10-minute staleness constant.
 */
@file:JvmName("MinimalRestaurantsRepoKt")

package com.opentable.rallanix.data.auth

private const val KEY_USER_RESTAURANTS = "KEY_USER_RESTAURANTS"
private const val USER_RESTAURANTS_CACHE_TTL_STALE_MINUTES = 10L
