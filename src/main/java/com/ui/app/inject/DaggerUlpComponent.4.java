package com.ui.app.inject;

import android.content.Context;
import com.ui.app.api.UlpRepository_Factory;
import com.ui.app.secure.SecurePreference;
import com.ui.app.secure.SecurePreference_Factory;
import com.ui.app.secure.SecuredStorageProvider;
import com.ui.app.secure.SecuredStorageProvider_Factory;
import com.ui.app.ui.main.MainViewModel_Factory;
import com.ui.app.ui.main.MainViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.AccessDashboardViewModel_Factory;
import com.ui.app.ui.main.dashboard.AccessDashboardViewModel_Factory_Impl;
import com.ui.app.ui.main.dashboard.DashboardNotificationDataHelper;
import com.ui.app.ui.main.dashboard.DashboardNotificationDataHelper_Factory;
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter;
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter_Factory;
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel_Factory;
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel_Factory_Impl;
import com.privovio.basebusiness.inject.component.BaseComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wires UlpComponent to a BaseComponent. Application-wide services come from BaseComponent, while
 * the scoped objects here live as long as this component.
 */
public final class DaggerUlpComponent {
  /**
   * Each field is a provider assigned by initialize2 or initialize3. A field read before its
   * assignment has run is still null. A factory that captures it then keeps that null, so the
   * order of the two calls and of the steps inside them matters.
   */
  private static final class UlpComponentImpl implements UlpComponent {
    AccessDashboardViewModel_Factory accessDashboardViewModelProvider;

    Provider<UlpFragmentModule_AccessSetupFragment.AccessSetupFragmentSubcomponent.Factory> accessSetupFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccountChooserFragment.AccountChooserFragmentSubcomponent.Factory> accountChooserFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AdvancedFragment.AdvancedFragmentSubcomponent.Factory> advancedFragmentSubcomponentFactoryProvider;

    Provider<DashboardNotificationDataHelper> dashboardNotificationDataHelperProvider;

    Provider<DeviceAdopter> deviceAdopterProvider;

    Provider<UlpFragmentModule_DeviceOptionsDialogFragment.DeviceOptionsDialogFragmentSubcomponent.Factory> deviceOptionsDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellFragment.DoorBellFragmentSubcomponent.Factory> doorBellFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DoorBellSplitFragment.DoorBellSplitFragmentSubcomponent.Factory> doorBellSplitFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_FaceUnlockFragment.FaceUnlockFragmentSubcomponent.Factory> faceUnlockFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_FaceUnlockTermFragment.FaceUnlockTermFragmentSubcomponent.Factory> faceUnlockTermFragmentSubcomponentFactoryProvider;

    Provider<Object> factoryProvider;

    Provider<Object> factoryProvider2;

    Provider<Object> factoryProvider3;

    Provider<Context> getApplicationContextProvider;

    Provider<UlpFragmentModule_GuideStandardDialogFragment.GuideStandardDialogFragmentSubcomponent.Factory> guideStandardDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_LocalAuthFragment.LocalAuthFragmentSubcomponent.Factory> localAuthFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NetworkFragment.NetworkFragmentSubcomponent.Factory> networkFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NotificationCustomMuteFragment.NotificationMuteFragmentSubcomponent.Factory> notificationMuteFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_NotificationSettingFragment.NotificationSettingFragmentSubcomponent.Factory> notificationSettingFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_PinFragment.PinFragmentSubcomponent.Factory> pinFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_PinLengthFragment.PinLengthFragmentSubcomponent.Factory> pinLengthFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_ReaderGreetingFragment.ReaderGreetingFragmentSubcomponent.Factory> readerGreetingFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_RecordingFragment.RecordingFragmentSubcomponent.Factory> recordingFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_RemoteUnlockViaIdentityFragment.RemoteUnlockViaIdentityFragmentSubcomponent.Factory> remoteUnlockViaIdentityFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_RetentionFragment.RetentionFragmentSubcomponent.Factory> retentionFragmentSubcomponentFactoryProvider;

    Provider<SecurePreference> securePreferenceProvider;

    Provider<SecuredStorageProvider> securedStorageProvider;

    Provider<UlpFragmentModule_SsoTokenAuthFragment.SsoTokenAuthFragmentSubcomponent.Factory> ssoTokenAuthFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_TouchPassDialogFragment.TouchPassDialogFragmentSubcomponent.Factory> touchPassDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_WelcomeStandardFragment.WelcomeStandardFragmentSubcomponent.Factory> welcomeStandardFragmentSubcomponentFactoryProvider;

    /**
     * Anonymous providers refer to this field instead of this. Inside them, this would be the
     * anonymous provider, not the component.
     */
    private final UlpComponentImpl ulpComponentImpl = this;

    /**
     * Bridges the application context from BaseComponent into this graph. It caches nothing, so
     * every get() asks baseComponent again.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final BaseComponent baseComponent;

      GetApplicationContextProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Context get() {
        // If BaseComponent returns a null context, checkNotNullFromComponent throws at this
        // lookup. The failure does not surface later inside whichever object received the context.
        return Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext());
      }
    }

    /**
     * Assigns the fragment subcomponent factories and the secure storage chain. This has to run
     * before initialize3, which reads getApplicationContextProvider when it builds the dashboard
     * helper and the view model factories.
     */
    private void initialize2(final BaseComponent baseComponentParam) {
      // Each get() returns a new factory bound to this component. None of the subcomponent factory
      // providers below cache their result, so every injection creates a fresh factory object.
      this.pinFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_PinFragment.PinFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_PinFragment.PinFragmentSubcomponent.Factory get() {
          return new PinFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.ssoTokenAuthFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_SsoTokenAuthFragment.SsoTokenAuthFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_SsoTokenAuthFragment.SsoTokenAuthFragmentSubcomponent.Factory get() {
          return new SsoTokenAuthFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.advancedFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AdvancedFragment.AdvancedFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AdvancedFragment.AdvancedFragmentSubcomponent.Factory get() {
          return new AdvancedFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.guideStandardDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_GuideStandardDialogFragment.GuideStandardDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_GuideStandardDialogFragment.GuideStandardDialogFragmentSubcomponent.Factory get(
            ) {
          return new GuideStandardDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.welcomeStandardFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_WelcomeStandardFragment.WelcomeStandardFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_WelcomeStandardFragment.WelcomeStandardFragmentSubcomponent.Factory get() {
          return new WelcomeStandardFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.networkFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_NetworkFragment.NetworkFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_NetworkFragment.NetworkFragmentSubcomponent.Factory get() {
          return new NetworkFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.readerGreetingFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_ReaderGreetingFragment.ReaderGreetingFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_ReaderGreetingFragment.ReaderGreetingFragmentSubcomponent.Factory get() {
          return new ReaderGreetingFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationMuteFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_NotificationCustomMuteFragment.NotificationMuteFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_NotificationCustomMuteFragment.NotificationMuteFragmentSubcomponent.Factory get(
            ) {
          return new NotificationMuteFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationSettingFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_NotificationSettingFragment.NotificationSettingFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_NotificationSettingFragment.NotificationSettingFragmentSubcomponent.Factory get(
            ) {
          return new NotificationSettingFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.pinLengthFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_PinLengthFragment.PinLengthFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_PinLengthFragment.PinLengthFragmentSubcomponent.Factory get() {
          return new PinLengthFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.faceUnlockFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_FaceUnlockFragment.FaceUnlockFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_FaceUnlockFragment.FaceUnlockFragmentSubcomponent.Factory get() {
          return new FaceUnlockFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.localAuthFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_LocalAuthFragment.LocalAuthFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_LocalAuthFragment.LocalAuthFragmentSubcomponent.Factory get() {
          return new LocalAuthFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accountChooserFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccountChooserFragment.AccountChooserFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccountChooserFragment.AccountChooserFragmentSubcomponent.Factory get() {
          return new AccountChooserFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.touchPassDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_TouchPassDialogFragment.TouchPassDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_TouchPassDialogFragment.TouchPassDialogFragmentSubcomponent.Factory get() {
          return new TouchPassDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.deviceOptionsDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceOptionsDialogFragment.DeviceOptionsDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceOptionsDialogFragment.DeviceOptionsDialogFragmentSubcomponent.Factory get(
            ) {
          return new DeviceOptionsDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.retentionFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_RetentionFragment.RetentionFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_RetentionFragment.RetentionFragmentSubcomponent.Factory get() {
          return new RetentionFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.recordingFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_RecordingFragment.RecordingFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_RecordingFragment.RecordingFragmentSubcomponent.Factory get() {
          return new RecordingFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.faceUnlockTermFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_FaceUnlockTermFragment.FaceUnlockTermFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_FaceUnlockTermFragment.FaceUnlockTermFragmentSubcomponent.Factory get() {
          return new FaceUnlockTermFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accessSetupFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccessSetupFragment.AccessSetupFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccessSetupFragment.AccessSetupFragmentSubcomponent.Factory get() {
          return new AccessSetupFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.doorBellFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DoorBellFragment.DoorBellFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DoorBellFragment.DoorBellFragmentSubcomponent.Factory get() {
          return new DoorBellFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.doorBellSplitFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DoorBellSplitFragment.DoorBellSplitFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DoorBellSplitFragment.DoorBellSplitFragmentSubcomponent.Factory get() {
          return new DoorBellSplitFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.remoteUnlockViaIdentityFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_RemoteUnlockViaIdentityFragment.RemoteUnlockViaIdentityFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_RemoteUnlockViaIdentityFragment.RemoteUnlockViaIdentityFragmentSubcomponent.Factory get(
            ) {
          return new RemoteUnlockViaIdentityFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // This must be assigned before the next two lines. Their factories take the provider
      // reference at create time, so moving this line down would hand them null.
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponentParam);
      // DoubleCheck keeps one SecurePreference per component instance. It is built lazily on the
      // first get() and returned to every later caller, including across threads.
      this.securePreferenceProvider = DoubleCheck.provider(SecurePreference_Factory.create(getApplicationContextProvider));
      // This line must stay below securePreferenceProvider. The storage provider then receives the
      // same scoped SecurePreference that other users of this component see.
      this.securedStorageProvider = DoubleCheck.provider(SecuredStorageProvider_Factory.create(getApplicationContextProvider, securePreferenceProvider));
    }

    /**
     * Builds the repository, the shared helpers and the three view model factories. Several steps
     * read providers assigned earlier in this method or in initialize2, so new lines must go after
     * the providers they use.
     */
    private void initialize3(final BaseComponent baseComponentParam) {
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      this.getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponentParam);
      // One UlpRepository per component, created on first use from the Gson, preference and
      // console data source providers assigned just above.
      this.ulpRepositoryProvider = DoubleCheck.provider(UlpRepository_Factory.create(getGsonProvider, getAppPreferenceProvider, getAppConsoleDataSourceProvider));
      this.getUniFiRepositoryProvider = new GetUniFiRepositoryProvider(baseComponentParam);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponentParam);
      this.getUserProfileManagerProvider = new GetUserProfileManagerProvider(baseComponentParam);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponentParam);
      this.getAppToastProvider = new GetAppToastProvider(baseComponentParam);
      this.getAppControllerProvider = new GetAppControllerProvider(baseComponentParam);
      // DeviceAdopter is scoped, so the dashboard helper, the dashboard view model and the main
      // view model all receive the same instance. It needs the app controller, server holder and
      // scopes validator providers assigned on the lines above.
      this.deviceAdopterProvider = DoubleCheck.provider(DeviceAdopter_Factory.create(getAppControllerProvider, getServerHolderProvider, getUniFiScopesValidatorProvider));
      this.getSmartConnectorProvider = new GetSmartConnectorProvider(baseComponentParam);
      // deviceAdopterProvider and getApplicationContextProvider must already be set here.
      // Otherwise the helper captures null for them.
      this.dashboardNotificationDataHelperProvider = DoubleCheck.provider(DashboardNotificationDataHelper_Factory.create(getApplicationContextProvider, getServerHolderProvider, getAppControllerProvider, deviceAdopterProvider, getUniFiScopesValidatorProvider, getUniFiRepositoryProvider, getUserProfileManagerProvider));
      // This is not wrapped in DoubleCheck, so each get() builds a new AccessDashboardViewModel.
      // Only the dependencies that are themselves scoped, such as the repository, adopter and
      // notification helper, are shared between instances.
      this.accessDashboardViewModelProvider = AccessDashboardViewModel_Factory.create(ulpRepositoryProvider, getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getAppPreferenceProvider, getApplicationContextProvider, getServerHolderProvider, getAppToastProvider, getAppControllerProvider, deviceAdopterProvider, getSmartConnectorProvider, dashboardNotificationDataHelperProvider);
      // factoryProvider, factoryProvider2 and factoryProvider3 hold, in that order, the dashboard,
      // advanced settings and main view model factories. The numbers only tell the three fields
      // apart.
      this.factoryProvider = AccessDashboardViewModel_Factory_Impl.createFactoryProvider(accessDashboardViewModelProvider);
      this.getUniFiCoreProvider = new GetUniFiCoreProvider(baseComponentParam);
      // This reuses the scoped ulpRepositoryProvider, so both settings and dashboard view models
      // work against one UlpRepository. It has to stay below the repository and core provider
      // assignments.
      this.settingAdvanceViewModelProvider = SettingAdvanceViewModel_Factory.create(getApplicationContextProvider, getUniFiRepositoryProvider, getAppPreferenceProvider, ulpRepositoryProvider, getAppToastProvider, getUniFiCoreProvider);
      this.factoryProvider2 = SettingAdvanceViewModel_Factory_Impl.createFactoryProvider(settingAdvanceViewModelProvider);
      this.getCloudClientHelperProvider = new GetCloudClientHelperProvider(baseComponentParam);
      this.getAuthHelperV2Provider = new GetAuthHelperV2Provider(baseComponentParam);
      this.getDeviceScannerProvider = new GetDeviceScannerProvider(baseComponentParam);
      // Like the dashboard view model, this is unscoped and built anew per get(). It shares the
      // scoped DeviceAdopter and every BaseComponent-backed dependency.
      this.mainViewModelProvider = MainViewModel_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getCloudClientHelperProvider, getUniFiScopesValidatorProvider, getAuthHelperV2Provider, getDeviceScannerProvider, getAppControllerProvider, getServerHolderProvider, getUserProfileManagerProvider, getUniFiCoreProvider, deviceAdopterProvider, getAppToastProvider);
      this.factoryProvider3 = MainViewModel_Factory_Impl.createFactoryProvider(mainViewModelProvider);
      this.getSharedAccountHelperProvider = new GetSharedAccountHelperProvider(baseComponentParam);
      this.getSecuredDataStreamManagerProvider = new GetSecuredDataStreamManagerProvider(baseComponentParam);
    }
  }
}
