/*
 * Bounds for listed party sizes (1 to 12) and custom entries (1 to 500).
 */
package com.opentable.rallanix.widget.reservation_party_size

import kotlin.ranges.IntRange

val SELECTABLE_PARTY_SIZE_RANGE: IntRange = 1..12

val CUSTOM_PARTY_SIZE_RANGE: IntRange = 1..500
