package com.ui.rtc.ui.rtc

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.rtc.databinding.ActivityRtcLiveViewBinding
import com.ui.rtc.ui.rtc.widget.RtcWidgetUnlock
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The live view and call screen that IRtcService starts (a remote view, an incoming call). Its view model
 * takes the session from the intent's argument; the screen shows the door, the call's buttons and its
 * video, and hands answer, decline and unlock to the session. An intent with NEXT_ACTION_ACCEPT picks up
 * at once.
 */
class RtcViewActivity : AppCompatActivity() {

    private val viewModel: RtcViewViewModel by viewModels()
    private lateinit var binding: ActivityRtcLiveViewBinding

    private val session: RtcSession?
        get() = viewModel.rtcSession.value?.session

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRtcLiveViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.rtcService.requestRtcPermission(this, IRtcService.getPermission()) {}
        viewModel.showAnswer.observe(this) { binding.layoutAnswer.isVisible = it }
        viewModel.showDecline.observe(this) { binding.layoutDecline.isVisible = it }
        viewModel.showMic.observe(this) { binding.layoutMic.isVisible = it }
        viewModel.micEnable.observe(this) { binding.layoutMic.updateEnable(it) }
        viewModel.startTime.observe(this) { binding.layoutInfo.setStartTime(it) }
        viewModel.connectState.observe(this) { binding.connectingView.setRtcState(it) }
        viewModel.errorState.observe(this) { binding.connectingView.setErrorState(it) }
        viewModel.unlockStateMap.observe(this) { binding.layoutUnlock.setState(it) }
        viewModel.requestFinish.observe(this) { if (it) finish() }
        // the session starts once the door's devices are known (a remote view loads them first)
        var sessionRequested = savedInstanceState != null
        lifecycleScope.launch {
            viewModel.devicesState.filterNotNull().collect {
                binding.layoutInfo.setLocation(it.doorName)
                if (!sessionRequested && it.list.isNotEmpty()) {
                    sessionRequested = true
                    viewModel.requestNewSession(null, disablePickup = intent.action != IRtcService.NEXT_ACTION_ACCEPT)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.doorStateFlow.collect {
                binding.layoutInfo.refreshDoorState(it)
                binding.layoutUnlock.refreshDoorState(it)
            }
        }
        lifecycleScope.launch {
            viewModel.rtcSession.filterNotNull().collect {
                binding.layoutUnlock.setUnlockType(it.session.unlockStyle)
                binding.layoutDecline.updateUnlockStyle(it.session.unlockStyle)
                it.session.setupVideoView(binding.flContainer)
            }
        }
        binding.layoutAnswer.setOnClickListener { session?.let { viewModel.onPickup(it) } }
        binding.layoutDecline.setOnClickListener {
            session?.onDecline()
            finish()
        }
        binding.layoutMic.setOnClickListener { session?.toggleLocalAudio() }
        binding.connectingView.setupReconnect { session?.let { viewModel.reconnect(it) } }
        binding.layoutUnlock.callback = object : RtcWidgetUnlock.Callback {
            override fun onUnlockClicked(entryMethod: RtcEntryMethod) {
                val session = session ?: return
                viewModel.rtcService.unlockTipDialog(this@RtcViewActivity, session, viewModel.wrapper) {
                    session.requestUnlock(entryMethod)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onPageStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onPagePause()
    }
}
