/*
 * Builds the country list once, at construction, from CountryInput and exposes it as countries, a
 * read-only I_2 that refers to the same object as mutableCountries. Preferred countries come first
 * in the order they are given, and the remaining countries follow, sorted with CountryComparator.
 * Each entry becomes a CountryItem holding the localized country name, the result of o7.b_2.o on
 * phoneNumberUtil.d for the region and "+", the region code, and a section prefix.
 */
package com.opentable.rallanix.features.reservation_details.edit_phone.viewmodel

import base.BaseViewModel
import editphone.CountryListState
import input.CountryInput
import m2.I_2
import m2.N_2
import model.CountryItem
import phone.PhoneNumberProvider
import sorting.CountryComparator
import java.util.Locale
import javax.inject.Inject

class CountryPickerViewModel @Inject constructor(
        val phoneNumberProvider: PhoneNumberProvider,
        countriesInput: CountryInput
): BaseViewModel() {

    /**
     * It starts as Initial and is replaced inside init, so anything reading countries after
     * construction sees Loaded.
     */
    private val mutableCountries: N_2<CountryListState> =
            N_2(CountryListState.Initial)

    val countries: I_2<CountryListState> = mutableCountries

    init {
        val preferred = countriesInput.preferredCountries
        val countries = countriesInput.countries

        // Preferred countries come first, under the "#" section
        mutableCountries.k(
                CountryListState.Loaded(countries.filter { !preferred.contains(it) }
                        .sortedWith(CountryComparator())
                        .toMutableList()
                        .apply { addAll(0, preferred) }
                        .map {
                            // Preferred entries are matched with contains here and in the filter,
                            // so matching depends on equality of the input objects.
                            val country = it.regionCode
                            // A Locale built from an empty language and a region code gives that
                            // country's name in the default display locale; for example, "DE"
                            // gives "Germany" on an English device.
                            val localizedCountryName = Locale("", country).displayCountry
                            // The first character of the localized name becomes the section; for
                            // example, "Germany" goes under "G".
                            var sectionPrefix = localizedCountryName.substring(0, 1)
                            if (preferred.contains(it))
                                sectionPrefix = "#"
                            CountryItem(
                                    localizedCountryName,
                                    o7.b_2.o(phoneNumberProvider.phoneNumberUtil
                                            .d(country), "+"),
                                    country,
                                    sectionPrefix)
                        }))
    }
}
