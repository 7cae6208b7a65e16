/*
 * One selectable country row; header groups rows into sections.
 */
package com.opentable.rallanix.ui.makereservation.countryselection

data class PhoneCountry(
    val name: String,
    val phoneCode: String,
    val countryCode: String,
    var header: String
)
