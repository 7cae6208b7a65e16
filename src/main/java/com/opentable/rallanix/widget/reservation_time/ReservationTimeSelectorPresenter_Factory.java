/*
 * Creates ReservationTimeSelectorPresenter objects from nine providers. These cover the turn
 * control helper, Rx transformations and schedulers, the restaurant manager, the experiment
 * config, the overbooking use case, and the selected experience, dining-area and schedule-item
 * streams. get resolves all nine on each call and passes them positionally to newInstance, which
 * calls the presenter constructor. The factory only holds providers, so whether two presenters
 * share a stream or manager depends on how each provider is bound. For example, if the stream
 * providers are bound as single instances, every presenter sees the same stream objects, and
 * otherwise each gets its own.
 */
package com.opentable.rallanix.widget.reservation_time;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.makereservation.diningarea.SelectedDiningAreaStream;
import com.opentable.rallanix.ui.makereservation.experience.SelectedExperienceStream;
import com.opentable.rallanix.ui.makereservation.time.SelectedScheduleItemStream;
import com.opentable.rallanix.widget.ReservationTurnControlHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationTimeSelectorPresenter_Factory
        implements Factory<ReservationTimeSelectorPresenter> {
    /**
     * Every provider field is final and assigned once in the constructor, in the same order as the
     * constructor's parameters.
     */
    private final Provider<ReservationTurnControlHelper> reservationTurnControlHelperProvider;

    private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

    private final Provider<RestaurantManager> restaurantManagerProvider;

    private final Provider<ExperimentConfig> experimentConfigProvider;

    /**
     * This provider can come from DisplayConfirmOverbookingUseCase_Factory, whose get builds a new
     * use case each time unless a scoped binding wraps it.
     */
    private final Provider<DisplayConfirmOverbookingUseCase>
            displayConfirmOverbookingUseCaseProvider;

    private final Provider<SelectedExperienceStream> selectedExperienceStreamProvider;

    private final Provider<RxSchedulers> rxSchedulersProvider;

    private final Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider;

    private final Provider<SelectedScheduleItemStream> selectedScheduleItemStreamProvider;

    /**
     * The constructor stores the providers without checking or resolving them, so a null or
     * failing provider only surfaces when get is called.
     */
    public ReservationTimeSelectorPresenter_Factory(
            Provider<ReservationTurnControlHelper> reservationTurnControlHelperProvider,
            Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
            Provider<RestaurantManager> restaurantManagerProvider,
            Provider<ExperimentConfig> experimentConfigProvider,
            Provider<DisplayConfirmOverbookingUseCase> displayConfirmOverbookingUseCaseProvider,
            Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider,
            Provider<SelectedScheduleItemStream> selectedScheduleItemStreamProvider) {
        this.reservationTurnControlHelperProvider = reservationTurnControlHelperProvider;
        this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
        this.restaurantManagerProvider = restaurantManagerProvider;
        this.experimentConfigProvider = experimentConfigProvider;
        this.displayConfirmOverbookingUseCaseProvider = displayConfirmOverbookingUseCaseProvider;
        this.selectedExperienceStreamProvider = selectedExperienceStreamProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.selectedDiningAreaStreamProvider = selectedDiningAreaStreamProvider;
        this.selectedScheduleItemStreamProvider = selectedScheduleItemStreamProvider;
    }

    @Override
    public ReservationTimeSelectorPresenter get() {
        // The nine values are resolved in this order and passed by position. If one provider
        // throws, the providers after it are never called and no presenter is built.
        return newInstance(
                reservationTurnControlHelperProvider.get(),
                rxDefaultTransformationsProvider.get(),
                restaurantManagerProvider.get(),
                experimentConfigProvider.get(),
                displayConfirmOverbookingUseCaseProvider.get(),
                selectedExperienceStreamProvider.get(),
                rxSchedulersProvider.get(),
                selectedDiningAreaStreamProvider.get(),
                selectedScheduleItemStreamProvider.get());
    }

    /**
     * A static shortcut with the same parameter order as the constructor. It simply wraps the
     * providers.
     */
    public static ReservationTimeSelectorPresenter_Factory create(
            Provider<ReservationTurnControlHelper> reservationTurnControlHelperProvider,
            Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
            Provider<RestaurantManager> restaurantManagerProvider,
            Provider<ExperimentConfig> experimentConfigProvider,
            Provider<DisplayConfirmOverbookingUseCase> displayConfirmOverbookingUseCaseProvider,
            Provider<SelectedExperienceStream> selectedExperienceStreamProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<SelectedDiningAreaStream> selectedDiningAreaStreamProvider,
            Provider<SelectedScheduleItemStream> selectedScheduleItemStreamProvider) {
        return new ReservationTimeSelectorPresenter_Factory(reservationTurnControlHelperProvider, rxDefaultTransformationsProvider, restaurantManagerProvider, experimentConfigProvider, displayConfirmOverbookingUseCaseProvider, selectedExperienceStreamProvider, rxSchedulersProvider, selectedDiningAreaStreamProvider, selectedScheduleItemStreamProvider);
    }

    /**
     * Builds a presenter from values that are already resolved, bypassing providers. The argument
     * order must match the presenter constructor exactly, and the nine types are distinct, so a
     * mismatched order fails to compile.
     */
    public static ReservationTimeSelectorPresenter newInstance(ReservationTurnControlHelper reservationTurnControlHelper, RxDefaultTransformations rxDefaultTransformations, RestaurantManager restaurantManager, ExperimentConfig experimentConfig, DisplayConfirmOverbookingUseCase displayConfirmOverbookingUseCase, SelectedExperienceStream selectedExperienceStream, RxSchedulers rxSchedulers, SelectedDiningAreaStream selectedDiningAreaStream, SelectedScheduleItemStream selectedScheduleItemStream) {
        return new ReservationTimeSelectorPresenter(reservationTurnControlHelper, rxDefaultTransformations, restaurantManager, experimentConfig, displayConfirmOverbookingUseCase, selectedExperienceStream, rxSchedulers, selectedDiningAreaStream, selectedScheduleItemStream);
    }
}
