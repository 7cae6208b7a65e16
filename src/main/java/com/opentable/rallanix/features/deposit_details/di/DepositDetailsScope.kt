/*
 * Scope annotation for bindings kept once per deposit details component.
 */
package com.opentable.rallanix.features.deposit_details.di

import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import javax.inject.Scope

@Scope
@Retention
@MustBeDocumented
annotation class DepositDetailsScope
