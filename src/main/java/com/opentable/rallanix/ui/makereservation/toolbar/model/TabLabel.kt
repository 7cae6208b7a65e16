/*
 * Holds a toolbar label's text, enabled flag and normal and disabled icons; toString shows
 * selectedValue when it is set, otherwise defaultValue.
 */
package com.opentable.rallanix.ui.makereservation.toolbar.model

data class TabLabel(
        val defaultValue: String,
        var selectedValue: String? = null,
        var enabled: Boolean = true,
        val iconRes: Int,
        val disabledIconRes: Int) {

    override fun toString(): String {
        return this.selectedValue ?: this.defaultValue
    }
}
