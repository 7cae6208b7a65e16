/*
 * Answers locale questions about the locale that localeProvider returns, read again on every call,
 * and maps it to a supported locale string, falling back by language and then to en_US.
 */
package com.opentable.rallanix.utils

class LocaleUtils constructor(
    private val localeProvider: LocaleProvider,
    private val localeTimeFormatter: LocaleTimeHelper
) {
    private val LANGUAGE_LEN = 2
    private val LOCALE_LEN = 5

    private val supportedLocales = listOf(
        "en_US", "en_AU", "en_GB", "ca_ES", "de_CH", "de_DE",
        "es_ES", "es_MX", "fr_CA", "fr_FR", "it_IT", "ja_JP",
        "nl_NL", "pt_BR", "zh_CN"
    )

    private val defaultLocales = mapOf(
        "en" to "en_US",
        "de" to "de_DE",
        "es" to "es_ES",
        "fr" to "fr_FR",
        "it" to "it_IT",
        "ja" to "ja_JP"
    )

    private val DEFAULT_LOCALE = "en_US"

    fun isFrench(): Boolean {
        // Compares the whole locale string, so a variant such as "fr_BE" returns false.
        return when (localeProvider.invoke().toString()) {
            "fr", "fr_CA", "fr_FR" -> true
            else -> false
        }
    }

    fun isUK() = localeProvider.invoke().country.lowercase() == "gb"

    fun getLocale() = localeProvider.invoke()

    /**
     * Tries the first five characters against supportedLocales, then the first two against
     * defaultLocales; e.g. "de_AT" is not listed, so "de" gives "de_DE", and "ko_KR" gives
     * "en_US".
     */
    fun getLocaleStringShort(): String {
        val currentLocale = localeProvider.invoke().toString()
        if (currentLocale.length >= LOCALE_LEN) {
            val cropped = currentLocale.substring(0, LOCALE_LEN)
            if (supportedLocales.contains(cropped)) {
                return cropped
            }
        }
        if (currentLocale.length >= LANGUAGE_LEN) {
            val cropped = currentLocale.substring(0, LANGUAGE_LEN)
            if (defaultLocales.containsKey(cropped)) {
                return defaultLocales[cropped] ?: DEFAULT_LOCALE
            }
        }
        return DEFAULT_LOCALE
    }

    fun use24HrFormat() = localeTimeFormatter.use24HrFormat()
}
