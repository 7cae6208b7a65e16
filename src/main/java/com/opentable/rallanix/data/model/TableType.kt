/*
 * Table kinds, with a lenient parser that maps any unrecognized name to OTHER.
 */
package com.opentable.rallanix.data.model

import java.util.Locale

enum class TableType {
    STANDARD,
    HIGHTOP,
    COUNTER,
    BAR,
    OUTDOOR,
    OTHER;


    companion object {
        /**
         * The text is upper-cased with Locale.ROOT before valueOf, so "hightop" gives HIGHTOP; an
         * unknown name such as "patio" makes valueOf throw, and the catch returns OTHER.
         */
        fun mapTableType(value: String): TableType {
            return try {
                valueOf(value.toUpperCase(Locale.ROOT))
            } catch (e: java.lang.Exception) {
                OTHER
            }
        }
    }
}
