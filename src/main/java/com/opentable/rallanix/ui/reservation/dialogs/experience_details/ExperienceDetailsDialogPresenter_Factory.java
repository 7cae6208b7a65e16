/*
 * Creates ExperienceDetailsDialogPresenter instances from four providers: a CurrencyUtils, an
 * ExperiencesRepository, RxSchedulers and RxDefaultTransformations. get() resolves all four on
 * each call and forwards them, in that fixed order, to newInstance, which invokes the presenter
 * constructor. create mirrors the constructor, so wiring code can obtain the factory without using
 * new.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.data.experiences.ExperiencesRepository;
import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.utils.CurrencyUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceDetailsDialogPresenter_Factory implements Factory<ExperienceDetailsDialogPresenter> {
    private final Provider<CurrencyUtils> currencyUtilsProvider;
    private final Provider<ExperiencesRepository> experiencesRepositoryProvider;
    private final Provider<RxSchedulers> rxSchedulersProvider;
    private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

    /**
     * The parameter order (currency, repository, schedulers, transformations) matches both the
     * field order and the order in which get() reads them; a null provider is accepted here and
     * only fails later inside get().
     */
    public ExperienceDetailsDialogPresenter_Factory(Provider<CurrencyUtils> currencyUtilsProvider,
                                                     Provider<ExperiencesRepository> experiencesRepositoryProvider,
                                                     Provider<RxSchedulers> rxSchedulersProvider, Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
        this.currencyUtilsProvider = currencyUtilsProvider;
        this.experiencesRepositoryProvider = experiencesRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
    }

    /**
     * Arguments are evaluated left to right, so the currency provider is queried first and the
     * transformations provider last; an exception from any provider stops construction before the
     * presenter exists.
     */
    @Override
    public ExperienceDetailsDialogPresenter get() {
        return newInstance(this.currencyUtilsProvider.get(), this.experiencesRepositoryProvider.get(), this.rxSchedulersProvider.get(),
                this.rxDefaultTransformationsProvider.get());
    }

    public static ExperienceDetailsDialogPresenter_Factory create(Provider<CurrencyUtils> currencyUtilsProvider,
                                                                   Provider<ExperiencesRepository> experiencesRepositoryProvider,
                                                                   Provider<RxSchedulers> rxSchedulersProvider, Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
        return new ExperienceDetailsDialogPresenter_Factory(currencyUtilsProvider, experiencesRepositoryProvider, rxSchedulersProvider, rxDefaultTransformationsProvider);
    }

    /**
     * Bypasses providers entirely, for callers that already hold resolved dependencies.
     */
    public static ExperienceDetailsDialogPresenter newInstance(CurrencyUtils currencyUtils, ExperiencesRepository experiencesRepository,
                                                                RxSchedulers rxSchedulers, RxDefaultTransformations rxDefaultTransformations) {
        return new ExperienceDetailsDialogPresenter(currencyUtils, experiencesRepository, rxSchedulers, rxDefaultTransformations);
    }
}
