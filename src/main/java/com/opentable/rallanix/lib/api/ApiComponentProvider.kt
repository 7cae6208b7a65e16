/*
 * Exposes one ApiComponent, the holder of the reservation, CRM and refunds APIs.
 */
package com.opentable.rallanix.lib.api

interface ApiComponentProvider {
    fun apiComponent(): ApiComponent
}
