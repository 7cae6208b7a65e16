/*
 * Marks bindings that live once per GuestVisitSpendComponent instance.
 */
package com.opentable.rallanix.features.guest_visit_spend.di

import javax.inject.Scope

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class GuestVisitSpendScope
