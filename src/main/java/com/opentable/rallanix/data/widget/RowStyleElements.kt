/*
 * Groups the two messages, text color, text visibility, background color and access-rules icon
 * flag that style one row; the icon flag defaults to false.
 */
package com.opentable.rallanix.data.widget

import androidx.annotation.ColorInt

data class RowStyleElements(
    val warningMessage: String,
    val confirmMessage: String,
    @ColorInt val textColor: Int,
    val textVisibility: Int,
    @ColorInt val backgroundColor: Int,
    val showAccessRulesIcon: Boolean = false
)
