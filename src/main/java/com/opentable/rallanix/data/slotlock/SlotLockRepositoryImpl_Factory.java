/*
 * Builds SlotLockRepositoryImpl for Dagger from three providers: one for the API, one for the
 * mapper and one for the date-time helper. Each get call asks every provider for a value and
 * passes the values to newInstance. Whether those dependencies are shared or fresh therefore
 * depends on the providers handed in, not on this class.
 */
package com.opentable.rallanix.data.slotlock;

import com.opentable.rallanix.helpers.DateTimeHelper;
import com.opentable.rallanix.lib.api.SlotLockApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlotLockRepositoryImpl_Factory implements Factory<SlotLockRepositoryImpl> {
  private final Provider<SlotLockApi> slotLockApiProvider;

  private final Provider<SlotLockMapper> slotLockMapperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public SlotLockRepositoryImpl_Factory(Provider<SlotLockApi> slotLockApiProvider,
      Provider<SlotLockMapper> slotLockMapperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.slotLockApiProvider = slotLockApiProvider;
    this.slotLockMapperProvider = slotLockMapperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public SlotLockRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API provider is read first, then the mapper,
    // then the date-time helper.
    return newInstance(slotLockApiProvider.get(), slotLockMapperProvider.get(), dateTimeHelperProvider.get());
  }

  public static SlotLockRepositoryImpl_Factory create(Provider<SlotLockApi> slotLockApiProvider,
      Provider<SlotLockMapper> slotLockMapperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new SlotLockRepositoryImpl_Factory(slotLockApiProvider, slotLockMapperProvider, dateTimeHelperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static SlotLockRepositoryImpl newInstance(SlotLockApi api, SlotLockMapper mapper,
      DateTimeHelper dateTimeHelper) {
    return new SlotLockRepositoryImpl(api, mapper, dateTimeHelper);
  }
}
