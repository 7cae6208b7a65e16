/*
 * Creates ReservationPartySizePresenter objects from four providers: the turn control helper, the
 * restaurant manager, the experiment config and the Rx default transformations. get resolves every
 * provider on each call and passes the values positionally to newInstance, which calls the
 * presenter constructor. The factory caches no presenter and no dependency, so any reuse comes
 * from the bindings behind the providers.
 */
package com.opentable.rallanix.widget.reservation_party_size;

import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.widget.ReservationTurnControlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationPartySizePresenter_Factory
        implements Factory<ReservationPartySizePresenter> {
    /**
     * The providers are final and set once in the constructor, and the factory stores providers,
     * not resolved values.
     */
    private final Provider<ReservationTurnControlHelper> reservationTurnControlHelperProvider;

    private final Provider<RestaurantManager> restaurantManagerProvider;

    private final Provider<ExperimentConfig> experimentConfigProvider;

    private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

    public ReservationPartySizePresenter_Factory(
            Provider<ReservationTurnControlHelper> reservationTurnControlHelperProvider,
            Provider<RestaurantManager> restaurantManagerProvider,
            Provider<ExperimentConfig> experimentConfigProvider,
            Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
        this.reservationTurnControlHelperProvider = reservationTurnControlHelperProvider;
        this.restaurantManagerProvider = restaurantManagerProvider;
        this.experimentConfigProvider = experimentConfigProvider;
        this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    }

    @Override
    public ReservationPartySizePresenter get() {
        // The values are fetched in the order of newInstance's parameter list and passed by
        // position. The list must stay aligned with the presenter constructor if either one
        // changes.
        return newInstance(
                reservationTurnControlHelperProvider.get(),
                restaurantManagerProvider.get(),
                experimentConfigProvider.get(),
                rxDefaultTransformationsProvider.get());
    }

    /**
     * A static shortcut that does exactly what the public constructor does. It performs no checks
     * on the providers.
     */
    public static ReservationPartySizePresenter_Factory create(
            Provider<ReservationTurnControlHelper> reservationTurnControlHelperProvider,
            Provider<RestaurantManager> restaurantManagerProvider,
            Provider<ExperimentConfig> experimentConfigProvider,
            Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
        return new ReservationPartySizePresenter_Factory(
                reservationTurnControlHelperProvider,
                restaurantManagerProvider,
                experimentConfigProvider,
                rxDefaultTransformationsProvider);
    }

    /**
     * Builds a presenter from values that are already resolved, without going through any
     * provider.
     */
    public static ReservationPartySizePresenter newInstance(ReservationTurnControlHelper reservationTurnControlHelper, RestaurantManager restaurantManager, ExperimentConfig experimentConfig, RxDefaultTransformations rxDefaultTransformations) {
        return new ReservationPartySizePresenter(reservationTurnControlHelper, restaurantManager, experimentConfig, rxDefaultTransformations);
    }
}
