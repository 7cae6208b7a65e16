/*
 * Fills the injected fields of a ReservationTimeSelectorFragment that is already built. The
 * fragment gets four values: a presenter, ExperienceUtils, a ResourceHelper and an
 * ExperimentConfig. injectMembers sets the presenter through the base MVPFragment injector first,
 * then the other three through the static helpers in a fixed order. Every provider is resolved
 * anew on each injectMembers call.
 */
package com.opentable.rallanix.widget.reservation_time;

import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationTimeSelectorFragment_MembersInjector
        implements MembersInjector<ReservationTimeSelectorFragment> {
    private final Provider<ReservationTimeSelectorPresenter> presenterProvider;

    private final Provider<ExperienceUtils> experienceUtilsProvider;

    private final Provider<ResourceHelper> resourceHelperProvider;

    private final Provider<ExperimentConfig> experimentConfigProvider;

    public ReservationTimeSelectorFragment_MembersInjector(
            Provider<ReservationTimeSelectorPresenter> presenterProvider,
            Provider<ExperienceUtils> experienceUtilsProvider,
            Provider<ResourceHelper> resourceHelperProvider,
            Provider<ExperimentConfig> experimentConfigProvider) {
        this.presenterProvider = presenterProvider;
        this.experienceUtilsProvider = experienceUtilsProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.experimentConfigProvider = experimentConfigProvider;
    }

    public static MembersInjector<ReservationTimeSelectorFragment> create(
            Provider<ReservationTimeSelectorPresenter> presenterProvider,
            Provider<ExperienceUtils> experienceUtilsProvider,
            Provider<ResourceHelper> resourceHelperProvider,
            Provider<ExperimentConfig> experimentConfigProvider) {
        return new ReservationTimeSelectorFragment_MembersInjector(presenterProvider, experienceUtilsProvider, resourceHelperProvider, experimentConfigProvider);
    }

    @Override
    public void injectMembers(ReservationTimeSelectorFragment instance) {
        // The presenter field belongs to the MVPFragment base, so the base injector writes it. The
        // remaining three fields are assigned by this class.
        MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectExperienceUtils(instance, experienceUtilsProvider.get());
        injectResourceHelper(instance, resourceHelperProvider.get());
        // The experiment config is set last. Any fragment code that reads these fields must run
        // only after injectMembers returns, or it sees null.
        injectExperimentConfig(instance, experimentConfigProvider.get());
    }

    public static void injectExperienceUtils(
            ReservationTimeSelectorFragment instance, ExperienceUtils experienceUtils) {
        // This is a plain field write, which requires the field to be non-private and visible from
        // this package. The same holds for the two helpers below.
        instance.experienceUtils = experienceUtils;
    }

    public static void injectResourceHelper(
            ReservationTimeSelectorFragment instance, ResourceHelper resourceHelper) {
        instance.resourceHelper = resourceHelper;
    }

    public static void injectExperimentConfig(
            ReservationTimeSelectorFragment instance, ExperimentConfig experimentConfig) {
        instance.experimentConfig = experimentConfig;
    }
}
