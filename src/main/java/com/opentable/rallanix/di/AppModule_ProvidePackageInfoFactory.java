/*
 * Supplies the Android PackageInfo returned by AppModule.providePackageInfo, running the module
 * method on each get() since this class keeps no copy.
 */
package com.opentable.rallanix.di;

import android.content.pm.PackageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePackageInfoFactory implements Factory<PackageInfo> {
  private final AppModule module;

  public AppModule_ProvidePackageInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PackageInfo get() {
    return providePackageInfo(module);
  }

  public static AppModule_ProvidePackageInfoFactory create(AppModule module) {
    return new AppModule_ProvidePackageInfoFactory(module);
  }

  public static PackageInfo providePackageInfo(AppModule instance) {
    // A null PackageInfo from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePackageInfo());
  }
}
