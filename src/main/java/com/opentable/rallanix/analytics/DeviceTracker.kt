/*
 * Supplies device facts for analytics: a tablet flag from resources, the default locale string, a
 * persisted random device id and live network connectivity. At construction it registers a
 * broadcast receiver for connectivity changes, which pushes CONNECTED or DISCONNECTED into a
 * BehaviorSubject. listenForNetworkChangeEvents exposes that subject with repeats dropped and
 * delivery on the computation scheduler, so a new subscriber first receives the latest known
 * state.
 */
package com.opentable.rallanix.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.utils.ResourceHelper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.UUID

private const val PREFS_KEY_DEVICE_HASH = "PREFS_KEY_DEVICE_HASH"

class DeviceTracker(
        private val prefs: SharedPreferences,
        resourceHelper: ResourceHelper,
        application: OpenTableApplication,
        rxSchedulers: RxSchedulers
) {
    /**
     * Declared before the init block so that it is already initialized when the receiver is
     * registered and can start emitting, since property initializers and init blocks run in
     * declaration order.
     */
    private val networkStatePublisher = BehaviorSubject.create<NetworkStatusEvent>()

    init {
        networkConnectivityReceiver(application)
    }

    val isTablet = resourceHelper.getBoolean(R.bool.isTablet)

    /**
     * distinctUntilChanged drops repeated broadcasts of the same state. For example, CONNECTED,
     * CONNECTED, DISCONNECTED reaches subscribers as CONNECTED, DISCONNECTED.
     */
    val listenForNetworkChangeEvents: Observable<NetworkStatusEvent> = networkStatePublisher
            .distinctUntilChanged()
            .observeOn(rxSchedulers.computationScheduler)

    val locale: String = Locale.getDefault().toString()

    private fun networkConnectivityReceiver(context: Context) {
        val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val connectivityManagerExtras: Bundle? = intent.extras

                val connectivityManager = context
                        ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                // Prefers the live active network from the system service. The intent's
                // EXTRA_NETWORK_INFO is read only when no ConnectivityManager can be obtained,
                // such as when the context is null.
                val networkInfo: NetworkInfo? = if (connectivityManager != null) {
                    connectivityManager.activeNetworkInfo
                } else {
                    connectivityManagerExtras
                            ?.getParcelable(ConnectivityManager.EXTRA_NETWORK_INFO)
                }

                // No active network, no network info, or any state other than CONNECTED (for
                // example CONNECTING) counts as disconnected.
                if (networkInfo?.state == NetworkInfo.State.CONNECTED) {
                    networkStatePublisher.onNext(NetworkStatusEvent.CONNECTED)
                } else {
                    networkStatePublisher.onNext(NetworkStatusEvent.DISCONNECTED)
                }
            }
        }

        val networkChangeIntent = IntentFilter()
        networkChangeIntent.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(networkReceiver, networkChangeIntent)
    }

    /**
     * Returns a random UUID kept in shared preferences, creating and saving one when none is
     * stored or the stored value is empty. Later calls then return the same id, and apply writes
     * it asynchronously.
     */
    fun uniqueId(): String {
        var deviceHash = prefs.getString(PREFS_KEY_DEVICE_HASH, "")
        if (deviceHash.isNullOrEmpty()) {
            deviceHash = UUID.randomUUID().toString()
            prefs.edit().putString(PREFS_KEY_DEVICE_HASH, deviceHash).apply()
        }

        return deviceHash
    }
}
