/*
 * Dagger scope that makes each annotated binding a single instance per ExperimentConfigComponent.
 */
package com.opentable.rallanix.features.experiment_config.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ExperimentConfigScope
