/*
 * Lists the kinds of notable date, each with a lowercase string form.
 */
package com.opentable.rallanix.data.model.reservation

enum class NotableDateType private constructor(val type: String) {
    BIRTHDAY("birthday"),
    ANNIVERSARY("anniversary"),
    OTHERBIRTHDAY("otherbirthday")
}
