/*
 * Provides OIDCBootstrapMapper objects, which need no dependencies, through one shared factory.
 */
package com.opentable.rallanix.data.bootstrap;

import dagger.internal.Factory;

public final class OIDCBootstrapMapper_Factory implements Factory<OIDCBootstrapMapper> {
    @Override
    public OIDCBootstrapMapper get() {
        return new OIDCBootstrapMapper();
    }

    public static OIDCBootstrapMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Proxies {@link OIDCBootstrapMapper#OIDCBootstrapMapper()}.
     */
    public static OIDCBootstrapMapper newInstance() {
        return new OIDCBootstrapMapper();
    }

    private static final class InstanceHolder {
        /**
         * The nested holder delays creating the shared factory until the first create call; get
         * still returns a new mapper each time.
         */
        private static final OIDCBootstrapMapper_Factory INSTANCE = new OIDCBootstrapMapper_Factory();
    }
}
