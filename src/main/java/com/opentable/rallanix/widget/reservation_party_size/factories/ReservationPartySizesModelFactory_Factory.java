/*
 * Supplies ReservationPartySizesModelFactory objects, which take no dependencies. create returns
 * one shared factory held in a lazily initialized nested class, while get and newInstance build a
 * new object on every call.
 */
package com.opentable.rallanix.widget.reservation_party_size.factories;

import dagger.internal.Factory;

public final class ReservationPartySizesModelFactory_Factory implements Factory<ReservationPartySizesModelFactory> {
    @Override
    public ReservationPartySizesModelFactory get() {
        return newInstance();
    }

    public static ReservationPartySizesModelFactory_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReservationPartySizesModelFactory newInstance() {
        return new ReservationPartySizesModelFactory();
    }

    private static final class InstanceHolder {
        private static final ReservationPartySizesModelFactory_Factory INSTANCE = new ReservationPartySizesModelFactory_Factory();
    }
}
