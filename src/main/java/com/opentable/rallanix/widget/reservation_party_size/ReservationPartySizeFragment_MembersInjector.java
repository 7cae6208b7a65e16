/*
 * Fills the injected fields of a ReservationPartySizeFragment that already exists, instead of
 * passing them through a constructor. injectMembers sets the presenter through the shared
 * MVPFragment injector and then sets resourceHelper. Each call fetches values from the two
 * providers again.
 */
package com.opentable.rallanix.widget.reservation_party_size;

import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationPartySizeFragment_MembersInjector
        implements MembersInjector<ReservationPartySizeFragment> {
    private final Provider<ReservationPartySizePresenter> presenterProvider;

    private final Provider<ResourceHelper> resourceHelperProvider;

    public ReservationPartySizeFragment_MembersInjector(
            Provider<ReservationPartySizePresenter> presenterProvider,
            Provider<ResourceHelper> resourceHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    public static MembersInjector<ReservationPartySizeFragment> create(
            Provider<ReservationPartySizePresenter> presenterProvider,
            Provider<ResourceHelper> resourceHelperProvider) {
        return new ReservationPartySizeFragment_MembersInjector(presenterProvider, resourceHelperProvider);
    }

    @Override
    public void injectMembers(ReservationPartySizeFragment instance) {
        // The presenter is written by the base MVPFragment injector, so only resourceHelper is
        // assigned directly in this class.
        MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectResourceHelper(instance, resourceHelperProvider.get());
    }

    public static void injectResourceHelper(
            ReservationPartySizeFragment instance, ResourceHelper resourceHelper) {
        // This is a plain field write, so resourceHelper must be non-private and reachable from
        // this package. A second call overwrites the earlier value.
        instance.resourceHelper = resourceHelper;
    }
}
