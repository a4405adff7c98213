/*
 * Builds the single UniFiCore instance for the component. Staging or production and PKCE support
 * are chosen from AppPreference at creation time. HTTP log lines go to Timber at a level that
 * depends on the build flavor.
 */
package com.privovio.basebusiness.inject.module

import android.content.Context
import com.ui.unifi.core.base.Environment
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.http.HttpLogger
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.UCoreStorage
import com.privovio.basebusiness.utils.FlavorsUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module
class UCoreModule {
    @Provides
    @Singleton
    fun provideUniFiCore(context: Context, uCoreStorage: UCoreStorage, appPreference: AppPreference): UniFiCore {
        // Preferences are read only once here, and the binding is a singleton. Later changes to
        // these flags reach UniFiCore only when a new component builds it again.
        val supportPKCE = appPreference.isSupportPKCE
        val stgEnv = appPreference.stgEnv
        Timber.d("provideUniFiCore isSupportPKCE=${supportPKCE} isPrdEvn=${!stgEnv}")
        // The flavor check runs once, outside the logger lambda, so each HTTP log line reuses the
        // captured value.
        val isMobileFlavors = FlavorsUtils.isMobileFlavors()
        // App.eglContext is read when UniFiCore is first requested and passed to it as it stands
        // at that moment.
        val eglBaseContext = App.eglContext

        return UniFiCore(
            context,
            uCoreStorage,
            if (stgEnv) Environment.STAGING else Environment.PRODUCTION,
            eglBaseContext,
            appName = context.getString(R.string.app_name),
            appVersion = "2.16.1 (2534)",
            httpLogger = HttpLogger { message ->
                run {
                    // Mobile flavors log HTTP lines at debug level; all other flavors use info
                    // level.
                    if (isMobileFlavors) {
                        Timber.d("UniFiCore-Http $message")
                    } else {
                        Timber.i("UniFiCore-Http $message")
                    }
                }
            },
            httpLogLevel = HttpLoggingInterceptor.Level.BASIC,
            supportPKCE = supportPKCE
        )
    }
}
