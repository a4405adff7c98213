package com.ui.rtc.ui.rtc.ring

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.ui.rtc.databinding.ActivityRtcRingBinding
import com.ui.rtc.ui.rtc.IRtcService

/**
 * The ringing screen of an incoming doorbell call (IRtcService.getRingActivity, which VoipConnectionService
 * starts as the telecom service creates the call's connection). It takes the call's payload from the intent's
 * argument and shows the door; Answer opens the call screen answered, as the notification's Answer does, and
 * Decline declines the call's session and closes.
 */
class RtcRingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRtcRingBinding

    private val payload: CallMessagePayload?
        get() = intent.getParcelableExtra(IRtcService.KEY_ACTIVITY_ARG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRtcRingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutInfo.setLocation(payload?.fetchDoorName())
        binding.layoutAnswer.setOnClickListener {
            startActivity(IRtcService.getRtcActivity(this, autoPickup = true).putExtra(IRtcService.KEY_ACTIVITY_ARG, payload))
            finish()
        }
        binding.layoutDecline.setOnClickListener {
            payload?.let { IRtcService.getService().findSession(it.requestIdFix) }?.onDecline()
            finish()
        }
    }
}
