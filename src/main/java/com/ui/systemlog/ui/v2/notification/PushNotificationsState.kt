/*
 * Holds the push-notification switch's edited and originally loaded values, a loading flag that
 * starts true, and the load and save request states.
 */
package com.ui.systemlog.ui.v2.notification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class PushNotificationsState(
    val isPushNotificationEnable: Boolean = false,
    val orgIsPushNotificationEnable: Boolean = false,
    val showLoading: Boolean = true,
    val saveRequest: Async<Any> = Uninitialized,
    val loadRequest: Async<Any> = Uninitialized,
) : MvRxState
