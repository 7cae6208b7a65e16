/*
 * Lists the two restaurant products a value can be tagged with.
 */
package com.opentable.rallanix.data.model

enum class RestaurantProduct {
    RallaNix,
    Connect
}
