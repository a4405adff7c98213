package com.ui.rtc.ui.rtc.ring

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ui.rtc.databinding.ActivityRtcRingBinding

/**
 * The ringing screen of an incoming doorbell call (IRtcService.getRingActivity). For now it only
 * shows its layout: answering and declining belong to the intercom job (notes/jobs.md job 44).
 */
class RtcRingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRtcRingBinding.inflate(layoutInflater).root)
    }
}
