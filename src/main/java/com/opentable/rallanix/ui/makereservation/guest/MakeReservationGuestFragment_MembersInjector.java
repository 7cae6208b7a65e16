/*
 * Fills in the injectable fields of an existing MakeReservationGuestFragment from three providers:
 * presenter, ExperimentConfig and ResourceHelper. injectMembers sets the presenter through
 * MVPFragment_MembersInjector.injectPresenter, then the experiment config, then the resource
 * helper. The two static inject methods each write one field and can also be used on their own.
 */
package com.opentable.rallanix.ui.makereservation.guest;

import com.opentable.rallanix.lib.xp_config.ExperimentConfig;
import com.opentable.rallanix.ui.MVPBase.MVPFragment_MembersInjector;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeReservationGuestFragment_MembersInjector implements MembersInjector<MakeReservationGuestFragment> {
  private final Provider<MakeReservationGuestPresenter> presenterProvider;

  private final Provider<ExperimentConfig> experimentConfigProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public MakeReservationGuestFragment_MembersInjector(
      Provider<MakeReservationGuestPresenter> presenterProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.experimentConfigProvider = experimentConfigProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class.
   */
  public static MembersInjector<MakeReservationGuestFragment> create(
      Provider<MakeReservationGuestPresenter> presenterProvider,
      Provider<ExperimentConfig> experimentConfigProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new MakeReservationGuestFragment_MembersInjector(presenterProvider, experimentConfigProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(MakeReservationGuestFragment instance) {
    // The presenter is set by MVPFragment_MembersInjector's static helper, not by a field write
    // here. The other two fields are assigned only after it has run.
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Each injectMembers call fetches fresh values from the providers, so injecting the same
    // fragment twice replaces its fields with whatever the providers return then.
    injectExperimentConfig(instance, experimentConfigProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectExperimentConfig(MakeReservationGuestFragment instance,
      ExperimentConfig experimentConfig) {
    // Writes the field directly, which needs experimentConfig to be visible from this package.
    // Making that field private would break this assignment.
    instance.experimentConfig = experimentConfig;
  }

  public static void injectResourceHelper(MakeReservationGuestFragment instance,
      ResourceHelper resourceHelper) {
    // Same direct field write as above, so resourceHelper must stay non-private in the fragment.
    instance.resourceHelper = resourceHelper;
  }
}
