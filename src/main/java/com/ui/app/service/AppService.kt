/*
 * Builds intents that open MainActivity for the IAppService contract, either from a message
 * payload or from a ready-made Bundle. Both overloads add the single-top and new-task flags. They
 * set the intent action only when nexAction is neither null nor empty, so the default action stays
 * otherwise.
 */
package com.ui.app.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ui.app.ui.main.MainActivity
import com.privovio.baseservice.app.IAppService
import com.privovio.data.models.notification.message.payload.MessagePayload

class AppService(val context: Context) : IAppService {
    override fun getRemoteIntent(
        context: Context,
        payload: MessagePayload?,
        nexAction: String?
    ): Intent {
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The console MAC gets its own extra only when the payload yields one. The whole
            // payload is still attached below under EXTRA_DATA whenever it is non-null.
            payload?.fetchConsoleMac()?.let {
                putExtra("EXTRA_DEVICE_MAC", it)
            }
            payload?.let {
                putExtra("EXTRA_DATA", it)
            }
            if (nexAction.isNullOrEmpty().not()) {
                this.action = nexAction
            }
        }
        return intent
    }

    override fun getRemoteIntent(context: Context, bundle: Bundle, nexAction: String?): Intent {
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtras(bundle)
            if (nexAction.isNullOrEmpty().not()) {
                this.action = nexAction
            }
        }
        return intent
    }
}
