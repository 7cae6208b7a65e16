/*
 * Supplies the Gson instance configured in DataApiModule.providesGson. It needs no inputs, and
 * each get() calls the module again and throws NullPointerException if the module returns null.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataApiModule_ProvidesGsonFactory implements Factory<Gson> {
  private final DataApiModule module;

  public DataApiModule_ProvidesGsonFactory(DataApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static DataApiModule_ProvidesGsonFactory create(DataApiModule module) {
    return new DataApiModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(DataApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
