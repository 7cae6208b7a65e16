package com.opentable.rallanix.data.notifications

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DeviceTokenPrefsDataStore(val prefs: SharedPreferences) {

    private val fcmTokenSubject = BehaviorSubject.create<String>()

    /**
     * Hot observable that emits the Firebase Cloud Messaging device token.  This can change at
     * any time or not at all.  On subscription, the token stored on disk, if any, is emitted.
     */
    fun fcmTokens(): Observable<String> {
        // Each new subscription re-pushes the stored token through the shared subject, so current
        // subscribers see it too; distinctUntilChanged drops it where it repeats their last value.
        return fcmTokenSubject
                .doOnSubscribe { loadDeviceTokenFromDisk()?.let { fcmTokenSubject.onNext(it) } }
                .distinctUntilChanged()
                .hide()
    }

    fun saveDeviceToken(token: String) {
        prefs.edit()
                .putString(DEVICE_TOKEN_KEY, token)
                .apply()
        // apply() writes to disk later, but a later subscriber still reads the new token from the
        // in-memory preferences.
        fcmTokenSubject.onNext(token)
    }

    @Deprecated("Replace with subscription to fcmTokens()")
    fun getDeviceToken(): String? = loadDeviceTokenFromDisk()

    private fun loadDeviceTokenFromDisk(): String? = prefs.getString(DEVICE_TOKEN_KEY, null)

    companion object {
        private const val DEVICE_TOKEN_KEY = "DEVICE_TOKEN"
    }
}
