/*
 * Two values naming the history tabs, CurrentVisit and AllActivity.
 */
package com.opentable.rallanix.analytics

enum class HistoryTab {
    CurrentVisit,
    AllActivity
}
