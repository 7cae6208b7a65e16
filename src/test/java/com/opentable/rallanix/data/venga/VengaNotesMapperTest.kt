/*
 * Checks VengaNotesMapper.from. Blank note lines are dropped, a section header is preceded by an
 * empty line, an unparsable date becomes null, null text fields become empty strings, and empty
 * list entries are removed.
 */
package com.opentable.rallanix.data.venga

import com.opentable.rallanix.lib.dto.restaurant.VengaNotesDTO
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.NumberFormatUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class VengaNotesMapperTest {

    @Test
    fun notesDropBlankLinesAndSetSectionsApartWhileMissingValuesFallBack() {
        val dto = VengaNotesDTO(listOf("Likes window seats", " ", "---Allergies---", "Nuts"), 3, "not a date", null, listOf("Soup", ""), null)

        val model = VengaNotesMapper(CurrencyUtils(NumberFormatUtils())).from(dto)

        assertEquals(VengaViewModel("Likes window seats\n\n---Allergies---\nNuts", 3, null, "", listOf("Soup"), "", false), model)
    }
}
