/*
 * Builds the object graph for the third-party details screen and injects it into a
 * ThirdPartyDetailsFragment. The factory checks its four inputs and creates a component whose
 * initialize wires the providers. The core component supplies the analytics service and
 * schedulers, the parent component supplies the CRM API, and the fragment and params are wrapped
 * as fixed instances. Analytics, mapper, repository and view model are memoized per component.
 * inject hands the fragment that single view model plus a freshly built IntegrationsAdapter, which
 * uses the same view model as its collapse listener.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics;
import com.opentable.rallanix.features.guest_profile.third_party.IntegrationsMapper;
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsFragment;
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsFragment_MembersInjector;
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsParams;
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsRepository;
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsViewModel;
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsViewModel_Factory_Factory;
import com.opentable.rallanix.features.guest_profile.third_party.integrations.IntegrationsAdapter;
import com.opentable.rallanix.features.guest_profile.third_party.sections.SectionsAdapter;
import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi;
import com.opentable.rallanix.lib.core.CoreComponent;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerThirdPartyDetailsComponent {
  private DaggerThirdPartyDetailsComponent() {
  }

  public static ThirdPartyDetailsComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements ThirdPartyDetailsComponent.ComponentFactory {
    @Override
    public ThirdPartyDetailsComponent create(CoreComponent coreComponent,
        ThirdPartyDetailsParentComponent thirdPartyDetailsParentComponent,
        ThirdPartyDetailsFragment fragment, ThirdPartyDetailsParams params) {
      // Each argument is rejected here with a NullPointerException at creation time, instead of
      // failing later when a provider first calls get.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(thirdPartyDetailsParentComponent);
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(params);
      // Every create call yields a separate component, so the memoized objects belong to that
      // component alone; two components mean two view models and two repositories.
      return new ThirdPartyDetailsComponentImpl(coreComponent, thirdPartyDetailsParentComponent, fragment, params);
    }
  }

  private static final class ThirdPartyDetailsComponentImpl implements ThirdPartyDetailsComponent {
    private final ThirdPartyDetailsComponentImpl thirdPartyDetailsComponentImpl = this;

    private Provider<ThirdPartyDetailsFragment> fragmentProvider;

    private Provider<MixpanelService> mixpanelServiceProvider;

    private Provider<GuestProfile3PAnalytics> analyticsProvider;

    private Provider<IntegrationsMapper> integrationsMapperProvider;

    private Provider<ThirdPartyDetailsParams> paramsProvider;

    private Provider<CrmUiServiceJsonApi> crmUiServiceJsonApiProvider;

    private Provider<ThirdPartyDetailsRepository> repositoryProvider;

    private Provider<RxSchedulers> schedulersProvider;

    private Provider<ThirdPartyDetailsViewModel.Factory> factoryProvider;

    private Provider<ThirdPartyDetailsViewModel> viewModelProvider;

    /**
     * Unscoped: every get builds a new SectionsAdapter, and the provider itself, not an instance,
     * is what the integrations adapter module method receives.
     */
    private Provider<SectionsAdapter> sectionsAdapter$third_party_releaseProvider;

    private ThirdPartyDetailsComponentImpl(CoreComponent coreComponent,
        ThirdPartyDetailsParentComponent thirdPartyDetailsParentComponent,
        ThirdPartyDetailsFragment fragmentParam, ThirdPartyDetailsParams paramsParam) {

      initialize(coreComponent, thirdPartyDetailsParentComponent, fragmentParam, paramsParam);
    }

    /**
     * Builds a new IntegrationsAdapter on each call. The sections adapter provider is passed
     * unopened, and the memoized view model is passed as the IntegrationCollapseChangeListener.
     */
    private IntegrationsAdapter integrationsAdapter() {
      return ThirdPartyDetailsComponent_Module_Companion_IntegrationsAdapter$third_party_releaseFactory.integrationsAdapter$third_party_release(sectionsAdapter$third_party_releaseProvider, viewModelProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreComponent coreComponent,
        final ThirdPartyDetailsParentComponent thirdPartyDetailsParentComponent,
        final ThirdPartyDetailsFragment fragmentParam, final ThirdPartyDetailsParams paramsParam) {
      // Order matters: each create call captures the provider field's current value, so a provider
      // must be assigned before any line that wraps it. Moving the repository line above the CRM
      // API line, for example, would hand null to RepositoryFactory.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.mixpanelServiceProvider = new MixpanelServiceProvider(coreComponent);
      // DoubleCheck memoizes the result, so the analytics object is created once, on the first
      // get, and mixpanelService is read from the core component only then.
      this.analyticsProvider = DoubleCheck.provider(ThirdPartyDetailsComponent_Module_Companion_AnalyticsFactory.create(mixpanelServiceProvider));
      this.integrationsMapperProvider = DoubleCheck.provider(ThirdPartyDetailsComponent_Module_Companion_IntegrationsMapperFactory.create());
      this.paramsProvider = InstanceFactory.create(paramsParam);
      this.crmUiServiceJsonApiProvider = new CrmUiServiceJsonApiProvider(thirdPartyDetailsParentComponent);
      this.repositoryProvider = DoubleCheck.provider(ThirdPartyDetailsComponent_Module_Companion_RepositoryFactory.create(crmUiServiceJsonApiProvider));
      this.schedulersProvider = new SchedulersProvider(coreComponent);
      // Not memoized, so each get would build a new ThirdPartyDetailsViewModel.Factory; here it is
      // read only from inside the memoized view model provider below.
      this.factoryProvider = ThirdPartyDetailsViewModel_Factory_Factory.create(analyticsProvider, integrationsMapperProvider, paramsProvider, repositoryProvider, schedulersProvider);
      // Created lazily from the fragment and factory on the first get, then reused both for
      // injection and for the integrations adapter.
      this.viewModelProvider = DoubleCheck.provider(ThirdPartyDetailsComponent_Module_Companion_ViewModelFactory.create(fragmentProvider, factoryProvider));
      // The SectionDetailsAdapter factory is the shared no-argument instance, and it reaches the
      // module method as a provider rather than as a built adapter.
      this.sectionsAdapter$third_party_releaseProvider = ThirdPartyDetailsComponent_Module_Companion_SectionsAdapter$third_party_releaseFactory.create(ThirdPartyDetailsComponent_Module_Companion_SectionDetailsAdapter$third_party_releaseFactory.create());
    }

    @Override
    public void inject(ThirdPartyDetailsFragment fragment) {
      injectThirdPartyDetailsFragment(fragment);
    }

    /**
     * The view model is injected first, then the integrations adapter; both use the same memoized
     * view model. Calling inject twice reuses that view model but builds a second adapter.
     */
    private ThirdPartyDetailsFragment injectThirdPartyDetailsFragment(
        ThirdPartyDetailsFragment instance) {
      ThirdPartyDetailsFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
      ThirdPartyDetailsFragment_MembersInjector.injectIntegrationsAdapter(instance, integrationsAdapter());
      return instance;
    }

    /**
     * Reads the service from the core component on every get without caching; a null return raises
     * a NullPointerException through checkNotNullFromComponent.
     */
    private static final class MixpanelServiceProvider implements Provider<MixpanelService> {
      private final CoreComponent coreComponent;

      MixpanelServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public MixpanelService get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.mixpanelService());
      }
    }

    /**
     * Same pattern as MixpanelServiceProvider, but it reads the CRM API from the parent component.
     */
    private static final class CrmUiServiceJsonApiProvider implements Provider<CrmUiServiceJsonApi> {
      private final ThirdPartyDetailsParentComponent thirdPartyDetailsParentComponent;

      CrmUiServiceJsonApiProvider(ThirdPartyDetailsParentComponent thirdPartyDetailsParentComponent) {
        this.thirdPartyDetailsParentComponent = thirdPartyDetailsParentComponent;
      }

      @Override
      public CrmUiServiceJsonApi get() {
        return Preconditions.checkNotNullFromComponent(thirdPartyDetailsParentComponent.crmUiServiceJsonApi());
      }
    }

    /**
     * Likewise reads schedulers from the core component on each get, so every new view model
     * factory triggers a fresh read.
     */
    private static final class SchedulersProvider implements Provider<RxSchedulers> {
      private final CoreComponent coreComponent;

      SchedulersProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RxSchedulers get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulers());
      }
    }
  }
}
