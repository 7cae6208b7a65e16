package com.opentable.rallanix.features.deposit_details.di

import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention
@MustBeDocumented
annotation class DepositDetailsScope
