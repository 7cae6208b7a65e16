/*
 * Builds EditTagsDialogPresenter instances: get() resolves an RxDefaultTransformations and a
 * TagUpdateAnalytics from the stored providers and passes them to newInstance, which calls the
 * presenter's constructor. create is a static equivalent of the constructor.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_tags;

import com.opentable.rallanix.analytics.TagUpdateAnalytics;
import com.opentable.rallanix.ui.RxDefaultTransformations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTagsDialogPresenter_Factory implements Factory<EditTagsDialogPresenter> {
    private final Provider<TagUpdateAnalytics> tagAnalyticsProvider;
    private final Provider<RxDefaultTransformations> rxDefaultTransformationsProvider;

    /**
     * Parameters come transformations first, then analytics, the reverse of the field
     * declarations; callers of create and of this constructor must use this order, though the
     * distinct types make a swap fail to compile.
     */
    public EditTagsDialogPresenter_Factory(Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
                                           Provider<TagUpdateAnalytics> tagAnalyticsProvider) {
        this.rxDefaultTransformationsProvider = rxDefaultTransformationsProvider;
        this.tagAnalyticsProvider = tagAnalyticsProvider;
    }

    @Override
    public EditTagsDialogPresenter get() {
        return newInstance(this.rxDefaultTransformationsProvider.get(), this.tagAnalyticsProvider.get());
    }

    public static EditTagsDialogPresenter_Factory create(Provider<RxDefaultTransformations> rxDefaultTransformationsProvider,
                                                         Provider<TagUpdateAnalytics> tagAnalyticsProvider) {
        return new EditTagsDialogPresenter_Factory(rxDefaultTransformationsProvider, tagAnalyticsProvider);
    }

    /**
     * Lets a caller that already holds both objects build a presenter without going through
     * providers.
     */
    public static EditTagsDialogPresenter newInstance(RxDefaultTransformations rxDefaultTransformations, TagUpdateAnalytics tagUpdateAnalytics) {
        return new EditTagsDialogPresenter(rxDefaultTransformations, tagUpdateAnalytics);
    }
}
