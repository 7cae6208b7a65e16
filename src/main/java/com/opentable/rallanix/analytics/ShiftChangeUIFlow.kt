/*
 * Each constant holds the label sent as the shift change "UI Flow" property.
 */
package com.opentable.rallanix.analytics

enum class ShiftChangeUIFlow(val prop: String) {
    PREVIOUS_BUTTON("Previous Button"),
    NEXT_BUTTON("Next Button"),
    DATE_SELECTOR("Date/Shift Selector"),
    START("")
}
