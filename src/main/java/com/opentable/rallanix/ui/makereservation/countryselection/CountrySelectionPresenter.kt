/*
 * Builds the country list for the selection dialog as soon as a view attaches, and passes row taps
 * and close requests back to that view. The list puts recently used countries first, followed by
 * all the others, and turns each into a PhoneCountry with its dialing code and a section header.
 */
package com.opentable.rallanix.ui.makereservation.countryselection

import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.Country
import com.opentable.rallanix.utils.CountryManager
import com.opentable.rallanix.utils.PhoneUtils
import java.util.Locale

class CountrySelectionPresenter(
    private val phoneUtils: PhoneUtils,
    private val countryManager: CountryManager,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<CountrySelectionView>(rxDefaultTransformations) {

    override fun onViewAttached(view: CountrySelectionView) {
        super.onViewAttached(view)
        subscribe()
    }

    private fun subscribe() {
        val recentCountries: List<Country> = countryManager.recentCountries
        val allCounties = countryManager.allCountries
        // Recent countries come first in their stored order, then the rest sorted by localized
        // name; in an English locale, recents [FR] and all [DE, FR, US] give FR, DE, US.
        val preparedCountries = allCounties
            .filterNot { recentCountries.contains(it) }
            .sortedBy { currentCountry ->
                Locale("", currentCountry.twoLetterISOCode).displayName
            }
            .toMutableList()
            .apply {
                // no worries about duplicates, we filtered it before
                addAll(0, recentCountries)
            }
            .map { iterCountry ->
                val iterationCountryLength = Locale("", iterCountry.twoLetterISOCode).displayCountry
                var sectionName = iterationCountryLength.substring(0, 1)

                if (recentCountries.contains(iterCountry)) {
                    // Recent entries share the # header; since # sorts before letters and sortedBy
                    // is stable, they stay on top in their original order.
                    sectionName = "#"
                }

                PhoneCountry(
                    name = Locale("", iterCountry.twoLetterISOCode).displayCountry,
                    phoneCode = "+${phoneUtils.getPhoneCodeByCountry(iterCountry.twoLetterISOCode)}",
                    countryCode = iterCountry.twoLetterISOCode,
                    header = sectionName
                )
            }
            .sortedBy { it.header }
        view?.showCountries(
            preparedCountries,
            null
        )
    }

    fun onSubmitClick(selectedCounty: PhoneCountry) {
        view?.closeWithResult(selectedCounty)
    }

    fun onCloseClick() {
        view?.close()
    }
}
