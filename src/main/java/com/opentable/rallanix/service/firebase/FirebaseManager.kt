/*
 * Saves the device's push token through the device-token data store. Construction starts an
 * asynchronous fetch that saves the token on success. It then immediately re-saves any token that
 * is already stored, or logs an error when none exists.
 */
package com.opentable.rallanix.service.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.opentable.rallanix.data.notifications.DeviceTokenPrefsDataStore
import timber.log.Timber

class FirebaseManager(private val deviceTokenPrefsDataStore: DeviceTokenPrefsDataStore) {
    init {
        loadFirebaseFcmToken()
        val token = getToken()
        if (token != null) {
            registerToken(token)
        } else {
            Timber.e("Failed to get Firebase token")
        }
    }

    private fun loadFirebaseFcmToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { registerToken(it) }
    }

    private fun getToken(): String? = deviceTokenPrefsDataStore.getDeviceToken()

    fun registerToken(token: String) {
        Timber.d("firebase registerToken to disk")
        deviceTokenPrefsDataStore.saveDeviceToken(token)
    }
}
