/*
 * Supplies EditCreditCardDialogPresenter objects by wiring together the edit-card use case, the
 * reservation update tracking use case and the default Rx transformations. The three Providers are
 * stored at construction and resolved on every get(), which forwards the values to newInstance and
 * from there to the presenter constructor.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card;

import com.opentable.rallanix.ui.RxDefaultTransformations;
import com.opentable.rallanix.ui.reservation.ReservationUpdateTrackingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCreditCardDialogPresenter_Factory implements Factory<EditCreditCardDialogPresenter> {
  private final Provider<EditCreditCardUseCase> useCaseProvider;

  private final Provider<ReservationUpdateTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

  public EditCreditCardDialogPresenter_Factory(Provider<EditCreditCardUseCase> useCaseProvider,
      Provider<ReservationUpdateTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
  }

  @Override
  public EditCreditCardDialogPresenter get() {
    // The arguments are resolved left to right (use case, tracking use case, then
    // transformations), and this order matches the newInstance parameters.
    return newInstance(useCaseProvider.get(), analyticsTrackingUseCaseProvider.get(), rxDefaultTransformationsProvider.get());
  }

  public static EditCreditCardDialogPresenter_Factory create(
      Provider<EditCreditCardUseCase> useCaseProvider,
      Provider<ReservationUpdateTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<RxDefaultTransformations> rxDefaultTransformationsProvider) {
    return new EditCreditCardDialogPresenter_Factory(useCaseProvider, analyticsTrackingUseCaseProvider, rxDefaultTransformationsProvider);
  }

  /**
   * Passes the three resolved values, in the same order, to the presenter constructor; nothing is
   * checked for null here.
   */
  public static EditCreditCardDialogPresenter newInstance(EditCreditCardUseCase eccuc,
      ReservationUpdateTrackingUseCase rutuc, RxDefaultTransformations rxdt) {
    return new EditCreditCardDialogPresenter(eccuc, rutuc, rxdt);
  }
}
