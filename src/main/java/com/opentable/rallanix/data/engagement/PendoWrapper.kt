package com.opentable.rallanix.data.engagement

import android.app.Application
import sdk.pendo.io.Pendo

/**
 * Thin wrapper over the Pendo SDK's static calls, so the engagement manager can be given another one.
 */
open class PendoWrapper {
    open fun setup(application: Application, appKey: String) = Pendo.setup(application, appKey)

    open fun startSession(visitorId: String?, accountId: String?) = Pendo.startSession(visitorId, accountId)

    open fun endSession() = Pendo.endSession()
}
