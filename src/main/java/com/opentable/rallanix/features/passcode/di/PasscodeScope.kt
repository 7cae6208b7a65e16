/*
 * Scope annotation tying provided objects to one PasscodeComponent instance, kept at runtime.
 */
package com.opentable.rallanix.features.passcode.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class PasscodeScope
