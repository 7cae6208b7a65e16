/*
 * Works out the user's country from the SIM, then the network, then the device locale, and exposes
 * country lists and a support phone number for it. country is recomputed on every read by passing
 * countryCode through Country.findCountryByCode. supportPhoneNumber switches on that result, so
 * each read queries TelephonyManager again. The two country lists are resolved once, at
 * construction.
 */
package com.opentable.rallanix.utils

import android.telephony.TelephonyManager

const val SUPPORT_PHONE_NETHERLANDS = "020 555 0101"
const val SUPPORT_PHONE_IRELAND = "01 555 0102"
const val SUPPORT_PHONE_SWITZERLAND = "022 555 01 03"
const val SUPPORT_PHONE_FRENCH_CANADA = "1-800-555-0104"
const val SUPPORT_PHONE_GERMANY = "0800 555 0105"
const val SUPPORT_PHONE_JAPAN = "050-5555-0106"
const val SUPPORT_PHONE_MEXICO = "01 800 555 0107"
const val SUPPORT_PHONE_UNITEDKINGDOM = "0800 555 0108"
const val SUPPORT_PHONE_AUSTRALIA = "1 300 555 109"
const val SUPPORT_PHONE_US = "1-800-555-0100"

class CountryManager(
    private val localeUtils: LocaleUtils,
    private val telephonyManager: TelephonyManager
) {
    /**
     * Order here is the order allCountries presents; every code must exist in Country or
     * construction fails.
     */
    private val allVisibleCountriesCodes = listOf("US", "CA", "EG", "MA", "DZ", "TN", "LY", "GM",
        "SN", "MR", "ML", "GN", "CI", "BF", "NE", "TG", "BJ", "MU", "LR", "SL", "GH", "NG", "TD", "CF", "CM",
        "CV", "ST", "GQ", "GA", "CG", "AO", "GW", "SC", "SD", "ET", "SO", "DJ", "KE", "TZ", "UG", "BI", "MZ",
        "ZM", "MG", "YT", "ZW", "NA", "MW", "LS", "BW", "SZ", "KM", "ZA", "ER", "FO", "GL", "GR", "NL", "BE",
        "FR", "ES", "GI", "PT", "LU", "IE", "IS", "AL", "MT", "CY", "FI", "BG", "HU", "LT", "LV", "EE", "MD",
        "AM", "BY", "AD", "MC", "SM", "UA", "HR", "SI", "BA", "MK", "IT", "CH", "CZ", "SK", "LI", "AT", "GB",
        "IM", "JE", "DK", "SE", "NO", "PL", "DE", "FK", "BZ", "GT", "SV", "HN", "NI", "CR", "PA", "PM", "HT",
        "PE", "MX", "CU", "AR", "BR", "CL", "CO", "VE", "GP", "BL", "BO", "GY", "EC", "GF", "PY", "MQ", "SR",
        "UY", "AN", "MY", "AU", "CX", "CC", "ID", "PH", "NZ", "SG", "TH", "NF", "BN", "NR", "PG", "TO", "SB",
        "VU", "FJ", "PW", "WF", "NU", "WS", "KI", "NC", "TV", "PF", "TK", "MH", "RU", "KZ", "JP", "KR", "VN",
        "KP", "HK", "MO", "KH", "LA", "CN", "BD", "TW", "TR", "IN", "PK", "AF", "LK", "MM", "MV", "LB", "JO",
        "SY", "IQ", "KW", "SA", "YE", "OM", "AE", "IL", "BH", "BT", "MN", "NP", "IR", "TJ", "TM", "AZ", "GE",
        "KG", "UZ")

    private val recentCountriesCodes = listOf("US", "AU", "CA", "DE", "JP", "MX", "GB")

    /**
     * !! makes any unknown code throw NullPointerException when the manager is built. Shared codes
     * resolve to the later enum constant, so "CI", "LY", "BN" and "MM" give IvoryCoast, Libya,
     * Brunei and Burma.
     */
    val allCountries: List<Country> =
            allVisibleCountriesCodes.map { Country.findCountryByCode(it)!! }

    val recentCountries = recentCountriesCodes.map { Country.findCountryByCode(it)!! }

    /**
     * Falls back to UnitedStates when the code has the wrong length or matches no entry, e.g.
     * "XX".
     */
    val country: Country
        get() = Country.findCountryByCode(countryCode) ?: Country.UnitedStates

    val supportPhoneNumber: String
        get() = when (country) {
            Country.Australia -> SUPPORT_PHONE_AUSTRALIA
            // Canada is the only country whose number also depends on language: French gets the
            // French-Canada line, and any other language gets the US line.
            Country.Canada -> if (localeUtils.isFrench()) SUPPORT_PHONE_FRENCH_CANADA else SUPPORT_PHONE_US
            Country.Germany -> SUPPORT_PHONE_GERMANY
            Country.Ireland -> SUPPORT_PHONE_IRELAND
            Country.Japan -> SUPPORT_PHONE_JAPAN
            Country.Mexico -> SUPPORT_PHONE_MEXICO
            Country.Netherlands -> SUPPORT_PHONE_NETHERLANDS
            Country.Switzerland -> SUPPORT_PHONE_SWITZERLAND
            Country.UnitedKingdom -> SUPPORT_PHONE_UNITEDKINGDOM
            else -> SUPPORT_PHONE_US
        }

    private val countryCode: String
        get() {
            // An empty SIM code counts as missing, so the lookup moves on to the locale. Lowercase
            // values such as "de" still work because findCountryByCode upper-cases them.
            simCountryIsoCode?.takeIf { it.isNotEmpty() }?.let { return it }

            // An empty locale country falls back to "US", so this getter never returns an empty
            // string.
            return localeUtils.getLocale().country.takeUnless { it.isEmpty() } ?: "US"
        }

    /**
     * The network country is read only when the SIM value is null, and is skipped on CDMA phones.
     * An empty SIM string is not null, so it bypasses the network value and countryCode goes
     * straight to the locale.
     */
    private val simCountryIsoCode: String?
        get() = telephonyManager.simCountryIso
            ?: telephonyManager.takeUnless { it.phoneType == TelephonyManager.PHONE_TYPE_CDMA }?.networkCountryIso
}
