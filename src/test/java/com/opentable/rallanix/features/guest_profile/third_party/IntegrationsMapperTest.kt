/*
 * Checks that IntegrationsMapperImpl keeps only sections that have both a title and a type, only
 * details with a title, and only fields with both a label and a value. The boolean passed to map
 * sets the checked and collapsed flags. reduce returns a new list with the toggled section and its
 * details changed, leaving the input unchanged.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.google.gson.Gson
import com.opentable.rallanix.features.guest_profile.third_party.model.KeyValueFieldModel
import com.opentable.rallanix.lib.dto.crm.ModularGuestProfileDTO
import org.junit.Assert.assertEquals
import org.junit.Test

class IntegrationsMapperTest {

    /**
     * One titled, typed section holds a "Tier" detail with two complete fields, one label-only
     * field and one value-only field, plus an untitled detail. The remaining sections lack either
     * a type or a title.
     */
    private val profile = Gson().fromJson("""{"rid":"1","id":"g1","locale":"en","integrationSummary":[
        {"title":"Loyalty","type":"1","items":[{"title":"Tier","items":[
            {"label":"Level","value":"Gold"},{"label":"Points"},{"value":"orphan"},{"label":"Since","value":"2019"}]},
          {"items":[{"label":"dropped","value":"no title"}]}]},
        {"title":"No type","items":[]},
        {"type":"3","items":[]}]}""", ModularGuestProfileDTO::class.java)
    private val mapper = IntegrationsMapperImpl()

    @Test
    fun onlyTitledSectionsAndCompleteFieldsAreKeptAndToggled() {
        val sections = mapper.map(profile, true)
        // Only "Loyalty" survives, and its type "1" maps to LOYALTY.
        assertEquals(listOf("Loyalty" to "LOYALTY"), sections.map { it.title to it.integrationType })
        val details = sections.single().items
        assertEquals(listOf("Tier"), details.map { it.title })
        assertEquals(listOf(KeyValueFieldModel("Level", "Gold"), KeyValueFieldModel("Since", "2019")), details.single().items)
        // Passing true marks the section checked and its detail collapsed.
        assertEquals(true, sections.single().isChecked && details.single().isCollapsed)

        // Toggling a section changes it and its details in a new list.
        val expanded = mapper.reduce(sections, false, sections.single())
        assertEquals(listOf(false, false), listOf(expanded.single().isChecked, expanded.single().items.single().isCollapsed))
        // The original list is unchanged after reduce.
        assertEquals(true, sections.single().isChecked)
    }
}
