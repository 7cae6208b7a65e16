/*
 * Fills the injectable fields of an already-created EditTagsFragment. injectMembers first sets the
 * presenter through the MVPDialogFragment injector, then assigns the adapter, taking each from its
 * provider at that moment.
 */
package com.opentable.rallanix.ui.makereservation.tags;

import com.opentable.rallanix.ui.MVPBase.MVPDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTagsFragment_MembersInjector implements MembersInjector<EditTagsFragment> {
  private final Provider<EditTagsPresenter> presenterProvider;

  private final Provider<EditTagsAdapter> adapterProvider;

  public EditTagsFragment_MembersInjector(
      Provider<EditTagsPresenter> presenterProvider, Provider<EditTagsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<EditTagsFragment> create(
      Provider<EditTagsPresenter> presenterProvider, Provider<EditTagsAdapter> adapterProvider) {
    return new EditTagsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(EditTagsFragment instance) {
    // The presenter field belongs to the MVPDialogFragment base, so it is set by that class's
    // injector rather than here.
    MVPDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so adapter must stay visible to this package.
   */
  public static void injectAdapter(EditTagsFragment instance, EditTagsAdapter adapter) {
    instance.adapter = adapter;
  }
}
