package com.opentable.rallanix.data.model.reservation_time

data class ScheduleSection(
    val items: List<ScheduleSectionItem>,
    val name: String,
    val category: String
)
{
    // One extra row for the section header when the section has items
    val itemsInSection: Int
        get() = if (items.isEmpty()) 0 else items.size + 1

    /**
     * Position 0 is the header row, so position 1 maps to items[0].
     */
    fun itemAt(position: Int): ScheduleSectionItem {
        return items[position - 1]
    }
}
