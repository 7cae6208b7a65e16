/*
 * Supplies DisplayConfirmOverbookingUseCase objects, which need no dependencies. create returns
 * one shared factory from a lazily initialized holder class, while get and newInstance build a new
 * use case each time.
 */
package com.opentable.rallanix.widget.reservation_time;

import dagger.internal.Factory;

public final class DisplayConfirmOverbookingUseCase_Factory
        implements Factory<DisplayConfirmOverbookingUseCase> {
    @Override
    public DisplayConfirmOverbookingUseCase get() {
        return newInstance();
    }

    public static DisplayConfirmOverbookingUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DisplayConfirmOverbookingUseCase newInstance() {
        return new DisplayConfirmOverbookingUseCase();
    }

    private static final class InstanceHolder {
        private static final DisplayConfirmOverbookingUseCase_Factory INSTANCE = new DisplayConfirmOverbookingUseCase_Factory();
    }
}
