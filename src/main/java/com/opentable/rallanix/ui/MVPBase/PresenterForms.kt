package com.opentable.rallanix.ui.MVPBase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The receiver forms of [Presenter]'s members that the Kotlin presenters call:
 * `observable.manageRx()`, `single.manageRx()`, `disposable.manageRxDisposable()` and
 * `withView { }`. Each hands on to the member of the same name in Presenter, so both forms share
 * one set of subscriptions and one view.
 */
abstract class PresenterForms<V> {

    abstract fun <T> manageRx(observable: Observable<T>): Observable<T>

    protected abstract fun <T> manageRx(single: Single<T>): Single<T>

    abstract fun manageRxDisposable(disposable: Disposable): Disposable

    @JvmName("manageRxReceiver")
    protected fun <T> Observable<T>.manageRx(): Observable<T> = manageRx(this)

    @JvmName("manageRxReceiver")
    protected fun <T> Single<T>.manageRx(): Single<T> = manageRx(this)

    @JvmName("manageRxDisposableReceiver")
    protected fun Disposable.manageRxDisposable(): Disposable = manageRxDisposable(this)

    /**
     * Runs the block on the attached view; without one it does nothing.
     */
    protected fun withView(block: V.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (this as Presenter<V>).view?.block()
    }
}
