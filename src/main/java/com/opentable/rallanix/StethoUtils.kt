package com.opentable.rallanix

import android.app.Application
import com.facebook.stetho.Stetho

/**
 * Stetho's debugging bridge is started in debug builds only.
 */
object StethoUtils {
    fun init(application: Application) {
        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(application)
        }
    }
}
