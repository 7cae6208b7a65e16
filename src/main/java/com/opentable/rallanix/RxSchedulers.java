/*
 * Holds the I/O, Android and computation RxJava schedulers supplied at construction and hands them
 * back unchanged; the fields are final and unchecked, so a null passed in is returned as null.
 */
package com.opentable.rallanix;

import io.reactivex.Scheduler;

public class RxSchedulers {
    private final Scheduler ioScheduler;
    private final Scheduler androidScheduler;
    private final Scheduler computationScheduler;

    public RxSchedulers(Scheduler ioScheduler, Scheduler androidScheduler, Scheduler computationScheduler){
        this.ioScheduler = ioScheduler;
        this.androidScheduler = androidScheduler;
        this.computationScheduler = computationScheduler;
    }

    public Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public Scheduler getAndroidScheduler() {
        return androidScheduler;
    }

    public Scheduler getComputationScheduler() {
        return computationScheduler;
    }
}
