/*
 * Builds DisplayMetricsProviderImpl objects from a Provider of the platform WindowManager. get
 * resolves the provider and hands the result to newInstance, and create only wraps the given
 * provider.
 */
package com.opentable.rallanix.utils.displayProvider.impl;

import android.view.WindowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayMetricsProviderImpl_Factory implements Factory<DisplayMetricsProviderImpl> {
    private final Provider<WindowManager> windowManagerProvider;

    public DisplayMetricsProviderImpl_Factory(Provider<WindowManager> windowManagerProvider) {
        this.windowManagerProvider = windowManagerProvider;
    }

    @Override
    public DisplayMetricsProviderImpl get() {
        // A fresh DisplayMetricsProviderImpl is built on every call, and the factory caches
        // neither it nor the WindowManager.
        return newInstance(windowManagerProvider.get());
    }

    public static DisplayMetricsProviderImpl_Factory create(
            Provider<WindowManager> windowManagerProvider) {
        return new DisplayMetricsProviderImpl_Factory(windowManagerProvider);
    }

    public static DisplayMetricsProviderImpl newInstance(WindowManager windowManager) {
        return new DisplayMetricsProviderImpl(windowManager);
    }
}
