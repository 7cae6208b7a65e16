package com.opentable.rallanix

import android.app.Application
import com.facebook.stetho.Stetho

/**
 * Stetho (the Chrome DevTools bridge) is a debugging aid: it is started in debug builds only.
 */
object StethoUtils {
    fun init(app: Application) {
        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(app)
        }
    }
}
