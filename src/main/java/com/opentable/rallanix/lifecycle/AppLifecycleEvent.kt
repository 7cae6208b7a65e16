/*
 * Foreground and background states emitted by the lifecycle manager's stream.
 */
package com.opentable.rallanix.lifecycle

enum class AppLifecycleEvent {
    APP_PAUSE,
    APP_RESUME
}
