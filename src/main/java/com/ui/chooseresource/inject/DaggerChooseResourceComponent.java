/*
 * Wires the choose-resource feature's objects out of a parent BaseComponent. The builder takes
 * that parent, and ChooseResourceComponentImpl builds providers that read shared services from it
 * on demand. The component hands out one cached repository, a map of view-model factories keyed by
 * ChooseResourceV2ViewModel, and injectors that fill fields on two fragment types. Fragment
 * injection goes through a factory and subcomponent pair for each fragment, and both reach back
 * into the parent component for their dependencies. The constructor assembles the provider graph
 * once, and the objects themselves are created later, when get, inject or create is called.
 */
package com.ui.chooseresource.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ui.chooseresource.api.ChooseResourceRepository;
import com.ui.chooseresource.api.ChooseResourceRepository_Factory;
import com.ui.chooseresource.ui.location.v2.ChooseResourceTabFragment;
import com.ui.chooseresource.ui.location.v2.ChooseResourceTabFragment_MembersInjector;
import com.ui.chooseresource.ui.location.v2.ChooseResourceV2Controller;
import com.ui.chooseresource.ui.location.v2.ChooseResourceV2Fragment;
import com.ui.chooseresource.ui.location.v2.ChooseResourceV2Fragment_MembersInjector;
import com.ui.chooseresource.ui.location.v2.ChooseResourceV2ViewModel;
import com.ui.chooseresource.ui.location.v2.ChooseResourceV2ViewModel_Factory;
import com.ui.chooseresource.ui.location.v2.ChooseResourceV2ViewModel_Factory_Impl;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class DaggerChooseResourceComponent {
  /**
   * Entry point; the returned builder must receive a BaseComponent before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until baseComponent(...) is called, and build rejects it if it is still unset.
     */
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // Passing null throws a NullPointerException here rather than at build time.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public ChooseResourceComponent build() {
      // Throws an IllegalStateException if baseComponent was never set, so no component exists
      // without its parent.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new ChooseResourceComponentImpl(baseComponent);
    }
  }

  /**
   * Holds every provider for the feature; initialize assigns the fields once and afterwards they
   * are only read.
   */
  private static final class ChooseResourceComponentImpl implements ChooseResourceComponent {
    private final BaseComponent baseComponent;

    /**
     * Self-reference captured by the anonymous providers in initialize and handed to the
     * subcomponent factories, which reach baseComponent through it.
     */
    private final ChooseResourceComponentImpl chooseResourceComponentImpl = this;

    /**
     * Each get returns a new factory, and the fragment-class map below looks it up under
     * ChooseResourceTabFragment.
     */
    Provider<ChooseResourceFragmentModule_ChooseResourceTabFragment$ChooseResourceTabFragmentSubcomponent.Factory> chooseResourceTabFragmentSubcomponentFactoryProvider;

    Provider<ChooseResourceFragmentModule_ChooseResourceV2Fragment$ChooseResourceV2FragmentSubcomponent.Factory> chooseResourceV2FragmentSubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so the first get creates the repository and every later get, from
     * any caller, returns that same instance.
     */
    Provider<ChooseResourceRepository> chooseResourceRepositoryProvider;

    Provider<Gson> getGsonProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<Context> getApplicationContextProvider;

    /**
     * Typed as Object and cast to AssistedViewModelFactory in viewModelFactories.
     */
    Provider<Object> factoryProvider;

    ChooseResourceV2ViewModel_Factory chooseResourceV2ViewModelProvider;

    ChooseResourceComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      // Builds the provider graph during construction, so later calls never see an unassigned
      // provider field.
      initialize(baseComponentParam);
    }

    /**
     * Maps the two fragment classes to their subcomponent factory providers, and the raw Provider
     * casts let the typed providers fit the wildcard value type. A new map is built on every call.
     */
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of(ChooseResourceTabFragment.class, (Provider) chooseResourceTabFragmentSubcomponentFactoryProvider, ChooseResourceV2Fragment.class, (Provider) chooseResourceV2FragmentSubcomponentFactoryProvider);
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Builds a new injector per call from the class map and an empty second map, so only the two
      // fragment classes can be injected through it.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife(
        ) {
      // Reuses the same fragment map under the IApplicationLife type, so it dispatches only for
      // those two fragment classes.
      return DispatchingAndroidInjector_Factory.<IApplicationLife>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseComponent baseComponentParam) {
      // Providers are assigned in dependency order: each factory below keeps the provider fields
      // passed to it, so those fields must already be set.
      this.chooseResourceTabFragmentSubcomponentFactoryProvider = new Provider<ChooseResourceFragmentModule_ChooseResourceTabFragment$ChooseResourceTabFragmentSubcomponent.Factory>() {
        @Override
        public ChooseResourceFragmentModule_ChooseResourceTabFragment$ChooseResourceTabFragmentSubcomponent.Factory get() {
          return new ChooseResourceTabFragmentSubcomponentFactory(chooseResourceComponentImpl);
        }
      };
      this.chooseResourceV2FragmentSubcomponentFactoryProvider = new Provider<ChooseResourceFragmentModule_ChooseResourceV2Fragment$ChooseResourceV2FragmentSubcomponent.Factory>() {
        @Override
        public ChooseResourceFragmentModule_ChooseResourceV2Fragment$ChooseResourceV2FragmentSubcomponent.Factory get() {
          return new ChooseResourceV2FragmentSubcomponentFactory(chooseResourceComponentImpl);
        }
      };
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
      // Needs getGsonProvider assigned on the line above, and Gson itself is only fetched when the
      // repository is first created.
      this.chooseResourceRepositoryProvider = DoubleCheck.provider(ChooseResourceRepository_Factory.create(getGsonProvider));
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponentParam);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponentParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponentParam);
      // All five dependency providers must be assigned before this line, because the factory keeps
      // the references it receives here.
      this.chooseResourceV2ViewModelProvider = ChooseResourceV2ViewModel_Factory.create(chooseResourceRepositoryProvider, getAppPreferenceProvider, getUniFiScopesValidatorProvider, getServerHolderProvider, getApplicationContextProvider);
      // Depends on chooseResourceV2ViewModelProvider, which the line above has just created.
      this.factoryProvider = ChooseResourceV2ViewModel_Factory_Impl.createFactoryProvider(chooseResourceV2ViewModelProvider);
    }

    @Override
    public void inject(AccessModuleInjector<ChooseResourceComponent> instance) {
      // Delegates to the private helper, whose return value is ignored here.
      injectAccessModuleInjector(instance);
    }

    @Override
    public ChooseResourceRepository getChooseResourceRepository() {
      // Returns the single DoubleCheck-cached repository and creates it on the first call.
      return chooseResourceRepositoryProvider.get();
    }

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories(
        ) {
      // Holds one entry. A new map is built on each call, and factoryProvider is asked again each
      // time.
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>of(ChooseResourceV2ViewModel.class, (AssistedViewModelFactory) factoryProvider.get());
    }

    private AccessModuleInjector<ChooseResourceComponent> injectAccessModuleInjector(
        AccessModuleInjector<ChooseResourceComponent> instance) {
      // Both injectors are set before injectSetInjected runs, so the instance is marked injected
      // only after its fields hold values.
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Each of these providers asks the parent component again on every get and throws a
     * NullPointerException if the parent returns null.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final BaseComponent baseComponent;

      GetGsonProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Gson get() {
        // Fetched on each call and not cached; only the repository provider adds caching on top of
        // this.
        return Preconditions.checkNotNullFromComponent(baseComponent.getGson());
      }
    }

    private static final class GetAppPreferenceProvider implements Provider<AppPreference> {
      private final BaseComponent baseComponent;

      GetAppPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
      }
    }

    private static final class GetUniFiScopesValidatorProvider implements Provider<UniFiScopesValidator> {
      private final BaseComponent baseComponent;

      GetUniFiScopesValidatorProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiScopesValidator get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
      }
    }

    private static final class GetServerHolderProvider implements Provider<ServerHolder> {
      private final BaseComponent baseComponent;

      GetServerHolderProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ServerHolder get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final BaseComponent baseComponent;

      GetApplicationContextProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext());
      }
    }
  }

  /**
   * The provider in initialize creates a new one of these each time the dispatching injector looks
   * up ChooseResourceTabFragment.
   */
  private static final class ChooseResourceTabFragmentSubcomponentFactory implements ChooseResourceFragmentModule_ChooseResourceTabFragment$ChooseResourceTabFragmentSubcomponent.Factory {
    private final ChooseResourceComponentImpl chooseResourceComponentImpl;

    private ChooseResourceTabFragmentSubcomponentFactory(
        ChooseResourceComponentImpl chooseResourceComponentImpl) {
      this.chooseResourceComponentImpl = chooseResourceComponentImpl;
    }

    @Override
    public ChooseResourceFragmentModule_ChooseResourceTabFragment$ChooseResourceTabFragmentSubcomponent create(
        ChooseResourceTabFragment instance) {
      // A null fragment throws a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ChooseResourceTabFragmentSubcomponentImpl(chooseResourceComponentImpl, instance);
    }
  }

  /**
   * Short-lived injector for one tab fragment that fills fields straight from the parent component
   * rather than through the component's provider fields.
   */
  private static final class ChooseResourceTabFragmentSubcomponentImpl implements ChooseResourceFragmentModule_ChooseResourceTabFragment$ChooseResourceTabFragmentSubcomponent {
    private final ChooseResourceTabFragmentSubcomponentImpl chooseResourceTabFragmentSubcomponentImpl =
        this;

    private final ChooseResourceComponentImpl chooseResourceComponentImpl;

    /**
     * The fragment passed in is not stored; only the parent component is kept for injection.
     */
    ChooseResourceTabFragmentSubcomponentImpl(
        ChooseResourceComponentImpl chooseResourceComponentImpl,
        ChooseResourceTabFragment instanceParam) {
      this.chooseResourceComponentImpl = chooseResourceComponentImpl;
    }

    @Override
    public void inject(ChooseResourceTabFragment instance) {
      injectChooseResourceTabFragment(instance);
    }

    private ChooseResourceTabFragment injectChooseResourceTabFragment(
        ChooseResourceTabFragment instance) {
      // Both values are fetched from the parent component at inject time, and a null from it
      // throws instead of being written to the fragment.
      ChooseResourceTabFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(chooseResourceComponentImpl.baseComponent.getAppPreference()));
      ChooseResourceTabFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(chooseResourceComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Same pattern as the tab factory, for ChooseResourceV2Fragment.
   */
  private static final class ChooseResourceV2FragmentSubcomponentFactory implements ChooseResourceFragmentModule_ChooseResourceV2Fragment$ChooseResourceV2FragmentSubcomponent.Factory {
    private final ChooseResourceComponentImpl chooseResourceComponentImpl;

    private ChooseResourceV2FragmentSubcomponentFactory(
        ChooseResourceComponentImpl chooseResourceComponentImpl) {
      this.chooseResourceComponentImpl = chooseResourceComponentImpl;
    }

    @Override
    public ChooseResourceFragmentModule_ChooseResourceV2Fragment$ChooseResourceV2FragmentSubcomponent create(
        ChooseResourceV2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseResourceV2FragmentSubcomponentImpl(chooseResourceComponentImpl, instance);
    }
  }

  /**
   * Injector for one ChooseResourceV2Fragment; unlike the tab subcomponent it builds a new object
   * instead of only passing on parent services.
   */
  private static final class ChooseResourceV2FragmentSubcomponentImpl implements ChooseResourceFragmentModule_ChooseResourceV2Fragment$ChooseResourceV2FragmentSubcomponent {
    private final ChooseResourceV2FragmentSubcomponentImpl chooseResourceV2FragmentSubcomponentImpl =
        this;

    private final ChooseResourceComponentImpl chooseResourceComponentImpl;

    ChooseResourceV2FragmentSubcomponentImpl(
        ChooseResourceComponentImpl chooseResourceComponentImpl,
        ChooseResourceV2Fragment instanceParam) {
      this.chooseResourceComponentImpl = chooseResourceComponentImpl;
    }

    /**
     * Builds a new controller on each call from the parent's application context, so every
     * injection gets its own controller.
     */
    ChooseResourceV2Controller chooseResourceV2Controller() {
      return new ChooseResourceV2Controller(Preconditions.checkNotNullFromComponent(chooseResourceComponentImpl.baseComponent.getApplicationContext()));
    }

    @Override
    public void inject(ChooseResourceV2Fragment instance) {
      injectChooseResourceV2Fragment(instance);
    }

    private ChooseResourceV2Fragment injectChooseResourceV2Fragment(
        ChooseResourceV2Fragment instance) {
      // The controller is the only field this subcomponent sets on the fragment.
      ChooseResourceV2Fragment_MembersInjector.injectController(instance, chooseResourceV2Controller());
      return instance;
    }
  }
}
