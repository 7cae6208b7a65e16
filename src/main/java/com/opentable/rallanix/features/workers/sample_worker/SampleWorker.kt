/*
 * Builds the worker's single Result. Every path succeeds except a failed toggle fetch, which asks
 * WorkManager to retry.
 */
package com.opentable.rallanix.features.workers.sample_worker

import Cc.GlobalTogglesApi
import ae.ExperimentConfig
import ae.ExperimentName
import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import timber.log.Timber

/**
 * Sample worker. It fetches the global toggles only while the WORK_MANAGER_SAMPLE
 * experiment is enabled.
 */
class SampleWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val experimentConfig: ExperimentConfig,
    private val globalTogglesApi: GlobalTogglesApi,
) : RxWorker(appContext, workerParams) {

    override fun c(): Single<Result> {
        val sampleExpEnabled = experimentConfig.isEnabled(ExperimentName.WORK_MANAGER_SAMPLE)

        // The flag is read once per run, so a change takes effect only at the next run.
        return if (!sampleExpEnabled) {
            Timber.a.a("SampleWorker running with experiment disabled")
            Single.fromCallable { Result.success() }
        } else {
            Timber.a.a("SampleWorker running with experiment enabled")
            globalTogglesApi
                .fetchToggles()
                .flatMap { globalToggles ->
                    val message =
                        "Global toggles count: ${globalToggles.toggles.size}"
                    Timber.a.a(message)
                    Single.just(Result.success())
                }
                .onErrorReturn { Result.retry() }
        }
    }
}
