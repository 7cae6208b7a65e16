/*
 * Stores each restaurant's recently used staff as a JSON list in SharedPreferences; updating moves
 * a staff member to the list's end with a fresh timestamp and rewrites the list.
 */
package com.opentable.rallanix.data.staff

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Staff
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime

private const val KEY_RECENT_STAFF = "KEY_RECENT_STAFF"


open class StaffPrefsDataStore(private val prefs: SharedPreferences, private val gson: Gson) {

	private val listType: Type = object : TypeToken<List<Staff>>() {}.type

    open fun updateStaffAsRecent(staff: Staff, restaurant: Restaurant): Staff {
		val currentList = getRecentStaff(restaurant).toMutableList()

		// Drops the first entry equal to staff, so re-adding it puts it at the tail and the newest
		// use comes last.
		currentList.remove(staff)

		staff.lastActionTakenAt = LocalDateTime.now()
		currentList.add(staff)
		prefs.edit {
            remove(KEY_RECENT_STAFF) // Clear from old local prefs before saving to restaurant specific one
            putString(KEY_RECENT_STAFF + restaurant.rid, gson.toJson(currentList.toList()))
        }
		return staff
	}

	fun getRecentStaff(restaurant: Restaurant): List<Staff> {
		// Keyed per restaurant, so rid 42 reads KEY_RECENT_STAFF42; with no stored value Gson
		// returns null, which gives an empty list.
		return gson.fromJson<List<Staff>>(prefs.getString(KEY_RECENT_STAFF + restaurant.rid, null), listType) ?: emptyList()
	}

}
