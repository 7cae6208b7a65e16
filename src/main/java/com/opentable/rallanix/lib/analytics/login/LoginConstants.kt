/*
 * Holds the fixed text used by login analytics: EVENT_ entries name events, PROPERTY_ entries name
 * keys, and VALUE_ entries are values placed under those keys.
 */
package com.opentable.rallanix.lib.analytics.login

object LoginConstants {
    const val EVENT_SIGN_IN = "User Sign In"
    const val EVENT_SIGN_OUT = "User Sign Out"
    const val EVENT_APP_BOOTSTRAP = "App Bootstrap"
    const val EVENT_LOGIN_FLOW_ACTION = "Login Flow Action"
    const val EVENT_ACCESS_RESTRICTED_VIEW = "Access Restricted"
    const val EVENT_LOGIN_VIEW = "Login View"
    const val PROPERTY_SIGNED_OUT_BY = "Signed Out By"
    const val VALUE_FRONT_OF_HOUSE = "Front of House"
    /**
     * This is the text null, not a Kotlin null.
     */
    const val VALUE_NULL = "null"
    const val PROPERTY_LOGIN_FLOW = "Login Flow"
    const val PROPERTY_STEP = "Step"
    const val PROPERTY_HAS_ACCESS_TOKEN = "Has access token"
    const val PROPERTY_DEEPLINK_INFO = "Deeplink info"
    const val VALUE_SYSTEM = "System"
    /**
     * PROPERTY_FAILURE and PROPERTY_SUCCESS are lowercase, unlike the other keys.
     */
    const val PROPERTY_FAILURE = "failure"
    const val PROPERTY_SUCCESS = "success"
    const val PROPERTY_REASON = "Reason"
    const val PROPERTY_SOURCE = "Source"
    const val PROPERTY_FLOW = "Flow"
    const val PROPERTY_FAILURE_REASON = "FailureReason"
    const val PROPERTY_STATE = "State"
}
