/*
 * Supplies an EditTagsDialogFragment's injected fields from two providers. injectMembers pulls a
 * presenter and a ResourceHelper and sets them in that order: the presenter goes through the
 * shared MVPDialogFragment_MembersInjector helper, and the ResourceHelper through
 * injectResourceHelper. Each injectMembers call asks both providers again.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_tags;

import com.opentable.rallanix.ui.MVPBase.MVPDialogFragment_MembersInjector;
import com.opentable.rallanix.utils.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTagsDialogFragment_MembersInjector implements MembersInjector<EditTagsDialogFragment> {
    private final Provider<EditTagsDialogPresenter> presenterProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;

    public EditTagsDialogFragment_MembersInjector(Provider<EditTagsDialogPresenter> presenterProvider, Provider<ResourceHelper> resourceHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    public static MembersInjector<EditTagsDialogFragment> create(Provider<EditTagsDialogPresenter> presenterProvider, Provider<ResourceHelper> resourceHelperProvider) {
        return new EditTagsDialogFragment_MembersInjector(presenterProvider, resourceHelperProvider);
    }

    /**
     * A null provider passed to the constructor is only noticed here, as a NullPointerException
     * when get() is called on it.
     */
    public void injectMembers(EditTagsDialogFragment editTagsDialogFragment) {
        MVPDialogFragment_MembersInjector.injectPresenter(editTagsDialogFragment, this.presenterProvider.get());
        injectResourceHelper(editTagsDialogFragment, this.resourceHelperProvider.get());
    }

    /**
     * Writes the field directly, so resourceHelper must stay visible to this package; a null
     * argument is stored as is.
     */
    public static void injectResourceHelper(EditTagsDialogFragment editTagsDialogFragment, ResourceHelper resourceHelper) {
        editTagsDialogFragment.resourceHelper = resourceHelper;
    }
}
