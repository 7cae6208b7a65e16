/*
 * Shared string keys and values for the analytics super properties, plus the orientation string
 * that MixpanelServiceImpl compares against before it swaps screen width and height.
 */
package com.opentable.rallanix.analytics.mixpanel

const val MIXPANEL_TOKEN_DEBUG = "YOUR_MIXPANEL_DEBUG_TOKEN"
const val MIXPANEL_TOKEN_PRODUCTION = "YOUR_MIXPANEL_PRODUCTION_TOKEN"

const val LANDSCAPE_ORIENTATION = "landscape"

/**
 * Chosen for the Device Class property when the device tracker reports a tablet; PROP_PHONE_TYPE
 * is chosen otherwise.
 */
const val PROP_TABLE_TYPE = "Tablet"
const val PROP_PHONE_TYPE = "Phone"

const val PROP_DEVICE_CLASS = "Device Class"
const val PROP_LOCALE = "Locale"
const val PROP_PRODUCT = "Product"

const val PROP_RESTAURANT_PRODUCT = "Restaurant Product"
const val PROP_RESTAURANT_CLIENT = "Restaurant Client"
const val PROP_RESTAURANT_CLIENT_ID = "Restaurant Client ID"
const val PROP_GUEST_CENTER_RESTAURANT_VALUE = "Guest Center"
const val PROP_ANDROID_RESTAURANT_CLIENT = "Android App"

const val PROP_ANDROID_API = "android api"
