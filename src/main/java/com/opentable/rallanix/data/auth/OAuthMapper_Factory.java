/*
 * Hands out one shared factory for OAuthMapper, which has no dependencies, while get() still
 * builds a new mapper each time.
 */
package com.opentable.rallanix.data.auth;

import dagger.internal.Factory;

public final class OAuthMapper_Factory implements Factory<OAuthMapper> {
    @Override
    public OAuthMapper get() {
        return newInstance();
    }

    public static OAuthMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OAuthMapper newInstance() {
        return new OAuthMapper();
    }

    /**
     * The holder class delays creating the single factory until create() first touches it, and JVM
     * class initialization builds it only once, even when create() is called concurrently.
     */
    private static final class InstanceHolder {
        private static final OAuthMapper_Factory INSTANCE = new OAuthMapper_Factory();
    }
}
