/*
 * Dagger scope: providers marked with it yield one instance per TagsComponent.
 */
package com.opentable.rallanix.features.tags.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TagsScope
