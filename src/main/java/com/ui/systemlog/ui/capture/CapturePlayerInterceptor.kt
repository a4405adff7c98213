/*
 * Router interceptor for capture player routes. When the scopes validator reports support for the
 * system log template v2, the request goes on unchanged. Otherwise it takes the CapturesArgs
 * parcelable from the request's intent extras Bundle, opens "/systemlog/capture/detail_v2" with
 * those args, and ends the original request with onComplete(500).
 */
package com.ui.systemlog.ui.capture

import android.content.Context
import android.os.Bundle
import com.privovio.basebusiness.App
import com.privovio.data.args.CapturesArgs
import com.privovio.router.Router
import com.privovio.router.core.UriCallback
import com.privovio.router.core.UriInterceptor
import com.privovio.router.core.UriRequest

class CapturePlayerInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        try {
            val context: Context = request.context
            if (App.getBaseComponent().uniFiScopesValidator.isSupportSystemLogTemplateV2()) {
                callback.onNext()
                return
            }
            // A missing key gives null args, which are still forwarded.
            val capturesArgs: CapturesArgs? = request.getField(
                Bundle::class.java,
                "com.privovio.router.activity.intent_extra"
            ).getParcelable("mavericks:arg")
            Router.build("/systemlog/capture/detail_v2")
                .with("mavericks:arg", capturesArgs)
                .go(context)
            callback.onComplete(500)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onNext()
        }
    }
}
