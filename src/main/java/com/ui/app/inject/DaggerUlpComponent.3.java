package com.ui.app.inject;

import com.ui.app.ui.main.MainFragment;
import com.privovio.basebusiness.inject.component.BaseComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the component implementation, which is built from a BaseComponent and exposes one lazily
 * created factory per activity and fragment subcomponent.
 */
public final class DaggerUlpComponent {

  /**
   * Carries only the parent component, so any number of these factories can exist and every
   * subcomponent they build shares that one parent.
   */
  private static final class MainFragmentSubcomponentFactory implements UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private MainFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_MainFragment$MainFragmentSubcomponent create(MainFragment instance) {
      // A null fragment fails here, before a subcomponent is built around it.
      Preconditions.checkNotNull(instance);
      // Each call builds a fresh subcomponent bound to this exact fragment instance, so two
      // fragments never share one.
      return new MainFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * All provider fields below stay null until initialize runs, so initialize must finish before
   * any of them is read.
   */
  private static final class UlpComponentImpl implements UlpComponent {
    /**
     * Every provider and factory reaches the parent through this field rather than the outer
     * instance. Field initializers run before any method, so it is set before initialize and never
     * null when a provider's get runs.
     */
    private final UlpComponentImpl ulpComponentImpl = this;

    /**
     * Each field name follows the subcomponent type it yields, which does not always match the
     * module method in the type name. For example, this field holds
     * SettingGeneralActivitySubcomponent under SettingSecurityActivity, so search by the
     * subcomponent type.
     */
    Provider<UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    Provider<UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    Provider<UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory> debugSettingActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory> appPreferencesActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory> lockScreenActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory> settingGeneralActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory> welcomeStandardActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory> thumbnailSelectorActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory> thumbnailManagerActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory> consoleConnectStatActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory> notificationMuteActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory> notificationSettingActivitySubcomponentFactoryProvider;

    Provider<UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory> selectLanguageActivitySubcomponentFactoryProvider;

    Provider<UlpApplicationComponent.Builder> ulpApplicationComponentBuilderProvider;

    Provider<UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory> controllerListFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory> accessDashboardFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory> settingsMainFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory> usersTabFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory> devicesTabFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory> devicesFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory> deviceDiscoverDialogFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory> consolesFragmentSubcomponentFactoryProvider;

    Provider<UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory> settingGeneralFragmentSubcomponentFactoryProvider;

    /**
     * Assignment order here does not have to match field order. No provider reads another provider
     * when it is created, and each body runs only when get is called, after initialize has
     * returned.
     */
    private void initialize(final BaseComponent baseComponentParam) {
      // Nothing is built here. The factory is created only when get is called.
      this.mainActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_MainActivity$MainActivitySubcomponent.Factory get() {
          // Every get returns a new factory rather than a cached one. Two calls give two distinct
          // factories that share the same parent, so callers must not rely on identity between
          // them.
          return new MainActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.debugSettingActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory get() {
          return new DebugSettingActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.appPreferencesActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_AppPreferencesActivity$AppPreferencesActivitySubcomponent.Factory get() {
          return new AppPreferencesActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.lockScreenActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_LockScreenActivity$LockScreenActivitySubcomponent.Factory get() {
          return new LockScreenActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.settingGeneralActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory get() {
          return new SettingGeneralActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.welcomeStandardActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_WelcomeStandardActivity$WelcomeStandardActivitySubcomponent.Factory get(
            ) {
          return new WelcomeStandardActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.thumbnailSelectorActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory get(
            ) {
          return new ThumbnailSelectorActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.thumbnailManagerActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory get(
            ) {
          return new ThumbnailManagerActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.consoleConnectStatActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_ConsoleConnectStatActivity$ConsoleConnectStatActivitySubcomponent.Factory get(
            ) {
          return new ConsoleConnectStatActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.authenticationActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_AuthenticationActivity$AuthenticationActivitySubcomponent.Factory get(
            ) {
          return new AuthenticationActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationMuteActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_NotificationCustomMuteActivity$NotificationMuteActivitySubcomponent.Factory get(
            ) {
          return new NotificationMuteActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.notificationSettingActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_NotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory get(
            ) {
          return new NotificationSettingActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      this.selectLanguageActivitySubcomponentFactoryProvider = new Provider<UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory>() {
        @Override
        public UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory get(
            ) {
          return new SelectLanguageActivitySubcomponentFactory(ulpComponentImpl);
        }
      };
      // The builder is created fresh on each get as well, so state set on one builder never leaks
      // into the next caller's builder.
      this.ulpApplicationComponentBuilderProvider = new Provider<UlpApplicationComponent.Builder>() {
        @Override
        public UlpApplicationComponent.Builder get() {
          return new UlpApplicationComponentBuilder(ulpComponentImpl);
        }
      };
      // This is the only fragment factory whose class is shown. The factory returned here rejects
      // a null fragment in create before any subcomponent exists.
      this.mainFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_MainFragment$MainFragmentSubcomponent.Factory get() {
          return new MainFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.controllerListFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_ControllerListFragment$ControllerListFragmentSubcomponent.Factory get(
            ) {
          return new ControllerListFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accountFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccountFragment$AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.accessDashboardFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_AccessDashboardFragment$AccessDashboardFragmentSubcomponent.Factory get(
            ) {
          return new AccessDashboardFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.settingsMainFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory get(
            ) {
          return new SettingsMainFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.usersTabFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent.Factory get() {
          return new UsersTabFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.devicesTabFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory get(
            ) {
          return new DevicesTabFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.devicesFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory get() {
          return new DevicesFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.deviceDiscoverDialogFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory get(
            ) {
          return new DeviceDiscoverDialogFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      this.consolesFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_ConsolesFragment$ConsolesFragmentSubcomponent.Factory get() {
          return new ConsolesFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
      // This is the last assignment. Once it runs, every provider field declared above is
      // non-null.
      this.settingGeneralFragmentSubcomponentFactoryProvider = new Provider<UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory>() {
        @Override
        public UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory get(
            ) {
          return new SettingGeneralFragmentSubcomponentFactory(ulpComponentImpl);
        }
      };
    }

  }
}
