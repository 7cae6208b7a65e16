/*
 * Supplies NetworkErrorProviderImpl objects, which take no dependencies. create returns one shared
 * factory, while get and newInstance build a new object on every call.
 */
package com.opentable.rallanix.utils.exceptions;

import dagger.internal.Factory;

public final class NetworkErrorProviderImpl_Factory implements Factory<NetworkErrorProviderImpl> {
    @Override
    public NetworkErrorProviderImpl get() {
        return newInstance();
    }

    public static NetworkErrorProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NetworkErrorProviderImpl newInstance() {
        return new NetworkErrorProviderImpl();
    }

    /**
     * The holder class is initialized only when create first reads INSTANCE, and the JVM runs that
     * initialization once.
     */
    private static final class InstanceHolder {
        private static final NetworkErrorProviderImpl_Factory INSTANCE = new NetworkErrorProviderImpl_Factory();
    }
}
