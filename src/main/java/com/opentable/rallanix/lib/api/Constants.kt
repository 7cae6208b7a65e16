package com.opentable.rallanix.lib.api

/**
 * This class describe connectivity-related constants. Pay attention that it describes only basic URL parts without
 * environmental parts like production / staging / etc.
 */
object Constants {
    /**
     * Internal, so these are visible only within this module.
     */
    internal const val RESERVATION_SERVICE = "/gateway/proxies/owners/reservationService"
    internal const val OWNERS_GATEWAY = "/gateway/proxies/owners"

    /**
     * This is const so it can sit in annotation paths; the leading slash makes Retrofit drop any
     * base URL path.
     */
    const val CRM_GATEWAY_URL = "/gateway/proxies/crm/uiService/v1"
    const val HEADER_CONTENT_TYPE_JSON = "Content-Type: application/json"
}
