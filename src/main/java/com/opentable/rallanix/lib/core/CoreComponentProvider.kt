/*
 * Gives access to the CoreComponent that holds the shared services.
 */
package com.opentable.rallanix.lib.core

interface CoreComponentProvider {
    fun coreComponent(): CoreComponent
}
