package com.opentable.rallanix.ui.shift.guestbook

/**
 * Fixed order of guest book tabs; ordinals double as pager positions.
 */
enum class GuestBookTabs {
    StatsTab,
    OverviewTab,
    GuestListTab
}
