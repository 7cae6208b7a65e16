/*
 * Three environment values, whose enum names are the strings the provider stores.
 */
package com.opentable.rallanix.lib.storage.env

enum class OTEnvironment {
    PRODUCTION,
    PRE_PRODUCTION,
    LOCAL
}
