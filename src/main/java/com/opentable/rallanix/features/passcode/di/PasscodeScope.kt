package com.opentable.rallanix.features.passcode.di

/**
 * Marks providers belonging to the passcode component; retained at runtime.
 */
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
annotation class PasscodeScope
