/*
 * Supplies ReservationTurnControlHelper objects without dependencies. create hands out one shared
 * factory from a nested holder, while get and newInstance construct a new helper each time.
 */
package com.opentable.rallanix.widget;

import dagger.internal.Factory;

public final class ReservationTurnControlHelper_Factory
        implements Factory<ReservationTurnControlHelper> {
    @Override
    public ReservationTurnControlHelper get() {
        return newInstance();
    }

    public static ReservationTurnControlHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReservationTurnControlHelper newInstance() {
        return new ReservationTurnControlHelper();
    }

    private static final class InstanceHolder {
        private static final ReservationTurnControlHelper_Factory INSTANCE = new ReservationTurnControlHelper_Factory();
    }
}
