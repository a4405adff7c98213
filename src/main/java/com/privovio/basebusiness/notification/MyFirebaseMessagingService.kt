/*
 * Receives FCM callbacks: a token refresh re-registers the push subscription, and each incoming
 * message must pass three gates before it is handed to NotificationHelper.handleFirebaseMsg. The
 * gates run in order and block the calling thread: a credential check through the SSO client, then
 * a login check, then a match between the message's accountId and the logged-in SSO account's
 * uuid. Dependencies come lazily from App.baseComponent, so they are resolved on first use and not
 * when the service is built.
 */
package com.privovio.basebusiness.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.toV2Completable
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Single

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val logger = LoggerManager.get().getLogger("push", "MyFirebaseMessagingService")

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logger.e("=firebase token refresh=")
        notificationSubscribeImpl.registerSubscribe()
    }

    private val notificationSubscribeImpl: NotificationSubscribeImpl by lazy {
        App.baseComponent.notificationSubscribeImpl
    }

    private val uniFiCore: UniFiCore by lazy {
        App.baseComponent.uniFiCore
    }

    private val authHelper: AuthHelper by lazy {
        App.baseComponent.authHelperV2
    }

    private val securedDataStreamManager: SecuredDataStreamManager by lazy {
        App.baseComponent.securedDataStreamManager
    }

    private val notificationHelper: NotificationHelper by lazy {
        App.baseComponent.notificationHelper
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        logger.e("=onMessageReceived=")
        // blockingGet on the Completable returns its error or null, and any non-null error drops
        // the message before login state is looked at.
        val checkCredentialsError = uniFiCore.ssoClient.checkCredentials().toV2Completable().blockingGet()
        if (checkCredentialsError != null) {
            logger.e("checkCredentials error!")
            return
        }
        if (!authHelper.isLoggedIn()) {
            logger.e("Ignoring notification - user is not present!")
            return
        }
        val data = message.data
        if (data == null) {
            logger.i("empty data")
            return
        }
        val accountIdString = data["accountId"]
        // A failed account lookup becomes an empty uuid, so a message carrying a non-empty
        // accountId then fails the comparison below and is dropped.
        val userInfo = securedDataStreamManager.loggedInSSOAccount.map { it.uuid }.onErrorResumeNext {
            Single.just("")
        }.blockingGet()

        // Messages without an accountId skip this check; e.g. accountId "a1" with logged-in uuid
        // "b2" is dropped, while a missing accountId goes through whatever the uuid is.
        if (!accountIdString.isNullOrEmpty() && userInfo != accountIdString) {
            logger.i("MESSAGE_ACCOUNT_ID not feat ")
            return
        }
        notificationHelper.handleFirebaseMsg(message)
    }
}
