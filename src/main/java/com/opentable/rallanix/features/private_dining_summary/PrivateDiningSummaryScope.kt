/*
 * Dagger scope that keeps one repository and view model per component.
 */
package com.opentable.rallanix.features.private_dining_summary

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PrivateDiningSummaryScope
