/*
 * Reports impression and interaction events, each tagged with a source object and view name.
 */
package com.opentable.rallanix.lib.analytics

interface EngAnalytics {
    fun impression(source: Any, view: String)
    fun interaction(source: Any, view: String)
}
