/*
 * Supplies the File that AppModule.provideCacheRootDirectory returns as the cache root; this class
 * neither creates nor checks the directory, it only forwards the module's value.
 */
package com.opentable.rallanix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class AppModule_ProvideCacheRootDirectoryFactory implements Factory<File> {
  private final AppModule module;

  public AppModule_ProvideCacheRootDirectoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return provideCacheRootDirectory(module);
  }

  public static AppModule_ProvideCacheRootDirectoryFactory create(AppModule module) {
    return new AppModule_ProvideCacheRootDirectoryFactory(module);
  }

  public static File provideCacheRootDirectory(AppModule instance) {
    // A null File from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheRootDirectory());
  }
}
