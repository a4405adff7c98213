/*
 * Builds a BusinessComponent on top of a BaseComponent, which must be supplied before build().
 * BusinessComponentImpl turns three base getters into Providers and registers subcomponent
 * factories for MfaActivity and MfaDetailFragment. When an AccessModuleInjector is injected, it
 * receives DispatchingAndroidInjector instances keyed by those two classes. An injection request
 * for either class then creates a fresh subcomponent, which sets up that screen's view-model
 * factory and fills its fields. Values from the base component are read when a provider's get()
 * runs, and a null result throws at that point.
 */
package com.privovio.basebusiness.inject.component;

import com.google.common.collect.ImmutableMap;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.module.BaseActivityModule_MfaActivity$MfaActivitySubcomponent;
import com.privovio.basebusiness.inject.module.BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent;
import com.privovio.basebusiness.mfa.MfaActivity;
import com.privovio.basebusiness.mfa.MfaActivity_MembersInjector;
import com.privovio.basebusiness.mfa.MfaViewModel;
import com.privovio.basebusiness.mfa.MfaViewModel_Factory;
import com.privovio.basebusiness.mfa.MfaViewModel_Factory_Impl;
import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailFragment;
import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailFragment_MembersInjector;
import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailViewModel;
import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailViewModel_Factory;
import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailViewModel_Factory_Impl;
import com.privovio.basebusiness.mfa.helpers.MfaActionsHelper;
import com.privovio.basebusiness.mfa.helpers.MfaInputHelper;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Only a holder for the Builder and the private implementation classes. Nothing outside can see
 * the component classes directly.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBusinessComponent {
  // There are no instances; builder() is the only entry point.
  private DaggerBusinessComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until baseComponent(...) is called, and build() checks exactly that.
     */
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // A null argument throws NullPointerException here, at the call site, rather than surfacing
      // later at injection time.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public BusinessComponent build() {
      // Throws IllegalStateException if baseComponent(...) was never called.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      // Each build() call creates an independent BusinessComponentImpl, although all of them share
      // the one base component given.
      return new BusinessComponentImpl(baseComponent);
    }
  }

  // Holds the parent component so that each fragment's subcomponent can reach the base getters.
  private static final class MfaDetailFragmentSubcomponentFactory implements BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent.Factory {
    private final BusinessComponentImpl businessComponentImpl;

    private MfaDetailFragmentSubcomponentFactory(BusinessComponentImpl businessComponentImpl) {
      this.businessComponentImpl = businessComponentImpl;
    }

    @Override
    public BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent create(
        MfaDetailFragment arg) {
      Preconditions.checkNotNull(arg);
      // Creates a new subcomponent for every fragment instance, so no per-screen state carries
      // over between fragments.
      return new MfaDetailFragmentSubcomponentImpl(businessComponentImpl, arg);
    }
  }

  private static final class MfaDetailFragmentSubcomponentImpl implements BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent {
    private final BusinessComponentImpl businessComponentImpl;

    private final MfaDetailFragmentSubcomponentImpl mfaDetailFragmentSubcomponentImpl = this;

    Provider<MfaDetailViewModel.Factory> factoryProvider;

    /**
     * MfaDetailViewModel_Factory.create() takes no arguments, so this view model draws nothing
     * from the base component.
     */
    MfaDetailViewModel_Factory mfaDetailViewModelProvider;

    MfaDetailFragmentSubcomponentImpl(BusinessComponentImpl businessComponentImpl,
        MfaDetailFragment arg) {
      this.businessComponentImpl = businessComponentImpl;

      initialize(arg);

    }

    /**
     * Builds a new helper on each call, so every injected fragment gets its own instance. A null
     * application Context from the base throws here.
     */
    MfaInputHelper mfaInputHelper() {
      return new MfaInputHelper(Preconditions.checkNotNullFromComponent(businessComponentImpl.baseComponent.getApplicationContext()));
    }

    MfaActionsHelper mfaActionsHelper() {
      return new MfaActionsHelper(Preconditions.checkNotNullFromComponent(businessComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * The fragment argument is not used. The order matters, because the factory provider wraps the
     * view-model provider, which must be assigned first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MfaDetailFragment arg) {
      this.mfaDetailViewModelProvider = MfaDetailViewModel_Factory.create();
      this.factoryProvider = MfaDetailViewModel_Factory_Impl.createFactoryProvider(mfaDetailViewModelProvider);
    }

    @Override
    public void inject(MfaDetailFragment arg0) {
      injectMfaDetailFragment(arg0);
    }

    /**
     * Fills the two helpers first and then the view-model factory. All three come from this
     * subcomponent, none from the fragment itself.
     */
    private MfaDetailFragment injectMfaDetailFragment(MfaDetailFragment instance) {
      MfaDetailFragment_MembersInjector.injectMfaInputHelper(instance, mfaInputHelper());
      MfaDetailFragment_MembersInjector.injectMfaActionsHelper(instance, mfaActionsHelper());
      MfaDetailFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
      return instance;
    }
  }

  private static final class MfaActivitySubcomponentFactory implements BaseActivityModule_MfaActivity$MfaActivitySubcomponent.Factory {
    private final BusinessComponentImpl businessComponentImpl;

    private MfaActivitySubcomponentFactory(BusinessComponentImpl businessComponentImpl) {
      this.businessComponentImpl = businessComponentImpl;
    }

    @Override
    public BaseActivityModule_MfaActivity$MfaActivitySubcomponent create(MfaActivity arg) {
      // A null activity is rejected before any subcomponent is built.
      Preconditions.checkNotNull(arg);
      return new MfaActivitySubcomponentImpl(businessComponentImpl, arg);
    }
  }

  private static final class MfaActivitySubcomponentImpl implements BaseActivityModule_MfaActivity$MfaActivitySubcomponent {
    private final BusinessComponentImpl businessComponentImpl;

    private final MfaActivitySubcomponentImpl mfaActivitySubcomponentImpl = this;

    Provider<MfaViewModel.Factory> factoryProvider;

    MfaViewModel_Factory mfaViewModelProvider;

    MfaActivitySubcomponentImpl(BusinessComponentImpl businessComponentImpl, MfaActivity arg) {
      this.businessComponentImpl = businessComponentImpl;

      initialize(arg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MfaActivity arg) {
      // Passes the parent's providers rather than resolved objects, so the base getters run only
      // when the view-model factory asks for them.
      this.mfaViewModelProvider = MfaViewModel_Factory.create(businessComponentImpl.getAuthHelperV2Provider, businessComponentImpl.getConnectionManagerProvider, businessComponentImpl.getUniFiCoreProvider);
      this.factoryProvider = MfaViewModel_Factory_Impl.createFactoryProvider(mfaViewModelProvider);
    }

    @Override
    public void inject(MfaActivity arg0) {
      injectMfaActivity(arg0);
    }

    private MfaActivity injectMfaActivity(MfaActivity instance) {
      // Only the view-model factory is injected into the activity. Its other dependencies arrive
      // through the view model.
      MfaActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
      return instance;
    }
  }

  private static final class BusinessComponentImpl implements BusinessComponent {
    private final BaseComponent baseComponent;

    /**
     * Captured by the anonymous providers in initialize so that the subcomponent factories they
     * create point back to this component.
     */
    private final BusinessComponentImpl businessComponentImpl = this;

    Provider<AuthHelper> getAuthHelperV2Provider;

    Provider<ConnectionManager> getConnectionManagerProvider;

    Provider<UniFiCore> getUniFiCoreProvider;

    Provider<BaseActivityModule_MfaActivity$MfaActivitySubcomponent.Factory> mfaActivitySubcomponentFactoryProvider;

    Provider<BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent.Factory> mfaDetailFragmentSubcomponentFactoryProvider;

    BusinessComponentImpl(BaseComponent baseComponent) {
      this.baseComponent = baseComponent;

      initialize(baseComponent);

    }

    /**
     * Builds a two-entry map from MfaActivity.class and MfaDetailFragment.class to their factory
     * providers. The raw casts are needed because a provider of a specific subcomponent factory is
     * not generically a Provider<AndroidInjector.Factory<?>>. Example: injecting an MfaActivity
     * looks up MfaActivity.class, gets a new MfaActivitySubcomponentFactory, calls
     * create(activity) and then inject.
     */
    @SuppressWarnings("unchecked")
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of(MfaActivity.class, (javax.inject.Provider) mfaActivitySubcomponentFactoryProvider, MfaDetailFragment.class, (javax.inject.Provider) mfaDetailFragmentSubcomponentFactoryProvider);
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, string-keyed map is empty, so lookups go only by class. Each call builds a new
      // map and a new dispatcher.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife() {
      // Uses the same class-keyed map, typed for IApplicationLife targets. Neither MFA class is
      // registered under a different key.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseComponent baseComponent) {
      // Returns a new factory on every get() with no caching. Factories are cheap, since they only
      // hold the parent reference.
      this.mfaActivitySubcomponentFactoryProvider = new Provider<BaseActivityModule_MfaActivity$MfaActivitySubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MfaActivity$MfaActivitySubcomponent.Factory get() {
          return new MfaActivitySubcomponentFactory(businessComponentImpl);
        }
      };
      this.mfaDetailFragmentSubcomponentFactoryProvider = new Provider<BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent.Factory>() {
        @Override
        public BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent.Factory get() {
          return new MfaDetailFragmentSubcomponentFactory(businessComponentImpl);
        }
      };
      // These three wrappers are created after the factory providers, and before any subcomponent
      // can read them through MfaViewModel_Factory.
      this.getAuthHelperV2Provider = new GetAuthHelperV2Provider(baseComponent);
      this.getConnectionManagerProvider = new GetConnectionManagerProvider(baseComponent);
      this.getUniFiCoreProvider = new GetUniFiCoreProvider(baseComponent);
    }

    @Override
    public void inject(AccessModuleInjector<BusinessComponent> arg0) {
      injectAccessModuleInjector(arg0);
    }

    @Override
    public ServerHolder getServerHolder() {
      // Throws NullPointerException if the base component returns null, rather than passing null
      // on.
      return Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder());
    }

    private AccessModuleInjector<BusinessComponent> injectAccessModuleInjector(
        AccessModuleInjector<BusinessComponent> instance) {
      // Both dispatchers are assigned before injectSetInjected is called, which comes last.
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * get() calls the base getter again on every call, with no local caching. Any sharing depends
     * on what the base component returns.
     */
    private static final class GetAuthHelperV2Provider implements Provider<AuthHelper> {
      private final BaseComponent baseComponent;

      GetAuthHelperV2Provider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAuthHelperV2());
      }
    }

    private static final class GetConnectionManagerProvider implements Provider<ConnectionManager> {
      private final BaseComponent baseComponent;

      GetConnectionManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConnectionManager get() {
        // As in the other wrappers, a null ConnectionManager from the base throws at get() time,
        // not at construction.
        return Preconditions.checkNotNullFromComponent(baseComponent.getConnectionManager());
      }
    }

    private static final class GetUniFiCoreProvider implements Provider<UniFiCore> {
      private final BaseComponent baseComponent;

      GetUniFiCoreProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiCore get() {
        // A null UniFiCore from the base throws NullPointerException when MfaViewModel_Factory
        // requests it.
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiCore());
      }
    }
  }
}
