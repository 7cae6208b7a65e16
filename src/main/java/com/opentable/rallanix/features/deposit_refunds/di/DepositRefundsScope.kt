/*
 * Dagger scope annotation: bindings marked with it get one instance per DepositRefundsComponent.
 */
package com.opentable.rallanix.features.deposit_refunds.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DepositRefundsScope
