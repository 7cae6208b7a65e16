/*
 * Supplies ReservationStateParser objects, which need no dependencies. create returns one shared
 * factory from a lazily initialized holder, while get builds a new parser on each call.
 */
package com.opentable.rallanix.utils.reservationState;

import dagger.internal.Factory;

public final class ReservationStateParser_Factory implements Factory<ReservationStateParser> {
    @Override
    public ReservationStateParser get() {
        return newInstance();
    }

    public static ReservationStateParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReservationStateParser newInstance() {
        return new ReservationStateParser();
    }

    private static final class InstanceHolder {
        private static final ReservationStateParser_Factory INSTANCE = new ReservationStateParser_Factory();
    }
}
