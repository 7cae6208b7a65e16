/*
 * Marks bindings that are cached once per GuestComponent instance, such as the
 * WaiveDepositViewModel.
 */
package com.opentable.rallanix.features.make_reservation.guest.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GuestScope
