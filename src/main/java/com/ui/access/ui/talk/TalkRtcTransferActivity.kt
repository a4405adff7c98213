package com.ui.access.ui.talk

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.privovio.data.models.notification.message.payload.CallMessagePayload

/**
 * The transfer page (/talk/transfer) that TalkDoorbellManager opens when a call rings with the screen off:
 * it wakes the screen and hands the call's payload, when it carries one, to the call page through
 * RemoteCallManager.
 */
class TalkRtcTransferActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        intent.getParcelableExtra<CallMessagePayload>("mavericks:arg")?.let {
            startActivity(RemoteCallManager.getPageIntent(this, it, false))
        }
        finish()
    }
}
