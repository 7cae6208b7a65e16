package com.opentable.rallanix.features.mgp.table_assignment_warnings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import reservation.ReservationManager
import tables.TableAssignmentUseCase
import warnings.WarningUseCase

/** View model for table assignment warnings (diners/tables) */
class TableAssignmentWarningViewModel
    /**
     * Built by injection. reservationManager and rxSchedulers are used only in init and are not
     * kept as fields.
     */
    @Inject
    constructor(
        private val tableAssignmentUseCase: TableAssignmentUseCase,
        reservationManager: ReservationManager,
        private val warningUseCase: WarningUseCase,
        rxSchedulers: RxSchedulers,
    ) : BaseViewModel() {
        private val mutableWarnings: MutableLiveData<List<TableAssignmentWarning>> =
            MutableLiveData()
        val warnings: LiveData<List<TableAssignmentWarning>> = mutableWarnings

        // Each current-reservation emission requests warnings again. switchMap drops an earlier
        // request when a newer reservation arrives. A failed request is skipped and keeps the
        // last posted list.
        init {
            // Observe and use state on the UI :'D
            compositeDisposable +=
                android.support.v4.media.session.a_2.z(reservationManager.currentReservation.asObservable())
                    .switchMap { _ ->
                        tableAssignmentUseCase.getAssignmentWarnings()
                            .onErrorResumeNext(Observable.empty())
                    }
                    .subscribeOn(rxSchedulers.io)
                    .observeOn(rxSchedulers.ui)
                    .subscribeBy(
                        onNext = { warnings ->
                            mutableWarnings.value =
                                warnings
                        },
                        onError = {
                        },
                    )
        }
    }
