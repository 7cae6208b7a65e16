/*
 * Pairs an overview section type and header count with its rows.
 */
package com.opentable.rallanix.ui.shift.overview.models

data class OverviewSectionModel(
    val type: OverviewSectionType,
    val headerCount: Int,
    val rows: List<OverviewRowViewModel>,
)
