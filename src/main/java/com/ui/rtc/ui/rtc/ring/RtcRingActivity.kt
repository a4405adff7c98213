package com.ui.rtc.ui.rtc.ring

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.ui.rtc.databinding.ActivityRtcRingBinding
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.RtcLiveState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

/**
 * The ringing screen of an incoming doorbell call (IRtcService.getRingActivity, which VoipConnectionService
 * starts as the telecom service creates the call's connection). It takes the call's payload from the intent's
 * argument and shows the door; Answer opens the call screen answered, as the notification's Answer does, and
 * Decline declines the call's session and closes. It closes when the call's session has ended (none left as it
 * opens, or its connectState turning DISCONNECTED: the visitor gone, the call expired), so that Answer never
 * answers a call that is over.
 */
class RtcRingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRtcRingBinding

    private val payload: CallMessagePayload?
        get() = intent.getParcelableExtra(IRtcService.KEY_ACTIVITY_ARG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = payload?.let { IRtcService.getService().findSession(it.requestIdFix) } ?: return finish()
        binding = ActivityRtcRingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutInfo.setLocation(payload?.fetchDoorName())
        binding.layoutAnswer.setOnClickListener {
            startActivity(IRtcService.getRtcActivity(this, autoPickup = true).putExtra(IRtcService.KEY_ACTIVITY_ARG, payload))
            finish()
        }
        binding.layoutDecline.setOnClickListener {
            session.onDecline()
            finish()
        }
        lifecycleScope.launch {
            session.connectState.asFlow().first { it == RtcLiveState.DISCONNECTED }
            finish()
        }
    }
}
