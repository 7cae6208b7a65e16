/*
 * Supplies ReservationFlowShiftNotesFactory instances for Dagger from four providers: experience,
 * currency, resource and shift-note utilities. create and the constructor only store the
 * providers. get resolves all four on each call and passes them to newInstance, which invokes the
 * constructor.
 */
package com.opentable.rallanix.ui.makereservation.partysize.factories;

import com.opentable.rallanix.ui.ExperienceUtils;
import com.opentable.rallanix.utils.CurrencyUtils;
import com.opentable.rallanix.utils.ResourceHelper;
import com.opentable.rallanix.utils.ShiftNoteUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationFlowShiftNotesFactory_Factory implements Factory<ReservationFlowShiftNotesFactory> {
  private final Provider<ExperienceUtils> experienceUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ShiftNoteUtils> shiftNoteUtilsProvider;

  public ReservationFlowShiftNotesFactory_Factory(
      Provider<ExperienceUtils> experienceUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ShiftNoteUtils> shiftNoteUtilsProvider) {
    this.experienceUtilsProvider = experienceUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.shiftNoteUtilsProvider = shiftNoteUtilsProvider;
  }

  /**
   * Resolves each of the four providers once per call and builds a new
   * ReservationFlowShiftNotesFactory each time. A provider that throws stops construction.
   */
  @Override
  public ReservationFlowShiftNotesFactory get() {
    return newInstance(
        experienceUtilsProvider.get(),
        currencyUtilsProvider.get(),
        resourceHelperProvider.get(),
        shiftNoteUtilsProvider.get());
  }

  public static ReservationFlowShiftNotesFactory_Factory create(
      Provider<ExperienceUtils> experienceUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ShiftNoteUtils> shiftNoteUtilsProvider) {
    return new ReservationFlowShiftNotesFactory_Factory(experienceUtilsProvider, currencyUtilsProvider, resourceHelperProvider, shiftNoteUtilsProvider);
  }

  /**
   * Lets callers build the notes factory directly from concrete utilities without going through
   * any provider.
   */
  public static ReservationFlowShiftNotesFactory newInstance(ExperienceUtils experienceUtils,
      CurrencyUtils currencyUtils, ResourceHelper resourceHelper, ShiftNoteUtils shiftNoteUtils) {
    return new ReservationFlowShiftNotesFactory(experienceUtils, currencyUtils, resourceHelper, shiftNoteUtils);
  }
}
