/*
 * Links each dining-area selection kind to its lowercase string form.
 */
package com.opentable.rallanix.data.model.diningareas

enum class DiningAreaSelection(val selection: String) {
    CUSTOM("custom"),
    STANDARD("standard"),
    NONE("none"),
    ANY("any");

    companion object {
        /**
         * Matching is exact, so single throws when no entry has that string, for example "Custom".
         */
        fun mapDiningAreaSelection(selection: String): DiningAreaSelection =
            entries.single { it.selection == selection }
    }
}
