package com.opentable.rallanix.utils

/**
 * Enabled or disabled state that setMakeIcon turns into an icon and clickability.
 */
enum class MakeButtonStatus {
    ENABLED,
    DISABLED
}
