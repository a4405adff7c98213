package com.ui.app.inject;

import android.content.Context;
import com.google.gson.Gson;
import com.ui.app.UlpApplication;
import com.ui.app.UlpApplication_MembersInjector;
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment;
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment_MembersInjector;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailManagerActivity;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity;
import com.ui.app.ui.main.dashboard.thumbnail.ThumbnailSelectorActivity_MembersInjector;
import com.ui.app.ui.main.discover.TouchPassDialogFragment;
import com.ui.app.ui.main.discover.TouchPassDialogFragment_MembersInjector;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.data.dao.ConsoleConnectStatDao;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

// Holds the provider classes that fetch dependencies from the base component, and the nested
// injector, factory and builder classes for the application and its fragments and activities.
public final class DaggerUlpComponent {
  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * Rejects null at once, so a bad argument fails at this call rather than later in build().
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public UlpComponent build() {
      // Throws IllegalStateException if baseComponent(...) was never called, so a built
      // UlpComponent always has a non-null base component.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new UlpComponentImpl(baseComponent);
    }
  }

  /**
   * Wraps the one BaseComponent passed to the builder. Every provider and subcomponent below reads
   * its dependencies through ulpComponentImpl.baseComponent, so they all get whatever instances
   * that component hands out, and any scoping or reuse is decided there.
   */
  private static final class UlpComponentImpl implements UlpComponent {
    private final BaseComponent baseComponent;

    /**
     * Every provider below follows this pattern. get() asks the base component again on each call
     * and keeps nothing. A null result throws NullPointerException here instead of reaching the
     * consumer.
     */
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

    /**
     * Supplies the application Context held by the base component. It is obtained anew on each
     * get().
     */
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

    /**
     * Provides an AuthHelper through getAuthHelperV2.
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

    /**
     * Provides a CloudControllerRepository through getCloudClientHelper. The provider name follows
     * that getter, not the returned type.
     */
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

    private static final class GetConnectionManagerProvider implements Provider<ConnectionManager> {
      private final BaseComponent baseComponent;

      GetConnectionManagerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConnectionManager get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getConnectionManager());
      }
    }

    private static final class GetConsoleConnectStatDaoProvider implements Provider<ConsoleConnectStatDao> {
      private final BaseComponent baseComponent;

      GetConsoleConnectStatDaoProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConsoleConnectStatDao get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getConsoleConnectStatDao());
      }
    }

    private static final class GetConsoleSystemInfoClientProvider implements Provider<ConsoleSystemInfoClient> {
      private final BaseComponent baseComponent;

      GetConsoleSystemInfoClientProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ConsoleSystemInfoClient get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getConsoleSystemInfoClient());
      }
    }

    private static final class GetDeviceScannerProvider implements Provider<DeviceScanner> {
      private final BaseComponent baseComponent;

      GetDeviceScannerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public DeviceScanner get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getDeviceScanner());
      }
    }

    /**
     * Gson comes from the base component, so the instance shared with consumers is whichever one
     * that component returns for each call.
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

    /**
     * The OkHttpClient comes from the base component in the same way. Whether callers share one
     * client depends on getHttpClient, not on this provider.
     */
    private static final class GetHttpClientProvider implements Provider<OkHttpClient> {
      private final BaseComponent baseComponent;

      GetHttpClientProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getHttpClient());
      }
    }

    private static final class GetLocalConsolesInfoRepoImplProvider implements Provider<LocalConsolesInfoRepoImpl> {
      private final BaseComponent baseComponent;

      GetLocalConsolesInfoRepoImplProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public LocalConsolesInfoRepoImpl get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getLocalConsolesInfoRepoImpl());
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

    /**
     * Provides the ServerHolder that the TouchPassDialogFragment subcomponent also reads directly.
     */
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

    private static final class GetSharedAccountHelperProvider implements Provider<SharedAccountHelper> {
      private final BaseComponent baseComponent;

      GetSharedAccountHelperProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SharedAccountHelper get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSharedAccountHelper());
      }
    }

    /**
     * Provides a UCoreConnectController through getSmartConnector. The provider name follows that
     * getter, not the returned type.
     */
    private static final class GetSmartConnectorProvider implements Provider<UCoreConnectController> {
      private final BaseComponent baseComponent;

      GetSmartConnectorProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UCoreConnectController get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSmartConnector());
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
  }

  /**
   * Builder for the application subcomponent. seedInstance must be called with a non-null
   * UlpApplication before build(), and it shares the parent's UlpComponentImpl.
   */
  private static final class UlpApplicationComponentBuilder extends UlpApplicationComponent.Builder {
    private final UlpComponentImpl ulpComponentImpl;

    private UlpApplicationComponentBuilder(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    private UlpApplication seedInstance;

    @Override
    public void seedInstance(UlpApplication instance) {
      // A null application is rejected here, not in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public UlpApplicationComponent build() {
      // Fails with IllegalStateException when seedInstance was never set.
      Preconditions.checkBuilderRequirement(seedInstance, UlpApplication.class);
      return new UlpApplicationComponentImpl(ulpComponentImpl, seedInstance);
    }
  }

  private static final class UlpApplicationComponentImpl implements UlpApplicationComponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final UlpApplicationComponentImpl ulpApplicationComponentImpl = this;

    /**
     * The application passed here is checked for null by the builder but is not kept. Injection
     * happens only on the instance later given to inject.
     */
    UlpApplicationComponentImpl(UlpComponentImpl ulpComponentImpl,
        UlpApplication uiApplicationParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(UlpApplication application) {
      injectUlpApplication(application);
    }

    /**
     * Members are set in the order listed. Each getter on the base component is called afresh on
     * every inject. If one returns null, checkNotNullFromComponent throws NullPointerException:
     * the members before it stay set and the ones after it are left untouched.
     */
    private UlpApplication injectUlpApplication(UlpApplication instance) {
      UlpApplication_MembersInjector.injectMAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      UlpApplication_MembersInjector.injectUniFiRepository(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiRepository()));
      UlpApplication_MembersInjector.injectAppRateManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppRateManager()));
      UlpApplication_MembersInjector.injectSecuredDataStreamManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getSecuredDataStreamManager()));
      UlpApplication_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      UlpApplication_MembersInjector.injectAppConsoleDataSource(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppConsoleDataSource()));
      UlpApplication_MembersInjector.injectNotificationSubscribeImpl(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getNotificationSubscribeImpl()));
      // The AuthHelper member is filled from getAuthHelperV2, the same source
      // GetAuthHelperV2Provider uses.
      UlpApplication_MembersInjector.injectAuthHelper(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAuthHelperV2()));
      return instance;
    }
  }

  /**
   * Creates one subcomponent per TouchPassDialogFragment instance, always backed by the same
   * UlpComponentImpl.
   */
  private static final class TouchPassDialogFragmentSubcomponentFactory implements UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private TouchPassDialogFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent create(TouchPassDialogFragment instance) {
      // A null fragment throws NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new TouchPassDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class TouchPassDialogFragmentSubcomponentImpl implements UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final TouchPassDialogFragmentSubcomponentImpl touchPassDialogFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the instance passed to inject receives members.
     */
    TouchPassDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        TouchPassDialogFragment touchPassDialogFragmentParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(TouchPassDialogFragment touchPassDialogFragment) {
      injectTouchPassDialogFragment(touchPassDialogFragment);
    }

    /**
     * Sets three members in order: AppToast, then the scopes validator, then the server holder. A
     * null from any getter stops the sequence at that point.
     */
    private TouchPassDialogFragment injectTouchPassDialogFragment(
        TouchPassDialogFragment instance) {
      TouchPassDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      TouchPassDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      // The injector is named for a service holder, but the value comes from getServerHolder on
      // the base component.
      TouchPassDialogFragment_MembersInjector.injectServiceHolder(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  /**
   * One subcomponent per ThumbnailSelectorActivity. A null activity is rejected in create.
   */
  private static final class ThumbnailSelectorActivitySubcomponentFactory implements UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ThumbnailSelectorActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent create(ThumbnailSelectorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ThumbnailSelectorActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class ThumbnailSelectorActivitySubcomponentImpl implements UlpActivityModule_ThumbnailSelectorActivity$ThumbnailSelectorActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final ThumbnailSelectorActivitySubcomponentImpl thumbnailSelectorActivitySubcomponentImpl = this;

    /**
     * The activity argument is not kept. Members go to whatever instance inject receives.
     */
    ThumbnailSelectorActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ThumbnailSelectorActivity thumbnailSelectorActivityParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(ThumbnailSelectorActivity activity) {
      injectThumbnailSelectorActivity(activity);
    }

    /**
     * Sets AppPreference, then AppToast. If the second getter returns null, the preference member
     * is already set.
     */
    private ThumbnailSelectorActivity injectThumbnailSelectorActivity(
        ThumbnailSelectorActivity instance) {
      ThumbnailSelectorActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      ThumbnailSelectorActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * One subcomponent per ThumbnailManagerActivity. A null activity is rejected in create.
   */
  private static final class ThumbnailManagerActivitySubcomponentFactory implements UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ThumbnailManagerActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent create(ThumbnailManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ThumbnailManagerActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class ThumbnailManagerActivitySubcomponentImpl implements UlpActivityModule_ThumbnailManagerActivity$ThumbnailManagerActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final ThumbnailManagerActivitySubcomponentImpl thumbnailManagerActivitySubcomponentImpl = this;

    ThumbnailManagerActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ThumbnailManagerActivity thumbnailManagerActivityParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    /**
     * Leaves the activity unchanged and reads nothing from the base component.
     */
    @Override
    public void inject(ThumbnailManagerActivity activity) {
    }
  }

  /**
   * Subcomponent for SsoTokenAuthFragment, backed by the shared UlpComponentImpl. The fragment
   * given to the constructor is not kept.
   */
  private static final class SsoTokenAuthFragmentSubcomponentImpl implements UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SsoTokenAuthFragmentSubcomponentImpl ssoTokenAuthFragmentSubcomponentImpl = this;

    SsoTokenAuthFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SsoTokenAuthFragment ssoTokenAuthFragmentParam) {
      this.ulpComponentImpl = ulpComponentImpl;


    }

    @Override
    public void inject(SsoTokenAuthFragment fragment) {
      injectSsoTokenAuthFragment(fragment);
    }

    /**
     * Sets only the AppToast member. A null from getAppToast throws NullPointerException and
     * leaves the fragment unchanged.
     */
    private SsoTokenAuthFragment injectSsoTokenAuthFragment(SsoTokenAuthFragment instance) {
      SsoTokenAuthFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }
}
