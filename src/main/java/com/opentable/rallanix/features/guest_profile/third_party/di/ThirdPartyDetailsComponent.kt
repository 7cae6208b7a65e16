/*
 * A Dagger component that builds the third-party details screen for one fragment instance. Its
 * factory takes CoreComponent and the parent component as dependencies and binds the fragment and
 * its params directly. Bindings marked ThirdPartyDetailsScope are shared within one component:
 * analytics, mapper, repository, ViewModel and collapse listener. The adapters are unscoped and
 * built anew on each request. The ViewModel is bound as the collapse listener, so toggles from
 * IntegrationsAdapter reach the same object that holds the screen state.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di

import androidx.lifecycle.ViewModelProvider

import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics
import com.opentable.rallanix.features.guest_profile.third_party.IntegrationCollapseChangeListener
import com.opentable.rallanix.features.guest_profile.third_party.IntegrationsMapper
import com.opentable.rallanix.features.guest_profile.third_party.IntegrationsMapperImpl
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsFragment
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsParams
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsRepository
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsRepositoryImpl
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsViewModel
import com.opentable.rallanix.features.guest_profile.third_party.details.SectionDetailsAdapter
import com.opentable.rallanix.features.guest_profile.third_party.integrations.IntegrationsAdapter
import com.opentable.rallanix.features.guest_profile.third_party.sections.SectionsAdapter
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi
import com.opentable.rallanix.lib.core.CoreComponent

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

import javax.inject.Provider

@Component(
    modules = [
        ThirdPartyDetailsComponent.Module::class
    ],
    dependencies = [
        ThirdPartyDetailsParentComponent::class,
        CoreComponent::class
    ]
)
@ThirdPartyDetailsScope
interface ThirdPartyDetailsComponent {

    /**
     * Fills the fragment's injected members. It must run before the fragment uses any of them.
     */
    fun inject(fragment: ThirdPartyDetailsFragment)

    @Component.Factory
    interface ComponentFactory {
        // The non-annotated parameters are component dependencies whose provision methods supply
        // bindings. The fragment and params become bindings themselves, and the params reach the
        // ViewModel through its Factory.
        fun create(
            coreComponent: CoreComponent,
            parentComponent: ThirdPartyDetailsParentComponent,
            @BindsInstance fragment: ThirdPartyDetailsFragment,
            @BindsInstance params: ThirdPartyDetailsParams
        ): ThirdPartyDetailsComponent
    }

    @dagger.Module
    interface Module {

        /**
         * Binding the scoped ViewModel as the interface makes every injected listener the same
         * ViewModel that toggleSectionCollapse updates.
         */
        @Binds
        @ThirdPartyDetailsScope
        fun integrationCollapseChangeListener(viewModel: ThirdPartyDetailsViewModel): IntegrationCollapseChangeListener

        /**
         * The companion object holds the concrete provider methods next to the abstract Binds
         * method in the interface.
         */
        @dagger.Module
        companion object {

            @ThirdPartyDetailsScope
            @Provides
            fun analytics(mixpanelService: MixpanelService): GuestProfile3PAnalytics = GuestProfile3PAnalytics(mixpanelService)

            @ThirdPartyDetailsScope
            @Provides
            fun integrationsMapper(): IntegrationsMapper = IntegrationsMapperImpl()

            @ThirdPartyDetailsScope
            @Provides
            fun repository(crmUiServiceApi: CrmUiServiceJsonApi): ThirdPartyDetailsRepository {
                return ThirdPartyDetailsRepositoryImpl(
                    crmUiServiceApi
                )
            }

            /**
             * ViewModelProvider calls the factory only when the fragment's store holds no instance
             * yet. Otherwise it returns the stored ViewModel with the params it was first built
             * with.
             */
            @ThirdPartyDetailsScope
            @Provides
            fun viewModel(fragment: ThirdPartyDetailsFragment, factory: ThirdPartyDetailsViewModel.Factory): ThirdPartyDetailsViewModel {
                // The ViewModel lives in the fragment's ViewModelStore, so it survives configuration
                // changes. Each details fragment gets its own instance, built with its own params.
                return ViewModelProvider(fragment, factory).get(ThirdPartyDetailsViewModel::class.java)
            }

            /**
             * Because the SectionsAdapter binding is unscoped, each provider.get() yields a new
             * SectionsAdapter.
             */
            @Provides
            @JvmName("integrationsAdapter\$third_party_release")
            internal fun integrationsAdapter(
                provider: Provider<SectionsAdapter>,
                collapseListener: IntegrationCollapseChangeListener
            ): IntegrationsAdapter {
                return IntegrationsAdapter(provider, collapseListener)
            }

            @Provides
            @JvmName("sectionsAdapter\$third_party_release")
            internal fun sectionsAdapter(
                provider: Provider<SectionDetailsAdapter>
            ): SectionsAdapter {
                // The Provider gives a fresh SectionDetailsAdapter on each get(), since that
                // binding has no scope either.
                return SectionsAdapter(provider)
            }

            @Provides
            @JvmName("sectionDetailsAdapter\$third_party_release")
            internal fun sectionDetailsAdapter() = SectionDetailsAdapter()
        }
    }
}
