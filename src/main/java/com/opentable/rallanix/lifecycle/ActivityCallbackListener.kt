/*
 * Acts as an application-wide activity lifecycle callback that hands every activity's pause and
 * resume to one shared receiver. When the app moves from one activity to another, the receiver
 * gets a pause followed closely by a resume.
 */
package com.opentable.rallanix.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Forwards activity pause and resume events to [ActivityPauseCallbacks].
 */
class ActivityCallbackListener(
    private val activityPauseCallbacks: ActivityPauseCallbacks
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        activityPauseCallbacks.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        activityPauseCallbacks.onResume()
    }

    /**
     * Left empty because the receiver only cares about pause and resume.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
