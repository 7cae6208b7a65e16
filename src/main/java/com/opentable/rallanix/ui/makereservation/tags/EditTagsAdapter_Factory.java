/*
 * Produces EditTagsAdapter instances for Dagger; the only dependency is a ResourceHelper, resolved
 * from its provider on each get() call.
 */
package com.opentable.rallanix.ui.makereservation.tags;

import com.opentable.rallanix.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTagsAdapter_Factory implements Factory<EditTagsAdapter> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public EditTagsAdapter_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public EditTagsAdapter get() {
    // Every call builds a new adapter, so adapters obtained through this factory are never shared
    // between calls.
    return newInstance(resourceHelperProvider.get());
  }

  public static EditTagsAdapter_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new EditTagsAdapter_Factory(resourceHelperProvider);
  }

  public static EditTagsAdapter newInstance(ResourceHelper resourceHelper) {
    return new EditTagsAdapter(resourceHelper);
  }
}
