/*
 * Month-day-year formatter the notes fragment uses for the recent visit.
 */
@file:JvmName("VengaNotesFragmentKt")

package com.opentable.rallanix.ui.reservation.venga_notes

import org.threeten.bp.format.DateTimeFormatter

internal val DATE_FORMATTER = DateTimeFormatter.ofPattern("MMM d, yyyy")
