/*
 * Assembles an EditTimeDialogPresenter from eight collaborators, each held behind its own
 * provider. get() resolves every provider on each call and forwards the results positionally to
 * newInstance, which hands them to the presenter constructor in the same order. create and the
 * constructor share that parameter order, so the code wiring this factory must supply providers in
 * it.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_time;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.availability.RestaurantAvailabilityManager;
import com.opentable.rallanix.data.cancellation_policies.CancellationPolicyRepository;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.LocaleUtils;
import com.opentable.rallanix.widget.reservation_time.factories.ReservationTimeModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTimeDialogPresenter_Factory implements Factory<EditTimeDialogPresenter> {
    /**
     * One provider per constructor argument; each is kept for the factory's life and queried only
     * inside get().
     */
    private final Provider<LocaleUtils> localeUtilsProvider;
    private final Provider<RestaurantAvailabilityManager> availabilityManagerProvider;
    private final Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider;
    private final Provider<ExperimentConfig> experimentConfigProvider;
    private final Provider<ReservationTimeModelFactory> resoTimeModelFactoryProvider;
    private final Provider<RestaurantManager> restaurantManagerProvider;
    private final Provider<RxSchedulers> rxSchedulersProvider;
    private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

    /**
     * Stores the providers without checking them, so a null one surfaces as a NullPointerException
     * only when get() runs.
     */
    public EditTimeDialogPresenter_Factory(Provider<LocaleUtils> localeUtilsProvider, Provider<RestaurantAvailabilityManager> availabilityManagerProvider,
                                           Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider, Provider<ExperimentConfig> experimentConfigProvider,
                                           Provider<ReservationTimeModelFactory> resoTimeModelFactoryProvider, Provider<RestaurantManager> restaurantManagerProvider,
                                           Provider<RxSchedulers> rxSchedulersProvider, Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
        this.localeUtilsProvider = localeUtilsProvider;
        this.availabilityManagerProvider = availabilityManagerProvider;
        this.cancellationPolicyRepositoryProvider = cancellationPolicyRepositoryProvider;
        this.experimentConfigProvider = experimentConfigProvider;
        this.resoTimeModelFactoryProvider = resoTimeModelFactoryProvider;
        this.restaurantManagerProvider = restaurantManagerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    }

    /**
     * The argument order here must match newInstance exactly; because all eight types differ, a
     * mismatch is a compile error rather than a silent swap. Java evaluates arguments left to
     * right, so the locale provider is queried first and the transformations provider last, and an
     * exception from any provider stops construction before the presenter exists.
     */
    @Override
    public EditTimeDialogPresenter get() {
        return newInstance(this.localeUtilsProvider.get(), this.availabilityManagerProvider.get(),
                this.cancellationPolicyRepositoryProvider.get(), this.experimentConfigProvider.get(),
                this.resoTimeModelFactoryProvider.get(), this.restaurantManagerProvider.get(), this.rxSchedulersProvider.get(),
                this.rxDefaultTransformationsProvider.get());
    }

    /**
     * Static counterpart to the constructor with the same eight-provider order; it adds no
     * caching, so every get() on the result still goes to the providers.
     */
    public static EditTimeDialogPresenter_Factory create(Provider<LocaleUtils> localeUtilsProvider, Provider<RestaurantAvailabilityManager> availabilityManagerProvider,
                                                         Provider<CancellationPolicyRepository> cancellationPolicyRepositoryProvider, Provider<ExperimentConfig> experimentConfigProvider,
                                                         Provider<ReservationTimeModelFactory> resoTimeModelFactoryProvider, Provider<RestaurantManager> restaurantManagerProvider,
                                                         Provider<RxSchedulers> rxSchedulersProvider, Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
        return new EditTimeDialogPresenter_Factory(localeUtilsProvider, availabilityManagerProvider, cancellationPolicyRepositoryProvider, experimentConfigProvider, resoTimeModelFactoryProvider, restaurantManagerProvider, rxSchedulersProvider,
                rxDefaultTransformationsProvider);
    }

    /**
     * Builds a presenter directly from already resolved objects, for callers that skip providers;
     * the EditTimeDialogPresenter constructor receives them in this same order.
     */
    public static EditTimeDialogPresenter newInstance(LocaleUtils localeUtils, RestaurantAvailabilityManager restaurantAvailabilityManager,
                                                      CancellationPolicyRepository cancellationPolicyRepository, ExperimentConfig experimentConfig,
                                                      ReservationTimeModelFactory reservationTimeModelFactory, RestaurantManager restaurantManager,
                                                      RxSchedulers rxSchedulers, RxDefaultTransformations rxDefaultTransformations) {
        return new EditTimeDialogPresenter(localeUtils, restaurantAvailabilityManager, cancellationPolicyRepository, experimentConfig,
                reservationTimeModelFactory, restaurantManager, rxSchedulers, rxDefaultTransformations);
    }
}
