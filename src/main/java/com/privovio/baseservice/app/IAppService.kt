/*
 * Declares two ways to build an Intent from a Context and a nexAction: one from a Bundle, one from
 * a possibly null MessagePayload.
 */
package com.privovio.baseservice.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privovio.data.models.notification.message.payload.MessagePayload

interface IAppService {

    fun getRemoteIntent(context: Context, bundle: Bundle, nexAction: String?): Intent

    fun getRemoteIntent(context: Context, payload: MessagePayload?, nexAction: String?): Intent
}
