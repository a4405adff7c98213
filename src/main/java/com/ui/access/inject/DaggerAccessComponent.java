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
import com.ui.access.ui.base.select.SelectDeviceActivity;
import com.ui.access.ui.base.select.SelectDeviceActivity_MembersInjector;
import com.ui.access.ui.base.select.SelectDeviceController;
import com.ui.access.ui.base.select.SelectDeviceFragment;
import com.ui.access.ui.base.select.SelectDeviceFragment_MembersInjector;
import com.ui.access.ui.base.select.SelectDeviceTabViewModel;
import com.ui.access.ui.base.select.SelectDeviceTabViewModel_Factory;
import com.ui.access.ui.base.select.SelectDeviceTabViewModel_Factory_Impl;
import com.ui.access.ui.base.select.SelectDeviceViewModel;
import com.ui.access.ui.base.select.SelectDeviceViewModel_Factory;
import com.ui.access.ui.base.select.SelectDeviceViewModel_Factory_Impl;
import com.ui.access.ui.base.select.chime.SelectChimeActivity;
import com.ui.access.ui.base.select.chime.SelectChimeActivity_MembersInjector;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailActivity;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailActivity_MembersInjector;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailController;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailFragment;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailFragment_MembersInjector;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailViewModel;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailViewModel_Factory;
import com.ui.access.ui.base.select.detail.intviewer.SelectIntViewerDetailViewModel_Factory_Impl;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureActivity;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureActivity_MembersInjector;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureController;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureFragment;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureFragment_MembersInjector;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureViewModel;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureViewModel_Factory;
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureViewModel_Factory_Impl;
// bulk configure and relay mapping
import com.ui.access.ui.device.configure.access.DevicesConfigureActivity;
import com.ui.access.ui.device.configure.access.DevicesConfigureActivity_MembersInjector;
import com.ui.access.ui.device.configure.access.DevicesConfigureController;
import com.ui.access.ui.device.configure.access.DevicesConfigureFragment;
import com.ui.access.ui.device.configure.access.DevicesConfigureFragment_MembersInjector;
import com.ui.access.ui.device.configure.access.DevicesConfigureModule;
import com.ui.access.ui.device.configure.access.DevicesConfigureModule_ProvideLocationServiceFactory;
import com.ui.access.ui.device.configure.access.DevicesConfigureViewModel;
import com.ui.access.ui.device.configure.access.DevicesConfigureViewModel_Factory;
import com.ui.access.ui.device.configure.access.DevicesConfigureViewModel_Factory_Impl;
import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingActivity;
import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingActivity_MembersInjector;
import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingController;
import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingViewModel;
import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingViewModel_Factory;
import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingViewModel_Factory_Impl;
// end of bulk configure and relay mapping
import com.ui.access.ui.device.configure.face.DeviceFaceUnlockTermActivity;
import com.ui.access.ui.device.configure.face.FaceUnlockActivity;
import com.ui.access.ui.device.configure.face.FaceUnlockViewModel;
import com.ui.access.ui.device.configure.face.FaceUnlockViewModel_Factory;
import com.ui.access.ui.device.configure.face.FaceUnlockViewModel_Factory_Impl;
import com.ui.access.ui.device.edit.CardFormatEditActivity;
import com.ui.access.ui.device.edit.CardFormatEditActivity_MembersInjector;
import com.ui.access.ui.device.details.caller.group.CallerCallNextGroupFragment;
import com.ui.access.ui.device.details.caller.group.CallerReceiverGroupController;
import com.ui.access.ui.device.details.caller.group.CallerReceiverGroupFragment;
import com.ui.access.ui.device.details.caller.group.CallerReceiverGroupFragment_MembersInjector;
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel;
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel_Factory;
import com.ui.access.ui.device.details.caller.manager.CallerManagerViewModel_Factory_Impl;
import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerActivity;
import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerActivity_MembersInjector;
import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerController;
import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerFragment;
import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerFragment_MembersInjector;
import com.ui.access.ui.device.details.caller.manager.v1.CallerMethodFragment;
import com.ui.access.ui.device.details.caller.manager.v2.CallerManagerActivityV2;
import com.ui.access.ui.device.details.caller.manager.v2.CallerManagerActivityV2_MembersInjector;
import com.ui.access.ui.device.details.caller.manager.v2.CallerManagerControllerV2;
import com.ui.access.ui.device.details.caller.manager.v2.CallerManagerFragmentV2;
import com.ui.access.ui.device.details.caller.manager.v2.CallerManagerFragmentV2_MembersInjector;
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
 * RemoteCallNotifyService, DeviceNameEditActivity and the device configuration screens (card format, face unlock,
 * elevator configuration, device selection), the intercom's call routing and a device's detail with the families it
 * opens and the camera detail; viewModelFactories() holds CommonDeviceEditViewModel's and those screens' view models.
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
    // device configuration screens
    Provider<AccessActivityModule_CardFormatEditActivity$CardFormatEditActivitySubcomponent.Factory> cardFormatEditActivitySubcomponentFactoryProvider;
    Provider<AccessActivityModule_FaceUnlockActivity$FaceUnlockActivitySubcomponent.Factory> faceUnlockActivitySubcomponentFactoryProvider;
    Provider<AccessActivityModule_DeviceFaceUnlockTermActivity$DeviceFaceUnlockTermActivitySubcomponent.Factory> deviceFaceUnlockTermActivitySubcomponentFactoryProvider;
    Provider<AccessActivityModule_ElevatorsConfigureActivity$ElevatorsConfigureActivitySubcomponent.Factory> elevatorsConfigureActivitySubcomponentFactoryProvider;
    Provider<AccessFragmentModule_ElevatorsConfigureFragment$ElevatorsConfigureFragmentSubcomponent.Factory> elevatorsConfigureFragmentSubcomponentFactoryProvider;
    Provider<AccessActivityModule_SelectDeviceActivity$SelectDeviceActivitySubcomponent.Factory> selectDeviceActivitySubcomponentFactoryProvider;
    Provider<AccessFragmentModule_SelectDeviceFragment$SelectDeviceFragmentSubcomponent.Factory> selectDeviceFragmentSubcomponentFactoryProvider;
    Provider<AccessActivityModule_SelectChimeActivity$SelectChimeActivitySubcomponent.Factory> selectChimeActivitySubcomponentFactoryProvider;
    Provider<AccessActivityModule_SelectIntViewerDetailActivity$SelectIntViewerDetailActivitySubcomponent.Factory> selectIntViewerDetailActivitySubcomponentFactoryProvider;
    Provider<AccessFragmentModule_SelectIntViewerDetailFragment$SelectIntViewerDetailFragmentSubcomponent.Factory> selectIntViewerDetailFragmentSubcomponentFactoryProvider;
    Provider<Object> faceUnlockViewModelFactoryProvider;
    Provider<Object> elevatorsConfigureViewModelFactoryProvider;
    Provider<Object> selectDeviceViewModelFactoryProvider;
    Provider<Object> selectDeviceTabViewModelFactoryProvider;
    Provider<Object> selectIntViewerDetailViewModelFactoryProvider;
    // bulk configure and relay mapping
    Provider<AccessActivityModule_DevicesConfigureActivity$DevicesConfigureActivitySubcomponent.Factory> devicesConfigureActivitySubcomponentFactoryProvider;
    Provider<AccessFragmentModule_DevicesConfigureFragment$DevicesConfigureFragmentSubcomponent.Factory> devicesConfigureFragmentSubcomponentFactoryProvider;
    Provider<AccessActivityModule_UelRelayMappingActivity$UelRelayMappingActivitySubcomponent.Factory> uelRelayMappingActivitySubcomponentFactoryProvider;
    Provider<Object> devicesConfigureViewModelFactoryProvider;
    Provider<Object> uelRelayMappingViewModelFactoryProvider;
    // end of bulk configure and relay mapping
    // end of the device configuration screens

    // the intercom's call routing screens
    Provider<AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent.Factory> callerManagerActivitySubcomponentFactoryProvider;
    Provider<AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent.Factory> callerManagerActivityV2SubcomponentFactoryProvider;
    Provider<AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent.Factory> callerManagerFragmentSubcomponentFactoryProvider;
    Provider<AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent.Factory> callerMethodFragmentSubcomponentFactoryProvider;
    Provider<AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent.Factory> callerManagerFragmentV2SubcomponentFactoryProvider;
    Provider<AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent.Factory> callerReceiverGroupFragmentSubcomponentFactoryProvider;
    Provider<AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent.Factory> callerCallNextGroupFragmentSubcomponentFactoryProvider;
    Provider<Object> callerManagerViewModelFactoryProvider;
    // end of the call routing screens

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

    Provider<com.ui.access.ui.device.details.domain.DeviceDetailsCase> deviceDetailsCaseProvider;

    CommonDeviceEditViewModel_Factory commonDeviceEditViewModelProvider;

    Provider<Object> factoryProvider;

    AccessComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(baseComponentParam);
    }

    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builder()
          .put(AccessApplication.class, (Provider) accessApplicationComponentBuilderProvider)
          .put(RemoteCallNotifyService.class, (Provider) remoteCallNotifyServiceSubcomponentFactoryProvider)
          .put(DeviceNameEditActivity.class, (Provider) deviceNameEditActivitySubcomponentFactoryProvider)
          .put(CardFormatEditActivity.class, (Provider) cardFormatEditActivitySubcomponentFactoryProvider) // device configuration
          .put(FaceUnlockActivity.class, (Provider) faceUnlockActivitySubcomponentFactoryProvider) // device configuration
          .put(DeviceFaceUnlockTermActivity.class, (Provider) deviceFaceUnlockTermActivitySubcomponentFactoryProvider) // device configuration
          .put(ElevatorsConfigureActivity.class, (Provider) elevatorsConfigureActivitySubcomponentFactoryProvider) // device configuration
          .put(ElevatorsConfigureFragment.class, (Provider) elevatorsConfigureFragmentSubcomponentFactoryProvider) // device configuration
          .put(SelectDeviceActivity.class, (Provider) selectDeviceActivitySubcomponentFactoryProvider) // device configuration
          .put(SelectDeviceFragment.class, (Provider) selectDeviceFragmentSubcomponentFactoryProvider) // device configuration
          .put(SelectChimeActivity.class, (Provider) selectChimeActivitySubcomponentFactoryProvider) // device configuration
          .put(SelectIntViewerDetailActivity.class, (Provider) selectIntViewerDetailActivitySubcomponentFactoryProvider) // device configuration
          .put(SelectIntViewerDetailFragment.class, (Provider) selectIntViewerDetailFragmentSubcomponentFactoryProvider) // device configuration
          .put(DevicesConfigureActivity.class, (Provider) devicesConfigureActivitySubcomponentFactoryProvider) // bulk configure
          .put(DevicesConfigureFragment.class, (Provider) devicesConfigureFragmentSubcomponentFactoryProvider) // bulk configure
          .put(UelRelayMappingActivity.class, (Provider) uelRelayMappingActivitySubcomponentFactoryProvider) // relay mapping
          .put(CallerManagerActivity.class, (Provider) callerManagerActivitySubcomponentFactoryProvider) // call routing
          .put(CallerManagerActivityV2.class, (Provider) callerManagerActivityV2SubcomponentFactoryProvider) // call routing
          .put(CallerManagerFragment.class, (Provider) callerManagerFragmentSubcomponentFactoryProvider) // call routing
          .put(CallerMethodFragment.class, (Provider) callerMethodFragmentSubcomponentFactoryProvider) // call routing
          .put(CallerManagerFragmentV2.class, (Provider) callerManagerFragmentV2SubcomponentFactoryProvider) // call routing
          .put(CallerReceiverGroupFragment.class, (Provider) callerReceiverGroupFragmentSubcomponentFactoryProvider) // call routing
          .put(CallerCallNextGroupFragment.class, (Provider) callerCallNextGroupFragmentSubcomponentFactoryProvider) // call routing
          .putAll(callRoomsInjectorFactories()) // call routing: a directory room, a phone or SIP number
          .putAll(detailsInjectorFactories())
          .build();
    }

    /** Call routing: a directory room (/access/caller_manager_directory), a phone or SIP number (/access/add_phone_number). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> callRoomsInjectorFactories() {
      Context context = Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext());
      UniFiScopesValidator scopes = Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
      AppPreference preference = Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
      AppToast toast = Preconditions.checkNotNullFromComponent(baseComponent.getAppToast());
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builder()
          .put(com.ui.access.ui.device.details.caller.room.DirectoryRoomActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.caller.room.DirectoryRoomActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.caller.room.DirectoryRoomActivity>) i -> { com.ui.access.ui.device.details.caller.room.DirectoryRoomActivity_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.caller.room.DirectoryRoomFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.caller.room.DirectoryRoomFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.caller.room.DirectoryRoomFragment>) i -> { com.ui.access.ui.device.details.caller.room.DirectoryRoomFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.caller.room.DirectoryRoomController(scopes, preference, context)); })
          .put(com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberActivity>) i -> { })
          .put(com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberFragment>) i -> { })
          .put(com.ui.access.ui.device.details.caller.phone.choose.ChooseAreaCodeFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.caller.phone.choose.ChooseAreaCodeFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.caller.phone.choose.ChooseAreaCodeFragment>) i -> { })
          .build();
    }

    /**
     * The device detail (DetailsActivity, DetailsFragment and the families it opens) and the camera detail: each
     * screen's members injector with what the base graph holds, its list controller built the way its constructor asks.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> detailsInjectorFactories() {
      Context context = Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext());
      UniFiScopesValidator scopes = Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
      AppPreference preference = Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
      AppToast toast = Preconditions.checkNotNullFromComponent(baseComponent.getAppToast());
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builder()
          .put(com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity>) i -> { com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardActivity_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardFragment>) i -> { com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardController(scopes, preference, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager()), context)); })
          .put(com.ui.access.ui.device.details.doublebadge.DoubleBadgeActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.doublebadge.DoubleBadgeActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.doublebadge.DoubleBadgeActivity>) i -> { }) // double badge
          .put(com.ui.access.ui.device.details.doublebadge.DoubleBadgeFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.doublebadge.DoubleBadgeFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.doublebadge.DoubleBadgeFragment>) i -> { com.ui.access.ui.device.details.doublebadge.DoubleBadgeFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); }) // double badge
          .put(com.ui.access.ui.device.details.authentication.AuthenticationSetUpActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.authentication.AuthenticationSetUpActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.authentication.AuthenticationSetUpActivity>) i -> { }) // who must badge
          .put(com.ui.access.ui.device.details.authentication.AuthenticationSetUpFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.authentication.AuthenticationSetUpFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.authentication.AuthenticationSetUpFragment>) i -> { com.ui.access.ui.device.details.authentication.AuthenticationSetUpFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); }) // who must badge
          .put(com.ui.access.ui.device.details.authentication.AuthenticationSetupSelectFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.authentication.AuthenticationSetupSelectFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.authentication.AuthenticationSetupSelectFragment>) i -> { com.ui.access.ui.device.details.authentication.AuthenticationSetupSelectFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); }) // who must badge
          .put(com.ui.access.ui.device.configure.mobile.MobileUnlockSettingActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.configure.mobile.MobileUnlockSettingActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.configure.mobile.MobileUnlockSettingActivity>) i -> { com.ui.access.ui.device.configure.mobile.MobileUnlockSettingActivity_MembersInjector.injectUniFiScopesValidator(i, scopes); }) // mobile unlock
          .put(com.ui.access.ui.device.details.another.AnotherDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.another.AnotherDetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.another.AnotherDetailsFragment>) i -> { com.ui.access.ui.device.details.another.AnotherDetailsFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.another.AnotherDetailsFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.another.AnotherDetailsController(context)); })
          .put(com.ui.access.ui.device.camera.CameraDetailFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.camera.CameraDetailFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.camera.CameraDetailFragment>) i -> { })
          .put(com.ui.access.ui.device.camera.CameraDetailsActivity.class, (Provider) () -> (AccessActivityModule_CameraDetailsActivity$CameraDetailsActivitySubcomponent.Factory) instance -> (AccessActivityModule_CameraDetailsActivity$CameraDetailsActivitySubcomponent) i -> { })
          .put(com.ui.access.ui.device.camera.CameraDetailsFragment.class, (Provider) () -> (AccessFragmentModule_CameraDetailsFragment$CameraDetailsFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_CameraDetailsFragment$CameraDetailsFragmentSubcomponent) i -> { com.ui.access.ui.device.camera.CameraDetailsFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.camera.CameraDetailsController(context)); com.ui.access.ui.device.camera.CameraDetailsFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.camera.zone.CameraDetectionZoneFragment.class, (Provider) () -> (AccessFragmentModule_CameraDetectionZoneFragment$CameraDetectionZoneFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_CameraDetectionZoneFragment$CameraDetectionZoneFragmentSubcomponent) i -> { com.ui.access.ui.device.camera.zone.CameraDetectionZoneFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.camera.zone.CameraZoneController(context, preference)); com.ui.access.ui.device.camera.zone.CameraDetectionZoneFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.camera.CameraManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.camera.CameraManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.camera.CameraManagerFragment>) i -> { com.ui.access.ui.device.camera.CameraManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.camera.CameraManagerFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.camera.CameraOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.camera.CameraOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.camera.CameraOverviewFragment>) i -> { com.ui.access.ui.device.camera.CameraOverviewFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.camera.CameraOverviewController(context, scopes)); com.ui.access.ui.device.camera.CameraOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.camera.CameraOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.camera.CameraOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.camera.CameraOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); com.ui.access.ui.device.camera.CameraOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); })
          .put(com.ui.access.ui.device.camera.reader.CameraReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.camera.reader.CameraReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.camera.reader.CameraReaderManagerFragment>) i -> { com.ui.access.ui.device.camera.CameraManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.camera.CameraManagerFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.camera.zone.CameraZoneEditorActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.camera.zone.CameraZoneEditorActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.camera.zone.CameraZoneEditorActivity>) i -> { com.ui.access.ui.device.camera.zone.CameraZoneEditorActivity_MembersInjector.injectController(i, new com.ui.access.ui.device.camera.zone.CameraZoneController(context, preference)); com.ui.access.ui.device.camera.zone.CameraZoneEditorActivity_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.gate.terminals.setup.ClosingActionTipFragment.class, (Provider) () -> (AccessFragmentModule_ClosingActionTipFragment$ClosingActionTipFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_ClosingActionTipFragment$ClosingActionTipFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.da.DaDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.DaDetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.DaDetailsFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.da.DaDetailsManageFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.DaDetailsManageFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.DaDetailsManageFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.viewmodel.DetailsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.viewmodel.DetailsActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.viewmodel.DetailsActivity>) i -> { com.ui.access.ui.device.details.viewmodel.DetailsActivity_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.viewmodel.DetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.viewmodel.DetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.viewmodel.DetailsFragment>) i -> { com.ui.access.ui.device.details.viewmodel.DetailsFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.common.device.DeviceManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.device.DeviceManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.device.DeviceManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.common.device.DeviceOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.device.DeviceOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.device.DeviceOverviewFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.ent.terminal.config.EntConfigFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.terminal.config.EntConfigFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.terminal.config.EntConfigFragment>) i -> { })
          .put(com.ui.access.ui.device.details.ent.EntDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.EntDetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.EntDetailsFragment>) i -> { com.ui.access.ui.device.details.ent.EntDetailsFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.ent.EntDetailsFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.ent.EntDetailsManageFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.EntDetailsManageFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.EntDetailsManageFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.ent.EntDetailsOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.EntDetailsOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.EntDetailsOverviewFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.ent.manage.EntLocationManagerActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.manage.EntLocationManagerActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.manage.EntLocationManagerActivity>) i -> { })
          .put(com.ui.access.ui.device.details.ent.manage.EntLocationManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.manage.EntLocationManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.manage.EntLocationManagerFragment>) i -> { })
          .put(com.ui.access.ui.device.details.ent.terminal.EntTerminalsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.terminal.EntTerminalsActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.terminal.EntTerminalsActivity>) i -> { })
          .put(com.ui.access.ui.device.details.ent.terminal.EntTerminalsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.terminal.EntTerminalsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.terminal.EntTerminalsFragment>) i -> { })
          .put(com.ui.access.ui.device.details.ent.terminal.config.EntTransferConfigFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ent.terminal.config.EntTransferConfigFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ent.terminal.config.EntTransferConfigFragment>) i -> { })
          .put(com.ui.access.ui.device.details.da.g2flex.G2FlexReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.g2flex.G2FlexReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.g2flex.G2FlexReaderManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.da.g2flex.G2FlexReaderOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.g2flex.G2FlexReaderOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.g2flex.G2FlexReaderOverviewFragment>) i -> { com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.da.g2lite.G2LiteReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.g2lite.G2LiteReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.g2lite.G2LiteReaderManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.da.g2pro.G2ProReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.g2pro.G2ProReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.g2pro.G2ProReaderManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.gate.terminals.config.GateConfigFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.gate.terminals.config.GateConfigFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.gate.terminals.config.GateConfigFragment>) i -> { com.ui.access.ui.device.details.gate.terminals.config.GateConfigFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.gate.terminals.config.GateConfigFragment_MembersInjector.injectAppPreference(i, preference); })
          .put(com.ui.access.ui.device.details.gate.terminals.config.GateTransferConfigFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.gate.terminals.config.GateTransferConfigFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.gate.terminals.config.GateTransferConfigFragment>) i -> { com.ui.access.ui.device.details.gate.terminals.config.GateTransferConfigFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.gate.terminals.config.GateTransferConfigFragment_MembersInjector.injectAppPreference(i, preference); })
          .put(com.ui.access.ui.device.details.common.hub.HubDetailFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.hub.HubDetailFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.hub.HubDetailFragment>) i -> { com.ui.access.ui.device.details.common.hub.HubDetailFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.gate.terminals.setup.HubGateClosingActionFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.gate.terminals.setup.HubGateClosingActionFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.gate.terminals.setup.HubGateClosingActionFragment>) i -> { com.ui.access.ui.device.details.gate.terminals.setup.HubGateClosingActionFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.gate.terminals.setup.HubGateClosingActionController(context, scopes, preference)); com.ui.access.ui.device.details.gate.terminals.setup.HubGateClosingActionFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.gate.HubGateDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.gate.HubGateDetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.gate.HubGateDetailsFragment>) i -> { com.ui.access.ui.device.details.ent.EntDetailsFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.ent.EntDetailsFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.gate.overview.HubGateDetailsOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.gate.overview.HubGateDetailsOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.gate.overview.HubGateDetailsOverviewFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsActivity>) i -> { })
          .put(com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsFragment>) i -> { com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsController(context, scopes, preference)); })
          .put(com.ui.access.ui.device.details.common.hub.HubManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.hub.HubManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.hub.HubManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.common.hub.HubOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.hub.HubOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.hub.HubOverviewFragment>) i -> { com.ui.access.ui.device.details.common.hub.HubOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.intviewer.IntViewerDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intviewer.IntViewerDetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intviewer.IntViewerDetailsFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.intviewer.manager.IntViewerManageFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intviewer.manager.IntViewerManageFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intviewer.manager.IntViewerManageFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.intviewer.overview.IntViewerOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intviewer.overview.IntViewerOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intviewer.overview.IntViewerOverviewFragment>) i -> { com.ui.access.ui.device.details.intviewer.overview.IntViewerOverviewFragment_MembersInjector.injectIntViewerOverviewController(i, new com.ui.access.ui.device.details.intviewer.overview.IntViewerOverviewController(context, scopes)); com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayActivity>) i -> { com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayActivity_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayFragment>) i -> { com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.intercom.display.IntercomCustomDisplayController(context)); })
          .put(com.ui.access.ui.device.details.intercom.IntercomDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intercom.IntercomDetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intercom.IntercomDetailsFragment>) i -> { com.ui.access.ui.device.details.intercom.IntercomDetailsFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.intercom.manager.IntercomManageFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intercom.manager.IntercomManageFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intercom.manager.IntercomManageFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.intercom.overview.IntercomOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.intercom.overview.IntercomOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.intercom.overview.IntercomOverviewFragment>) i -> { com.ui.access.ui.device.details.intercom.overview.IntercomOverviewFragment_MembersInjector.injectIntercomOverviewController(i, new com.ui.access.ui.device.details.intercom.overview.IntercomOverviewController(context, scopes)); com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.da.lite.LiteReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.lite.LiteReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.lite.LiteReaderManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.retrofit.fragment.LocationConfigChooseFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.retrofit.fragment.LocationConfigChooseFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.retrofit.fragment.LocationConfigChooseFragment>) i -> { com.ui.access.ui.device.details.retrofit.fragment.LocationConfigChooseFragment_MembersInjector.injectRetrofitTerminalsCase(i, retrofitTerminalsCase()); })
          .put(com.ui.access.ui.device.details.retrofit.fragment.LocationConfigFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.retrofit.fragment.LocationConfigFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.retrofit.fragment.LocationConfigFragment>) i -> { com.ui.access.ui.device.details.retrofit.fragment.LocationConfigFragment_MembersInjector.injectRetrofitTerminalsCase(i, retrofitTerminalsCase()); })
          .put(com.ui.access.ui.device.details.pending.PendingDeviceDetailFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.pending.PendingDeviceDetailFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.pending.PendingDeviceDetailFragment>) i -> { com.ui.access.ui.device.details.pending.PendingDeviceDetailFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.pending.PendingDeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.da.pro.ProReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.pro.ProReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.pro.ProReaderManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.common.reader.ReaderDetailFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.reader.ReaderDetailFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.reader.ReaderDetailFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.common.reader.ReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.reader.ReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.reader.ReaderManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment>) i -> { com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalActivity>) i -> { })
          .put(com.ui.access.ui.device.details.retrofit.fragment.RetrofitHubTerminalFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.retrofit.fragment.RetrofitHubTerminalFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.retrofit.fragment.RetrofitHubTerminalFragment>) i -> { com.ui.access.ui.device.details.retrofit.fragment.RetrofitHubTerminalFragment_MembersInjector.injectRetrofitTerminalsCase(i, retrofitTerminalsCase()); })
          .put(com.ui.access.ui.device.details.da.reader.RetrofitReaderManagerFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.da.reader.RetrofitReaderManagerFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.da.reader.RetrofitReaderManagerFragment>) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.common.hub.subdoor.SubDoorDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.common.hub.subdoor.SubDoorDetailsFragment>) instance -> (AndroidInjector<com.ui.access.ui.device.details.common.hub.subdoor.SubDoorDetailsFragment>) i -> { com.ui.access.ui.device.details.common.hub.HubDetailFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.common.hub.subdoor.SubDoorManagerFragment.class, (Provider) () -> (AccessFragmentModule_SubDoorManagerFragment$SubDoorManagerFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_SubDoorManagerFragment$SubDoorManagerFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.common.hub.subdoor.SubDoorOverviewFragment.class, (Provider) () -> (AccessFragmentModule_SubDoorOverviewFragment$SubDoorOverviewFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_SubDoorOverviewFragment$SubDoorOverviewFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.hub.HubOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.ent.dialog.TestWiringContentFragment.class, (Provider) () -> (AccessFragmentModule_TestWiringContentFragment$TestWiringContentFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_TestWiringContentFragment$TestWiringContentFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.ent.dialog.TestWiringDialogFragment.class, (Provider) () -> (AccessFragmentModule_TestWiringDialogFragment$TestWiringDialogFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_TestWiringDialogFragment$TestWiringDialogFragmentSubcomponent) i -> { com.ui.access.ui.device.details.ent.dialog.TestWiringDialogFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.uah.terminal.configs.UahConfigFragment.class, (Provider) () -> (AccessFragmentModule_UahConfigFragment$UahConfigFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UahConfigFragment$UahConfigFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.uah.UahDetailsFragment.class, (Provider) () -> (AccessFragmentModule_UahDetailsV2Fragment$UahDetailsFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UahDetailsV2Fragment$UahDetailsFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.hub.HubDetailFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.uah.UahDetailsManageFragment.class, (Provider) () -> (AccessFragmentModule_UahDetailsV2ManageFragment$UahDetailsManageFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UahDetailsV2ManageFragment$UahDetailsManageFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.uah.terminal.UahTerminalsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.uah.terminal.UahTerminalsActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.uah.terminal.UahTerminalsActivity>) i -> { com.ui.access.ui.device.details.uah.terminal.UahTerminalsActivity_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.uah.terminal.UahTerminalsFragment.class, (Provider) () -> (AccessFragmentModule_UahTerminalsFragment$UahTerminalsFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UahTerminalsFragment$UahTerminalsFragmentSubcomponent) i -> { com.ui.access.ui.device.details.uah.terminal.UahTerminalsFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.uah.terminal.UahTerminalsFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.uah.terminal.configs.UahTransferConfigFragment.class, (Provider) () -> (AccessFragmentModule_UahTransferConfigFragment$UahTransferConfigFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UahTransferConfigFragment$UahTransferConfigFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.uel.terminal.configs.UelConfigFragment.class, (Provider) () -> (AccessFragmentModule_UelConfigFragment$UelConfigFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UelConfigFragment$UelConfigFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.uel.UelDetailsFragment.class, (Provider) () -> (AccessFragmentModule_UelDetailsV2Fragment$UelDetailsFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UelDetailsV2Fragment$UelDetailsFragmentSubcomponent) i -> { com.ui.access.ui.device.details.uel.UelDetailsFragment_MembersInjector.injectDeviceDetailsCase(i, deviceDetailsCaseProvider.get()); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.uel.UelDetailsManageFragment.class, (Provider) () -> (AccessFragmentModule_UelDetailsV2ManageFragment$UelDetailsManageFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UelDetailsV2ManageFragment$UelDetailsManageFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.uel.UelDetailsOverviewFragment.class, (Provider) () -> (AccessFragmentModule_UelDetailsV2OverviewFragment$UelDetailsOverviewFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UelDetailsV2OverviewFragment$UelDetailsOverviewFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.uel.terminal.UelTerminalsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.uel.terminal.UelTerminalsActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.uel.terminal.UelTerminalsActivity>) i -> { com.ui.access.ui.device.details.uel.terminal.UelTerminalsActivity_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.uel.terminal.UelTerminalsFragment.class, (Provider) () -> (AccessFragmentModule_UelTerminalsFragment$UelTerminalsFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UelTerminalsFragment$UelTerminalsFragmentSubcomponent) i -> { com.ui.access.ui.device.details.uel.terminal.UelTerminalsFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.uel.terminal.UelTerminalsController(context, preference)); com.ui.access.ui.device.details.uel.terminal.UelTerminalsFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.uel.terminal.configs.UelTransferConfigFragment.class, (Provider) () -> (AccessFragmentModule_UelTransferConfigFragment$UelTransferConfigFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UelTransferConfigFragment$UelTransferConfigFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.ultra.terminal.config.UltraConfigFragment.class, (Provider) () -> (AccessFragmentModule_UltraConfigFragment$UltraConfigFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UltraConfigFragment$UltraConfigFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.ultra.UltraDetailsFragment.class, (Provider) () -> (AccessFragmentModule_UltraDetailsFragment$UltraDetailsFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UltraDetailsFragment$UltraDetailsFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.hub.HubDetailFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceDetailFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.ultra.manager.UltraManagerFragment.class, (Provider) () -> (AccessFragmentModule_UltraManagerFragment$UltraManagerFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UltraManagerFragment$UltraManagerFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.ultra.overview.UltraOverviewFragment.class, (Provider) () -> (AccessFragmentModule_UltraOverviewFragment$UltraOverviewFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UltraOverviewFragment$UltraOverviewFragmentSubcomponent) i -> { com.ui.access.ui.device.details.common.hub.HubOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
          .put(com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsActivity>) instance -> (AndroidInjector<com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsActivity>) i -> { com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsActivity_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsFragment.class, (Provider) () -> (AccessFragmentModule_UltraTerminalsFragment$UltraTerminalsFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UltraTerminalsFragment$UltraTerminalsFragmentSubcomponent) i -> { com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsFragment_MembersInjector.injectController(i, new com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsController(context, preference)); com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsFragment_MembersInjector.injectAppToast(i, toast); })
          .put(com.ui.access.ui.device.details.ultra.terminal.config.UltraTransferConfigFragment.class, (Provider) () -> (AccessFragmentModule_UltraTransferConfigFragment$UltraTransferConfigFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_UltraTransferConfigFragment$UltraTransferConfigFragmentSubcomponent) i -> { })
          .put(com.ui.access.ui.device.details.da.wiegand.WiegandReaderManagerFragment.class, (Provider) () -> (AccessFragmentModule_WiegandReaderManagerFragment$WiegandReaderManagerFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_WiegandReaderManagerFragment$WiegandReaderManagerFragmentSubcomponent) i -> { com.ui.access.ui.device.details.da.wiegand.WiegandReaderManagerFragment_MembersInjector.injectRetrofitTerminalsCase(i, retrofitTerminalsCase()); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.device.DeviceManagerFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); })
          .put(com.ui.access.ui.device.details.da.wiegand.WiegandReaderOverviewFragment.class, (Provider) () -> (AccessFragmentModule_WiegandReaderOverviewFragment$WiegandReaderOverviewFragmentSubcomponent.Factory) instance -> (AccessFragmentModule_WiegandReaderOverviewFragment$WiegandReaderOverviewFragmentSubcomponent) i -> { com.ui.access.ui.device.details.da.wiegand.WiegandReaderOverviewFragment_MembersInjector.injectAppPreference(i, preference); com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment_MembersInjector.injectServerHolder(i, Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUniFiScopesValidator(i, scopes); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppToast(i, toast); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectAppController(i, Preconditions.checkNotNullFromComponent(baseComponent.getAppController())); com.ui.access.ui.device.details.common.device.DeviceOverviewFragment_MembersInjector.injectUserProfileManager(i, Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager())); })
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
      // one per component: the detail's view models share the device they show through it
      this.deviceDetailsCaseProvider = DoubleCheck.provider(com.ui.access.ui.device.details.domain.DeviceDetailsCase_Factory.create(getApplicationContextProvider, accessRepositoryProvider));
      this.commonDeviceEditViewModelProvider = CommonDeviceEditViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, accessRepositoryProvider, getUniFiRepositoryProvider, getServerHolderProvider, getAppToastProvider, deviceTerminalsSaveCaseProvider);
      this.factoryProvider = CommonDeviceEditViewModel_Factory_Impl.createFactoryProvider(commonDeviceEditViewModelProvider);
      // device configuration screens
      this.cardFormatEditActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_CardFormatEditActivity$CardFormatEditActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_CardFormatEditActivity$CardFormatEditActivitySubcomponent.Factory get() {
          return new CardFormatEditActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.faceUnlockActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_FaceUnlockActivity$FaceUnlockActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_FaceUnlockActivity$FaceUnlockActivitySubcomponent.Factory get() {
          return new FaceUnlockActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.deviceFaceUnlockTermActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_DeviceFaceUnlockTermActivity$DeviceFaceUnlockTermActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_DeviceFaceUnlockTermActivity$DeviceFaceUnlockTermActivitySubcomponent.Factory get() {
          return new DeviceFaceUnlockTermActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.elevatorsConfigureActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_ElevatorsConfigureActivity$ElevatorsConfigureActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_ElevatorsConfigureActivity$ElevatorsConfigureActivitySubcomponent.Factory get() {
          return new ElevatorsConfigureActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.elevatorsConfigureFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_ElevatorsConfigureFragment$ElevatorsConfigureFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_ElevatorsConfigureFragment$ElevatorsConfigureFragmentSubcomponent.Factory get() {
          return new ElevatorsConfigureFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.selectDeviceActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_SelectDeviceActivity$SelectDeviceActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_SelectDeviceActivity$SelectDeviceActivitySubcomponent.Factory get() {
          return new SelectDeviceActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.selectDeviceFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_SelectDeviceFragment$SelectDeviceFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_SelectDeviceFragment$SelectDeviceFragmentSubcomponent.Factory get() {
          return new SelectDeviceFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.selectChimeActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_SelectChimeActivity$SelectChimeActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_SelectChimeActivity$SelectChimeActivitySubcomponent.Factory get() {
          return new SelectChimeActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.selectIntViewerDetailActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_SelectIntViewerDetailActivity$SelectIntViewerDetailActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_SelectIntViewerDetailActivity$SelectIntViewerDetailActivitySubcomponent.Factory get() {
          return new SelectIntViewerDetailActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.selectIntViewerDetailFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_SelectIntViewerDetailFragment$SelectIntViewerDetailFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_SelectIntViewerDetailFragment$SelectIntViewerDetailFragmentSubcomponent.Factory get() {
          return new SelectIntViewerDetailFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.faceUnlockViewModelFactoryProvider = (Provider) FaceUnlockViewModel_Factory_Impl.createFactoryProvider(FaceUnlockViewModel_Factory.create(accessRepositoryProvider, getApplicationContextProvider));
      this.elevatorsConfigureViewModelFactoryProvider = (Provider) ElevatorsConfigureViewModel_Factory_Impl.create(ElevatorsConfigureViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, accessRepositoryProvider));
      this.selectDeviceViewModelFactoryProvider = (Provider) SelectDeviceViewModel_Factory_Impl.createFactoryProvider(SelectDeviceViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider, getServerHolderProvider, getUniFiScopesValidatorProvider));
      this.selectDeviceTabViewModelFactoryProvider = (Provider) SelectDeviceTabViewModel_Factory_Impl.createFactoryProvider(SelectDeviceTabViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider));
      this.selectIntViewerDetailViewModelFactoryProvider = (Provider) SelectIntViewerDetailViewModel_Factory_Impl.createFactoryProvider(SelectIntViewerDetailViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider));
      // bulk configure and relay mapping
      this.devicesConfigureActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_DevicesConfigureActivity$DevicesConfigureActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_DevicesConfigureActivity$DevicesConfigureActivitySubcomponent.Factory get() {
          return new DevicesConfigureActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.devicesConfigureFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_DevicesConfigureFragment$DevicesConfigureFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_DevicesConfigureFragment$DevicesConfigureFragmentSubcomponent.Factory get() {
          return new DevicesConfigureFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.uelRelayMappingActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_UelRelayMappingActivity$UelRelayMappingActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_UelRelayMappingActivity$UelRelayMappingActivitySubcomponent.Factory get() {
          return new UelRelayMappingActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.devicesConfigureViewModelFactoryProvider = (Provider) DevicesConfigureViewModel_Factory_Impl.create(DevicesConfigureViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, accessRepositoryProvider));
      this.uelRelayMappingViewModelFactoryProvider = (Provider) UelRelayMappingViewModel_Factory_Impl.create(UelRelayMappingViewModel_Factory.create(accessRepositoryProvider));
      // end of bulk configure and relay mapping
      // end of the device configuration screens
      // call routing screens
      this.callerManagerActivitySubcomponentFactoryProvider = new Provider<AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent.Factory>() {
        @Override
        public AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent.Factory get() {
          return new CallerManagerActivitySubcomponentFactory(accessComponentImpl);
        }
      };
      this.callerManagerActivityV2SubcomponentFactoryProvider = new Provider<AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent.Factory>() {
        @Override
        public AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent.Factory get() {
          return new CallerManagerActivityV2SubcomponentFactory(accessComponentImpl);
        }
      };
      this.callerManagerFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent.Factory get() {
          return new CallerManagerFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.callerMethodFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent.Factory get() {
          return new CallerMethodFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.callerManagerFragmentV2SubcomponentFactoryProvider = new Provider<AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent.Factory>() {
        @Override
        public AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent.Factory get() {
          return new CallerManagerFragmentV2SubcomponentFactory(accessComponentImpl);
        }
      };
      this.callerReceiverGroupFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent.Factory get() {
          return new CallerReceiverGroupFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.callerCallNextGroupFragmentSubcomponentFactoryProvider = new Provider<AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent.Factory>() {
        @Override
        public AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent.Factory get() {
          return new CallerCallNextGroupFragmentSubcomponentFactory(accessComponentImpl);
        }
      };
      this.callerManagerViewModelFactoryProvider = (Provider) CallerManagerViewModel_Factory_Impl.createFactoryProvider(CallerManagerViewModel_Factory.create(accessRepositoryProvider, getUserProfileManagerProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider));
      // end of the call routing screens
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
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builder()
          .put(CommonDeviceEditViewModel.class, (AssistedViewModelFactory) factoryProvider.get())
          .put(FaceUnlockViewModel.class, (AssistedViewModelFactory) faceUnlockViewModelFactoryProvider.get()) // device configuration
          .put(ElevatorsConfigureViewModel.class, (AssistedViewModelFactory) elevatorsConfigureViewModelFactoryProvider.get()) // device configuration
          .put(SelectDeviceViewModel.class, (AssistedViewModelFactory) selectDeviceViewModelFactoryProvider.get()) // device configuration
          .put(SelectDeviceTabViewModel.class, (AssistedViewModelFactory) selectDeviceTabViewModelFactoryProvider.get()) // device configuration
          .put(SelectIntViewerDetailViewModel.class, (AssistedViewModelFactory) selectIntViewerDetailViewModelFactoryProvider.get()) // device configuration
          .put(DevicesConfigureViewModel.class, (AssistedViewModelFactory) devicesConfigureViewModelFactoryProvider.get()) // bulk configure
          .put(UelRelayMappingViewModel.class, (AssistedViewModelFactory) uelRelayMappingViewModelFactoryProvider.get()) // relay mapping
          .put(CallerManagerViewModel.class, (AssistedViewModelFactory) callerManagerViewModelFactoryProvider.get()) // call routing
          .put(com.ui.access.ui.device.details.caller.room.DirectoryRoomViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.caller.room.DirectoryRoomViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.caller.room.DirectoryRoomViewModel_Factory.create(accessRepositoryProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider)).get()) // call routing: a directory room
          .put(com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.caller.phone.CallerAddPhoneNumberViewModel_Factory.create(accessRepositoryProvider, getApplicationContextProvider)).get()) // call routing: a phone or SIP number
          .putAll(detailsViewModelFactories())
          .build();
    }

    /** The view models of the device detail, its families and the camera detail. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> detailsViewModelFactories() {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builder()
          .put(com.ui.access.ui.device.details.intercom.IntercomDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.intercom.IntercomDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.intercom.IntercomDetailsViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider, getServerHolderProvider)).get())
          .put(com.ui.access.ui.device.details.intercom.display.IntercomCustomViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.intercom.display.IntercomCustomViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.intercom.display.IntercomCustomViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider)).get())
          .put(com.ui.access.ui.device.details.da.DaDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.da.DaDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.da.DaDetailsViewModel_Factory.create(getApplicationContextProvider, getUniFiRepositoryProvider, getUserProfileManagerProvider, getUniFiScopesValidatorProvider, accessRepositoryProvider, getAppPreferenceProvider, deviceDetailsCaseProvider, () -> Preconditions.checkNotNullFromComponent(baseComponent.getConsoleSettingsPreference()))).get())
          .put(com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewModel_Factory.create(getApplicationContextProvider, com.ui.access.ui.device.details.domain.UltraTerminalsCase_Factory.create(getApplicationContextProvider), accessRepositoryProvider, getUniFiScopesValidatorProvider)).get())
          .put(com.ui.access.ui.device.details.another.AnotherDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.another.AnotherDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.another.AnotherDetailsViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider)).get())
          .put(com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewModel_Factory.create(accessRepositoryProvider, getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider, getAppToastProvider, getServerHolderProvider)).get())
          .put(com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getUniFiCoreProvider, deviceDetailsCaseProvider, accessRepositoryProvider)).get())
          .put(com.ui.access.ui.device.details.viewmodel.DetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.viewmodel.DetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.viewmodel.DetailsViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getServerHolderProvider, getAppToastProvider, accessRepositoryProvider, getUniFiRepositoryProvider, () -> Preconditions.checkNotNullFromComponent(baseComponent.getConsoleSettingsPreference()), getUniFiScopesValidatorProvider, deviceTerminalsSaveCaseProvider, getAppConsoleDataSourceProvider, getUserProfileManagerProvider, deviceDetailsCaseProvider)).get())
          .put(com.ui.access.ui.device.details.intviewer.IntViewerDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.intviewer.IntViewerDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.intviewer.IntViewerDetailsViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider, getServerHolderProvider)).get())
          .put(com.ui.access.ui.device.details.uah.UahDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.uah.UahDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.uah.UahDetailsViewModel_Factory.create(getApplicationContextProvider, getUniFiRepositoryProvider, getAppToastProvider, accessRepositoryProvider, getServerHolderProvider, getUserProfileManagerProvider, getUniFiScopesValidatorProvider, deviceDetailsCaseProvider)).get())
          .put(com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewModel_Factory.create(getApplicationContextProvider, com.ui.access.ui.device.details.domain.UahTerminalsCase_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider), getUniFiRepositoryProvider, accessRepositoryProvider, getUniFiScopesValidatorProvider)).get())
          .put(com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.uah.doorguard.AccessDoorGuardViewModel_Factory.create(accessRepositoryProvider, getApplicationContextProvider)).get())
          .put(com.ui.access.ui.device.details.doublebadge.DoubleBadgeViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.doublebadge.DoubleBadgeViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.doublebadge.DoubleBadgeViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider)).get()) // double badge
          .put(com.ui.access.ui.device.details.authentication.AuthenticationSetUpViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.authentication.AuthenticationSetUpViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.authentication.AuthenticationSetUpViewModel_Factory.create(accessRepositoryProvider, getApplicationContextProvider)).get()) // who must badge
          .put(com.ui.access.ui.device.configure.mobile.MobileUnlockSettingViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.configure.mobile.MobileUnlockSettingViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.configure.mobile.MobileUnlockSettingViewModel_Factory.create()).get()) // mobile unlock
          .put(com.ui.access.ui.device.details.uel.UelDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.uel.UelDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.uel.UelDetailsViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider, getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, getServerHolderProvider)).get())
          .put(com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewModel_Factory.create(getApplicationContextProvider, com.ui.access.ui.device.details.domain.UelTerminalsCase_Factory.create(getApplicationContextProvider), getUniFiRepositoryProvider, accessRepositoryProvider, getUniFiScopesValidatorProvider)).get())
          // the enterprise hub's detail and its served locations
          .put(com.ui.access.ui.device.details.ent.EntDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.ent.EntDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.ent.EntDetailsViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider)).get())
          .put(com.ui.access.ui.device.details.ent.manage.EntLocationManagerViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.ent.manage.EntLocationManagerViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.ent.manage.EntLocationManagerViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider)).get())
          .put(com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewModel_Factory.create(getApplicationContextProvider, getUniFiRepositoryProvider, accessRepositoryProvider, getUniFiScopesValidatorProvider)).get())
          .put(com.ui.access.ui.device.camera.CameraDetailsViewModel.class, (AssistedViewModelFactory) com.ui.access.ui.device.camera.CameraDetailsViewModel_Factory_Impl.createFactoryProvider(com.ui.access.ui.device.camera.CameraDetailsViewModel_Factory.create(getApplicationContextProvider, accessRepositoryProvider, getAppPreferenceProvider, getUniFiScopesValidatorProvider, getAppControllerProvider, getUniFiCoreProvider, deviceDetailsCaseProvider, getUserProfileManagerProvider, getUniFiRepositoryProvider, deviceTerminalsSaveCaseProvider, () -> Preconditions.checkNotNullFromComponent(baseComponent.getConsoleSettingsPreference()))).get())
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
  // device configuration screens
  private static final class CardFormatEditActivitySubcomponentFactory implements AccessActivityModule_CardFormatEditActivity$CardFormatEditActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CardFormatEditActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_CardFormatEditActivity$CardFormatEditActivitySubcomponent create(CardFormatEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CardFormatEditActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CardFormatEditActivitySubcomponentImpl implements AccessActivityModule_CardFormatEditActivity$CardFormatEditActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CardFormatEditActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, CardFormatEditActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CardFormatEditActivity instance) {
      CardFormatEditActivity_MembersInjector.injectRetrofitTerminalsCase(instance, accessComponentImpl.retrofitTerminalsCase());
    }
  }

  private static final class FaceUnlockActivitySubcomponentFactory implements AccessActivityModule_FaceUnlockActivity$FaceUnlockActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private FaceUnlockActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_FaceUnlockActivity$FaceUnlockActivitySubcomponent create(FaceUnlockActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FaceUnlockActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class FaceUnlockActivitySubcomponentImpl implements AccessActivityModule_FaceUnlockActivity$FaceUnlockActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    FaceUnlockActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, FaceUnlockActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(FaceUnlockActivity instance) {
    }
  }

  private static final class DeviceFaceUnlockTermActivitySubcomponentFactory implements AccessActivityModule_DeviceFaceUnlockTermActivity$DeviceFaceUnlockTermActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private DeviceFaceUnlockTermActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_DeviceFaceUnlockTermActivity$DeviceFaceUnlockTermActivitySubcomponent create(DeviceFaceUnlockTermActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceFaceUnlockTermActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class DeviceFaceUnlockTermActivitySubcomponentImpl implements AccessActivityModule_DeviceFaceUnlockTermActivity$DeviceFaceUnlockTermActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    DeviceFaceUnlockTermActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, DeviceFaceUnlockTermActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(DeviceFaceUnlockTermActivity instance) {
    }
  }

  private static final class ElevatorsConfigureActivitySubcomponentFactory implements AccessActivityModule_ElevatorsConfigureActivity$ElevatorsConfigureActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private ElevatorsConfigureActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_ElevatorsConfigureActivity$ElevatorsConfigureActivitySubcomponent create(ElevatorsConfigureActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ElevatorsConfigureActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class ElevatorsConfigureActivitySubcomponentImpl implements AccessActivityModule_ElevatorsConfigureActivity$ElevatorsConfigureActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    ElevatorsConfigureActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, ElevatorsConfigureActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(ElevatorsConfigureActivity instance) {
      ElevatorsConfigureActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
      ElevatorsConfigureActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()));
    }
  }

  private static final class ElevatorsConfigureFragmentSubcomponentFactory implements AccessFragmentModule_ElevatorsConfigureFragment$ElevatorsConfigureFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private ElevatorsConfigureFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_ElevatorsConfigureFragment$ElevatorsConfigureFragmentSubcomponent create(ElevatorsConfigureFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ElevatorsConfigureFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class ElevatorsConfigureFragmentSubcomponentImpl implements AccessFragmentModule_ElevatorsConfigureFragment$ElevatorsConfigureFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    ElevatorsConfigureFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, ElevatorsConfigureFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(ElevatorsConfigureFragment instance) {
      ElevatorsConfigureFragment_MembersInjector.injectController(instance, new ElevatorsConfigureController(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext())));
      ElevatorsConfigureFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
      ElevatorsConfigureFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()));
    }
  }

  // bulk configure and relay mapping
  private static final class DevicesConfigureActivitySubcomponentFactory implements AccessActivityModule_DevicesConfigureActivity$DevicesConfigureActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private DevicesConfigureActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_DevicesConfigureActivity$DevicesConfigureActivitySubcomponent create(DevicesConfigureActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesConfigureActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class DevicesConfigureActivitySubcomponentImpl implements AccessActivityModule_DevicesConfigureActivity$DevicesConfigureActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    DevicesConfigureActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, DevicesConfigureActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(DevicesConfigureActivity instance) {
      DevicesConfigureActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
      DevicesConfigureActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()));
    }
  }

  private static final class DevicesConfigureFragmentSubcomponentFactory implements AccessFragmentModule_DevicesConfigureFragment$DevicesConfigureFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private DevicesConfigureFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_DevicesConfigureFragment$DevicesConfigureFragmentSubcomponent create(DevicesConfigureFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesConfigureFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class DevicesConfigureFragmentSubcomponentImpl implements AccessFragmentModule_DevicesConfigureFragment$DevicesConfigureFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    DevicesConfigureFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, DevicesConfigureFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(DevicesConfigureFragment instance) {
      DevicesConfigureFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
      DevicesConfigureFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()));
      DevicesConfigureFragment_MembersInjector.injectLocationService(instance, DevicesConfigureModule_ProvideLocationServiceFactory.provideLocationService(new DevicesConfigureModule(), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext())));
      DevicesConfigureFragment_MembersInjector.injectController(instance, new DevicesConfigureController(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext())));
    }
  }

  private static final class UelRelayMappingActivitySubcomponentFactory implements AccessActivityModule_UelRelayMappingActivity$UelRelayMappingActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private UelRelayMappingActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_UelRelayMappingActivity$UelRelayMappingActivitySubcomponent create(UelRelayMappingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UelRelayMappingActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class UelRelayMappingActivitySubcomponentImpl implements AccessActivityModule_UelRelayMappingActivity$UelRelayMappingActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    UelRelayMappingActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, UelRelayMappingActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(UelRelayMappingActivity instance) {
      UelRelayMappingActivity_MembersInjector.injectController(instance, new UelRelayMappingController(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getUniFiScopesValidator())));
      UelRelayMappingActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
    }
  }
  // end of bulk configure and relay mapping

  private static final class SelectDeviceActivitySubcomponentFactory implements AccessActivityModule_SelectDeviceActivity$SelectDeviceActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private SelectDeviceActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_SelectDeviceActivity$SelectDeviceActivitySubcomponent create(SelectDeviceActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectDeviceActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class SelectDeviceActivitySubcomponentImpl implements AccessActivityModule_SelectDeviceActivity$SelectDeviceActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    SelectDeviceActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, SelectDeviceActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(SelectDeviceActivity instance) {
      SelectDeviceActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
    }
  }

  private static final class SelectDeviceFragmentSubcomponentFactory implements AccessFragmentModule_SelectDeviceFragment$SelectDeviceFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private SelectDeviceFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_SelectDeviceFragment$SelectDeviceFragmentSubcomponent create(SelectDeviceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectDeviceFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class SelectDeviceFragmentSubcomponentImpl implements AccessFragmentModule_SelectDeviceFragment$SelectDeviceFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    SelectDeviceFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, SelectDeviceFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(SelectDeviceFragment instance) {
      SelectDeviceFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
      SelectDeviceFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()));
      SelectDeviceFragment_MembersInjector.injectController(instance, new SelectDeviceController(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference())));
    }
  }

  private static final class SelectChimeActivitySubcomponentFactory implements AccessActivityModule_SelectChimeActivity$SelectChimeActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private SelectChimeActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_SelectChimeActivity$SelectChimeActivitySubcomponent create(SelectChimeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectChimeActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class SelectChimeActivitySubcomponentImpl implements AccessActivityModule_SelectChimeActivity$SelectChimeActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    SelectChimeActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, SelectChimeActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(SelectChimeActivity instance) {
      SelectChimeActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
    }
  }

  private static final class SelectIntViewerDetailActivitySubcomponentFactory implements AccessActivityModule_SelectIntViewerDetailActivity$SelectIntViewerDetailActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private SelectIntViewerDetailActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_SelectIntViewerDetailActivity$SelectIntViewerDetailActivitySubcomponent create(SelectIntViewerDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectIntViewerDetailActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class SelectIntViewerDetailActivitySubcomponentImpl implements AccessActivityModule_SelectIntViewerDetailActivity$SelectIntViewerDetailActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    SelectIntViewerDetailActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, SelectIntViewerDetailActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(SelectIntViewerDetailActivity instance) {
      SelectIntViewerDetailActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
    }
  }

  private static final class SelectIntViewerDetailFragmentSubcomponentFactory implements AccessFragmentModule_SelectIntViewerDetailFragment$SelectIntViewerDetailFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private SelectIntViewerDetailFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_SelectIntViewerDetailFragment$SelectIntViewerDetailFragmentSubcomponent create(SelectIntViewerDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectIntViewerDetailFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class SelectIntViewerDetailFragmentSubcomponentImpl implements AccessFragmentModule_SelectIntViewerDetailFragment$SelectIntViewerDetailFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    SelectIntViewerDetailFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, SelectIntViewerDetailFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(SelectIntViewerDetailFragment instance) {
      SelectIntViewerDetailFragment_MembersInjector.injectController(instance, new SelectIntViewerDetailController(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext())));
    }
  }
  // end of the device configuration screens

  // call routing screens

  private static final class CallerManagerActivitySubcomponentFactory implements AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CallerManagerActivitySubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent create(CallerManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CallerManagerActivitySubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CallerManagerActivitySubcomponentImpl implements AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CallerManagerActivitySubcomponentImpl(AccessComponentImpl accessComponentImpl, CallerManagerActivity instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CallerManagerActivity instance) {
      CallerManagerActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
    }
  }

  private static final class CallerManagerActivityV2SubcomponentFactory implements AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CallerManagerActivityV2SubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent create(CallerManagerActivityV2 instance) {
      Preconditions.checkNotNull(instance);
      return new CallerManagerActivityV2SubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CallerManagerActivityV2SubcomponentImpl implements AccessActivityModule_CallerManagerActivityV2$CallerManagerActivityV2Subcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CallerManagerActivityV2SubcomponentImpl(AccessComponentImpl accessComponentImpl, CallerManagerActivityV2 instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CallerManagerActivityV2 instance) {
      CallerManagerActivityV2_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppToast()));
    }
  }

  private static final class CallerManagerFragmentSubcomponentFactory implements AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CallerManagerFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent create(CallerManagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CallerManagerFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CallerManagerFragmentSubcomponentImpl implements AccessFragmentModule_CallerManagerFragment$CallerManagerFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CallerManagerFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, CallerManagerFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CallerManagerFragment instance) {
      CallerManagerFragment_MembersInjector.injectController(instance, new CallerManagerController(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext())));
    }
  }

  private static final class CallerMethodFragmentSubcomponentFactory implements AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CallerMethodFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent create(CallerMethodFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CallerMethodFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CallerMethodFragmentSubcomponentImpl implements AccessFragmentModule_CallerMethodFragment$CallerMethodFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CallerMethodFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, CallerMethodFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CallerMethodFragment instance) {
    }
  }

  private static final class CallerManagerFragmentV2SubcomponentFactory implements AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CallerManagerFragmentV2SubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent create(CallerManagerFragmentV2 instance) {
      Preconditions.checkNotNull(instance);
      return new CallerManagerFragmentV2SubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CallerManagerFragmentV2SubcomponentImpl implements AccessFragmentModule_CallerManagerFragmentV2$CallerManagerFragmentV2Subcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CallerManagerFragmentV2SubcomponentImpl(AccessComponentImpl accessComponentImpl, CallerManagerFragmentV2 instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CallerManagerFragmentV2 instance) {
      CallerManagerFragmentV2_MembersInjector.injectController(instance, new CallerManagerControllerV2(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext())));
    }
  }

  private static final class CallerReceiverGroupFragmentSubcomponentFactory implements AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CallerReceiverGroupFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent create(CallerReceiverGroupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CallerReceiverGroupFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CallerReceiverGroupFragmentSubcomponentImpl implements AccessFragmentModule_CallerReceiverGroupFragment$CallerReceiverGroupFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CallerReceiverGroupFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, CallerReceiverGroupFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CallerReceiverGroupFragment instance) {
      CallerReceiverGroupFragment_MembersInjector.injectController(instance, new CallerReceiverGroupController(Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(accessComponentImpl.baseComponent.getApplicationContext())));
    }
  }

  private static final class CallerCallNextGroupFragmentSubcomponentFactory implements AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent.Factory {
    private final AccessComponentImpl accessComponentImpl;

    private CallerCallNextGroupFragmentSubcomponentFactory(AccessComponentImpl accessComponentImpl) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent create(CallerCallNextGroupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CallerCallNextGroupFragmentSubcomponentImpl(accessComponentImpl, instance);
    }
  }

  private static final class CallerCallNextGroupFragmentSubcomponentImpl implements AccessFragmentModule_CallerCallNextGroupFragment$CallerCallNextGroupFragmentSubcomponent {
    private final AccessComponentImpl accessComponentImpl;

    CallerCallNextGroupFragmentSubcomponentImpl(AccessComponentImpl accessComponentImpl, CallerCallNextGroupFragment instanceParam) {
      this.accessComponentImpl = accessComponentImpl;
    }

    @Override
    public void inject(CallerCallNextGroupFragment instance) {
    }
  }
  // end of the call routing screens
}
