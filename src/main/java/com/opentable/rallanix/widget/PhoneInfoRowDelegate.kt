/*
 * Callback contract for PhoneInfoRow: it gets the region code, display text, calling code,
 * national digits and validity after changes, and it must show the country picker and pass the
 * picker's result to the given listener.
 */
package com.opentable.rallanix.widget

import androidx.fragment.app.FragmentResultListener
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment

interface PhoneInfoRowDelegate {
    fun updatePhoneInfo(countryId: String,
                        formattedPhone: String,
                        countryCode: Int,
                        phoneValue: String,
                        isValidPhone: Boolean,
                        fromFocusChange: Boolean = false
    )

    fun showCountrySelectionFragment(
            fragment: CountrySelectionFragment,
            listener: FragmentResultListener
    )
}
