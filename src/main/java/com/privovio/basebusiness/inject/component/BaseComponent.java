/*
 * Declares the application-wide object graph that other components depend on. It injects the App,
 * and each getter is a provision method through which a dependent component obtains a shared
 * object without declaring that binding itself. DaggerBusinessComponent reads ServerHolder,
 * AuthHelper, ConnectionManager, UniFiCore and the application Context through these getters.
 * Builder takes the Application, and build() then produces the component.
 */
package com.privovio.basebusiness.inject.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ui.component.inject.DaggerComponent;
import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.api.ResourceRepository;
import com.privovio.basebusiness.apprate.AppRateManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.notification.NotificationHelper;
import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.permission.CameraPermissionHelper;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.SystemLogPreference;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.rtc.RemoteCallStateImpl;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;
import com.privovio.basebusiness.update.UpdateMangerImpl;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.data.dao.ConsoleConnectStatDao;

import dagger.android.AndroidInjector;

import okhttp3.OkHttpClient;

/**
 * base 层 component，为业务层提供 inject 权限
 */
public interface BaseComponent extends AndroidInjector<App>, DaggerComponent {

    /**
     * Builder contract: hand over the Application first, then call build() to get the component
     * that serves every getter below.
     */
    interface Builder {
        Builder application(Application application);

        BaseComponent build();

    }

    /**
     * The business component forwards its own getServerHolder to this method and throws if it
     * returns null.
     */
    ServerHolder getServerHolder();

    /**
     * Matches the single method inherited from AndroidInjector<App>, so the App's members are
     * filled from this graph.
     */
    void inject(App injectionTarget);

    ResourceRepository getResourceRepository();

    LocalConsolesInfoRepoImpl getLocalConsolesInfoRepoImpl();

    AppRateManager getAppRateManager();

    AppToast getAppToast();

    ConsoleConnectStatDao getConsoleConnectStatDao();

    SharedAccountHelper getSharedAccountHelper();

    SecuredDataStreamManager getSecuredDataStreamManager();

    UniFiScopesValidator getUniFiScopesValidator();

    ConsoleSystemInfoClient getConsoleSystemInfoClient();

    NotificationSubscribeImpl getNotificationSubscribeImpl();

    /**
     * Returns the OkHttpClient of this graph, so callers share its configuration instead of
     * building their own.
     */
    OkHttpClient getHttpClient();

    LocationPreference getLocationPreference();

    AppController getAppController();

    NotificationHelper getNotificationHelper();

    Gson getGson();

    UCoreConnectController getSmartConnector();

    UserSessionPreference getUserSessionPreference();

    ConsoleSettingsPreference getConsoleSettingsPreference();

    UserProfileManager getUserProfileManager();

    AppPreference getAppPreference();

    DeviceScanner getDeviceScanner();

    UpdateMangerImpl getUpdateMangerImpl();

    PermanentPreference getPermanentPreference();

    SystemLogPreference getSystemLogPreference();

    /**
     * Read lazily by the business component's GetUniFiCoreProvider and passed into the MFA view
     * model factory.
     */
    UniFiCore getUniFiCore();

    /**
     * The returned type is AuthHelper despite the V2 suffix. The business component wraps it in
     * GetAuthHelperV2Provider for the MFA view model.
     */
    AuthHelper getAuthHelperV2();

    /**
     * The return type is CloudControllerRepository even though the method name says
     * CloudClientHelper. Callers must use the name as declared.
     */
    CloudControllerRepository getCloudClientHelper();

    RemoteCallStateImpl getRemoteCallStateImpl();

    UniFiRepository getUniFiRepository();

    /**
     * Each MFA detail fragment injection calls this twice, once for MfaInputHelper and once for
     * MfaActionsHelper. A null result throws there.
     */
    Context getApplicationContext();

    /**
     * Supplied lazily to MfaViewModel through GetConnectionManagerProvider.
     */
    ConnectionManager getConnectionManager();

    IAppConsoleDataSource getAppConsoleDataSource();

    /**
     * Exposes the nested Impl type of CameraPermissionHelper, so consumers depend on that concrete
     * class.
     */
    CameraPermissionHelper.Impl getCameraPermissionHelper();

    CredentialRepository getCredentialRepository();
}
