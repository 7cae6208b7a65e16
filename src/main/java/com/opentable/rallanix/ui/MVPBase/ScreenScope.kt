package com.opentable.rallanix.ui.MVPBase

/**
 * Kept at runtime, so the annotation is still readable by reflection, not only at compile time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
