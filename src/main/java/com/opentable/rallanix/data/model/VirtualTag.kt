/*
 * Holds an integer icon resource and a text label as one value.
 */
package com.opentable.rallanix.data.model

data class VirtualTag(val iconRes: Int, val label: String)
