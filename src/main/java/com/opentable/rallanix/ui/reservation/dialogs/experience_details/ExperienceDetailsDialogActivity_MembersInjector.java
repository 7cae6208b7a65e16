/*
 * Fills the injectable fields of an ExperienceDetailsDialogActivity. injectMembers takes a
 * presenter and an ExperienceAddOnDetailsAdapter from its providers, routes the presenter through
 * the shared MVPActivity_MembersInjector helper and assigns the adapter through injectAdapter. On
 * every call, the presenter is set before the adapter.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details;

import com.opentable.rallanix.ui.MVPBase.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceDetailsDialogActivity_MembersInjector
        implements MembersInjector<ExperienceDetailsDialogActivity> {
    private final Provider<ExperienceDetailsDialogPresenter> presenterProvider;
    private final Provider<ExperienceAddOnDetailsAdapter> adapterProvider;

    /**
     * Providers are kept unchecked; a null provider fails only when injectMembers calls get() on
     * it.
     */
    public ExperienceDetailsDialogActivity_MembersInjector(Provider<ExperienceDetailsDialogPresenter> presenterProvider,
                                                            Provider<ExperienceAddOnDetailsAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ExperienceDetailsDialogActivity> create(
            Provider<ExperienceDetailsDialogPresenter> presenterProvider, Provider<ExperienceAddOnDetailsAdapter> adapterProvider) {
        return new ExperienceDetailsDialogActivity_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ExperienceDetailsDialogActivity experienceDetailsDialogActivity) {
        MVPActivity_MembersInjector.injectPresenter(experienceDetailsDialogActivity, this.presenterProvider.get());
        injectAdapter(experienceDetailsDialogActivity, this.adapterProvider.get());
    }

    /**
     * Assigns the activity's adapter field directly, so that field must remain reachable from this
     * package; calling this alone leaves the presenter untouched.
     */
    public static void injectAdapter(ExperienceDetailsDialogActivity experienceDetailsDialogActivity,
                                     ExperienceAddOnDetailsAdapter experienceAddOnDetailsAdapter) {
        experienceDetailsDialogActivity.adapter = experienceAddOnDetailsAdapter;
    }
}
