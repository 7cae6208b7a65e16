/*
 * A Dagger scope: bindings annotated with it are created once per ThirdPartyDetailsComponent
 * instance, and it is kept at runtime.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ThirdPartyDetailsScope
