/*
 * Holds an optional image URI together with its optional width and height.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class PhotoDTO(
    val width: Int?,
    val height: Int?,
    val uri: String?,
)
