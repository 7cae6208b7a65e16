package com.opentable.rallanix.ui.MVPBase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The names that presenters call on [Presenter], in both of the forms they use: the call form
 * `manageRx(observable)`, `manageRxDisposable(disposable)`, and the receiver form
 * `observable.manageRx()`, `disposable.manageRxDisposable()`, `withView { }`. Both forms hand on
 * to Presenter's own members (manageObservable, manageDisposable, ...), so they share one set of
 * subscriptions.
 *
 * Kotlin, not Java, because Java cannot declare the receiver forms, and a Java method named like
 * a receiver form of its supertype is seen from Kotlin in the receiver form only.
 */
abstract class PresenterForms<V> {

    abstract fun manageDisposable(disposable: Disposable): Disposable
    abstract fun <T> manageObservable(observable: Observable<T>): Observable<T>
    protected abstract fun <T> manageSingle(single: Single<T>): Single<T>
    protected abstract fun <T> manageMaybe(maybe: Maybe<T>): Maybe<T>
    protected abstract fun manageCompletable(completable: Completable): Completable

    fun manageRxDisposable(disposable: Disposable): Disposable = manageDisposable(disposable)

    @JvmName("manageRxDisposableReceiver")
    protected fun Disposable.manageRxDisposable(): Disposable = manageDisposable(this)

    fun <T> manageRx(observable: Observable<T>): Observable<T> = manageObservable(observable)

    @JvmName("manageRxReceiver")
    protected fun <T> Observable<T>.manageRx(): Observable<T> = manageObservable(this)

    protected fun <T> manageRx(single: Single<T>): Single<T> = manageSingle(single)

    @JvmName("manageRxReceiver")
    protected fun <T> Single<T>.manageRx(): Single<T> = manageSingle(this)

    protected fun <T> manageRx(maybe: Maybe<T>): Maybe<T> = manageMaybe(maybe)

    protected fun manageRx(completable: Completable): Completable = manageCompletable(completable)

    /**
     * Runs the block on the attached view; without one it does nothing.
     */
    protected fun withView(block: V.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (this as Presenter<V>).view?.block()
    }
}
