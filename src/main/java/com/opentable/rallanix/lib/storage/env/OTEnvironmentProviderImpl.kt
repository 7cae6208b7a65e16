/*
 * Stores the chosen environment in shared preferences under one fixed key, as its enum name. Every
 * read and write goes through the environment property, so getValue, save and isProduction all
 * share its default of PRODUCTION. Clear removes the key, and later reads fall back to that
 * default.
 */
package com.opentable.rallanix.lib.storage.env

import android.content.SharedPreferences

import com.opentable.rallanix.lib.storage.DataStore

class OTEnvironmentProviderImpl(
    private val sharedPreferences: SharedPreferences
) : OTEnvironmentProvider, DataStore<OTEnvironment> {

    override fun isProduction(): Boolean {
        return OTEnvironment.PRODUCTION == environment
    }

    override var environment: OTEnvironment
        get() {
            val env: String? =
                sharedPreferences.getString(Constants.OT_ENVIRONMENT, OTEnvironment.PRODUCTION.name)

            // valueOf throws if the stored string matches no enum name.
            return OTEnvironment.valueOf(env ?: OTEnvironment.PRODUCTION.name)
        }

        set(env) {
            sharedPreferences.edit()
                .putString(Constants.OT_ENVIRONMENT, env.name)
                .apply()
        }

    /**
     * DataStore overrides
     */

    override fun getValue(): OTEnvironment {
        return environment
    }

    override fun save(value: OTEnvironment) {
        environment = value
    }

    override fun clear() {
        sharedPreferences.edit().remove(Constants.OT_ENVIRONMENT).apply()
    }

    object Constants {
        const val OT_ENVIRONMENT = "OT_ENVIRONMENT"
    }
}
