/*
 * Produces ExperienceAddOnDetailsAdapter objects: get() resolves a CurrencyUtils and a
 * ResourceHelper from the stored providers and passes them to newInstance, which calls the
 * adapter's two-argument constructor.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details;

import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceAddOnDetailsAdapter_Factory implements Factory<ExperienceAddOnDetailsAdapter> {
    private final Provider<CurrencyUtils> currencyUtilsProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;

    public ExperienceAddOnDetailsAdapter_Factory(Provider<CurrencyUtils> currencyUtilsProvider, Provider<ResourceHelper> resourceHelperProvider) {
        this.currencyUtilsProvider = currencyUtilsProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    /**
     * Each call queries both providers again, currency first; whether the adapter shares those
     * objects with other users depends on how the providers are scoped.
     */
    @Override
    public ExperienceAddOnDetailsAdapter get() {
        return newInstance(this.currencyUtilsProvider.get(), this.resourceHelperProvider.get());
    }

    public static ExperienceAddOnDetailsAdapter_Factory create(Provider<CurrencyUtils> currencyUtilsProvider, Provider<ResourceHelper> resourceHelperProvider) {
        return new ExperienceAddOnDetailsAdapter_Factory(currencyUtilsProvider, resourceHelperProvider);
    }

    /**
     * Direct construction path for callers that already hold both dependencies.
     */
    public static ExperienceAddOnDetailsAdapter newInstance(CurrencyUtils currencyUtils, ResourceHelper resourceHelper) {
        return new ExperienceAddOnDetailsAdapter(currencyUtils, resourceHelper);
    }
}
