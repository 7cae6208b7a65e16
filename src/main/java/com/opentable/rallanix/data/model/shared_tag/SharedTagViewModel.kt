/*
 * A shared tag's id, its name, and a mutable, nullable restaurant name.
 */
package com.opentable.rallanix.data.model.shared_tag

data class SharedTagViewModel(
    val id: String,
    val name: String,
    var restaurant: String?
)
