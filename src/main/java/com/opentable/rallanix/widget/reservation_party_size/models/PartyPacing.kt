package com.opentable.rallanix.widget.reservation_party_size.models

/**
 * Marks a string that holds a party pacing value or the table type that the pacing is kept for.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class PartyPacing
