/*
 * Dagger scope annotation; RestaurantSelectorComponent carries it, so its provider marked with it
 * yields one instance per component.
 */
package com.opentable.rallanix.features.restaurant_selector

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RestaurantSelectorScope
