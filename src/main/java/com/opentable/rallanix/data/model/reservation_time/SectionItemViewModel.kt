/*
 * Holds the section-level seat and availability summary handed up by subclasses. It declares
 * Parcelable, but subclasses must supply the parceling methods.
 */
package com.opentable.rallanix.data.model.reservation_time

import android.os.Parcelable

abstract class SectionItemViewModel(
    val sectionAvailableSeats: Int,
    val sectionReservedSeats: Int,
    val sectionNoAvailableTables: Boolean,
    val sectionNonReservableTablesOnly: Boolean,
    val sectionHasOverpacing: Boolean,
    val sectionOverbookingReasons: List<String>,
    val sectionAvailable: String,
    val sectionHasOnlyRegularTables: Boolean
) : Parcelable
