/*
 * Builds the system log feature's object graph on top of a BaseComponent, which supplies every
 * shared dependency through small delegating providers: Gson, preferences, the application
 * context, and server and controller objects. Construction runs initialize and then initialize2,
 * which chain those providers into one cached SystemLogRepository, a set of log mappers and the
 * assisted view model factories. The component hands out the repository and a map from view model
 * class to factory. It also fills an AccessModuleInjector with dispatching injectors whose
 * class-keyed map routes CapturesPlayerActivity, LogsV2Fragment and SystemLogApplication to their
 * own subcomponents, and each subcomponent reads what it needs back from this parent component.
 */
package com.ui.systemlog.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.ui.systemlog.SystemLogApplication;
import com.ui.systemlog.SystemLogApplication_MembersInjector;
import com.ui.systemlog.api.SystemLogRepository;
import com.ui.systemlog.api.SystemLogRepository_Factory;
import com.ui.systemlog.ui.capture.v3.CapturePlayerViewModel;
import com.ui.systemlog.ui.capture.v3.CapturePlayerViewModel_Factory;
import com.ui.systemlog.ui.capture.v3.CapturePlayerViewModel_Factory_Impl;
import com.ui.systemlog.ui.capture.v3.CapturesPlayerActivity;
import com.ui.systemlog.ui.capture.v3.CapturesPlayerActivity_MembersInjector;
import com.ui.systemlog.ui.logs.LogsViewModel;
import com.ui.systemlog.ui.logs.LogsViewModel_Factory;
import com.ui.systemlog.ui.logs.LogsViewModel_Factory_Impl;
import com.ui.systemlog.ui.logs.v2.LogsV2Controller;
import com.ui.systemlog.ui.logs.v2.LogsV2Fragment;
import com.ui.systemlog.ui.logs.v2.LogsV2Fragment_MembersInjector;
import com.ui.systemlog.ui.v2.SystemLogViewModel;
import com.ui.systemlog.ui.v2.SystemLogViewModel_Factory;
import com.ui.systemlog.ui.v2.SystemLogViewModel_Factory_Impl;
import com.ui.systemlog.ui.v2.mapper.AccessSystemLogMapper;
import com.ui.systemlog.ui.v2.mapper.AccessSystemLogMapper_Factory;
import com.ui.systemlog.ui.v2.mapper.AdminActivitySystemLog;
import com.ui.systemlog.ui.v2.mapper.AdminActivitySystemLog_Factory;
import com.ui.systemlog.ui.v2.mapper.CompositeSystemLogMapper;
import com.ui.systemlog.ui.v2.mapper.CompositeSystemLogMapper_Factory;
import com.ui.systemlog.ui.v2.mapper.CriticalSystemLogMapper;
import com.ui.systemlog.ui.v2.mapper.CriticalSystemLogMapper_Factory;
import com.ui.systemlog.ui.v2.mapper.DeviceSystemLogMapper;
import com.ui.systemlog.ui.v2.mapper.DeviceSystemLogMapper_Factory;
import com.ui.systemlog.ui.v2.mapper.SystemLogV2Mapper;
import com.ui.systemlog.ui.v2.mapper.SystemLogV2Mapper_Factory;
import com.ui.systemlog.ui.v2.mapper.UpdateSystemLogMapper;
import com.ui.systemlog.ui.v2.mapper.UpdateSystemLogMapper_Factory;
import com.ui.systemlog.ui.v2.notification.PushNotificationsViewModel;
import com.ui.systemlog.ui.v2.notification.PushNotificationsViewModel_Factory;
import com.ui.systemlog.ui.v2.notification.PushNotificationsViewModel_Factory_Impl;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.SystemLogPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds no state of its own; every graph starts from builder(), so each build produces an
 * independent component with its own cached repository.
 */
public final class DaggerSystemLogComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency; calling baseComponent twice keeps the last value.
   */
  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // A null argument fails here with a NullPointerException instead of surfacing later at build
      // time.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public SystemLogComponent build() {
      // Throws IllegalStateException when baseComponent was never set, so build never produces a
      // component with a null parent.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new SystemLogComponentImpl(baseComponent);
    }
  }

  /**
   * Creates the injector for CapturesPlayerActivity; the matching provider in
   * SystemLogComponentImpl returns a fresh factory on every lookup, and each create returns a
   * fresh subcomponent tied to the same parent.
   */
  private static final class CapturesPlayerActivitySubcomponentFactory implements SystemLogActivityModule_CapturesPlayerActivity$CapturesPlayerActivitySubcomponent.Factory {
    private final SystemLogComponentImpl systemLogComponentImpl;

    private CapturesPlayerActivitySubcomponentFactory(SystemLogComponentImpl systemLogComponentImpl) {
      this.systemLogComponentImpl = systemLogComponentImpl;
    }

    @Override
    public SystemLogActivityModule_CapturesPlayerActivity$CapturesPlayerActivitySubcomponent create(
        CapturesPlayerActivity instance) {
      // The activity is only null-checked here; the subcomponent does not keep it, and the fields
      // are filled later when inject is called.
      Preconditions.checkNotNull(instance);
      return new CapturesPlayerActivitySubcomponentImpl(systemLogComponentImpl, instance);
    }
  }

  /**
   * Builder-style injector for the application: seedInstance must be called before build, because
   * build rejects a missing seed.
   */
  private static final class SystemLogApplicationComponentBuilder extends SystemLogApplicationComponent.Builder {
    private final SystemLogComponentImpl systemLogComponentImpl;

    private SystemLogApplication seedInstance;

    private SystemLogApplicationComponentBuilder(SystemLogComponentImpl systemLogComponentImpl) {
      this.systemLogComponentImpl = systemLogComponentImpl;
    }

    @Override
    public void seedInstance(SystemLogApplication instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SystemLogApplicationComponent build() {
      // Fails with IllegalStateException if seedInstance was skipped; the seed is passed along,
      // but injection targets whatever instance inject later receives.
      Preconditions.checkBuilderRequirement(seedInstance, SystemLogApplication.class);
      return new SystemLogApplicationComponentImpl(systemLogComponentImpl, seedInstance);
    }
  }

  /**
   * Same pattern as the activity factory above, for LogsV2Fragment.
   */
  private static final class LogsV2FragmentSubcomponentFactory implements SystemLogFragmentModule_LogsNewFragment$LogsV2FragmentSubcomponent.Factory {
    private final SystemLogComponentImpl systemLogComponentImpl;

    private LogsV2FragmentSubcomponentFactory(SystemLogComponentImpl systemLogComponentImpl) {
      this.systemLogComponentImpl = systemLogComponentImpl;
    }

    @Override
    public SystemLogFragmentModule_LogsNewFragment$LogsV2FragmentSubcomponent create(
        LogsV2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new LogsV2FragmentSubcomponentImpl(systemLogComponentImpl, instance);
    }
  }

  /**
   * Root graph that keeps the BaseComponent and the provider chain every accessor and subcomponent
   * draws from. Its fields are package-visible so the nested subcomponents can read them directly,
   * for example systemLogRepositoryProvider and baseComponent.
   */
  private static final class SystemLogComponentImpl implements SystemLogComponent {
    private final BaseComponent baseComponent;

    /**
     * Handed to every subcomponent factory and builder, so each subcomponent reaches this
     * component's providers and BaseComponent.
     */
    private final SystemLogComponentImpl systemLogComponentImpl = this;

    Provider<Gson> getGsonProvider;

    Provider<SystemLogPreference> getSystemLogPreferenceProvider;

    /**
     * Wrapped in DoubleCheck, so the first get creates the repository and every later get returns
     * that same instance. Later callers include any view model factory, the application injection
     * and getSystemLogRepository.
     */
    Provider<SystemLogRepository> systemLogRepositoryProvider;

    Provider<SystemLogApplicationComponent.Builder> systemLogApplicationComponentBuilderProvider;

    Provider<Context> getApplicationContextProvider;

    /**
     * Raw view model factory; the Provider<Object> field after it wraps it into the assisted
     * factory that viewModelFactories hands out.
     */
    LogsViewModel_Factory logsViewModelProvider;

    Provider<Object> logsViewModelFactoryProvider;

    Provider<AccessSystemLogMapper> accessSystemLogMapperProvider;

    Provider<CriticalSystemLogMapper> criticalSystemLogMapperProvider;

    Provider<UpdateSystemLogMapper> updateSystemLogMapperProvider;

    Provider<SystemLogV2Mapper> systemLogV2MapperProvider;

    Provider<DeviceSystemLogMapper> deviceSystemLogMapperProvider;

    Provider<AdminActivitySystemLog> adminActivitySystemLogProvider;

    /**
     * Not scoped, so each get builds a new composite together with six new mapper instances.
     */
    Provider<CompositeSystemLogMapper> compositeSystemLogMapperProvider;

    Provider<PermanentPreference> getPermanentPreferenceProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    SystemLogViewModel_Factory systemLogViewModelProvider;

    Provider<Object> systemLogViewModelFactoryProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<AppController> getAppControllerProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    CapturePlayerViewModel_Factory capturePlayerViewModelProvider;

    Provider<Object> capturePlayerViewModelFactoryProvider;

    PushNotificationsViewModel_Factory pushNotificationsViewModelProvider;

    Provider<Object> pushNotificationsViewModelFactoryProvider;

    /**
     * Factory for the capture player view model in the v2 package, kept apart from the v3 one
     * above; each is registered under its own class key.
     */
    com.ui.systemlog.ui.capture.v2.CapturePlayerViewModel_Factory capturePlayerViewModelV2Provider;

    Provider<Object> capturePlayerViewModelV2FactoryProvider;

    Provider<SystemLogActivityModule_CapturesPlayerActivity$CapturesPlayerActivitySubcomponent.Factory> capturesPlayerActivitySubcomponentFactoryProvider;

    Provider<SystemLogFragmentModule_LogsNewFragment$LogsV2FragmentSubcomponent.Factory> logsV2FragmentSubcomponentFactoryProvider;

    /**
     * initialize must run before initialize2, because initialize2 reads
     * systemLogRepositoryProvider and getApplicationContextProvider, which initialize assigns.
     * Reversing the calls would hand null providers to the remaining view model factories.
     */
    SystemLogComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(baseComponentParam);
      initialize2(baseComponentParam);
    }

    /**
     * Keys the three injector factories this module offers by class: CapturesPlayerActivity,
     * SystemLogApplication and LogsV2Fragment. The raw casts let the differently typed providers
     * share one value type. A new map is built on every call.
     */
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of(CapturesPlayerActivity.class, (javax.inject.Provider) capturesPlayerActivitySubcomponentFactoryProvider, SystemLogApplication.class, (javax.inject.Provider) systemLogApplicationComponentBuilderProvider, LogsV2Fragment.class, (javax.inject.Provider) logsV2FragmentSubcomponentFactoryProvider);
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Builds a new dispatching injector on each call; it resolves an instance through the
      // class-keyed map, and the string-keyed map is empty, so no lookup by name is registered.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Uses the same class map as dispatchingAndroidInjectorOfObject, only typed for
     * IApplicationLife.
     */
    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseComponent baseComponentParam) {
      // The three subcomponent providers capture only systemLogComponentImpl and create a new
      // factory or builder on each get, so they can be set before any other provider exists.
      this.capturesPlayerActivitySubcomponentFactoryProvider = new Provider<SystemLogActivityModule_CapturesPlayerActivity$CapturesPlayerActivitySubcomponent.Factory>() {
        @Override
        public SystemLogActivityModule_CapturesPlayerActivity$CapturesPlayerActivitySubcomponent.Factory get(
            ) {
          return new CapturesPlayerActivitySubcomponentFactory(systemLogComponentImpl);
        }
      };
      this.systemLogApplicationComponentBuilderProvider = new Provider<SystemLogApplicationComponent.Builder>() {
        @Override
        public SystemLogApplicationComponent.Builder get() {
          return new SystemLogApplicationComponentBuilder(systemLogComponentImpl);
        }
      };
      this.logsV2FragmentSubcomponentFactoryProvider = new Provider<SystemLogFragmentModule_LogsNewFragment$LogsV2FragmentSubcomponent.Factory>() {
        @Override
        public SystemLogFragmentModule_LogsNewFragment$LogsV2FragmentSubcomponent.Factory get(
            ) {
          return new LogsV2FragmentSubcomponentFactory(systemLogComponentImpl);
        }
      };
      // Providers backed by BaseComponent call the parent getter on every get, so any caching of
      // these objects is left to BaseComponent.
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
      this.getSystemLogPreferenceProvider = new GetSystemLogPreferenceProvider(baseComponentParam);
      // The repository takes Gson and SystemLogPreference; DoubleCheck makes it a single instance
      // per component.
      this.systemLogRepositoryProvider = DoubleCheck.provider(SystemLogRepository_Factory.create(getGsonProvider, getSystemLogPreferenceProvider));
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponentParam);
      // Each provider is assigned before any factory that consumes it, so the statements follow
      // dependency order: context and repository first, then mappers, then view model factories.
      this.logsViewModelProvider = LogsViewModel_Factory.create(getApplicationContextProvider, systemLogRepositoryProvider);
      this.logsViewModelFactoryProvider = LogsViewModel_Factory_Impl.createFactoryProvider(logsViewModelProvider);
      this.accessSystemLogMapperProvider = AccessSystemLogMapper_Factory.create(getApplicationContextProvider);
      this.criticalSystemLogMapperProvider = CriticalSystemLogMapper_Factory.create(getApplicationContextProvider);
      this.updateSystemLogMapperProvider = UpdateSystemLogMapper_Factory.create(getApplicationContextProvider);
      this.systemLogV2MapperProvider = SystemLogV2Mapper_Factory.create(getApplicationContextProvider, getSystemLogPreferenceProvider);
      this.deviceSystemLogMapperProvider = DeviceSystemLogMapper_Factory.create(getApplicationContextProvider);
      this.adminActivitySystemLogProvider = AdminActivitySystemLog_Factory.create(getApplicationContextProvider);
      // Combines the six mappers built just above. All of them take the application context, and
      // SystemLogV2Mapper also takes SystemLogPreference.
      this.compositeSystemLogMapperProvider = CompositeSystemLogMapper_Factory.create(accessSystemLogMapperProvider, criticalSystemLogMapperProvider, updateSystemLogMapperProvider, systemLogV2MapperProvider, deviceSystemLogMapperProvider, adminActivitySystemLogProvider);
      this.getPermanentPreferenceProvider = new GetPermanentPreferenceProvider(baseComponentParam);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponentParam);
      // Takes seven inputs: the shared repository, the composite mapper, both preferences, the
      // scope validator, Gson and the context.
      this.systemLogViewModelProvider = SystemLogViewModel_Factory.create(systemLogRepositoryProvider, compositeSystemLogMapperProvider, getSystemLogPreferenceProvider, getPermanentPreferenceProvider, getUniFiScopesValidatorProvider, getGsonProvider, getApplicationContextProvider);
      this.systemLogViewModelFactoryProvider = SystemLogViewModel_Factory_Impl.createFactoryProvider(systemLogViewModelProvider);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponentParam);
      this.getAppControllerProvider = new GetAppControllerProvider(baseComponentParam);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      // The v3 capture player also needs ServerHolder, AppController and AppPreference, which is
      // why those three providers are created just before it.
      this.capturePlayerViewModelProvider = CapturePlayerViewModel_Factory.create(systemLogRepositoryProvider, getApplicationContextProvider, getServerHolderProvider, getAppControllerProvider, getAppPreferenceProvider, getUniFiScopesValidatorProvider);
      this.capturePlayerViewModelFactoryProvider = CapturePlayerViewModel_Factory_Impl.createFactoryProvider(capturePlayerViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final BaseComponent baseComponentParam) {
      // Both view model factories set here reuse the shared repository and context providers
      // assigned in initialize.
      this.pushNotificationsViewModelProvider = PushNotificationsViewModel_Factory.create(systemLogRepositoryProvider, getApplicationContextProvider);
      this.pushNotificationsViewModelFactoryProvider = PushNotificationsViewModel_Factory_Impl.createFactoryProvider(pushNotificationsViewModelProvider);
      this.capturePlayerViewModelV2Provider = com.ui.systemlog.ui.capture.v2.CapturePlayerViewModel_Factory.create(systemLogRepositoryProvider, getApplicationContextProvider);
      this.capturePlayerViewModelV2FactoryProvider = com.ui.systemlog.ui.capture.v2.CapturePlayerViewModel_Factory_Impl.createFactoryProvider(capturePlayerViewModelV2Provider);
    }

    @Override
    public void inject(AccessModuleInjector<SystemLogComponent> instance) {
      injectAccessModuleInjector(instance);
    }

    @Override
    public SystemLogRepository getSystemLogRepository() {
      // Returns the DoubleCheck-cached repository, the same instance the view models and the
      // application receive.
      return systemLogRepositoryProvider.get();
    }

    @Override
    public SystemLogPreference getSystemLogPreference() {
      // Reads straight from BaseComponent instead of going through getSystemLogPreferenceProvider;
      // a null from the parent throws NullPointerException.
      return Preconditions.checkNotNullFromComponent(baseComponent.getSystemLogPreference());
    }

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories(
        ) {
      // Builds a new five-entry map on every call, mapping each view model class to the assisted
      // factory obtained from its provider. The v2 and v3 CapturePlayerViewModel classes have the
      // same simple name but are distinct keys.
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>of(LogsViewModel.class, (AssistedViewModelFactory) logsViewModelFactoryProvider.get(), SystemLogViewModel.class, (AssistedViewModelFactory) systemLogViewModelFactoryProvider.get(), CapturePlayerViewModel.class, (AssistedViewModelFactory) capturePlayerViewModelFactoryProvider.get(), PushNotificationsViewModel.class, (AssistedViewModelFactory) pushNotificationsViewModelFactoryProvider.get(), com.ui.systemlog.ui.capture.v2.CapturePlayerViewModel.class, (AssistedViewModelFactory) capturePlayerViewModelV2FactoryProvider.get());
    }

    private AccessModuleInjector<SystemLogComponent> injectAccessModuleInjector(
        AccessModuleInjector<SystemLogComponent> instance) {
      // Both injectors are assigned before injectSetInjected, so the instance is flagged only
      // after its injectors are in place.
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Every Get*Provider below follows one pattern: it keeps the BaseComponent and calls the
     * matching getter on each get, throwing NullPointerException if the parent returns null.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final BaseComponent baseComponent;

      GetGsonProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getGson());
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

    private static final class GetPermanentPreferenceProvider implements Provider<PermanentPreference> {
      private final BaseComponent baseComponent;

      GetPermanentPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public PermanentPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getPermanentPreference());
      }
    }

    private static final class GetSystemLogPreferenceProvider implements Provider<SystemLogPreference> {
      private final BaseComponent baseComponent;

      GetSystemLogPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SystemLogPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSystemLogPreference());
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

    private static final class GetAppControllerProvider implements Provider<AppController> {
      private final BaseComponent baseComponent;

      GetAppControllerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppController get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppController());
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
  }

  /**
   * Injector for CapturesPlayerActivity; it keeps only the parent component and does not store the
   * activity passed at creation.
   */
  private static final class CapturesPlayerActivitySubcomponentImpl implements SystemLogActivityModule_CapturesPlayerActivity$CapturesPlayerActivitySubcomponent {
    private final SystemLogComponentImpl systemLogComponentImpl;

    private final CapturesPlayerActivitySubcomponentImpl capturesPlayerActivitySubcomponentImpl = this;

    CapturesPlayerActivitySubcomponentImpl(
        SystemLogComponentImpl systemLogComponentImpl, CapturesPlayerActivity instanceParam) {
      this.systemLogComponentImpl = systemLogComponentImpl;
    }

    @Override
    public void inject(CapturesPlayerActivity instance) {
      injectCapturesPlayerActivity(instance);
    }

    private CapturesPlayerActivity injectCapturesPlayerActivity(CapturesPlayerActivity instance) {
      // AppPreference is fetched from BaseComponent on each injection rather than through
      // getAppPreferenceProvider; a null result throws NullPointerException.
      CapturesPlayerActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(systemLogComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Injector for LogsV2Fragment that supplies each fragment with its controller.
   */
  private static final class LogsV2FragmentSubcomponentImpl implements SystemLogFragmentModule_LogsNewFragment$LogsV2FragmentSubcomponent {
    private final SystemLogComponentImpl systemLogComponentImpl;

    private final LogsV2FragmentSubcomponentImpl logsV2FragmentSubcomponentImpl = this;

    LogsV2FragmentSubcomponentImpl(SystemLogComponentImpl systemLogComponentImpl,
        LogsV2Fragment instanceParam) {
      this.systemLogComponentImpl = systemLogComponentImpl;
    }

    LogsV2Controller logsV2Controller() {
      // Builds a new controller on each call from the application context, so every fragment
      // injection gets its own controller instance.
      return new LogsV2Controller(Preconditions.checkNotNullFromComponent(systemLogComponentImpl.baseComponent.getApplicationContext()));
    }

    @Override
    public void inject(LogsV2Fragment instance) {
      injectLogsV2Fragment(instance);
    }

    private LogsV2Fragment injectLogsV2Fragment(LogsV2Fragment instance) {
      LogsV2Fragment_MembersInjector.injectController(instance, logsV2Controller());
      return instance;
    }
  }

  /**
   * Injector for SystemLogApplication; the seed passed to the constructor is not stored.
   */
  private static final class SystemLogApplicationComponentImpl implements SystemLogApplicationComponent {
    private final SystemLogComponentImpl systemLogComponentImpl;

    private final SystemLogApplicationComponentImpl systemLogApplicationComponentImpl = this;

    SystemLogApplicationComponentImpl(SystemLogComponentImpl systemLogComponentImpl,
        SystemLogApplication seedInstanceParam) {
      this.systemLogComponentImpl = systemLogComponentImpl;
    }

    @Override
    public void inject(SystemLogApplication instance) {
      injectSystemLogApplication(instance);
    }

    private SystemLogApplication injectSystemLogApplication(SystemLogApplication instance) {
      // Goes through the parent's cached provider, so the application shares one repository
      // instance with the view models.
      SystemLogApplication_MembersInjector.injectSystemLogRepository(instance, systemLogComponentImpl.systemLogRepositoryProvider.get());
      return instance;
    }
  }
}
