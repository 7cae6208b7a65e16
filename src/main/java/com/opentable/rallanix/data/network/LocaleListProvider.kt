/*
 * Abstraction that exposes a list of locales through one property.
 */
package com.opentable.rallanix.data.network

import java.util.Locale

interface LocaleListProvider {
    val locales: List<Locale>
}
