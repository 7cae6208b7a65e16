package com.opentable.rallanix.features.reservation_details.deposit_status.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * This will be a mark for the DepositStatusComponent that it is responsible for the creation
 * and destruction of any cached objects marked as "DepositStatusScope"
 */

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DepositStatusScope
