/*
 * Registers and removes this device's FCM token with the UniFi cloud under the app name "access".
 * registerSubscribe requires Google Play services, fetches the current token asynchronously and
 * stores it in app preferences once the cloud accepts it; logout reads that stored token back,
 * unregisters it and clears it. context and uniFiCore are lateinit, so both must be set before
 * registerSubscribe or logout is called. unregisterSubscribe does no work and completes at once.
 */
package com.privovio.basebusiness.notification

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.extensions.toV2Completable
import com.privovio.basebusiness.unifi.NotificationSubscribeInterface
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NotificationSubscribeImpl : NotificationSubscribeInterface {
    lateinit var context: Context

    lateinit var uniFiCore: UniFiCore
    private val logger = LoggerManager.get().getLogger("ui", "NotificationSubscribeImpl")

    override fun registerSubscribe() {
        logger.e("firebase  registerSubscribe")
        val status: Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        val hasGms = status == ConnectionResult.SUCCESS
        if (!hasGms) {
            logger.e("firebase isGooglePlayServicesAvailable=false")
            return
        }
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    logger.e("get firebase token fail")
                    return@OnCompleteListener
                }
                Timber.d("==registerFirebaseToken token=> %s", task.result)
                // A null result becomes an empty string, which is still sent to the cloud.
                val token: String = task.result ?: ""
                // Nothing keeps this subscription, and errors are logged in doOnError and then
                // discarded by the empty error handler.
                uniFiCore.cloudAccess.registerFirebaseToken(token, "access")
                    .toV2Completable()
                    .subscribeOn(Schedulers.io())
                    .doOnComplete {
                        // The token is saved only after the cloud accepts it, so logout only ever
                        // unregisters a token that was registered.
                        DeviceHelper.appPreference.firebaseToken = token
                        logger.e("Firebase token registered on UCore Cloud")
                    }
                    .doOnError { error ->
                        logger.e(error, "Failed to register Firebase token on UCore Cloud")
                    }
                    .subscribe({}, {})
            })
    }

    override fun unregisterSubscribe(macAddress: String?): Completable {
        return Completable.complete()
    }

    override fun logout(): Completable {
        val firebaseToken = DeviceHelper.appPreference.firebaseToken
        logger.d("unregisterSubscribe $firebaseToken")
        // With no stored token there is nothing to unregister, so logout completes without a
        // network call.
        if (firebaseToken.isNullOrEmpty()) {
            return Completable.complete()
        }

        // Nothing runs until the caller subscribes; onErrorComplete turns a failure into
        // completion, so doOnComplete still clears the stored token and the doOnError below never
        // fires.
        return uniFiCore.cloudAccess.unregisterFirebaseToken(
            firebaseToken,
            "access"
        ).toV2Completable()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                logger.d("Removing FCM token")
            }
            .doOnComplete {
                DeviceHelper.appPreference.firebaseToken = null
                logger.e("Firebase token removed from UCore Cloud")
            }
            .doOnError { error ->
                logger.e(error, "Failed to remove Firebase token from UCore Cloud")
            }
    }

    companion object
}
