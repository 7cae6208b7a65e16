package com.opentable.rallanix.ui.makereservation.countryselection

/**
 * Lets the presenter show the country list and close, with or without a selection.
 */
interface CountrySelectionView {
    fun showCountries(countriesList: List<PhoneCountry>, selectedCountry: PhoneCountry?)
    fun closeWithResult(selectedCounty: PhoneCountry)
    fun close()
}
