package com.ui.rtc.ui.rtc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ui.rtc.databinding.ActivityRtcLiveViewBinding

/**
 * The live view and call screen that IRtcService starts (remote view, an answered call). For now
 * it only shows its layout: binding RtcViewViewModel and the widgets to it belongs to the remote
 * view and intercom jobs (notes/jobs.md jobs 20 and 44).
 */
class RtcViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRtcLiveViewBinding.inflate(layoutInflater).root)
    }
}
