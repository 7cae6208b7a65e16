/*
 * Lets Dagger build RxDefaultTransformations. It keeps a provider of RxSchedulers, and each get()
 * creates a new instance from whatever scheduler holder the provider returns at that moment.
 */
package com.opentable.rallanix.ui;

import com.opentable.rallanix.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxDefaultTransformations_Factory implements Factory<RxDefaultTransformations> {
    private final Provider<RxSchedulers> rxSchedulersProvider;

    public RxDefaultTransformations_Factory(Provider<RxSchedulers> rxSchedulersProvider) {
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public RxDefaultTransformations get() {
        return newInstance(rxSchedulersProvider.get());
    }

    public static RxDefaultTransformations_Factory create(
            Provider<RxSchedulers> rxSchedulersProvider) {
        return new RxDefaultTransformations_Factory(rxSchedulersProvider);
    }

    /**
     * Static entry point for callers that already hold an RxSchedulers and need no provider.
     */
    public static RxDefaultTransformations newInstance(RxSchedulers rxSchedulers) {
        return new RxDefaultTransformations(rxSchedulers);
    }
}
