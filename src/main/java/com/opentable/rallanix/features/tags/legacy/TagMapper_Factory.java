/*
 * Creates TagMapper instances, which need no dependencies.
 */
package com.opentable.rallanix.features.tags.legacy;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TagMapper_Factory implements Factory<TagMapper> {
  @Override
  public TagMapper get() {
    return newInstance();
  }

  public static TagMapper_Factory create() {
    // Every call returns the same shared factory, but each get on it still builds a new mapper.
    return InstanceHolder.INSTANCE;
  }

  public static TagMapper newInstance() {
    return new TagMapper();
  }

  // The shared factory is built only when create first touches this holder, and JVM class
  // initialization makes that happen once.
  private static final class InstanceHolder {
    private static final TagMapper_Factory INSTANCE = new TagMapper_Factory();
  }
}
