/*
 * Base presenter holding a weak reference to its current view and a CompositeDisposable for its Rx
 * work. Hosts call viewAttached and viewDetached as views come and go. The manage methods wrap
 * streams so that each subscription lands in the composite and runs with the shared schedulers and
 * error logging. unsubscribeRx disposes the composite for good, while clearDisposables drops the
 * current subscriptions and leaves it usable.
 */
package com.opentable.rallanix.ui.MVPBase;

import com.opentable.rallanix.ui.RxDefaultTransformations;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

// Base class for presenters.
public abstract class Presenter<V> extends PresenterForms<V> {
    /**
     * Weak so a presenter kept across a configuration change does not hold an old view in memory;
     * getView returns null once detached or collected.
     */
    private WeakReference<V> viewRef;
    private boolean viewAttached;
    final CompositeDisposable disposables = new CompositeDisposable();

    private final RxDefaultTransformations rxDefaultTransformations;

    public Presenter(RxDefaultTransformations rxDefaultTransformations){
        this.rxDefaultTransformations = rxDefaultTransformations;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public final void viewAttached(V v) {
        // Further attaches before a detach are ignored, so the first view wins and onViewAttached
        // runs once per attach cycle.
        if (!viewAttached) {
            viewRef = new WeakReference<>(v);
            viewAttached = true;
            onViewAttached(v);
        }
    }

    public final void viewDetached(V view) {
        viewAttached = false;
        viewRef = null;
        onViewDetached(view);
    }

    public final void presenterDestroy(){
        onPresenterDestroy();
    }

    public void unsubscribeRx() {
        // After dispose, anything added later is disposed at once, so managed streams subscribed
        // afterwards are cancelled immediately.
        disposables.dispose();
    }
    public void clearDisposables(){
        disposables.clear();
    }

    public Disposable manageDisposable(Disposable disposable){
        disposables.add(disposable);
        return disposable;
    }

    public <T> Observable<T> manageObservable(Observable<T> observable) {
        // subscribeOn is applied downstream of this doOnSubscribe, so the add runs on the io
        // thread at subscription time, and disposing the composite then cancels the stream.
        Observable<T> subscribeOnAdded = observable.doOnSubscribe(disposables::add);
        return subscribeOnAdded.compose(rxDefaultTransformations.observableTransformers());

    }

    protected <T> Single<T> manageSingle(Single<T> single){
        Single<T> singleSubscribeOnAdded = single.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                disposables.add(disposable);
            }
        });
        return singleSubscribeOnAdded.compose(rxDefaultTransformations.singleTransformers());
    }

    protected <T> Maybe<T> manageMaybe(Maybe<T> maybe){
        Maybe<T> singleSubscribeOnAdded = maybe.doOnSubscribe(disposables::add);
        return singleSubscribeOnAdded.compose(rxDefaultTransformations.maybeTransformers());
    }

    protected Completable manageCompletable(Completable completable){
        Completable completableOnSubscribeAdded = completable.doOnSubscribe(disposables::add);
        return completableOnSubscribeAdded.compose(rxDefaultTransformations.completableTransformers());
    }

    protected void onViewAttached(V view) {
    }

    protected void onViewDetached(V view) {
    }

    protected void onPresenterDestroy(){

    }
}
