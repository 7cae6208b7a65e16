/*
 * Stores global and restaurant feature toggle names in SharedPreferences as comma-joined strings,
 * one preference for each. Saving keeps only distinct, non-blank names that appear in the matching
 * allowed list, while reading splits the string back and drops duplicates and blanks. hasToggle
 * searches both lists, and each clear method removes its own preference without touching the
 * other.
 */
package com.opentable.rallanix.lib.storage

import android.content.SharedPreferences

import com.opentable.rallanix.data.model.toggles.global.GlobalToggleNames
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames

class TogglePrefsDataStore(
    private val sharedPreferences: SharedPreferences
) {
    companion object {
        private const val DEFAULT_DIVIDER_CHARACTER = ","
        const val GLOBAL_TOGGLES_PREF = "GlobalTogglesListPreference"
        const val RESTAURANT_TOGGLES_PREF = "RestaurantFeatureTogglesListPreference"
    }

    /**
     * The getters read SharedPreferences, not these fields, so the fields only hold the last
     * filtered list passed to the matching save.
     */
    private var globalToggles: List<String>? = null
    private var restaurantToggles: List<String>? = null

    fun saveGlobalToggles(toggles: List<String>) {
        this.globalToggles =
            getFilteredToggleList(toggles, GlobalToggleNames.toggleKeys)
        saveTogglesForKey(GLOBAL_TOGGLES_PREF, this.globalToggles!!)
    }

    fun saveRestaurantToggles(toggles: List<String>) {
        this.restaurantToggles =
            getFilteredToggleList(toggles, RestaurantToggleNames.toggleKeys)
        saveTogglesForKey(RESTAURANT_TOGGLES_PREF, this.restaurantToggles!!)
    }

    /**
     * Reads the global toggles from [SharedPreferences]
     */
    fun getGlobalToggles(): List<String> {
        return readTogglesForKey(GLOBAL_TOGGLES_PREF)
    }

    /**
     * Reads the restaurant toggles from [SharedPreferences]
     */
    fun getRestaurantToggles(): List<String> {
        return readTogglesForKey(RESTAURANT_TOGGLES_PREF)
    }

    /**
     * Checks if the toggle is present in the restaurant or global toggles
     */
    fun hasToggle(key: String): Boolean =
        getRestaurantToggles().contains(key) || getGlobalToggles().contains(key)

    private fun saveTogglesForKey(togglesType: String, toggles: List<String>) {
        val toggleString = toggles.joinToString(Companion.DEFAULT_DIVIDER_CHARACTER)
        writeTogglesPreference(togglesType, toggleString)
    }

    /**
     * Example: toggles ["A", "A", " ", "X"] with allowed ["A"] gives ["A"]: distinct drops the
     * second A, the blank fails the check and X is not in the allowed list.
     */
    private fun getFilteredToggleList(
        toggles: List<String>,
        saveableToggleNames: List<String>
    ) = toggles.distinct().filter { name ->
        name.isNotEmpty() && name.isNotBlank() && saveableToggleNames.contains(name)
    }

    private fun readTogglesForKey(togglesType: String): List<String> {
        // An unset key yields "", which split turns into [""]; the filter removes it, so the
        // result is an empty list, while "A,,B" gives ["A", "B"].
        val flagsString = sharedPreferences.getString(togglesType, "") ?: ""
        return flagsString.split(DEFAULT_DIVIDER_CHARACTER).distinct()
            .filter { it.isNotEmpty() and it.isNotBlank() }
    }

    private fun writeTogglesPreference(togglesType: String, content: String) {
        sharedPreferences.edit().putString(togglesType, content).apply()
    }

    fun clearGlobalToggles() {
        clearTogglesPreference(GLOBAL_TOGGLES_PREF)
    }

    fun clearRestaurantToggles() {
        clearTogglesPreference(RESTAURANT_TOGGLES_PREF)
    }

    private fun clearTogglesPreference(togglesType: String) {
        sharedPreferences.edit().remove(togglesType).apply()
    }
}
