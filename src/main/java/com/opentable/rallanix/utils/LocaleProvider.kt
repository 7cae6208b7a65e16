package com.opentable.rallanix.utils

import java.util.Locale

/**
 * Gives the device's current default locale each time it is invoked, so a change in the system
 * settings is seen at once. Its text form is that locale's, e.g. en_US.
 */
class LocaleProvider : () -> Locale {
    override fun invoke(): Locale = Locale.getDefault()

    override fun toString(): String = invoke().toString()
}
