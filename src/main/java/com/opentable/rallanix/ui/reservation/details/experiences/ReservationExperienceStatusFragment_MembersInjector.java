/*
 * Injects the presenter and a ResourceHelper into an existing ReservationExperienceStatusFragment.
 * injectMembers resolves both Providers, writes the presenter through the MVPFragment injector,
 * and then sets resourceHelper through the static method below.
 */
package com.opentable.rallanix.ui.reservation.details.experiences;

import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationExperienceStatusFragment_MembersInjector
    implements MembersInjector<ReservationExperienceStatusFragment> {
  private final Provider<ReservationExperienceStatusPresenter> presenterProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ReservationExperienceStatusFragment_MembersInjector(
      Provider<ReservationExperienceStatusPresenter> presenterProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<ReservationExperienceStatusFragment> create(
      Provider<ReservationExperienceStatusPresenter> presenterProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ReservationExperienceStatusFragment_MembersInjector(
        presenterProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(ReservationExperienceStatusFragment instance) {
    // The presenter is set first, as in the section fragment injector; each call asks the Provider
    // again rather than reusing an earlier value.
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectResourceHelper(
      ReservationExperienceStatusFragment instance, ResourceHelper resourceHelper) {
    // Writes the field directly, so the field cannot be private; the static form lets other code
    // set just this one field.
    instance.resourceHelper = resourceHelper;
  }
}
