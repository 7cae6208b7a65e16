package com.opentable.rallanix.di.utils

object DIConstants {

    /**
     * Keys for Dagger `@Named` annotations.
     *
     * Display metrics of the device.
     */
    const val DEVICE_DISPLAY_METRICS = "DEVICE_DISPLAY_METRICS"

    /**
     * Display metrics of the application's content.
     */
    const val APPLICATION_CONTENT_DISPLAY_METRICS = "APPLICATION_CONTENT_DISPLAY_METRICS"
}
