/*
 * Supplies the StaffRepository binding: get() takes a StaffRepositoryImpl from its provider and
 * hands it to FirstPartyLibsModule.staffRepository. The constructor and create only store the
 * module and provider for later use.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.data.staff.StaffRepository;
import com.opentable.rallanix.data.staff.StaffRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_StaffRepositoryFactory implements Factory<StaffRepository> {
  private final FirstPartyLibsModule module;

  private final Provider<StaffRepositoryImpl> staffRepositoryImplProvider;

  public FirstPartyLibsModule_StaffRepositoryFactory(FirstPartyLibsModule module,
      Provider<StaffRepositoryImpl> staffRepositoryImplProvider) {
    this.module = module;
    this.staffRepositoryImplProvider = staffRepositoryImplProvider;
  }

  @Override
  public StaffRepository get() {
    // Each call repeats the provider lookup and the module call, since this class holds no cached
    // instance.
    return staffRepository(module, staffRepositoryImplProvider.get());
  }

  public static FirstPartyLibsModule_StaffRepositoryFactory create(FirstPartyLibsModule module,
      Provider<StaffRepositoryImpl> staffRepositoryImplProvider) {
    return new FirstPartyLibsModule_StaffRepositoryFactory(module, staffRepositoryImplProvider);
  }

  public static StaffRepository staffRepository(FirstPartyLibsModule instance,
      StaffRepositoryImpl staffRepositoryImpl) {
    // A null return from the module method makes this throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.staffRepository(staffRepositoryImpl));
  }
}
