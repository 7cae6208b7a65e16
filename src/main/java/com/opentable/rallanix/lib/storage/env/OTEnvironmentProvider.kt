/*
 * Contract for reading, changing and checking the current environment selection.
 */
package com.opentable.rallanix.lib.storage.env

interface OTEnvironmentProvider {
    fun isProduction(): Boolean
    var environment: OTEnvironment
}
