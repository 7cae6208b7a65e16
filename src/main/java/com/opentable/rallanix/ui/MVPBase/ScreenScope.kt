/*
 * Declares the javax.inject scope carried by PresenterComponent and AccessRestrictedPresenter,
 * retained at runtime.
 */
package com.opentable.rallanix.ui.MVPBase

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
