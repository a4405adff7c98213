package com.ui.access.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ui.access.AccessApplication;
import com.ui.access.AccessApplication_MembersInjector;
import com.ui.access.api.AccessRepository;
import com.ui.access.api.AccessRepository_Factory;
import com.ui.access.cmpts.preference.DoorbellPreference;
import com.ui.access.cmpts.preference.DoorbellPreference_Factory;
import com.ui.access.cmpts.rtc.RemoteCallManager;
import com.ui.access.cmpts.rtc.RemoteCallManager_Factory;
import com.ui.access.cmpts.rtc.RtcEngineFactory;
import com.ui.access.cmpts.rtc.RtcEngineFactory_Factory;
import com.ui.access.service.RemoteCallNotifyService;
import com.ui.access.service.RemoteCallNotifyService_MembersInjector;
import com.ui.access.service.TalkDoorbellManager;
import com.ui.access.service.TalkDoorbellManager_Factory;
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase;
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase_Factory;
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase;
import com.ui.access.ui.device.edit.CommonDeviceEditViewModel;
import com.ui.access.ui.device.edit.CommonDeviceEditViewModel_Factory;
import com.ui.access.ui.device.edit.CommonDeviceEditViewModel_Factory_Impl;
import com.ui.access.ui.device.edit.DeviceNameEditActivity;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.notification.NotificationHelper;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.utils.AppToast;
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
 * The access module's graph on top of a BaseComponent, which supplies every shared dependency.
 * The repository, the RTC engine factory and the remote call manager are held once per component;
 * everything else is created per request.
 *
 * <p>The dispatching map holds the subcomponents of the classes in the build: AccessApplication,
 * RemoteCallNotifyService and DeviceNameEditActivity; viewModelFactories() holds
 * CommonDeviceEditViewModel's.
 * The other access screens (com.ui.access.ui, their AccessActivityModule and AccessFragmentModule
 * subcomponents and their view model factories) are left out of the build for now, so neither the
 * map nor viewModelFactories() names them yet.
 */
public final class DaggerAccessComponent {
  private DaggerAccessComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public AccessComponent build() {
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new AccessComponentImpl(baseComponent);
    }
  }

  private static final class AccessComponentImpl implements AccessComponent {
    private final BaseComponent baseComponent;

    private final AccessComponentImpl accessComponentImpl = this;

    Provider<AccessApplicationComponent.Builder> accessApplicationComponentBuilderProvider;

    Provider<AccessServiceModule_RemoteCallNotifyService$RemoteCallNotifyServiceSubcomponent.Factory> remoteCallNotifyServiceSubcomponentFactoryProvider;

    Provider<AccessActivityModule_DeviceNameEditActivity$DeviceNameEditActivitySubcomponent.Factory> deviceNameEditActivitySubcomponentFactoryProvider;

    Provider<Context> getApplicationContextProvider;

    Provider<UniFiCore> getUniFiCoreProvider;

    Provider<Gson> getGsonProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    Provider<SecuredDataStreamManager> getSecuredDataStreamManagerProvider;

    Provider<AppController> getAppControllerProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<UniFiRepository> getUniFiRepositoryProvider;

    Provider<RtcEngineFactory> rtcEngineFactoryProvider;

    Provider<AppToast> getAppToastProvider;

    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    Provider<AppRateManager> getAppRateManagerProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<AccessRepository> accessRepositoryProvider;

    Provider<DoorbellPreference> doorbellPreferenceProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    Provider<CloudControllerRepository> getCloudClientHelperProvider;

    Provider<NotificationHelper> getNotificationHelperProvider;

    Provider<RemoteCallManager> remoteCallManagerProvider;

    Provider<DeviceTerminalsSaveCase> deviceTerminalsSaveCaseProvider;

    CommonDeviceEditViewModel_Factory commonDeviceEditViewModelProvider;

    Provider<Object> factoryProvider;

    AccessComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(baseComponentParam);
    }

    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builder().put(AccessApplication.class, (Provider) accessApplicationComponentBuilderProvider).put(RemoteCallNotifyService.class, (Provider) remoteCallNotifyServiceSubcomponentFactoryProvider).put(DeviceNameEditActivity.class, (Provider) deviceNameEditActivitySubcomponentFactoryProvider)
          .putAll(callsInjectorFactories())
          .build();
    }

    /**
     * The intercom's call routing screens (receivers v1 and v2, call groups): the activities get the app's toast, the
     * fragments their list controllers.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> callsInjectorFactories() {
      Context context = Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext());
      UniFiScopesValidator scopes = Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
      AppPreference preference = Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
      AppToast toast = Preconditions.checkNotNullFromComponent(baseComponent.getAppToast());
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builder()
          .put(com.ui.access.ui.device.details.caller.manager.v1.CallerManagerActivity.class, (Provider) () -> (AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent.Factory) instance -> (AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent) i -> com.ui.access.ui.device.details.caller.manager.v1.CallerManagerActivity_MembersInjector.injectAppToast(i, toast))
          .put(com.ui.access.ui.device.details.caller.manager.v2.CallerManagerActivityV2.class, (Provider) () -> (AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent.Factory) instance -> (AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent) i -> com.ui.access.ui.device.details.caller.manager.v2.CallerManagerActivityV2_MembersInjector.injectAppToast(i, toast))
          .put(com.ui.access.ui.device.details.caller.manager.v1.CallerManagerFragment.class, (Provider) () -> (AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent) i -> com.ui.access.ui.device.details.caller.manager.v1.CallerManagerFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.caller.manager.v1.CallerManagerController(scopes, preference, context)))
          .put(com.ui.access.ui.device.details.caller.manager.v1.CallerMethodFragment.class, (Provider) () -> (AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.caller.manager.v2.CallerManagerFragmentV2.class, (Provider) () -> (AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent.Factory) instance -> (AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent) i -> com.ui.access.ui.device.details.caller.manager.v2.CallerManagerFragmentV2_MembersInjector.injectController(i, new com.ui.access.ui.device.details.caller.manager.v2.CallerManagerControllerV2(scopes, preference, context)))
          .put(com.ui.access.ui.device.details.caller.group.CallerReceiverGroupFragment.class, (Provider) () -> (AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent) i -> com.ui.access.ui.device.details.caller.group.CallerReceiverGroupFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.caller.group.CallerReceiverGroupController(scopes, preference, context)))
          .put(com.ui.access.ui.device.details.caller.group.CallerCallNextGroupFragment.class, (Provider) () -> (AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent) i -> { })
          .build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife(
        ) {
      return DispatchingAndroidInjector_Factory.<IApplicationLife>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    RetrofitTerminalsCase retrofitTerminalsCase() {
      return new RetrofitTerminalsCase(Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseComponent baseComponentParam) {
      this.accessApplicationComponentBuilderProvider = new Provider<AccessApplicationComponent.Builder>() {
        @Override
        public AccessApplicationComponent.Builder get() {
          return new AccessApplicationComponentBuilder(accessComponentImpl);
        }
      };
      this.remoteCallNotifyServiceSubcomponentFactoryProvider = new Provider<AccessServiceModule_RemoteCallNotifyService$RemoteCallNotifyServiceSubcomponent.Factory>() {
        @Override
        public AccessServiceModule_RemoteCallNotifyService$RemoteCallNotifyServiceSubcomponent.Factory get() {
          return new RemoteCallNotifyServiceSubcomponentFactory(accessComponentImpl);
        }
      };
      this.deviceNameEditActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_DeviceNameEditActivity$DeviceNameEditActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_DeviceNameEditActivity$DeviceNameEditActivitySubcomponent.Factory get() {
          return new DeviceNameEditActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponentParam);
      this.getUniFiCoreProvider = new GetUniFiCoreProvider(baseComponentParam);
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      this.getSecuredDataStreamManagerProvider = new GetSecuredDataStreamManagerProvider(baseComponentParam);
      this.getAppControllerProvider = new GetAppControllerProvider(baseComponentParam);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponentParam);
      this.getUniFiRepositoryProvider = new GetUniFiRepositoryProvider(baseComponentParam);
      this.rtcEngineFactoryProvider = DoubleCheck.provider(RtcEngineFactory_Factory.create(getApplicationContextProvider, getUniFiCoreProvider, getGsonProvider, getAppPreferenceProvider, getSecuredDataStreamManagerProvider, getAppControllerProvider, getServerHolderProvider, getUniFiRepositoryProvider));
      this.getAppToastProvider = new GetAppToastProvider(baseComponentParam);
      this.getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponentParam);
      this.getAppRateManagerProvider = new GetAppRateManagerProvider(baseComponentParam);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponentParam);
      this.accessRepositoryProvider = DoubleCheck.provider(AccessRepository_Factory.create(getGsonProvider, getServerHolderProvider, getAppConsoleDataSourceProvider, getAppRateManagerProvider, getUniFiScopesValidatorProvider));
      this.doorbellPreferenceProvider = DoorbellPreference_Factory.create(getApplicationContextProvider);
      this.getUserProfileManagerProvider = new GetUserProfileManagerProvider(baseComponentParam);
      this.getCloudClientHelperProvider = new GetCloudClientHelperProvider(baseComponentParam);
      this.getNotificationHelperProvider = new GetNotificationHelperProvider(baseComponentParam);
      this.remoteCallManagerProvider = DoubleCheck.provider(RemoteCallManager_Factory.create(getApplicationContextProvider, rtcEngineFactoryProvider, getAppToastProvider, accessRepositoryProvider, getAppControllerProvider, getUniFiRepositoryProvider, getAppPreferenceProvider, doorbellPreferenceProvider, getUserProfileManagerProvider, getCloudClientHelperProvider, getServerHolderProvider, getGsonProvider, getAppRateManagerProvider, getNotificationHelperProvider));
      this.deviceTerminalsSaveCaseProvider = DeviceTerminalsSaveCase_Factory.create(getApplicationContextProvider, accessRepositoryProvider);
      this.commonDeviceEditViewModelProvider = CommonDeviceEditViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, accessRepositoryProvider, getUniFiRepositoryProvider, getServerHolderProvider, getAppToastProvider, deviceTerminalsSaveCaseProvider);
      this.factoryProvider = CommonDeviceEditViewModel_Factory_Impl.createFactoryProvider(commonDeviceEditViewModelProvider);
    }

    @Override
    public void inject(AccessModuleInjector<AccessComponent> instance) {
      injectAccessModuleInjector(instance);
    }

    @Override
    public RtcEngineFactory rtcEngineFactory() {
      return rtcEngineFactoryProvider.get();
    }

    @Override
    public RemoteCallManager remoteCallManager() {
      return remoteCallManagerProvider.get();
    }

    @Override
    public AppPreference getAppPreference() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
    }

    @Override
    public Gson gson() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getGson());
    }

    @Override
    public ServerHolder serverHolder() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder());
    }

    @Override
    public AppController getAppController() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppController());
    }

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories(
        ) {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builder().put(CommonDeviceEditViewModel.class, (AssistedViewModelFactory) factoryProvider.get())
          .putAll(callsViewModelFactories())
          .build();
    }

    /** The view models of the intercom's call routing screens. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> callsViewModelFactories() {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builder()
          .put(com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel_Factory.create(accessRepositoryProvider, getUserProfileManagerProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider)).get())
          .build();
    }

    @Override
    public AppToast appToast() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppToast());
    }

    @Override
    public UserProfileManager getUserProfileManager() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager());
    }

    @Override
    public RetrofitTerminalsCase getRetrofitTerminalsCase() {
      return retrofitTerminalsCase();
    }

    @Override
    public AccessRepository getAccessRepository() {
      return accessRepositoryProvider.get();
    }

    @Override
    public UniFiScopesValidator getUniFiScopesValidator() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
    }

    private AccessModuleInjector<AccessComponent> injectAccessModuleInjector(
        AccessModuleInjector<AccessComponent> instance) {
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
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

    private static final class GetUniFiCoreProvider implements Provider<UniFiCore> {
      private final BaseComponent baseComponent;

      GetUniFiCoreProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiCore get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiCore());
      }
    }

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

    private static final class GetSecuredDataStreamManagerProvider implements Provider<SecuredDataStreamManager> {
      private final BaseComponent baseComponent;

      GetSecuredDataStreamManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SecuredDataStreamManager get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSecuredDataStreamManager());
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

    private static final class GetUniFiRepositoryProvider implements Provider<UniFiRepository> {
      private final BaseComponent baseComponent;

      GetUniFiRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiRepository());
      }
    }

    private static final class GetAppToastProvider implements Provider<AppToast> {
      private final BaseComponent baseComponent;

      GetAppToastProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppToast get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppToast());
      }
    }

    private static final class GetAppConsoleDataSourceProvider implements Provider<IAppConsoleDataSource> {
      private final BaseComponent baseComponent;

      GetAppConsoleDataSourceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public IAppConsoleDataSource get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppConsoleDataSource());
      }
    }

    private static final class GetAppRateManagerProvider implements Provider<AppRateManager> {
      private final BaseComponent baseComponent;

      GetAppRateManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppRateManager get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppRateManager());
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

    private static final class GetUserProfileManagerProvider implements Provider<UserProfileManager> {
      private final BaseComponent baseComponent;

      GetUserProfileManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UserProfileManager get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager());
      }
    }

    private static final class GetCloudClientHelperProvider implements Provider<CloudControllerRepository> {
      private final BaseComponent baseComponent;

      GetCloudClientHelperProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public CloudControllerRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getCloudClientHelper());
      }
    }

    private static final class GetNotificationHelperProvider implements Provider<NotificationHelper> {
      private final BaseComponent baseComponent;

      GetNotificationHelperProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public NotificationHelper get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getNotificationHelper());
      }
    }
  }

  private static final class AccessApplicationComponentBuilder extends AccessApplicationComponent.Builder {
    private final AccessComponentImpl accessComponentImpl;

    private AccessApplication seedInstance;

    private AccessApplicationComponentBuilder(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void seedInstance(AccessApplication instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AccessApplicationComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccessApplication.class);
      return new AccessApplicationComponentImpl(accessComponentImpl, seedInstance);
    }
  }

  private static final class AccessApplicationComponentImpl implements AccessApplicationComponent {
    private final AccessComponentImpl accessComponentImpl;

    private final AccessApplicationComponentImpl accessApplicationComponentImpl = this;

    private AccessApplicationComponentImpl(AccessComponentImpl accessComponentImpl,
        AccessApplication seedInstance) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(AccessApplication instance) {
      injectAccessApplication(instance);
    }

    private AccessApplication injectAccessApplication(AccessApplication instance) {
      AccessApplication_MembersInjector.injectRemoteCallManager(instance, accessComponentImpl.remoteCallManagerProvider.get());
      return instance;
    }
  }

  private static final class DeviceNameEditActivitySubcomponentFactory implements AccessActivityModule_DeviceNameEditActivity$DeviceNameEditActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private DeviceNameEditActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_DeviceNameEditActivity$DeviceNameEditActivitySubcomponent create(
        DeviceNameEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceNameEditActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  /**
   * DeviceNameEditActivity has no injected members: its view model comes from viewModelFactories().
   */
  private static final class DeviceNameEditActivitySubcomponentImpl implements AccessActivityModule_DeviceNameEditActivity$DeviceNameEditActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    private final DeviceNameEditActivitySubcomponentImpl deviceNameEditActivitySubcomponentImpl = this;

    DeviceNameEditActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl,
        DeviceNameEditActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(DeviceNameEditActivity instance) {
    }
  }

  private static final class RemoteCallNotifyServiceSubcomponentFactory implements AccessServiceModule_RemoteCallNotifyService$RemoteCallNotifyServiceSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private RemoteCallNotifyServiceSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessServiceModule_RemoteCallNotifyService$RemoteCallNotifyServiceSubcomponent create(
        RemoteCallNotifyService instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteCallNotifyServiceSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class RemoteCallNotifyServiceSubcomponentImpl implements AccessServiceModule_RemoteCallNotifyService$RemoteCallNotifyServiceSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    private final RemoteCallNotifyServiceSubcomponentImpl remoteCallNotifyServiceSubcomponentImpl = this;

    private RemoteCallNotifyServiceSubcomponentImpl(AccessComponentImpl accessComponentImpl,
        RemoteCallNotifyService instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    TalkDoorbellManager talkDoorbellManager() {
      return TalkDoorbellManager_Factory.newInstance(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext()), accessComponentImpl.remoteCallManagerProvider.get(), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getRemoteCallStateImpl()));
    }

    @Override
    public void inject(RemoteCallNotifyService instance) {
      injectRemoteCallNotifyService(instance);
    }

    private RemoteCallNotifyService injectRemoteCallNotifyService(
        RemoteCallNotifyService instance) {
      RemoteCallNotifyService_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getServerHolder()));
      RemoteCallNotifyService_MembersInjector.injectRemoteCallManager(instance, accessComponentImpl.remoteCallManagerProvider.get());
      RemoteCallNotifyService_MembersInjector.injectTalkDoorbellManager(instance, talkDoorbellManager());
      RemoteCallNotifyService_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }
}
